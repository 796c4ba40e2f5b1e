package teldevik.com.tap.orderonline.models.responsemodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;

/** The user's profile with the saved addresses; passed on as the "my_addresses_data" extra. */
public class UserDetailsResponseModel implements Parcelable {

    @Expose
    @SerializedName("brandUserId")
    private Integer brandUserId;
    @Expose
    @SerializedName("userId")
    private Integer userId;
    @Expose
    @SerializedName("brandId")
    private Integer brandId;
    @Expose
    @SerializedName("fullName")
    private String fullName;
    @Expose
    @SerializedName("primaryEmail")
    private String primaryEmail;
    @Expose
    @SerializedName("primaryMobile")
    private String primaryMobile;
    @Expose
    @SerializedName("brandUserAddresses")
    private List<BrandUserAddressResponseDTO> brandUserAddresses;

    protected UserDetailsResponseModel(Parcel in) {
        brandUserId = (Integer) in.readValue(Integer.class.getClassLoader());
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        brandId = (Integer) in.readValue(Integer.class.getClassLoader());
        fullName = in.readString();
        primaryEmail = in.readString();
        primaryMobile = in.readString();
        brandUserAddresses = in.createTypedArrayList(BrandUserAddressResponseDTO.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(brandUserId);
        dest.writeValue(userId);
        dest.writeValue(brandId);
        dest.writeString(fullName);
        dest.writeString(primaryEmail);
        dest.writeString(primaryMobile);
        dest.writeTypedList(brandUserAddresses);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserDetailsResponseModel> CREATOR = new Creator<UserDetailsResponseModel>() {
        @Override
        public UserDetailsResponseModel createFromParcel(Parcel in) {
            return new UserDetailsResponseModel(in);
        }

        @Override
        public UserDetailsResponseModel[] newArray(int size) {
            return new UserDetailsResponseModel[size];
        }
    };

    public Integer getBrandUserId() {
        return brandUserId;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public String getPrimaryMobile() {
        return primaryMobile;
    }

    public List<BrandUserAddressResponseDTO> getBrandUserAddresses() {
        return brandUserAddresses;
    }
}
