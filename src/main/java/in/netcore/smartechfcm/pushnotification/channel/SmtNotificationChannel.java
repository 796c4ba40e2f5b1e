/*
 * Holds the settings that NotificationChannelHelper.createChannel needs to register one channel,
 * filled in through the nested Builder. The Builder takes a Context, id, name and importance up
 * front, and the description is its only optional setter. build copies every Builder field into a
 * new instance once, and the instance has no setters. The getters are package-private, so only
 * classes in this package read the settings.
 */
package in.netcore.smartechfcm.pushnotification.channel;

import android.content.Context;

public class SmtNotificationChannel {

    private Context context;
    private String channelId;
    /**
     * CharSequence, matching NotificationChannel's name parameter, so styled text can be passed
     * through unchanged.
     */
    private CharSequence channelName;
    private String channelDescription;
    /**
     * One of NotificationManager's IMPORTANCE_ constants, handed unchanged to the
     * NotificationChannel constructor.
     */
    private int importance;
    private String channelGroupId;
    private String notificationSound;

    /**
     * Reads every field from the builder, so a null builder throws NullPointerException.
     */
    public SmtNotificationChannel(final Builder builder) {
        this.context = builder.context;
        this.channelId = builder.channelId;
        this.channelName = builder.channelName;
        this.channelDescription = builder.channelDescription;
        this.importance = builder.importance;
        this.channelGroupId = builder.channelGroupId;
        this.notificationSound = builder.notificationSound;
    }

    String getChannelId() {
        return channelId;
    }

    CharSequence getChannelName() {
        return channelName;
    }

    String getChannelDescription() {
        return channelDescription;
    }

    int getImportance() {
        return importance;
    }

    String getChannelGroupId() {
        return channelGroupId;
    }

    String getNotificationSound() {
        return notificationSound;
    }

    @Override
    public String toString() {
        // Quotes most values but leaves channelId and channelDescription unquoted, and omits
        // context.
        return "SmtNotificationChannel{" +
                "channelId=" + channelId +
                ", channelName='" + channelName + '\'' +
                ", importance='" + importance + '\'' +
                ", channelDescription=" + channelDescription +
                ", ChannelGroupId='" + channelGroupId + '\'' +
                ", notificationSound='" + notificationSound + '\'' +
                '}';
    }

    public static class Builder {

        Context context;
        String channelId;
        CharSequence channelName;
        String channelDescription;
        int importance;
        String channelGroupId;
        String notificationSound;

        /**
         * Required settings; any setting without a Builder setter stays null unless assigned
         * directly within this package.
         */
        public Builder(final Context context, final String channelId, final CharSequence channelName, final int importance) {
            this.context = context;
            this.channelId = channelId;
            this.channelName = channelName;
            this.importance = importance;
        }

        public Builder setChannelDescription(String channelDescription) {
            this.channelDescription = channelDescription;
            return this;
        }

        public SmtNotificationChannel build() {
            return new SmtNotificationChannel(this);
        }
    }
}
