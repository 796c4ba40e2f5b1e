package teldevik.com.tap.timeline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A timeline post; updatedAt in epoch seconds, timelineUrl opened on tap. */
public class TimelineModel {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("updatedAt")
    private Long updatedAt;
    @Expose
    @SerializedName("timelineUrl")
    public String timelineUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }
}
