package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The OTP part of a register-and-verify request. */
public class VerifyOTPDto {

    @Expose
    @SerializedName("otp")
    private String otp;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("brandId")
    private String brandId;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    @Expose
    @SerializedName("otpPurpose")
    private String otpPurpose;
    @Expose
    @SerializedName("type")
    private String type;

    public VerifyOTPDto() {
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setOtpPurpose(String otpPurpose) {
        this.otpPurpose = otpPurpose;
    }

    public void setType(String type) {
        this.type = type;
    }
}
