/*
 * Request body for creating an order. It is built in code through setters and turned into JSON by
 * Gson under the serialized key names, and it is not Parcelable. The payload bundles the customer,
 * the payments, an optional pre-order slot, a comment and a timezone.
 */
package teldevik.com.tap.orderonline.models.ordermodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.orderonline.models.PreOrderSlot;

public class CreateOrderRequestModel {
    @Expose
    @SerializedName("change_amount_key")
    private String changeAmountKey;
    /**
     * Two getter/setter pairs below, getPreorder/setPreorder and getIsPreorder/setIsPreorder, read
     * and write this same field.
     */
    @Expose
    @SerializedName("isPreorder")
    private Boolean isPreorder;
    @Expose
    @SerializedName("orderComment")
    private String orderComment;
    @Expose
    @SerializedName("orderCustomer")
    private OrderCustomer orderCustomer;
    /**
     * Null until set. Gson leaves null fields out by default, so an unset payment list is omitted
     * from the request rather than sent as empty.
     */
    @Expose
    @SerializedName("orderPayments")
    private List<OrderPayment> orderPayments = null;
    @Expose
    @SerializedName("preOrderSlots")
    private PreOrderSlot preOrderSlots;
    /**
     * Sent as Asia/Kolkata unless setTimezone is called first. There is no getter, so the value
     * can only be seen in the serialized JSON.
     */
    @Expose
    @SerializedName("timeZone")
    private String timezone = "Asia/Kolkata";

    public CreateOrderRequestModel() {

    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Boolean getPreorder() {
        return isPreorder;
    }

    public void setPreorder(Boolean preorder) {
        isPreorder = preorder;
    }

    public String getChangeAmountKey() {
        return changeAmountKey;
    }

    public void setChangeAmountKey(String changeAmountKey) {
        this.changeAmountKey = changeAmountKey;
    }

    public Boolean getIsPreorder() {
        return isPreorder;
    }

    public void setIsPreorder(Boolean isPreorder) {
        this.isPreorder = isPreorder;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    public OrderCustomer getOrderCustomer() {
        return orderCustomer;
    }

    public void setOrderCustomer(OrderCustomer orderCustomer) {
        this.orderCustomer = orderCustomer;
    }

    public List<OrderPayment> getOrderPayments() {
        return orderPayments;
    }

    public void setOrderPayments(List<OrderPayment> orderPayments) {
        this.orderPayments = orderPayments;
    }

    public PreOrderSlot getPreOrderSlots() {
        return preOrderSlots;
    }

    public void setPreOrderSlots(PreOrderSlot preOrderSlots) {
        this.preOrderSlots = preOrderSlots;
    }
}
