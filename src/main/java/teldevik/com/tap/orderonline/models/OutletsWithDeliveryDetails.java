package teldevik.com.tap.orderonline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An outlet as listed for pickup and in the store locator; distance in metres from the user. */
public class OutletsWithDeliveryDetails {

    @Expose
    @SerializedName("outletId")
    private int outletId;
    @Expose
    @SerializedName("outletName")
    private String outletName;
    @Expose
    @SerializedName("cityName")
    private String cityName;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("distance")
    private Double distance;
    @Expose
    @SerializedName("contactDetailsList")
    private ContactDetailsList contactDetailsList;
    @Expose
    @SerializedName("outletOpen")
    private Boolean outletOpen;
    @Expose
    @SerializedName("preOrder")
    private Boolean preOrder;
    @Expose
    @SerializedName("active")
    private Boolean active;
    @Expose
    @SerializedName("outletClosureMessage")
    private String outletClosureMessage;

    public OutletsWithDeliveryDetails() {
    }

    public int getOutletId() {
        return outletId;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAddress() {
        return address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getDistance() {
        return distance;
    }

    public ContactDetailsList getContactDetailsList() {
        return contactDetailsList;
    }

    public Boolean getOutletOpen() {
        return outletOpen;
    }

    public Boolean getPreOrder() {
        return preOrder;
    }

    public Boolean getActive() {
        return active;
    }

    public String getOutletClosureMessage() {
        return outletClosureMessage;
    }
}
