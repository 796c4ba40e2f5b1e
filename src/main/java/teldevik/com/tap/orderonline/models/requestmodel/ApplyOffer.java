package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An offer code; for a selection-based offer, also the item picked for it. */
public class ApplyOffer {

    @Expose
    @SerializedName("offerCode")
    private String offerCode;
    @Expose
    @SerializedName("item")
    private AddCartItem item;

    public ApplyOffer(String offerCode) {
        this.offerCode = offerCode;
    }

    public ApplyOffer(String offerCode, AddCartItem item) {
        this.offerCode = offerCode;
        this.item = item;
    }
}
