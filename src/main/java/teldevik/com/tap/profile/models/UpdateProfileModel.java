package teldevik.com.tap.profile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileModel {

    @Expose
    @SerializedName("fullName")
    private String fullName;

    public UpdateProfileModel(String fullName) {
        this.fullName = fullName;
    }
}
