/*
 * Holds boolean feature flags that Configurations inherits, so Gson fills them from the same
 * configuration JSON: otpOnCall, otpOnEmail, otpOnSms, verification, loyalty and emailPrimary.
 * Each flag is false unless its key is present and true. Each has a getter and a setter that read
 * or write the public field directly.
 */
package teldevik.com.tap.home.models.appconfiguration;

import com.google.gson.annotations.SerializedName;

public class ConfigurationsFlags {

    @SerializedName("otpOnCall")
    public boolean otpOnCall;
    public boolean isOtpOnCall(){
        return otpOnCall ;
    }
    public void setOtpOnCall(boolean otpOnCall) {
        this.otpOnCall = otpOnCall;
    }

    @SerializedName("verificationEnabled")
    public boolean verificationEnabled;
    public boolean isVerificationEnabled() {return verificationEnabled;}
    public void setVerificationEnabled(boolean verificationEnabled) {
        this.verificationEnabled = verificationEnabled;
    }

    @SerializedName("otpOnEmail")
    public boolean otpOnEmail;
    public boolean isOtpOnEmail(){
        return otpOnEmail;
    }
    /**
     * The parameter name differs from the field, but the value is stored in otpOnEmail, the field
     * behind the otpOnEmail key.
     */
    public void setOtpOnEmail(boolean verificationOtpOnEmail) {
        this.otpOnEmail = verificationOtpOnEmail;
    }

    @SerializedName("otpOnSms")
    public boolean otpOnSms;
    public boolean isOtpOnSms() {return otpOnSms;}
    public void setOtpOnSms(boolean verificationOtpOnSms) {
        this.otpOnSms = verificationOtpOnSms;
    }

    @SerializedName("loyaltyEnabled")
    public boolean loyaltyEnabled;
    public boolean isLoyaltyEnabled() {return loyaltyEnabled;}
    public void setLoyaltyEnabled(boolean loyaltyEnabled) {
        this.loyaltyEnabled = loyaltyEnabled;
    }

    /**
     * The field is named isEmailPrimary while its JSON key is emailPrimary.
     */
    @SerializedName("emailPrimary")
    public boolean isEmailPrimary;
    public boolean isEmailPrimary() { return isEmailPrimary;}
    public void setEmailPrimary(boolean emailPrimary) {
        isEmailPrimary = emailPrimary;
    }
}
