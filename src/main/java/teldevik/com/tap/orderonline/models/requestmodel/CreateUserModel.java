package teldevik.com.tap.orderonline.models.requestmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A new account; passed to the OTP screen as the "USER_DATA" extra. */
public class CreateUserModel implements Parcelable {

    @Expose
    @SerializedName("fullName")
    private String fullName;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("primaryEmail")
    private String primaryEmail;
    @Expose
    @SerializedName("primaryMobile")
    private String primaryMobile;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    public CreateUserModel() {
    }

    protected CreateUserModel(Parcel in) {
        fullName = in.readString();
        password = in.readString();
        primaryEmail = in.readString();
        primaryMobile = in.readString();
        countryCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        dest.writeString(password);
        dest.writeString(primaryEmail);
        dest.writeString(primaryMobile);
        dest.writeString(countryCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreateUserModel> CREATOR = new Creator<CreateUserModel>() {
        @Override
        public CreateUserModel createFromParcel(Parcel in) {
            return new CreateUserModel(in);
        }

        @Override
        public CreateUserModel[] newArray(int size) {
            return new CreateUserModel[size];
        }
    };

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public String getPrimaryMobile() {
        return primaryMobile;
    }

    public void setPrimaryMobile(String primaryMobile) {
        this.primaryMobile = primaryMobile;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
