package teldevik.com.tap.orderonline.models.menumodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;

/**
 * The cart after an offer change. For a selection-based offer, selectionMenu is the product the
 * user must pick a variant of before the offer applies.
 */
public class OfferResponse {

    @Expose
    @SerializedName("cartWithLoyalty")
    private CartWithLoyalty cartWithLoyalty;
    @Expose
    @SerializedName("selectionMenu")
    private ProductItem selectionMenu;

    public CartWithLoyalty getCartWithLoyalty() {
        return cartWithLoyalty;
    }

    public ProductItem getSelectionMenu() {
        return selectionMenu;
    }
}
