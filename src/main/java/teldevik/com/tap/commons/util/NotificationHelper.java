package teldevik.com.tap.commons.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;

/**
 * Wraps a context so that building it registers the app's single notification channel;
 * notifications posted on this channel should use CHANNEL_ONE_ID.
 */
public class NotificationHelper extends ContextWrapper {

    public static final String CHANNEL_ONE_ID = "notification.channel";
    public static final String CHANNEL_ONE_NAME = "Information Notification";
    private NotificationManager notifManager;

    public NotificationHelper(Context base) {
        super(base);
        // Runs on every construction; recreating a channel with the same id does not reset its
        // importance, so user changes to that channel survive.
        createChannels();
    }

    public void createChannels() {

        // create android channel
        NotificationChannel androidChannel = new NotificationChannel(CHANNEL_ONE_ID,
                CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
        // Sets whether notifications posted to this channel should display notification lights
        androidChannel.enableLights(true);
        // Sets the notification light color for notifications posted to this channel
        androidChannel.setLightColor(Color.GREEN);
        // Sets whether notifications posted to this channel show a badge
        androidChannel.setShowBadge(true);
        // Sets whether notifications posted to this channel appear on the lockscreen or not
        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        // NotificationChannel only exists from API 26, so this call assumes the helper is built on
        // such a device.
        getManager().createNotificationChannel(androidChannel);
    }

    /**
     * Looks the service up once per helper and reuses it for later calls.
     */
    private NotificationManager getManager() {
        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notifManager;
    }
}
