/*
 * Reads an incoming SMS broadcast, and when the first message part contains the localized OTP
 * marker text, it stops the broadcast and takes a digit run from the body as the code. The code
 * goes out again as a broadcast limited to this app's package under the INTENT_OTP_RECEIVED
 * action, with the code stored under the INTENT_OTP_CODE_KEY extra, which is the extra
 * OtpBroadCastReceiver reads.
 */
package teldevik.com.tap.orderonline.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.MyLogger;

public class OTPReceiveListener extends BroadcastReceiver {

    private static final String TAG = "OTPReceiveListener";

    @Override
    public void onReceive(Context context, Intent intent) {
        MyLogger.debug("otp receive called");

        final String OTP_SMS_TEXT_COMPATIBILITY = context.getResources().getString(R.string.lebel_otp_check);

        Bundle data = intent.getExtras();
        if (data == null) {
            return;
        }
        // Only the first PDU is decoded, so a long message split across several parts is matched
        // and parsed from its first part alone.
        Object[] pdus = (Object[]) data.get("pdus");
        SmsMessage[] messages = new SmsMessage[pdus.length];
        messages[0] = SmsMessage.createFromPdu((byte[]) pdus[0]);
        String SMSEntityName = messages[0].getMessageBody();
        if (SMSEntityName != null && OTP_SMS_TEXT_COMPATIBILITY != null) {
            if (SMSEntityName.contains(OTP_SMS_TEXT_COMPATIBILITY)) {

                // This runs before the digits are checked, so a matching message is consumed even
                // when no code can be extracted from it.
                abortBroadcast();

                // the OTP is the second run of digits in the message
                String[] strdata = SMSEntityName.split("\\D+");

                // Split drops trailing empty strings but keeps a leading one, e.g. "Your code 4821
                // expires" gives ["", "4821"], so index 1 is the first digit run here, while "12
                // code 4821" gives ["12", "4821"].
                if (strdata.length > 1) {
                    if (!TextUtils.isEmpty(strdata[1])) {
                        Intent message = new Intent();
                        message.setAction(context.getString(R.string.INTENT_OTP_RECEIVED));
                        message.setPackage(context.getPackageName());
                        message.putExtra(context.getString(R.string.INTENT_OTP_CODE_KEY), strdata[1]);
                        context.sendBroadcast(message);
                    }
                }
            }
        }
    }
}
