package teldevik.com.tap.orderonline.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static teldevik.com.tap.orderonline.activities.AccountSteps.*;

import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.clevertap.android.sdk.CleverTapAPI;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;

/** Registration from the login sheet, then its OTP screen: verify, a wrong OTP, the 30 s resend timer. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    static final String NEW_MOBILE = "9123456789";

    /** An unknown number on the login sheet, the registration form (first with passwords that differ), sent. */
    static VerifyOtpActivity registerAndReachOtp() throws Exception {
        enterUsername(loginSheet(home()), NEW_MOBILE);
        RegisterActivity register = AppFlow.follow(RegisterActivity.class);
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) register.findViewById(R.id.secondary)).getInputType() & InputType.TYPE_MASK_CLASS);
        register.findViewById(R.id.login).performClick();
        assertEquals("Please enter your Name", ((EditText) register.findViewById(R.id.name)).getError().toString());
        type(register.findViewById(R.id.name), "Ravi Kumar");
        type(register.findViewById(R.id.secondary), "ravi@example.com");
        type(register.findViewById(R.id.password), "newpass1");
        type(register.findViewById(R.id.confirm_password), "newpass2");
        assertTrue(masked(register.findViewById(R.id.password)) && masked(register.findViewById(R.id.confirm_password)));
        register.findViewById(R.id.login).performClick();
        assertEquals("Passwords don't match", ((EditText) register.findViewById(R.id.confirm_password)).getError().toString());
        settle();
        assertNull("no OTP went out", store().lastOtp());

        type(register.findViewById(R.id.confirm_password), "newpass1");
        ShadowChoreographer.setFrameDelay(Duration.ZERO); // drawn frames would move the clock, and the OTP timer with it
        register.findViewById(R.id.login).performClick();
        VerifyOtpActivity otpScreen = AppFlow.follow(VerifyOtpActivity.class);
        assertTrue(register.isFinishing());
        assertEquals("VERIFY_REGISTERATION", otpScreen.getIntent().getStringExtra("otpPurpose"));
        assertNull("no account before the OTP", store().user(NEW_MOBILE));
        return otpScreen;
    }

    static void verify(VerifyOtpActivity otpScreen, String otp) {
        type(otpScreen.findViewById(R.id.otp), otp);
        otpScreen.findViewById(R.id.login).performClick();
    }

    @Test
    public void newUserRegistersWithTheOtpAndIsLoggedIn() throws Exception {
        VerifyOtpActivity otpScreen = registerAndReachOtp();
        verify(otpScreen, store().lastOtp());

        AppFlow.idleUntil("the OTP screen to close", otpScreen::isFinishing);
        assertEquals("ravi@example.com", store().user(NEW_MOBILE).email);
        assertEquals("Ravi Kumar", otpScreen.getSharedPreferenceUtil().getUserData().getUserFullName());
    }

    @Test
    public void wrongOtpKeepsTheScreenAndTheResendAfterThirtySecondsSendsANewOne() throws Exception {
        VerifyOtpActivity otpScreen = registerAndReachOtp();
        String first = store().lastOtp();
        TextView resend = otpScreen.findViewById(R.id.resend_otp);
        verify(otpScreen, first.equals("0000") ? "1111" : "0000");
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse("still counting", resend.isEnabled());
        assertFalse(otpScreen.isFinishing());
        assertNull(store().user(NEW_MOBILE));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Resend code by SMS", resend.getText().toString());
        resend.performClick();
        AppFlow.idleUntil("the timer to restart", () -> !resend.isEnabled()
                && ((TextView) otpScreen.findViewById(R.id.timer2)).getText().toString().startsWith("00:"));
        assertNotEquals(first, store().lastOtp());
        assertTrue("counted as a registration OTP", CleverTapAPI.getDefaultInstance(otpScreen).events.stream()
                .anyMatch(e -> e.getKey().equals("LT New User OTP for Register Success")));
        verify(otpScreen, store().lastOtp());
        AppFlow.idleUntil("the account", () -> store().user(NEW_MOBILE) != null);
    }
}
