package teldevik.com.tap.orderonline.receivers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static teldevik.com.tap.orderonline.activities.AccountSteps.*;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;
import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.orderonline.activities.ForgotChangePasswordActivity;
import teldevik.com.tap.orderonline.activities.ForgotChangePasswordActivityTest;
import teldevik.com.tap.profile.activity.ProfileActivity;

/** The reset OTP read from an incoming SMS (SMS_RECEIVED → OTPReceiveListener → OtpBroadCastReceiver) resets the password and logs in. */
@RunWith(RobolectricTestRunner.class)
public class OTPReceiveListenerTest {

    @Test
    public void otpFromAnIncomingSmsFillsTheFieldAndResetsThePassword() throws Exception {
        ForgotChangePasswordActivity reset = ForgotChangePasswordActivityTest.openReset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BROADCAST_SMS);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("format", "3gpp")
                .putExtra("pdus", new Object[]{pdu("919999900000", "Your OTP for Sample Bistro is " + store().lastOtp())});
        app.sendOrderedBroadcast(sms, null);

        TextView otp = reset.findViewById(R.id.otp);
        AppFlow.idleUntil("the OTP field to fill", () -> otp.getText().toString().equals(store().lastOtp()));
        reset.findViewById(R.id.login).performClick();
        AppFlow.idleUntil("the reset", reset::isFinishing);
        assertEquals(Store.checksum("fresh123", MOBILE), store().user(MOBILE).checksum);
        assertTrue(reset.getSharedPreferenceUtil().isUserLoggedIn());
        ProfileActivity profile = ForgotChangePasswordActivityTest.profile;
        AppFlow.resume(profile);
        AppFlow.idleUntil("the user on the profile", () -> AppFlow.visibleTexts(profile).containsAll(List.of(NAME, MOBILE, EMAIL)));
    }

    /** A GSM SMS-DELIVER PDU: no SMSC, international sender (even digit count), 7-bit text. */
    static byte[] pdu(String from, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04);
        out.write(from.length());
        out.write(0x91);
        for (int i = 0; i < from.length(); i += 2) {
            out.write(Character.digit(from.charAt(i + 1), 10) << 4 | Character.digit(from.charAt(i), 10));
        }
        out.write(0x00);
        out.write(0x00);
        out.write(new byte[]{0x42, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        out.write(body.length());
        int acc = 0;
        int bits = 0;
        for (char c : body.toCharArray()) {
            acc |= (c & 0x7f) << bits;
            for (bits += 7; bits >= 8; bits -= 8, acc >>>= 8) {
                out.write(acc & 0xff);
            }
        }
        if (bits > 0) {
            out.write(acc & 0xff);
        }
        return out.toByteArray();
    }
}
