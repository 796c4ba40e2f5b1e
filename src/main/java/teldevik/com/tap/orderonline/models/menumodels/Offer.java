/*
 * Models an offer applied to a cart: ids, type, coupon data, payment-mode text and three money
 * figures. Gson maps it from camelCase JSON keys, and it is passed between components as a
 * Parcelable. Every numeric field is boxed, so values absent from the JSON stay null and survive a
 * Parcel round trip as null. writeToParcel and the Parcel constructor process the ten fields in
 * one shared order.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offer implements Parcelable {

    @Expose
    @SerializedName("cartOfferId")
    private Integer cartOfferId;

    @Expose
    @SerializedName("offerId")
    private Integer offerId;

    @Expose
    @SerializedName("offerType")
    private Integer offerType;

    @Expose
    @SerializedName("offerName")
    private String offerName;

    @Expose
    @SerializedName("couponCode")
    private String couponCode;

    /**
     * couponId is a String while offerId and cartOfferId are Integers, so the parcel code writes
     * it with writeString rather than writeValue.
     */
    @Expose
    @SerializedName("couponId")
    private String couponId;

    @Expose
    @SerializedName("offerValue")
    private Double offerValue;

    /**
     * The JSON key "offerPaymentMode" feeds a field named paymentValidation. Renaming the field or
     * its getter leaves parsing intact, but changing the key string stops the value from being
     * read.
     */
    @Expose
    @SerializedName("offerPaymentMode")
    private String paymentValidation;

    @Expose
    @SerializedName("offerAmount")
    private Double offerAmount;


    /**
     * Kept separate from offerAmount; nothing in this class derives one from the other, and both
     * come straight from the JSON.
     */
    @Expose
    @SerializedName("taxInclusiveOfferAmount")
    private Double taxInclusiveOfferAmount;

    public String getPaymentValidation() {
        return paymentValidation;
    }

    public void setPaymentValidation(String paymentValidation) {
        this.paymentValidation = paymentValidation;
    }

    public Integer getCartOfferId() {
        return cartOfferId;
    }

    public void setCartOfferId(Integer cartOfferId) {
        this.cartOfferId = cartOfferId;
    }

    public Double getTaxInclusiveOfferAmount() {
        return taxInclusiveOfferAmount;
    }

    public void setTaxInclusiveOfferAmount(Double taxInclusiveOfferAmount) {
        this.taxInclusiveOfferAmount = taxInclusiveOfferAmount;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public Integer getOfferType() {
        return offerType;
    }

    public void setOfferType(Integer offerType) {
        this.offerType = offerType;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public Double getOfferValue() {
        return offerValue;
    }

    public void setOfferValue(Double offerValue) {
        this.offerValue = offerValue;
    }

    public Double getOfferAmount() {
        return offerAmount;
    }

    public void setOfferAmount(Double offerAmount) {
        this.offerAmount = offerAmount;
    }

    public Offer() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: three Integers, three Strings, offerValue, the
        // payment-mode string, then two Doubles. writeValue tags each boxed number with its type
        // and records null, so a null offerAmount does not turn into 0.0.
        dest.writeValue(this.cartOfferId);
        dest.writeValue(this.offerId);
        dest.writeValue(this.offerType);
        dest.writeString(this.offerName);
        dest.writeString(this.couponCode);
        dest.writeString(this.couponId);
        dest.writeValue(this.offerValue);
        dest.writeString(this.paymentValidation);
        dest.writeValue(this.offerAmount);
        dest.writeValue(this.taxInclusiveOfferAmount);
    }

    /**
     * Reads back in the order written, casting each readValue result to its boxed type. If the
     * order drifted, a Double would land where an Integer is cast, and the cast would throw
     * ClassCastException.
     */
    protected Offer(Parcel in) {
        this.cartOfferId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.offerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.offerType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.offerName = in.readString();
        this.couponCode = in.readString();
        this.couponId = in.readString();
        this.offerValue = (Double) in.readValue(Double.class.getClassLoader());
        this.paymentValidation = in.readString();
        this.offerAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.taxInclusiveOfferAmount = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel source) {
            return new Offer(source);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
