package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Login by user name and the checksum of the password (the password itself is not sent). */
public class LoginRequestModel {

    @Expose
    @SerializedName("brandId")
    private String brandId;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("userChecksum")
    private String userChecksum;

    public LoginRequestModel() {
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserChecksum(String userChecksum) {
        this.userChecksum = userChecksum;
    }
}
