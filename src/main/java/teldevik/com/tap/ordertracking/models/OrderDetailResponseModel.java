package teldevik.com.tap.ordertracking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import teldevik.com.tap.feedback.models.FeedbackModel;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;

/** A tracked order with its outlet and feedback state. */
public class OrderDetailResponseModel {

    @Expose
    @SerializedName("order")
    private OrderMetaData order;
    @Expose
    @SerializedName("outlet")
    private OutletsWithDeliveryDetails outlet;
    @Expose
    @SerializedName("feedback")
    public FeedbackModel feedbackModel;
    @Expose
    @SerializedName("showFeedBack")
    private boolean showFeedBack;

    public OrderDetailResponseModel() {
    }

    public OrderMetaData getOrder() {
        return order;
    }

    public void setOrder(OrderMetaData order) {
        this.order = order;
    }

    public OutletsWithDeliveryDetails getOutlet() {
        return outlet;
    }

    public FeedbackModel getFeedbackModel() {
        return feedbackModel;
    }

    public boolean isShowFeedBack() {
        return showFeedBack;
    }
}
