package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An add-on SKU and how many of it. */
public class AddonCartItem {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("quantity")
    private int quantity;

    public AddonCartItem(int id, int quantity) {
        this.id = id;
        this.quantity = quantity;
    }
}
