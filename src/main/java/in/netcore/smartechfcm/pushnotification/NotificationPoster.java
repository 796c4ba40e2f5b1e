/*
 * Turns a NotificationData into a posted system notification. It starts from the shared builder in
 * NotificationBuilderBase and sets title, body and content intent. It then picks a big-picture or
 * big-text style depending on whether an image bitmap is present, and posts the notification with
 * its priority value as the id. Each button becomes a broadcast PendingIntent to StateListener
 * carrying the action, deeplink, trid, notification id and customPayload.
 */
package in.netcore.smartechfcm.pushnotification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import in.netcore.smartechfcm.StateListener;
import in.netcore.smartechfcm.e.KeyValue;
import in.netcore.smartechfcm.notification.NotificationData;
import in.netcore.smartechfcm.utils.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class NotificationPoster extends NotificationBuilderBase {
    private Context context;
    private NotificationData notificationData;
    // Not seeded from the clock: content intents for the same receiver use the time as their
    // request code.
    private static final AtomicInteger nextRequestId = new AtomicInteger(AppUtils.nextRandomInt());

    public NotificationPoster(Context context, NotificationData data) {
        this.context = context;
        this.notificationData = data;
    }

    public void show(NotificationManager notificationManager) {
        // The category field holds the channel id chosen by NotificationHandler.
        NotificationCompat.Builder notificationBuilder = createBuilder(context, notificationData.category);
        notificationBuilder
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.body)
                .setContentIntent(notificationData.contentIntent);
        if (notificationData.largeIcon != null) {
            // bigLargeIcon(null) hides the large icon while the picture is expanded.
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .setSummaryText(notificationData.body)
                    .bigLargeIcon(null)
                    .bigPicture(notificationData.largeIcon));

        } else {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(notificationData.body));
        }

        if (notificationData.contentIntent != null)
            notificationBuilder.setContentIntent(notificationData.contentIntent);

        // A zero priority is replaced before actions are added, so each button's "pushid" extra
        // matches the id later passed to notify.
        if (notificationData.priority == 0)
            notificationData.priority = AppUtils.nextRandomInt();

        if (notificationData.actions != null && notificationData.actions.size() > 0)
            addActions(notificationBuilder, notificationData, notificationData.actions);

        // The large icon is set only when the drawable resolved for SMT_LARGE_NOTIFICATION_ICON
        // has a different id from the app icon.
        if (AppUtils.getDrawableResId(context, "SMT_LARGE_NOTIFICATION_ICON") != AppUtils.getAppIcon(context))
            notificationBuilder.setLargeIcon(AppUtils.getLargeIconBitmap(context));

        // Posting with an id already in use replaces that earlier notification.
        notificationManager.notify(notificationData.priority, notificationBuilder.build());
    }

    private void addActions(NotificationCompat.Builder notificationBuilder, NotificationData data, ArrayList<KeyValue> actionArr) {
        if (actionArr != null && actionArr.size() > 0) {
            // Each button gets its own request code, so FLAG_UPDATE_CURRENT does not overwrite
            // another button's extras.
            for (int i = 1; i <= actionArr.size(); i++) {
                // incrementAndGet wraps from Integer.MAX_VALUE to Integer.MIN_VALUE, which still
                // gives distinct codes across a long run of buttons.
                int requestID = nextRequestId.incrementAndGet();
                Bundle nativeBundle = new Bundle();
                // The loop counts from 1, so index i - 1 starts at the first element; each
                // KeyValue supplies the button label as key and its deeplink as value.
                String action = actionArr.get(i - 1).getKey();
                String deeplink = actionArr.get(i - 1).getValue();
                nativeBundle.putString("action", action);
                nativeBundle.putString("deeplink", deeplink);
                nativeBundle.putString("trid", data.ticker);
                nativeBundle.putInt("pushid", data.priority);
                nativeBundle.putString("customPayload", data.deepLink);
                Intent clickIntent = new Intent(context, StateListener.class);
                clickIntent.setAction("in.netcore.smartechfcm.NOTIFICATION_LISTENER");
                clickIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                clickIntent.putExtras(nativeBundle);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestID, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Buttons get no icon (0), and the action name doubles as the visible label.
                notificationBuilder.addAction(0, action, pendingIntent);
            }
        }
    }
}
