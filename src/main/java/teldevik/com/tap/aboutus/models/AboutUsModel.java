package teldevik.com.tap.aboutus.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The about-us page: a header image URL and the text as HTML. */
public class AboutUsModel {

    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("aboutUs")
    private String aboutUs;

    public String getImage() {
        return image;
    }

    public String getAboutUs() {
        return aboutUs;
    }
}
