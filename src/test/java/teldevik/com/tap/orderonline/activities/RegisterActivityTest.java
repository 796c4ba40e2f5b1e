package teldevik.com.tap.orderonline.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teldevik.com.tap.orderonline.activities.AccountSteps.*;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;

/** Registration from the login sheet, then the OTP screen: verify, a wrong OTP, the resend timer. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    static final String NEW_MOBILE = "9123456789";

    /** The registration form reached from the login sheet with an unknown number, filled and sent. */
    static VerifyOtpActivity registerAndReachOtp() throws Exception {
        enterUsername(loginSheet(home()), NEW_MOBILE);
        RegisterActivity register = AppFlow.follow(RegisterActivity.class);
        type(register.findViewById(R.id.name), "Ravi Kumar");
        type(register.findViewById(R.id.secondary), "ravi@example.com");
        type(register.findViewById(R.id.password), "newpass1");
        type(register.findViewById(R.id.confirm_password), "newpass1");
        ShadowChoreographer.setFrameDelay(java.time.Duration.ZERO); // drawn frames would move the clock, and the OTP timer with it
        register.findViewById(R.id.login).performClick();
        VerifyOtpActivity otpScreen = AppFlow.follow(VerifyOtpActivity.class);
        assertTrue(register.isFinishing());
        assertEquals("VERIFY_REGISTERATION", otpScreen.getIntent().getStringExtra("otpPurpose"));
        return otpScreen;
    }

    @Test
    public void newUserRegistersWithTheOtpAndIsLoggedIn() throws Exception {
        VerifyOtpActivity otpScreen = registerAndReachOtp();
        assertNull("no account before the OTP", store().user(NEW_MOBILE));
        type(otpScreen.findViewById(R.id.otp), store().lastOtp());
        otpScreen.findViewById(R.id.login).performClick();

        AppFlow.idleUntil("the OTP screen to close", otpScreen::isFinishing);
        assertEquals("Ravi Kumar", store().user(NEW_MOBILE).fullName);
        assertEquals("ravi@example.com", store().user(NEW_MOBILE).email);
        assertEquals("Ravi Kumar", otpScreen.getSharedPreferenceUtil().getUserData().getUserFullName());
    }

    @Test
    public void wrongOtpKeepsTheScreenAndTheResendAfterThirtySecondsSendsANewOne() throws Exception {
        VerifyOtpActivity otpScreen = registerAndReachOtp();
        String first = store().lastOtp();
        TextView resend = otpScreen.findViewById(R.id.resend_otp);
        assertFalse("resend waits for the timer", resend.isEnabled());
        type(otpScreen.findViewById(R.id.otp), first.equals("0000") ? "1111" : "0000");
        otpScreen.findViewById(R.id.login).performClick();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse("still counting", resend.isEnabled());
        assertFalse(otpScreen.isFinishing());
        assertNull(store().user(NEW_MOBILE));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(resend.isEnabled());
        assertEquals("Resend code by SMS", resend.getText().toString());
        resend.performClick();
        AppFlow.idleUntil("the timer to restart", () -> !resend.isEnabled()
                && ((TextView) otpScreen.findViewById(R.id.timer2)).getText().toString().startsWith("00:"));
        assertNotEquals(first, store().lastOtp());
        assertTrue("the registration OTP is counted as such", com.clevertap.android.sdk.CleverTapAPI.getDefaultInstance(otpScreen).events
                .stream().anyMatch(e -> e.getKey().equals("LT New User OTP for Register Success")));
        type(otpScreen.findViewById(R.id.otp), store().lastOtp());
        otpScreen.findViewById(R.id.login).performClick();
        AppFlow.idleUntil("the account", () -> store().user(NEW_MOBILE) != null);
    }

    @Test
    public void mismatchedPasswordsStopTheRegistration() throws Exception {
        enterUsername(loginSheet(home()), NEW_MOBILE);
        RegisterActivity register = AppFlow.follow(RegisterActivity.class);
        register.findViewById(R.id.login).performClick();
        assertEquals("Please enter your Name", ((EditText) register.findViewById(R.id.name)).getError().toString());
        type(register.findViewById(R.id.name), "Ravi Kumar");
        type(register.findViewById(R.id.secondary), "ravi@example.com");
        type(register.findViewById(R.id.password), "newpass1");
        type(register.findViewById(R.id.confirm_password), "newpass2");
        register.findViewById(R.id.login).performClick();

        assertEquals("Passwords don't match", ((EditText) register.findViewById(R.id.confirm_password)).getError().toString());
        settle();
        assertNull("no OTP went out", store().lastOtp());
        assertFalse(register.isFinishing());
    }
}
