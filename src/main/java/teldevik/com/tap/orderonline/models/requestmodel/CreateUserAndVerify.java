package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A new account together with the OTP that verifies it. */
public class CreateUserAndVerify {

    @Expose
    @SerializedName("fullName")
    private String fullName;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("primaryEmail")
    private String primaryEmail;
    @Expose
    @SerializedName("primaryMobile")
    private String primaryMobile;
    @Expose
    @SerializedName("verifyOTPDto")
    private VerifyOTPDto verifyOTPDto;

    public CreateUserAndVerify() {
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public void setPrimaryMobile(String primaryMobile) {
        this.primaryMobile = primaryMobile;
    }

    public VerifyOTPDto getVerifyOTPDto() {
        return verifyOTPDto;
    }

    public void setVerifyOTPDto(VerifyOTPDto verifyOTPDto) {
        this.verifyOTPDto = verifyOTPDto;
    }
}
