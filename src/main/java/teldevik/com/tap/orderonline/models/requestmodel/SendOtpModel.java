package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Asks for an OTP for value (mobile or email, per type) for the given purpose. */
public class SendOtpModel {

    @Expose
    @SerializedName("brandId")
    private String brandId;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    @Expose
    @SerializedName("otpPurpose")
    private String otpPurpose;
    @Expose
    @SerializedName("value")
    private String value;

    public SendOtpModel() {
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setOtpPurpose(String otpPurpose) {
        this.otpPurpose = otpPurpose;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
