package teldevik.com.tap.services;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message of the app's own backend; customType and customId name the screen it opens.
 */
public class NotificationModel implements Parcelable {
    private String title;
    private String message;
    private String customId;
    private String customType;
    private String notificationId;
    private String userId;

    public NotificationModel(String title, String message) {
        this.title = title;
        this.message = message;
    }

    protected NotificationModel(Parcel in) {
        title = in.readString();
        message = in.readString();
        customId = in.readString();
        customType = in.readString();
        notificationId = in.readString();
        userId = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(customId);
        dest.writeString(customType);
        dest.writeString(notificationId);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "NotificationModel{title='" + title + "', customType='" + customType + "', customId='" + customId
                + "', notificationId='" + notificationId + "'}";
    }

    public static final Creator<NotificationModel> CREATOR = new Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel in) {
            return new NotificationModel(in);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };
}
