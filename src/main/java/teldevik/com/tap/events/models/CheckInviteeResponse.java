package teldevik.com.tap.events.models;

import com.google.gson.annotations.SerializedName;

/** Whether the user is invited to an invite-only event. */
public class CheckInviteeResponse {

    @SerializedName("result")
    boolean result;

    public boolean isResult() {
        return result;
    }

    @Override
    public String toString() {
        return "CheckInviteeResponse{result=" + result + '}';
    }
}
