package teldevik.com.tap.feedback.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Feedback state of an order: the form URL, whether it was submitted, and the overall rating given. */
public class FeedbackModel {

    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("submitted")
    private boolean submitted;
    @Expose
    @SerializedName("overallRating")
    private int overallRating;

    public String getUrl() {
        return url;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public int getTeldevikOverallRating() {
        return overallRating;
    }
}
