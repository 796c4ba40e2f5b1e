package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The login and OTP settings of the site. */
public class ConfigFlagsResponse {

    @Expose
    @SerializedName("emailPrimary")
    private boolean emailPrimary;
    @Expose
    @SerializedName("otpOnCall")
    private boolean otpOnCall;
    @Expose
    @SerializedName("otpOnSms")
    private boolean otpOnSms;
    @Expose
    @SerializedName("otpOnEmail")
    private boolean otpOnEmail;
    @Expose
    @SerializedName("verificationEnabled")
    private boolean verificationEnabled;

    public boolean isEmailPrimary() {
        return emailPrimary;
    }

    public boolean isOtpOnCall() {
        return otpOnCall;
    }

    public boolean isOtpOnSms() {
        return otpOnSms;
    }

    public boolean isOtpOnEmail() {
        return otpOnEmail;
    }

    public boolean isVerificationEnabled() {
        return verificationEnabled;
    }
}
