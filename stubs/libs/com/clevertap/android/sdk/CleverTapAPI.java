// Stand-in for CleverTap (com.clevertap.android:clevertap-android-sdk; the served version moved
// NotificationInfo): keeps events, profile and push token in memory and sends nothing; a CleverTap
// push is posted as a plain notification.
package com.clevertap.android.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class CleverTapAPI {
    private static CleverTapAPI instance;
    private static String channelId = "default";
    private static final AtomicInteger notificationIds = new AtomicInteger(1);
    public static int debugLevel;

    private final String cleverTapId = UUID.randomUUID().toString();
    /** Pushed events in order: name to properties. */
    public final List<Map.Entry<String, Map<String, Object>>> events = Collections.synchronizedList(new ArrayList<Map.Entry<String, Map<String, Object>>>());
    public final Map<String, Object> profile = new HashMap<>();
    public String fcmToken;

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (instance == null) {
            instance = new CleverTapAPI();
        }
        return instance;
    }

    public static void setDebugLevel(int level) {
        debugLevel = level;
    }

    public String getCleverTapID() {
        return cleverTapId;
    }

    public void pushEvent(String eventName, Map<String, Object> properties) {
        events.add(new AbstractMap.SimpleImmutableEntry<String, Map<String, Object>>(eventName, properties == null ? null : new HashMap<>(properties)));
    }

    public void pushProfile(Map<String, Object> values) {
        profile.putAll(values);
    }

    public void pushFcmRegistrationId(String token, boolean register) {
        fcmToken = register ? token : null;
    }

    public static void createNotificationChannel(Context context, String id, CharSequence name, String description, int importance, boolean showBadge) {
        channelId = id;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setDescription(description);
            channel.setShowBadge(showBadge);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    /** A push is CleverTap's when its data carries the "wzrk_pn" marker. */
    public static NotificationInfo getNotificationInfo(Bundle extras) {
        return new NotificationInfo(extras != null && extras.containsKey("wzrk_pn"));
    }

    /** Posts the push's title ("nt") and message ("nm"); a tap opens the app with the push data. */
    public static void createNotification(Context context, Bundle extras) {
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, extras.getString("wzrk_cid", channelId))
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(extras.getString("nt"))
                .setContentText(extras.getString("nm"))
                .setAutoCancel(true);
        int id = notificationIds.getAndIncrement();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.putExtras(extras);
            builder.setContentIntent(PendingIntent.getActivity(context, id, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
    }
}
