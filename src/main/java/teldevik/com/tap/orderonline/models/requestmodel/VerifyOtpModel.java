package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An OTP to check for value; when resetting the password, also the new password. */
public class VerifyOtpModel {

    @Expose
    @SerializedName("otp")
    private String otp;
    @Expose
    @SerializedName("otpPurpose")
    private String otpPurpose;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    @Expose
    @SerializedName("brandId")
    private String brandId;
    @Expose
    @SerializedName("type")
    private String type;

    public VerifyOtpModel() {
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpPurpose(String otpPurpose) {
        this.otpPurpose = otpPurpose;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
