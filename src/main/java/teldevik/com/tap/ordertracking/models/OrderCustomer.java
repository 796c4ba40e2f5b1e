package teldevik.com.tap.ordertracking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The customer and delivery address of a placed order. */
public class OrderCustomer {

    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("fullName")
    private String fullName;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("address1")
    private String address1;
    @Expose
    @SerializedName("address2")
    private String address2;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("locationName")
    private String locationName;

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getLocationName() {
        return locationName;
    }
}
