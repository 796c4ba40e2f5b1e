/*
 * Holds a server reply parsed by Gson, mapping the JSON keys "otpSend" and "userResponse" onto a
 * flag and a user model through the SerializedName annotations, with plain getters and setters.
 */
package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.SerializedName;

public class RegisterWithoutOtpOrSendOtpResponse {

    @SerializedName("otpSend")
    private boolean isOTPSend;
    @SerializedName("userResponse")
    private UserVerifiedModel userResponse;

    public boolean isOTPSend() {
        return isOTPSend;
    }

    public void setOTPSend(boolean OTPSend) {
        isOTPSend = OTPSend;
    }

    public UserVerifiedModel getUserResponse() {
        return userResponse;
    }

    public void setUserResponse(UserVerifiedModel userResponse) {
        this.userResponse = userResponse;
    }
}
