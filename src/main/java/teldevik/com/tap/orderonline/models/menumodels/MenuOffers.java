/*
 * Models one offer shown with the menu, mapped by Gson from snake_case JSON keys and passed
 * between components as a Parcelable. writeToParcel and the Parcel constructor handle the seven
 * fields in one fixed order that the two must keep in step. MenuAggregatedDataModel rebuilds lists
 * of these through CREATOR.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuOffers implements Parcelable {

    @Expose
    @SerializedName("offer_id")
    private Integer offerId;

    @Expose
    @SerializedName("offer_name")
    private String offerName;

    @Expose
    @SerializedName("offer_text")
    private String offerText;

    @Expose
    @SerializedName("coupon_code")
    private String couponCode;
    @Expose
    @SerializedName("offer_image")
    private String offerImage;
    @Expose
    @SerializedName("offer_tnc")
    private String offerTnc;

    /**
     * Boxed Integer, like offerId, so a key missing from the JSON stays null rather than becoming
     * 0.
     */
    @Expose
    @SerializedName("target_user")
    private Integer targetUser;

    public Integer getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(Integer targetUser) {
        this.targetUser = targetUser;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getOfferText() {
        return offerText;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getOfferImage() {
        return offerImage;
    }

    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

    public String getOfferTnc() {
        return offerTnc;
    }

    public void setOfferTnc(String offerTnc) {
        this.offerTnc = offerTnc;
    }

    public MenuOffers() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Integers go through writeValue, which tags the value's type and also records null.
        // Strings go through writeString, which keeps null as null. Example: an offer with offerId
        // null and targetUser 2 reads back as null and 2.
        dest.writeValue(this.offerId);
        dest.writeString(this.offerName);
        dest.writeString(this.offerText);
        dest.writeString(this.couponCode);
        dest.writeString(this.offerImage);
        dest.writeString(this.offerTnc);
        dest.writeValue(this.targetUser);
    }

    /**
     * Must read in the same sequence as writeToParcel: id, name, text, coupon code, image, terms,
     * target user. A new field has to be added at the same position in both methods.
     */
    protected MenuOffers(Parcel in) {
        this.offerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.offerName = in.readString();
        this.offerText = in.readString();
        this.couponCode = in.readString();
        this.offerImage = in.readString();
        this.offerTnc = in.readString();
        this.targetUser = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<MenuOffers> CREATOR = new Creator<MenuOffers>() {
        @Override
        public MenuOffers createFromParcel(Parcel source) {
            return new MenuOffers(source);
        }

        @Override
        public MenuOffers[] newArray(int size) {
            return new MenuOffers[size];
        }
    };
}
