package teldevik.com.tap.aboutus.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutUsWrapperModel {

    @Expose
    @SerializedName("aboutUs")
    private AboutUsModel aboutUs;

    public AboutUsModel getAboutUs() {
        return aboutUs;
    }
}
