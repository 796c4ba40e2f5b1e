package teldevik.com.tap.orderonline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The delivery localities of every city; when the brand is closed, the closure message says why. */
public class AreaListModel {

    @Expose
    @SerializedName("cityLocations")
    private ArrayList<CityModel> cityLocations;
    @Expose
    @SerializedName("isBrandClose")
    public boolean isBrandClose;
    @Expose
    @SerializedName("brandClosureMessage")
    public String brandClosureMessage;

    public ArrayList<CityModel> getCityLocations() {
        return cityLocations;
    }
}
