package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A product variant to add to the cart, with its chosen add-ons. */
public class AddCartItem {

    @Expose
    @SerializedName("addons")
    private List<AddonCartItem> addons;
    @Expose
    @SerializedName("outletProductSkuId")
    private Integer outletProductSkuId;

    public AddCartItem(List<AddonCartItem> addons, Integer outletProductSkuId) {
        this.addons = addons;
        this.outletProductSkuId = outletProductSkuId;
    }

    public Integer getOutletProductSkuId() {
        return outletProductSkuId;
    }
}
