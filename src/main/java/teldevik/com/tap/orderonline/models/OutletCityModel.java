package teldevik.com.tap.orderonline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Outlets grouped by city; when the brand is closed, the closure message says why. */
public class OutletCityModel {

    @Expose
    @SerializedName("cityOutlets")
    private ArrayList<CityModelWithOutlet> cityOutlets;
    @Expose
    @SerializedName("isBrandClose")
    private boolean isBrandClose;
    @Expose
    @SerializedName("brandClosureMessage")
    private String brandClosureMessage;

    public ArrayList<CityModelWithOutlet> getCityOutlets() {
        return cityOutlets;
    }

    public boolean isBrandClose() {
        return isBrandClose;
    }

    public String getBrandClosureMessage() {
        return brandClosureMessage;
    }
}
