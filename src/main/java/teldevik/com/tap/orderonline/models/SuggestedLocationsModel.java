package teldevik.com.tap.orderonline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A locality offered while searching, with the outlet that serves it. */
public class SuggestedLocationsModel {

    @Expose
    @SerializedName("cityConcatenatedName")
    private String cityConcatenatedName;
    @Expose
    @SerializedName("locationId")
    private Integer locationId;
    @Expose
    @SerializedName("outletId")
    private Integer outletId;

    public SuggestedLocationsModel(String locationName, Integer locationId, Integer outletId) {
        this.cityConcatenatedName = locationName;
        this.locationId = locationId;
        this.outletId = outletId;
    }

    public String getCityConcatenatedName() {
        return cityConcatenatedName;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public Integer getOutletId() {
        return outletId;
    }
}
