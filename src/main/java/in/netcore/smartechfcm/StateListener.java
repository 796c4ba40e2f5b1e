/*
 * Handles a notification-tap broadcast. It reads the package and class that NetcoreSDK saved at
 * launch, records the notification as opened, and starts either the deep link or the app's launch
 * activity, with the deep link and custom payload added as extras. If the broadcast carries a
 * non-empty action, it also cancels the notification with the given push id.
 */
package in.netcore.smartechfcm;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import in.netcore.smartechfcm.utils.NetcorePrefs;

public class StateListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = NetcorePrefs.getInstance(context).getRegisteredAppPkg();
        String activityName = NetcorePrefs.getInstance(context).getRegisteredAppClass();

        // If nothing was saved yet because the SDK launch bookkeeping never ran, the broadcast is
        // ignored entirely and no open event is sent.
        if (packageName.equalsIgnoreCase("") || activityName.equalsIgnoreCase("")) {
            return;
        }

        String deepLink = "";
        String trackingId = "";
        String customPayload = "";
        String action = "";
        int pushId = 0;
        Bundle notificationPayload = intent.getExtras();
        // Missing keys keep the empty-string defaults. pushId stays 0 when "pushid" is absent.
        if (notificationPayload != null) {
            deepLink = notificationPayload.getString("deeplink", deepLink);
            trackingId = notificationPayload.getString("trid", trackingId);
            customPayload = notificationPayload.getString("customPayload", customPayload);
            if (notificationPayload.containsKey("action")) {
                action = notificationPayload.getString("action", action);
            }
            if (notificationPayload.containsKey("pushid")) {
                pushId = notificationPayload.getInt("pushid");
            }
        }
        NetcoreSDK.openNotificationEvent(context, trackingId, deepLink);
        openActivity(context, packageName, activityName, deepLink, customPayload);

        // Cancels only when an action was supplied. Notifications tapped without an action are not
        // cancelled here.
        if (!action.trim().isEmpty()) {
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(pushId);
        }
    }

    void openActivity(Context context, String packageName, String activityName,String deepLink,String customPayload) {
        try {
            // An empty deep link, or any exception while starting the ACTION_VIEW intent (such as
            // no app handling the URI), falls back to the app's launch activity.
            if (!deepLink.trim().isEmpty()) {
                Intent launchActivityIntent = new Intent().setComponent(new ComponentName(packageName, activityName));
                Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(deepLink));
                deepLinkIntent = addPayloadExtras(deepLinkIntent, customPayload, deepLink);
                context.startActivity(deepLinkIntent);
            } else {
                openLaunchActivity(context, packageName, activityName,deepLink,customPayload);
            }
        } catch (Exception ex) {
            openLaunchActivity(context, packageName, activityName,deepLink,customPayload);
        }
    }

    /**
     * Attaches the custom payload and deep link as extras. NEW_TASK is added because the activity
     * is started from a receiver context, not from an activity. A null intent is returned
     * unchanged with no extras.
     */
    Intent addPayloadExtras(Intent intent, String customJson, String deepLinkJson) {
        try {
            Bundle extras = new Bundle();
            extras.putString("customPayload", customJson);
            extras.putString("deeplink", deepLinkJson);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(extras);
            }
        } catch (Exception e) {
            Log.e("StateListener", "Netcore Error: " + e.getMessage());
        }
        return intent;
    }

    void openLaunchActivity(Context context, String packageName, String activityName,String deepLink,String customPayload) {
        try {
            Intent launchActivityIntent = new Intent().setComponent(new ComponentName(packageName, activityName));
            // The launch intent comes from the receiving context's own package, not from the
            // packageName argument. Any failure to resolve or start it is only logged.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent = addPayloadExtras(launchIntent, customPayload, deepLink);
            context.startActivity(launchIntent);
        } catch (Exception ex) {
            Log.e("StateListener", "Netcore Error: " + ex.getMessage());
        }
    }
}
