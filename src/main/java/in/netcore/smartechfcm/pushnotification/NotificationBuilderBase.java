/*
 * Supplies the common starting builder for every posted notification. It is channel-aware on
 * Android O and later, and already has the app's small icon, the SDK's push icon color and
 * auto-cancel on tap.
 */
package in.netcore.smartechfcm.pushnotification;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import in.netcore.smartechfcm.NetcoreSDK;
import in.netcore.smartechfcm.utils.AppUtils;

abstract class NotificationBuilderBase {
    NotificationCompat.Builder createBuilder(Context context, String channelId) {
        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new NotificationCompat.Builder(context, channelId);
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }
        mBuilder.setSmallIcon(AppUtils.getSmallIcon(context))
                .setColor(NetcoreSDK.getPushIconColor(context))
                .setAutoCancel(true);
        return mBuilder;
    }
}
