package teldevik.com.tap.ordertracking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A payment of a placed order; paymentMode names how it was paid (e.g. "ONLINE", "COD"). */
public class OrderPayment implements Serializable {

    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;

    public String getPaymentMode() {
        return paymentMode;
    }
}
