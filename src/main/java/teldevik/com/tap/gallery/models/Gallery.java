package teldevik.com.tap.gallery.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The photo album of one outlet. */
public class Gallery {

    @Expose
    @SerializedName("galleryId")
    private int galleryId;
    @Expose
    @SerializedName("locationName")
    private String locationName;
    @Expose
    @SerializedName("galleryDescription")
    private String galleryDescription;
    @Expose
    @SerializedName("galleryThumbnailImageUrl")
    private String galleryThumbnailImageUrl;
    @Expose
    @SerializedName("galleryImages")
    private ArrayList<GalleryImage> galleryImages;

    public int getGalleryId() {
        return galleryId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getGalleryDescription() {
        return galleryDescription;
    }

    public String getGalleryThumbnailImageUrl() {
        return galleryThumbnailImageUrl;
    }

    public ArrayList<GalleryImage> getGalleryImages() {
        return galleryImages;
    }
}
