package in.netcore.smartechfcm.carousel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Everything a carousel needs to rebuild itself when CarouselEventReceiver gets a click, carried
 * in the click PendingIntents. Used by both CarouselNotification and CarouselNotification2.
 */
public class CarouselState implements Parcelable {

    ArrayList<CarouselItem> items;
    String title;
    String content;
    String carouselTitle;
    String carouselContent;
    int notificationId;
    int currentIndex;
    int priority;
    String smallIconPath;
    int smallIconResId;
    String largeIconPath;
    String placeholderPath;
    CarouselItem leftItem;
    CarouselItem rightItem;
    boolean imagesEnabled;
    String defaultDeepLink;
    String customPayload;
    String channelId;
    String eventId;

    CarouselState(ArrayList<CarouselItem> items, String title, String content, String carouselTitle,
                  String carouselContent, int notificationId, int currentIndex, String smallIconPath,
                  int smallIconResId, String largeIconPath, String placeholderPath,
                  CarouselItem leftItem, CarouselItem rightItem, boolean imagesEnabled,
                  String defaultDeepLink, String customPayload, String channelId, String eventId) {
        this.items = items;
        this.title = title;
        this.content = content;
        this.carouselTitle = carouselTitle;
        this.carouselContent = carouselContent;
        this.notificationId = notificationId;
        this.currentIndex = currentIndex;
        this.smallIconPath = smallIconPath;
        this.smallIconResId = smallIconResId;
        this.largeIconPath = largeIconPath;
        this.placeholderPath = placeholderPath;
        this.leftItem = leftItem;
        this.rightItem = rightItem;
        this.imagesEnabled = imagesEnabled;
        this.defaultDeepLink = defaultDeepLink;
        this.customPayload = customPayload;
        this.channelId = channelId;
        this.eventId = eventId;
    }

    private CarouselState(Parcel in) {
        items = in.createTypedArrayList(CarouselItem.CREATOR);
        title = in.readString();
        content = in.readString();
        carouselTitle = in.readString();
        carouselContent = in.readString();
        notificationId = in.readInt();
        currentIndex = in.readInt();
        priority = in.readInt();
        smallIconPath = in.readString();
        smallIconResId = in.readInt();
        largeIconPath = in.readString();
        placeholderPath = in.readString();
        leftItem = in.readParcelable(CarouselItem.class.getClassLoader());
        rightItem = in.readParcelable(CarouselItem.class.getClassLoader());
        imagesEnabled = in.readByte() != 0;
        defaultDeepLink = in.readString();
        customPayload = in.readString();
        channelId = in.readString();
        eventId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(carouselTitle);
        dest.writeString(carouselContent);
        dest.writeInt(notificationId);
        dest.writeInt(currentIndex);
        dest.writeInt(priority);
        dest.writeString(smallIconPath);
        dest.writeInt(smallIconResId);
        dest.writeString(largeIconPath);
        dest.writeString(placeholderPath);
        dest.writeParcelable(leftItem, flags);
        dest.writeParcelable(rightItem, flags);
        dest.writeByte((byte) (imagesEnabled ? 1 : 0));
        dest.writeString(defaultDeepLink);
        dest.writeString(customPayload);
        dest.writeString(channelId);
        dest.writeString(eventId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarouselState> CREATOR = new Creator<CarouselState>() {
        @Override
        public CarouselState createFromParcel(Parcel in) {
            return new CarouselState(in);
        }

        @Override
        public CarouselState[] newArray(int size) {
            return new CarouselState[size];
        }
    };
}
