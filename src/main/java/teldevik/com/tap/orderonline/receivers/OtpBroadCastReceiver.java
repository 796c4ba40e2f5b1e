/*
 * Passes an OTP code taken from a received broadcast to whichever OtpHelper is currently
 * registered in a single static slot. Callers register a helper before the code can arrive and
 * unregister when they stop listening, and codes that arrive while no helper is registered are
 * dropped.
 */
package teldevik.com.tap.orderonline.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.MyLogger;

public class OtpBroadCastReceiver extends BroadcastReceiver {
    public static OtpHelper helper;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The code is null when the intent lacks the extra, and it is still forwarded to the
        // helper.
        String code = intent.getStringExtra(context.getString(R.string.INTENT_OTP_CODE_KEY));
        MyLogger.debug("code received is " + code);
        if (helper != null) {
            helper.onOtp(code);
        }
    }

    public static void registerHelper(OtpHelper helper) {
        // Replaces any previously registered helper, so only the latest caller receives codes.
        OtpBroadCastReceiver.helper = helper;
    }

    public static void unregister(){
        helper = null;
    }

    public interface OtpHelper {
        void onOtp(String otp);
    }
}
