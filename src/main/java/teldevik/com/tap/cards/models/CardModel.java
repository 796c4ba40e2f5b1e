package teldevik.com.tap.cards.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.feedback.models.FeedbackModel;
import teldevik.com.tap.ordertracking.models.OrderMetaData;

/**
 * A home screen card. Order cards carry the order, its outlet and feedback state; type tells the
 * card kind (1 order, 3 needs login, ...).
 */
public class CardModel {

    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("header")
    private String header;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("actionText")
    private String actionText;
    @Expose
    @SerializedName("cta")
    private Cta cta;
    @Expose
    @SerializedName("backGround")
    private List<Background> backGround;
    @Expose
    @SerializedName("feedback")
    private FeedbackModel feedback;
    @Expose
    @SerializedName("orderDetail")
    private OrderMetaData orderDetail;
    @Expose
    @SerializedName("outletDetails")
    private OutletDetails outletDetails;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getHeader() {
        return header;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getActionText() {
        return actionText;
    }

    public Cta getCta() {
        return cta;
    }

    public List<Background> getBackGround() {
        return backGround;
    }

    public FeedbackModel getFeedback() {
        return feedback;
    }

    public OrderMetaData getOrderDetail() {
        return orderDetail;
    }

    public OutletDetails getOutletDetails() {
        return outletDetails;
    }

    /** What the card's button does. */
    public static class Cta {
        @Expose
        @SerializedName("action")
        private String action;

        public String getAction() {
            return action;
        }
    }

    /** The outlet of an order card. */
    public static class OutletDetails {
        @Expose
        @SerializedName("outletId")
        private String outletId;
        @Expose
        @SerializedName("outletName")
        private String outletName;
        @Expose
        @SerializedName("latitude")
        private double latitude;
        @Expose
        @SerializedName("longitude")
        private double longitude;
        @Expose
        @SerializedName("contactDetails")
        private List<String> contactDetails;

        public String getOutletId() {
            return outletId;
        }

        public String getOutletName() {
            return outletName;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<String> getContactDetails() {
            return contactDetails;
        }
    }
}
