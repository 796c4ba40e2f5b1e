package teldevik.com.tap.orderonline.models.ordermodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The payment vendor chosen for a new order. */
public class OrderPayment {

    @Expose
    @SerializedName("paymentVendorId")
    private String paymentVendorId;

    public OrderPayment(String paymentVendorId) {
        this.paymentVendorId = paymentVendorId;
    }
}
