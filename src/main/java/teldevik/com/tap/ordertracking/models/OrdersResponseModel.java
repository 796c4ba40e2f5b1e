package teldevik.com.tap.ordertracking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import teldevik.com.tap.feedback.models.FeedbackModel;

/** An entry of the order history, with its feedback state. */
public class OrdersResponseModel {

    @Expose
    @SerializedName("order")
    private OrderMetaData order;
    @Expose
    @SerializedName("feedback")
    private FeedbackModel feedback;
    @Expose
    @SerializedName("showFeedBack")
    private boolean showFeedBack;

    public OrderMetaData getOrder() {
        return order;
    }

    public FeedbackModel getFeedback() {
        return feedback;
    }

    public boolean isShowFeedBack() {
        return showFeedBack;
    }
}
