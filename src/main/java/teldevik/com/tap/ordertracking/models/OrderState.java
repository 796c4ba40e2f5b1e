package teldevik.com.tap.ordertracking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A state the order went through and when (epoch seconds). */
public class OrderState {

    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("stateTime")
    private Long stateTime;

    public String getState() {
        return state;
    }

    public Long getStateTime() {
        return stateTime;
    }
}
