package in.netcore.smartechfcm.carousel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One carousel entry from the push payload. Its image, once downloaded by CarouselLoader, lives in
 * a file (directory + file name), so the item can travel inside a CarouselState.
 */
public class CarouselItem implements Parcelable {

    String id;
    /**
     * The item's deep link (imgDeeplink, or the notification's CTA when the item has none).
     */
    String ctaText;
    private String title;
    private String description;
    private String imageUrl;
    private String type;
    private String imagePath;
    private String imageFileName;

    CarouselItem() {
    }

    CarouselItem(String id, String title, String description, String imageUrl, String deeplink) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.ctaText = deeplink;
    }

    void setType(String type) {
        this.type = type;
    }

    String getTitle() {
        return title;
    }

    String getDescription() {
        return description;
    }

    String getImageUrl() {
        return imageUrl;
    }

    String getDeeplink() {
        return ctaText;
    }

    String getImagePath() {
        return imagePath;
    }

    void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    String getImageFileName() {
        return imageFileName;
    }

    void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    private CarouselItem(Parcel in) {
        id = in.readString();
        ctaText = in.readString();
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        type = in.readString();
        imagePath = in.readString();
        imageFileName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(ctaText);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(type);
        dest.writeString(imagePath);
        dest.writeString(imageFileName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarouselItem> CREATOR = new Creator<CarouselItem>() {
        @Override
        public CarouselItem createFromParcel(Parcel in) {
            return new CarouselItem(in);
        }

        @Override
        public CarouselItem[] newArray(int size) {
            return new CarouselItem[size];
        }
    };
}
