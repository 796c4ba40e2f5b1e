package teldevik.com.tap.home.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A home screen banner image. */
public class BannerModel {

    @Expose
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
