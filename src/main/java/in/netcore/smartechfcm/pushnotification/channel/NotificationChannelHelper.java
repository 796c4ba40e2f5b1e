/*
 * Registers Android notification channels from SmtNotificationChannel settings, creates one of two
 * built-in default channels, and checks whether a channel id is registered. createDefaultChannel
 * picks the default's id, name, description and importance from its flag, wraps them in an
 * SmtNotificationChannel and passes it to createChannel. createChannel copies each non-empty
 * optional setting onto a platform NotificationChannel and registers it with NotificationManager.
 * All channel work needs API 26 or above: below that, createChannel does nothing,
 * createDefaultChannel returns its initial empty id and channelExists returns false.
 */
package in.netcore.smartechfcm.pushnotification.channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import in.netcore.smartechfcm.R;
import in.netcore.smartechfcm.utils.AppUtils;

public class NotificationChannelHelper {

    public static final String TAG = "a";

    /**
     * Any exception while building or registering the channel is caught and printed, so a bad
     * setting leaves the channel unregistered and the caller is never told.
     */
    public static void createChannel(Context context, SmtNotificationChannel smtNotificationChannel) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = new NotificationChannel(smtNotificationChannel.getChannelId(), smtNotificationChannel.getChannelName(), smtNotificationChannel.getImportance());

                if (AppUtils.isNotEmpty(smtNotificationChannel.getChannelDescription()))
                    notificationChannel.setDescription(smtNotificationChannel.getChannelDescription());

                //Setting sound to the custom notification channel
                if (AppUtils.isNotEmpty(smtNotificationChannel.getNotificationSound())) {
                    // getSoundUri can return null for a sound it cannot resolve; the channel then
                    // keeps the platform default sound and only a warning is logged.
                    Uri soundUri = AppUtils.getSoundUri(context, smtNotificationChannel.getNotificationSound());
                    if (soundUri != null)
                        notificationChannel.setSound(
                                soundUri,
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                        .build());
                    else
                        Log.w(TAG, context.getString(R.string.NC_ERROR_SOUND_NOT_FOUND));
                }
                if (AppUtils.isNotEmpty(smtNotificationChannel.getChannelGroupId()))
                    notificationChannel.setGroup(smtNotificationChannel.getChannelGroupId());

                notificationManager.createNotificationChannel(notificationChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With defaultSound true it creates "smtDefault" at high importance, otherwise
     * "smtDefaultCustom" at minimum importance, so the two flags give two separate channels that
     * can exist side by side.
     */
    public static String createDefaultChannel(Context context, boolean defaultSound) {
        String defaultChannelId = "";
        // 26 is Build.VERSION_CODES.O, the same gate that createChannel applies.
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId;
            String channelName;
            String channelDescription;
            int importance;

            if (defaultSound) {
                channelId = "smtDefault";
                channelName = "Smartech Default";
                channelDescription = "Smartech default notification configuration";
                importance = NotificationManager.IMPORTANCE_HIGH;
            } else {
                channelId = "smtDefaultCustom";
                channelName = "Smartech Default Custom";
                channelDescription = "Smartech default custom notification configuration";
                importance = NotificationManager.IMPORTANCE_MIN;
            }
            // createChannel swallows its own exceptions, so this id is returned even when
            // registration failed.
            defaultChannelId = channelId;

            SmtNotificationChannel smtNotificationChannel = new SmtNotificationChannel.Builder(context, channelId, channelName, importance)
                    .setChannelDescription(channelDescription)
                    .build();
            createChannel(context, smtNotificationChannel);

            Log.w(TAG, context.getString(R.string.NC_ERROR_CHANNEL_NOT_FOUND));
        }
        return defaultChannelId;
    }

    /**
     * A null or empty id returns false before the manager is used, so notificationManager is not
     * read in that case.
     */
    public static boolean channelExists(NotificationManager notificationManager, String channelId) {
        if (AppUtils.isNotEmpty(channelId)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false;
            return notificationManager.getNotificationChannel(channelId) != null;
        }
        return false;
    }
}
