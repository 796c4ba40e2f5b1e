/*
 * Holds one gallery image as read from JSON by Gson, using the serialized name on each field. It
 * can travel between screens in two ways. As a Parcelable it goes through writeToParcel and the
 * protected Parcel constructor, which must read the fields in the same order they are written. As
 * a Serializable it is how the gallery presenters pass lists of images in Intent extras and
 * fragment arguments.
 */
package teldevik.com.tap.gallery.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GalleryImage implements Parcelable, Serializable {

    public Integer getGalleryImageId() {
        return galleryImageId;
    }

    public void setGalleryImageId(Integer galleryImageId) {
        this.galleryImageId = galleryImageId;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getDisplayGalleryImagesName() {
        return displayGalleryImagesName;
    }

    public void setDisplayGalleryImagesName(Integer displayGalleryImagesName) {
        this.displayGalleryImagesName = displayGalleryImagesName;
    }

    public Integer getDisplayGalleryImagesDescription() {
        return displayGalleryImagesDescription;
    }

    public void setDisplayGalleryImagesDescription(Integer displayGalleryImagesDescription) {
        this.displayGalleryImagesDescription = displayGalleryImagesDescription;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    @Expose
    @SerializedName("gallery_image_id")
    private Integer galleryImageId;
    @Expose
    @SerializedName("image_description")
    private String imageDescription;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("display_gallery_images_name")
    private Integer displayGalleryImagesName;
    @Expose
    @SerializedName("display_gallery_images_description")
    private Integer displayGalleryImagesDescription;
    @Expose
    @SerializedName("image_name")
    private String imageName;
    @Expose
    @SerializedName("upload_date")
    private String uploadDate;


    /**
     * The write order here is the wire format: the Parcel constructor reads the fields back in
     * exactly this sequence, so adding, removing or reordering a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Integer fields use writeValue rather than writeInt so that a null id or flag
        // survives the round trip instead of failing on unboxing.
        dest.writeValue(this.galleryImageId);
        dest.writeString(this.imageDescription);
        dest.writeString(this.image);
        dest.writeValue(this.displayGalleryImagesName);
        dest.writeValue(this.displayGalleryImagesDescription);
        dest.writeString(this.imageName);
        dest.writeString(this.uploadDate);
    }

    public GalleryImage() {
    }

    protected GalleryImage(Parcel in) {
        // readValue returns the boxed Integer, or null if null was written, which matches the
        // writeValue calls above.
        this.galleryImageId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageDescription = in.readString();
        this.image = in.readString();
        this.displayGalleryImagesName = (Integer) in.readValue(Integer.class.getClassLoader());
        this.displayGalleryImagesDescription = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageName = in.readString();
        this.uploadDate = in.readString();
    }

    /**
     * Parcelable requires a public static CREATOR; Android uses it to rebuild single objects and
     * typed arrays from a Parcel.
     */
    public static final Creator<GalleryImage> CREATOR = new Creator<GalleryImage>() {
        @Override
        public GalleryImage createFromParcel(Parcel source) {
            return new GalleryImage(source);
        }

        @Override
        public GalleryImage[] newArray(int size) {
            return new GalleryImage[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}
