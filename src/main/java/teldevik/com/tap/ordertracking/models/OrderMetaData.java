package teldevik.com.tap.ordertracking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.orderonline.models.menumodels.CartItem;

/**
 * A placed order as tracked: its states so far, times in epoch seconds, deliveryTime and
 * preparationTime in minutes, orderTypeId 1 pickup / 2 delivery.
 */
public class OrderMetaData {

    @Expose
    @SerializedName("ltOrderId")
    private String ltOrderId;
    @Expose
    @SerializedName("orderTypeId")
    private Integer orderTypeId;
    @Expose
    @SerializedName("currentState")
    private String currentState;
    @Expose
    @SerializedName("isPreorder")
    private Boolean isPreorder;
    @Expose
    @SerializedName("orderStates")
    private List<OrderState> orderStates;
    @Expose
    @SerializedName("clientCreationTime")
    private Long clientCreationTime;
    @Expose
    @SerializedName("preorderStartTime")
    private Long preorderStartTime;
    @Expose
    @SerializedName("preorderEndTime")
    private Long preorderEndTime;
    @Expose
    @SerializedName("deliveryTime")
    private Integer deliveryTime;
    @Expose
    @SerializedName("preparationTime")
    private Integer preparationTime;
    @Expose
    @SerializedName("orderComment")
    private String orderComment;
    @Expose
    @SerializedName("orderCustomer")
    private OrderCustomer orderCustomer;
    @Expose
    @SerializedName("orderPayments")
    private List<OrderPayment> orderPayments;
    @Expose
    @SerializedName("orderItems")
    private List<CartItem> orderItems;
    @Expose
    @SerializedName("payableAmount")
    private Double payableAmount;
    @Expose
    @SerializedName("earnedLoyaltyPoints")
    private int earnedLoyaltyPoints;
    @Expose
    @SerializedName("loyaltyEnabled")
    private int loyaltyEnabled;
    @Expose
    @SerializedName("showFeedBack")
    private boolean showFeedBack;

    public String getLtOrderId() {
        return ltOrderId;
    }

    public Integer getOrderTypeId() {
        return orderTypeId;
    }

    public String getCurrentState() {
        return currentState;
    }

    public Boolean getIsPreorder() {
        return isPreorder;
    }

    public List<OrderState> getOrderStates() {
        return orderStates;
    }

    public Long getClientCreationTime() {
        return clientCreationTime;
    }

    public Long getPreorderStartTime() {
        return preorderStartTime;
    }

    public Long getPreorderEndTime() {
        return preorderEndTime;
    }

    public Integer getDeliveryTime() {
        return deliveryTime;
    }

    public Integer getPreparationTime() {
        return preparationTime;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public OrderCustomer getOrderCustomer() {
        return orderCustomer;
    }

    public List<OrderPayment> getOrderPayments() {
        return orderPayments;
    }

    public List<CartItem> getOrderItems() {
        return orderItems;
    }

    public Double getPayableAmount() {
        return payableAmount;
    }

    public int getEarnedLoyaltyPoints() {
        return earnedLoyaltyPoints;
    }

    public int getLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    public boolean isShowFeedBack() {
        return showFeedBack;
    }
}
