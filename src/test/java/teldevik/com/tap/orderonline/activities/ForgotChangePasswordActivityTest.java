package teldevik.com.tap.orderonline.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static teldevik.com.tap.orderonline.activities.AccountSteps.*;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import backend.Store;
import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;

/** "Forgot password?" on the login sheet: an OTP goes out, the OTP and a new password reset it. */
@RunWith(RobolectricTestRunner.class)
public class ForgotChangePasswordActivityTest {

    static ForgotChangePasswordActivity openReset() throws Exception {
        store().addUser(NAME, EMAIL, MOBILE, PASSWORD);
        Dialog sheet = loginSheet(home());
        enterUsername(sheet, MOBILE);
        AppFlow.idleUntil("the password step", () -> sheet.findViewById(R.id.password).isShown());
        ShadowChoreographer.setFrameDelay(java.time.Duration.ZERO); // drawn frames would move the clock, and the OTP timer with it
        sheet.findViewById(R.id.forgot_password).performClick();
        ForgotChangePasswordActivity reset = AppFlow.follow(ForgotChangePasswordActivity.class);
        assertEquals(MOBILE, reset.getIntent().getStringExtra("username"));
        AppFlow.idleUntil("the OTP sent on opening", () -> ((TextView) reset.findViewById(R.id.timer2)).getText().toString().startsWith("00:"));
        return reset;
    }

    @Test
    public void otpAndNewPasswordResetThePasswordAndLogIn() throws Exception {
        ForgotChangePasswordActivity reset = openReset();
        assertEquals(MOBILE, ((TextView) reset.findViewById(R.id.phoneNumber)).getText().toString());
        type(reset.findViewById(R.id.otp), store().lastOtp());
        type(reset.findViewById(R.id.password), "fresh123");
        type(reset.findViewById(R.id.confirm_password), "fresh123");
        reset.findViewById(R.id.login).performClick();

        AppFlow.idleUntil("the screen to close", reset::isFinishing);
        assertEquals(Store.checksum("fresh123", MOBILE), store().user(MOBILE).checksum);
        assertTrue(reset.getSharedPreferenceUtil().isUserLoggedIn());
    }

    @Test
    public void wrongOrExpiredOtpLeavesThePasswordAndTheOtpCanComeByCall() throws Exception {
        ForgotChangePasswordActivity reset = openReset();
        String sent = store().lastOtp();
        type(reset.findViewById(R.id.otp), sent.equals("0000") ? "1111" : "0000");
        type(reset.findViewById(R.id.password), "fresh123");
        type(reset.findViewById(R.id.confirm_password), "fresh123");
        reset.findViewById(R.id.login).performClick();
        settle();
        TextView call = reset.findViewById(R.id.otp_over_call);
        assertFalse("the call option waits for the timer", call.isEnabled());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));

        assertFalse(reset.isFinishing());
        assertFalse(reset.getSharedPreferenceUtil().isUserLoggedIn());
        assertEquals(Store.checksum(PASSWORD, MOBILE), store().user(MOBILE).checksum);
        assertTrue(call.isEnabled());
        call.performClick();
        AppFlow.idleUntil("the call timer", () -> ((TextView) reset.findViewById(R.id.timer1)).getText().toString().startsWith("00:"));
        assertFalse(sent.equals(store().lastOtp()));

        store().advanceClock(601);
        type(reset.findViewById(R.id.otp), store().lastOtp());
        reset.findViewById(R.id.login).performClick();
        settle();
        assertFalse("an OTP older than ten minutes is refused", reset.isFinishing());
    }
}
