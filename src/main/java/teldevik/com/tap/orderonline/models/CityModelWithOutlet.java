package teldevik.com.tap.orderonline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A city with its outlets. */
public class CityModelWithOutlet {

    @Expose
    @SerializedName("cityId")
    private int cityId;
    @Expose
    @SerializedName("cityName")
    private String cityName;
    @Expose
    @SerializedName("outletsWithDeliveryDetails")
    private List<OutletsWithDeliveryDetails> outletsWithDeliveryDetails;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public List<OutletsWithDeliveryDetails> getOutletsWithDeliveryDetails() {
        return outletsWithDeliveryDetails;
    }
}
