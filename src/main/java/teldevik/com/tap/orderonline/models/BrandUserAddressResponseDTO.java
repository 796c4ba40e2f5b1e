package teldevik.com.tap.orderonline.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A saved delivery address of the user; travels in Intent extras ("address_key") and inside the
 * parcelled user details.
 */
public class BrandUserAddressResponseDTO implements Parcelable {

    @Expose
    @SerializedName("brandUserAddressId")
    private long brandUserAddressId;
    @Expose
    @SerializedName("address1")
    private String address1;
    @Expose
    @SerializedName("address2")
    private String address2;
    @Expose
    @SerializedName("landmark")
    private String landmark;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("zipcode")
    private String zipcode;
    @Expose
    @SerializedName("locationId")
    private String locationId;
    @Expose
    @SerializedName("locationName")
    private String locationName;
    @Expose
    @SerializedName("addressType")
    private String addressType;

    public BrandUserAddressResponseDTO() {
    }

    protected BrandUserAddressResponseDTO(Parcel in) {
        brandUserAddressId = in.readLong();
        address1 = in.readString();
        address2 = in.readString();
        landmark = in.readString();
        city = in.readString();
        state = in.readString();
        zipcode = in.readString();
        locationId = in.readString();
        locationName = in.readString();
        addressType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(brandUserAddressId);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(landmark);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zipcode);
        dest.writeString(locationId);
        dest.writeString(locationName);
        dest.writeString(addressType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrandUserAddressResponseDTO> CREATOR = new Creator<BrandUserAddressResponseDTO>() {
        @Override
        public BrandUserAddressResponseDTO createFromParcel(Parcel in) {
            return new BrandUserAddressResponseDTO(in);
        }

        @Override
        public BrandUserAddressResponseDTO[] newArray(int size) {
            return new BrandUserAddressResponseDTO[size];
        }
    };

    public long getBrandUserAddressId() {
        return brandUserAddressId;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }
}
