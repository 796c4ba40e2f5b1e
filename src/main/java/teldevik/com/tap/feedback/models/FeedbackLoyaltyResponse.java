package teldevik.com.tap.feedback.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Points credited for a feedback. */
public class FeedbackLoyaltyResponse {

    @Expose
    @SerializedName("point")
    private int point;

    public int getPoint() {
        return point;
    }
}
