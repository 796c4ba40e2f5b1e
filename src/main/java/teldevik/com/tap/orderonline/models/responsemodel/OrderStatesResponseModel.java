package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

import teldevik.com.tap.orderonline.models.OrderStatesModel;

/** Display data of each order state, keyed by state name, per service. */
public class OrderStatesResponseModel {

    @Expose
    @SerializedName("delivery")
    public Map<String, OrderStatesModel> delivery;
    @Expose
    @SerializedName("pickup")
    public Map<String, OrderStatesModel> pickup;
}
