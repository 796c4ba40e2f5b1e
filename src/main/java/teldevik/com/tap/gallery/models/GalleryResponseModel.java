package teldevik.com.tap.gallery.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The photo albums, one per outlet. */
public class GalleryResponseModel {

    @Expose
    @SerializedName("gallery")
    private ArrayList<Gallery> gallery;

    public ArrayList<Gallery> getGallery() {
        return gallery;
    }
}
