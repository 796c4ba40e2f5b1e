package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateCartModel {

    @Expose
    @SerializedName("cartId")
    private int cartId;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("outletId")
    private String outletId;
    @Expose
    @SerializedName("locationId")
    private String locationId;
    @Expose
    @SerializedName("orderType")
    private String orderType;

    public CreateCartModel(int cartId, String siteId, String outletId, String locationId, String orderType) {
        this.cartId = cartId;
        this.siteId = siteId;
        this.outletId = outletId;
        this.locationId = locationId;
        this.orderType = orderType;
    }
}
