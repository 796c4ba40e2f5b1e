package teldevik.com.tap.orderonline.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static teldevik.com.tap.orderonline.activities.AccountSteps.*;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import backend.Store;
import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.profile.activity.ProfileActivity;

/** "Forgot password?" on the login sheet opens the reset screen, which sends an OTP (reset itself: OTPReceiveListenerTest). */
@RunWith(RobolectricTestRunner.class)
public class ForgotChangePasswordActivityTest {

    /** The profile whose login sheet opened the reset screen. */
    public static ProfileActivity profile;

    public static ForgotChangePasswordActivity openReset() throws Exception {
        store().addUser(NAME, EMAIL, MOBILE, PASSWORD);
        Dialog sheet = loginSheet(home());
        profile = (ProfileActivity) sheet.getOwnerActivity();
        enterUsername(sheet, MOBILE);
        AppFlow.idleUntil("the password step", () -> sheet.findViewById(R.id.password).isShown());
        ShadowChoreographer.setFrameDelay(Duration.ZERO); // drawn frames would move the clock, and the OTP timer with it
        sheet.findViewById(R.id.forgot_password).performClick();
        ForgotChangePasswordActivity reset = AppFlow.follow(ForgotChangePasswordActivity.class);
        assertEquals(MOBILE, ((TextView) reset.findViewById(R.id.phoneNumber)).getText().toString());
        AppFlow.idleUntil("the OTP sent on opening", () -> ((TextView) reset.findViewById(R.id.timer2)).getText().toString().startsWith("00:"));
        type(reset.findViewById(R.id.password), "fresh123");
        type(reset.findViewById(R.id.confirm_password), "fresh123");
        return reset;
    }

    static void submit(ForgotChangePasswordActivity reset, String otp) {
        type(reset.findViewById(R.id.otp), otp);
        reset.findViewById(R.id.login).performClick();
        settle();
    }

    @Test
    public void wrongOrExpiredOtpChangesNothingAndTheOtpCanComeByCall() throws Exception {
        ForgotChangePasswordActivity reset = openReset();
        assertTrue(masked(reset.findViewById(R.id.password)) && masked(reset.findViewById(R.id.confirm_password)));
        String sent = store().lastOtp();
        submit(reset, sent.equals("0000") ? "1111" : "0000");
        TextView call = reset.findViewById(R.id.otp_over_call);
        assertFalse("the call option waits for the timer", call.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(reset.isFinishing());
        assertFalse(reset.getSharedPreferenceUtil().isUserLoggedIn());
        assertEquals(Store.checksum(PASSWORD, MOBILE), store().user(MOBILE).checksum);

        assertTrue(call.isEnabled());
        call.performClick();
        AppFlow.idleUntil("the call timer", () -> ((TextView) reset.findViewById(R.id.timer1)).getText().toString().startsWith("00:"));
        assertNotEquals(sent, store().lastOtp());
        store().advanceClock(601);
        submit(reset, store().lastOtp());
        assertFalse("an OTP older than ten minutes is refused", reset.isFinishing());
    }
}
