package teldevik.com.tap.commons.util.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The payment vendors offered, the payment page URL (payserv) and the callback and webhook paths
 * (relative to the API's /v1) the payment page reports to.
 */
public class PaymentResponseModel {

    @Expose
    @SerializedName("vendors")
    private List<PaymentModesPresenter> vendors;
    @Expose
    @SerializedName("callback")
    private String callback;
    @Expose
    @SerializedName("webhook")
    private String webhook;
    @Expose
    @SerializedName("payserv")
    private String payserv;

    public List<PaymentModesPresenter> getVendors() {
        return vendors;
    }

    public String getCallback() {
        return callback;
    }

    public String getWebhook() {
        return webhook;
    }

    public String getPayserv() {
        return payserv;
    }
}
