/*
 * Holds a cart's items, taxes, offer and money totals as Gson reads them from JSON, and can be
 * passed between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the same thirty values in the same order with matching methods. Nearly all fields are
 * boxed, so an absent value stays null, and that null survives the parcel round trip. The
 * exception is the primitive loyaltyDiscountPoint. isTaxInclusive compares cartType with a private
 * constant so that callers can branch on the cart type without repeating the string.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cart implements Parcelable {

    /**
     * Android looks up this field by the exact name CREATOR when unparceling a Cart.
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an array of the requested size, with every slot null.
     */
    public static final Creator<Cart> CREATOR = new Creator<Cart>() {
        @Override
        public Cart createFromParcel(Parcel in) {
            return new Cart(in);
        }

        @Override
        public Cart[] newArray(int size) {
            return new Cart[size];
        }
    };

    @SerializedName("loyaltyDiscountAmount")
    public Double loyaltyDiscountAmount;
    /**
     * A primitive int, so a missing JSON value reads as 0 rather than null.
     */
    @SerializedName("loyaltyDiscountPoint")
    public int loyaltyDiscountPoint;
    /**
     * The lists start as null, so a response without cartItems or taxes leaves them null rather
     * than empty, and callers must check before iterating.
     */
    @Expose
    @SerializedName("cartItems")
    private List<CartItem> cartItems = null;
    @Expose
    @SerializedName("taxes")
    private List<Taxes> taxes = null;
    /**
     * Identifiers and amounts are boxed, so a missing JSON key stays null instead of 0, and
     * writeValue carries that null through the parcel.
     */
    @Expose
    @SerializedName("cartId")
    private Integer cartId;
    @Expose
    @SerializedName("brandId")
    private String brandId;
    @Expose
    @SerializedName("outletId")
    private String outletId;
    @Expose
    @SerializedName("locationId")
    private String locationId;
    @Expose
    @SerializedName("brandUserId")
    private Integer brandUserId;
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("subTotal")
    private Double subTotal;
    @Expose
    @SerializedName("totalTaxAmount")
    private Double totalTaxAmount;
    @Expose
    @SerializedName("totalAdditionalCharges")
    private Double totalAdditionalCharges;
    @Expose
    @SerializedName("totalDiscount")
    private Double totalDiscount;
    @Expose
    @SerializedName("payableAmount")
    private Double payableAmount;
    @Expose
    @SerializedName("orderComment")
    private String orderComment;
    @Expose
    @SerializedName("orderType")
    private String orderType;
    @Expose
    @SerializedName("offerId")
    private Integer offerId;
    /**
     * Unlike Addon's String sourceId, this one is an Integer, both when Gson parses it and in the
     * parcel, where it goes through writeValue and readValue.
     */
    @Expose
    @SerializedName("sourceId")
    private Integer sourceId;
    @Expose
    @SerializedName("deliveryCharge")
    private Double deliveryCharge;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("isPreorder")
    private Boolean isPreorder;
    @Expose
    @SerializedName("preorderEndTime")
    private Long preorderEndTime;
    @Expose
    @SerializedName("preorderStartTime")
    private Long preorderStartTime;
    /**
     * A single Offer rather than a list. It is the one field sent with writeParcelable, which
     * stores the class name before the contents, so a null offer comes back as null.
     */
    @Expose
    @SerializedName("offers")
    private Offer offers;
    /**
     * isTaxInclusive tests this value against the exact text TAX_INCLUSIVE.
     */
    @Expose
    @SerializedName("cartType")
    private String cartType;
    @Expose
    @SerializedName("totalTaxableAmount")
    private Double totalTaxableAmount;
    @Expose
    @SerializedName("taxInclusiveSubTotal")
    private Double taxInclusiveSubTotal;
    @Expose
    @SerializedName("taxInclusiveLoyaltyDiscountAmount")
    private Double taxInclusiveLoyaltyDiscountAmount;
    @Expose
    @SerializedName("taxInclusiveDiscount")
    private Double taxInclusiveDiscount;

    /**
     * Gson can build instances through this no-argument constructor, which runs the field
     * initializers, so omitted lists start as null.
     */
    public Cart() {
    }

    /**
     * Reads must follow the exact order and methods of writeToParcel. A single mismatch shifts
     * every later field. The loyalty fields are read last, after the tax-inclusive totals.
     */
    protected Cart(Parcel in) {
        cartId = (Integer) in.readValue(Integer.class.getClassLoader());
        brandId = in.readString();
        outletId = in.readString();
        locationId = in.readString();
        brandUserId = (Integer) in.readValue(Integer.class.getClassLoader());
        orderId = in.readString();
        // Doubles must come back through readValue with a Double cast, because writeValue tagged
        // them as Double; reading one with readDouble would misalign the stream.
        subTotal = (Double) in.readValue(Double.class.getClassLoader());
        totalTaxAmount = (Double) in.readValue(Double.class.getClassLoader());
        totalAdditionalCharges = (Double) in.readValue(Double.class.getClassLoader());
        totalDiscount = (Double) in.readValue(Double.class.getClassLoader());
        payableAmount = (Double) in.readValue(Double.class.getClassLoader());
        orderComment = in.readString();
        orderType = in.readString();
        offerId = (Integer) in.readValue(Integer.class.getClassLoader());
        sourceId = (Integer) in.readValue(Integer.class.getClassLoader());
        deliveryCharge = (Double) in.readValue(Double.class.getClassLoader());
        errorMessage = in.readString();
        isPreorder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        preorderEndTime = (Long) in.readValue(Long.class.getClassLoader());
        preorderStartTime = (Long) in.readValue(Long.class.getClassLoader());
        cartItems = in.createTypedArrayList(CartItem.CREATOR);
        taxes = in.createTypedArrayList(Taxes.CREATOR);
        // readParcelable resolves the class name that writeParcelable stored, using Offer's class
        // loader, and then calls that class's CREATOR.
        offers = in.readParcelable(Offer.class.getClassLoader());
        cartType = in.readString();
        totalTaxableAmount = (Double) in.readValue(Double.class.getClassLoader());
        taxInclusiveSubTotal = (Double) in.readValue(Double.class.getClassLoader());
        taxInclusiveLoyaltyDiscountAmount = (Double) in.readValue(Double.class.getClassLoader());
        taxInclusiveDiscount = (Double) in.readValue(Double.class.getClassLoader());
        // loyaltyDiscountAmount uses readValue so that a null amount survives.
        // loyaltyDiscountPoint is a primitive read with readInt, matching the writeInt in
        // writeToParcel, so it can never come back null.
        loyaltyDiscountAmount = (Double) in.readValue(Double.class.getClassLoader());
        loyaltyDiscountPoint = in.readInt();
    }

    public Double getLoyaltyDiscountAmount() {
        return loyaltyDiscountAmount;
    }

    /**
     * Returns 0 when neither JSON nor a setter supplied a value, since the field is a primitive
     * int.
     */
    public int getLoyaltyDiscountPoint() {
        return loyaltyDiscountPoint;
    }

    public Integer getCartId() {
        return cartId;
    }

    public void setCartId(Integer cartId) {
        this.cartId = cartId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getOutletId() {
        return outletId;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public Integer getBrandUserId() {
        return brandUserId;
    }

    public void setBrandUserId(Integer brandUserId) {
        this.brandUserId = brandUserId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public Double getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(Double totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public Double getTotalAdditionalCharges() {
        return totalAdditionalCharges;
    }

    public void setTotalAdditionalCharges(Double totalAdditionalCharges) {
        this.totalAdditionalCharges = totalAdditionalCharges;
    }

    public void setLoyaltyDiscountAmount(Double loyaltyDiscountAmount) {
        this.loyaltyDiscountAmount = loyaltyDiscountAmount;
    }

    public void setLoyaltyDiscountPoint(int loyaltyDiscountPoint) {
        this.loyaltyDiscountPoint = loyaltyDiscountPoint;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public Double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(Double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public Double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(Double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the boxed Boolean, which is null when the JSON had no isPreorder; unboxing that in a
     * condition throws NullPointerException.
     */
    public Boolean getPreorder() {
        return isPreorder;
    }

    public void setPreorder(Boolean preorder) {
        isPreorder = preorder;
    }

    public Long getPreorderEndTime() {
        return preorderEndTime;
    }

    public void setPreorderEndTime(Long preorderEndTime) {
        this.preorderEndTime = preorderEndTime;
    }

    public Long getPreorderStartTime() {
        return preorderStartTime;
    }

    public void setPreorderStartTime(Long preorderStartTime) {
        this.preorderStartTime = preorderStartTime;
    }

    public List<CartItem> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    public List<Taxes> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<Taxes> taxes) {
        this.taxes = taxes;
    }

    public Offer getOffers() {
        return offers;
    }

    public void setOffers(Offer offers) {
        this.offers = offers;
    }

    public Double getTotalTaxableAmount() {
        return totalTaxableAmount;
    }

    public void setTotalTaxableAmount(Double totalTaxableAmount) {
        this.totalTaxableAmount = totalTaxableAmount;
    }

    public String getCartType() {
        return cartType;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }

    public Double getTaxInclusiveSubTotal() {
        return taxInclusiveSubTotal;
    }

    public void setTaxInclusiveSubTotal(Double taxInclusiveSubTotal) {
        this.taxInclusiveSubTotal = taxInclusiveSubTotal;
    }

    public Double getTaxInclusiveLoyaltyDiscountAmount() {
        return taxInclusiveLoyaltyDiscountAmount;
    }

    public void setTaxInclusiveLoyaltyDiscountAmount(Double taxInclusiveLoyaltyDiscountAmount) {
        this.taxInclusiveLoyaltyDiscountAmount = taxInclusiveLoyaltyDiscountAmount;
    }

    public Double getTaxInclusiveDiscount() {
        return taxInclusiveDiscount;
    }

    public void setTaxInclusiveDiscount(Double taxInclusiveDiscount) {
        this.taxInclusiveDiscount = taxInclusiveDiscount;
    }

    /**
     * The null check runs first so that a cart without cartType returns false instead of throwing.
     * The match is exact and case-sensitive, so "TAX_INCLUSIVE" gives true, while "tax_inclusive",
     * "TAX_EXCLUSIVE" or null give false.
     */
    public boolean isTaxInclusive() {
        return cartType != null && cartType.equals(CartTypes.TAX_INCLUSIVE);
    }

    @Override
    public String toString() {
        // Prints the fields from cartId through offers only. cartType, totalTaxableAmount, the
        // three tax-inclusive amounts and both loyalty fields do not appear, so a logged Cart does
        // not show them.
        return "Cart{" +
                "cartId=" + cartId +
                ", brandId='" + brandId + '\'' +
                ", outletId='" + outletId + '\'' +
                ", locationId='" + locationId + '\'' +
                ", brandUserId=" + brandUserId +
                ", orderId=" + orderId +
                ", subTotal=" + subTotal +
                ", totalTaxAmount=" + totalTaxAmount +
                ", totalAdditionalCharges=" + totalAdditionalCharges +
                ", totalDiscount=" + totalDiscount +
                ", payableAmount=" + payableAmount +
                ", orderComment='" + orderComment + '\'' +
                ", orderType='" + orderType + '\'' +
                ", offerId=" + offerId +
                ", sourceId=" + sourceId +
                ", deliveryCharge=" + deliveryCharge +
                ", errorMessage='" + errorMessage + '\'' +
                ", isPreorder=" + isPreorder +
                ", preorderEndTime=" + preorderEndTime +
                ", preorderStartTime=" + preorderStartTime +
                ", cartItems=" + cartItems +
                ", taxes=" + taxes +
                ", offers=" + offers +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field, including the nested offer and lists as written here, is
        // flagged as holding a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each boxed number or Boolean. That keeps nulls, and
        // keeps Integer, Double and Long distinct, so the constructor must cast each one back to
        // the same boxed type.
        dest.writeValue(cartId);
        dest.writeString(brandId);
        dest.writeString(outletId);
        dest.writeString(locationId);
        dest.writeValue(brandUserId);
        dest.writeString(orderId);
        dest.writeValue(subTotal);
        dest.writeValue(totalTaxAmount);
        dest.writeValue(totalAdditionalCharges);
        dest.writeValue(totalDiscount);
        dest.writeValue(payableAmount);
        dest.writeString(orderComment);
        dest.writeString(orderType);
        dest.writeValue(offerId);
        dest.writeValue(sourceId);
        dest.writeValue(deliveryCharge);
        dest.writeString(errorMessage);
        dest.writeValue(isPreorder);
        dest.writeValue(preorderEndTime);
        dest.writeValue(preorderStartTime);
        // A null list is written as a marker that createTypedArrayList turns back into null, and
        // an empty list stays empty, so callers see the same null-or-empty state after
        // unparceling.
        dest.writeTypedList(cartItems);
        dest.writeTypedList(taxes);
        // The flags are passed on to Offer's own writeToParcel, so it sees the same context, such
        // as a return value, as this cart.
        dest.writeParcelable(offers, flags);
        dest.writeString(cartType);
        dest.writeValue(totalTaxableAmount);
        dest.writeValue(taxInclusiveSubTotal);
        dest.writeValue(taxInclusiveLoyaltyDiscountAmount);
        dest.writeValue(taxInclusiveDiscount);
        // A new field can go after loyaltyDiscountPoint here, as long as its read is added after
        // readInt in the constructor, so the two sequences stay identical.
        dest.writeValue(loyaltyDiscountAmount);
        dest.writeInt(loyaltyDiscountPoint);
    }

    /**
     * Interface fields are implicitly public static final, so these act as string constants.
     * Because the interface is private, they are reachable only inside Cart, where isTaxInclusive
     * compares cartType with TAX_INCLUSIVE.
     */
    private interface CartTypes {
        String TAX_EXCLUSIVE = "TAX_EXCLUSIVE";
        String TAX_INCLUSIVE = "TAX_INCLUSIVE";
    }
}
