package teldevik.com.tap.timeline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A page of timeline posts. */
public class TimelineResponseModel {

    @Expose
    @SerializedName("timeline")
    private List<TimelineModel> timeline;

    public List<TimelineModel> getTimeline() {
        return timeline;
    }
}
