package teldevik.com.tap.orderonline.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static teldevik.com.tap.orderonline.activities.AccountSteps.*;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.orderonline.activities.ForgotChangePasswordActivity;

/** An incoming SMS with the OTP fills the OTP field (SMS_RECEIVED → OTPReceiveListener → OtpBroadCastReceiver). */
@RunWith(RobolectricTestRunner.class)
public class OTPReceiveListenerTest {

    @Test
    public void otpFromAnIncomingSmsFillsTheOtpField() throws Exception {
        store().addUser(NAME, EMAIL, MOBILE, PASSWORD);
        Dialog sheet = loginSheet(home());
        enterUsername(sheet, MOBILE);
        AppFlow.idleUntil("the password step", () -> sheet.findViewById(R.id.password).isShown());
        sheet.findViewById(R.id.forgot_password).performClick();
        ForgotChangePasswordActivity reset = AppFlow.follow(ForgotChangePasswordActivity.class);
        AppFlow.idleUntil("the OTP to go out", () -> store().lastOtp() != null);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BROADCAST_SMS);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{pdu("+919999900000", "Your OTP for Sample Bistro is " + store().lastOtp())});
        sms.putExtra("format", "3gpp");
        app.sendOrderedBroadcast(sms, null);

        TextView otp = reset.findViewById(R.id.otp);
        AppFlow.idleUntil("the OTP field to fill", () -> otp.getText().toString().equals(store().lastOtp()));
        type(reset.findViewById(R.id.password), "fresh123");
        type(reset.findViewById(R.id.confirm_password), "fresh123");
        reset.findViewById(R.id.login).performClick();
        AppFlow.idleUntil("the reset", reset::isFinishing);
        assertEquals(backend.Store.checksum("fresh123", MOBILE), store().user(MOBILE).checksum);
    }

    /** A GSM SMS-DELIVER PDU (no SMSC, international sender, 7-bit text). */
    static byte[] pdu(String from, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String digits = from.replace("+", "");
        out.write(0x00);
        out.write(0x04);
        out.write(digits.length());
        out.write(0x91);
        String padded = digits.length() % 2 == 1 ? digits + "F" : digits;
        for (int i = 0; i < padded.length(); i += 2) {
            out.write(Character.digit(padded.charAt(i + 1), 16) << 4 | Character.digit(padded.charAt(i), 16));
        }
        out.write(0x00);
        out.write(0x00);
        out.write(new byte[]{0x42, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        out.write(body.length());
        int acc = 0;
        int bits = 0;
        for (char c : body.toCharArray()) {
            acc |= (c & 0x7f) << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(acc & 0xff);
                acc >>>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) {
            out.write(acc & 0xff);
        }
        return out.toByteArray();
    }
}
