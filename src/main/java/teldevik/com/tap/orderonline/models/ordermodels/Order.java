/*
 * Carries one order's fields between JSON, through Gson's @SerializedName keys, and Android
 * Parcels, so an order can be handed between components. Gson creates the object with the
 * no-argument constructor and then sets the fields by reflection. The Parcel constructor and
 * writeToParcel form a pair: they must move the fields in exactly the same order, with matching
 * read and write calls. Most numbers and flags use boxed types, so null can mean "absent" in both
 * JSON and a Parcel. Accessors are plain pass-throughs and no totals are computed here, so every
 * amount is whatever the sender supplied.
 */
package teldevik.com.tap.orderonline.models.ordermodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.orderonline.models.menumodels.Taxes;
import teldevik.com.tap.ordertracking.models.OrderPayment;

/**
 * Android rebuilds instances through the static CREATOR below, which delegates to the protected
 * Parcel constructor.
 */
public class Order implements Parcelable {


    @SerializedName("earnedLoyaltyPoints")
    private int earnedLoyaltyPoints;

    @SerializedName("loyaltyEnabled")
    private int loyaltyEnabled;

    /**
     * Unlike the int loyalty fields, this one is parcelled, as the very last value. Being an
     * object, it stays null when the JSON lacks the key.
     */
    @SerializedName("loyaltyAmount")
    private BigDecimal loyaltyAmount;

    @SerializedName("loyaltyPoints")
    private int loyaltyPoints;

    /**
     * The JSON key is payserv_amount, not amount. The value is kept as a String rather than a
     * number, and the field is package-private, so classes in this package can assign it without
     * the setter.
     */
    @Expose
    @SerializedName("payserv_amount")
    String amount;
    @Expose
    @SerializedName("billNumber")
    private String billNumber;
    @Expose
    @SerializedName("brandId")
    private String brandId;
    @Expose
    @SerializedName("channelOrderNumber")
    private String channelOrderNumber;
    @Expose
    @SerializedName("creationChannelId")
    private Integer creationChannelId;
    @Expose
    @SerializedName("creationChannelVersion")
    private String creationChannelVersion;
    /**
     * Boxed Long so a missing time stays null. writeValue and readValue keep null distinct from 0,
     * which writeLong and readLong could not.
     */
    @Expose
    @SerializedName("clientCreationTime")
    private Long clientCreationTime;
    @Expose
    @SerializedName("clientUpdationTime")
    private Long clientUpdationTime;
    @Expose
    @SerializedName("deliveryTime")
    private Integer deliveryTime;
    @Expose
    @SerializedName("ltOrderId")
    private String ltOrderId;
    @Expose
    @SerializedName("orderComment")
    private String orderComment;
    @Expose
    @SerializedName("orderTypeId")
    private Integer orderTypeId;
    @Expose
    @SerializedName("outletId")
    private String outletId;
    @Expose
    @SerializedName("preorderEndTime")
    private Long preorderEndTime;
    @Expose
    @SerializedName("preorderStartTime")
    private Long preorderStartTime;
    @Expose
    @SerializedName("shipmentId")
    private String shipmentId;
    @Expose
    @SerializedName("subtotal")
    private Double subtotal;

    @Expose
    @SerializedName("payableAmount")
    private Double payableAmount;

    @Expose
    @SerializedName("totalDiscount")
    private Double totalDiscount;

    @Expose
    @SerializedName("totalAdditionalCharges")
    private Double totalAdditionalCharges;
    @Expose
    @SerializedName("currentState")
    private String currentState;
    @Expose
    @SerializedName("orderCustomer")
    private OrderCustomer orderCustomer;
    /**
     * Stays null unless JSON or the setter supplies a list. After a Parcel round trip it is always
     * a list object, because the Parcel constructor creates one before filling it.
     */
    @Expose
    @SerializedName("orderPayments")
    private List<OrderPayment> orderPayments = null;
    /**
     * Parcelled as a typed list through Taxes.CREATOR, so every element must be a Taxes instance
     * that can write itself.
     */
    @Expose
    @SerializedName("taxes")
    private List<Taxes> taxes = null;
    /**
     * preorder and isPreorder are separate fields under separate JSON keys and are parcelled
     * independently; nothing in this class keeps them in agreement.
     */
    @Expose
    @SerializedName("preorder")
    private Boolean preorder;
    @Expose
    @SerializedName("isPreorder")
    private Boolean isPreorder;
    @Expose
    @SerializedName("taxExempted")
    private Boolean taxExempted;

    @Expose
    @SerializedName("totalTaxableAmount")
    private Double totalTaxableAmount;

    @Expose
    @SerializedName("cartType")
    private String cartType;

    @Expose
    @SerializedName("taxInclusiveSubtotal")
    private Double taxInclusiveSubtotal;

    @Expose
    @SerializedName("taxInclusiveDiscount")
    private Double taxInclusiveDiscount;

    @Expose
    @SerializedName("taxInclusiveLoyaltyAmount")
    private BigDecimal taxInclusiveLoyaltyAmount;

    /**
     * Gson uses this constructor and then assigns fields directly, so every field starts as null
     * or 0 until the JSON supplies it.
     */
    public Order() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. Adding, removing or reordering
     * a field in one method but not the other shifts every later read onto the wrong data. The
     * three int loyalty fields are not read here and keep 0.
     */
    protected Order(Parcel in) {
        amount = in.readString();
        billNumber = in.readString();
        brandId = in.readString();
        channelOrderNumber = in.readString();
        // readValue returns null wherever writeValue stored null, so unset boxed fields survive
        // the round trip as null.
        creationChannelId = (Integer) in.readValue(Integer.class.getClassLoader());
        creationChannelVersion = in.readString();
        clientCreationTime = (Long) in.readValue(Long.class.getClassLoader());
        clientUpdationTime = (Long) in.readValue(Long.class.getClassLoader());
        deliveryTime = (Integer) in.readValue(Integer.class.getClassLoader());
        ltOrderId = in.readString();
        orderComment = in.readString();
        orderTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        outletId = in.readString();
        preorderEndTime = (Long) in.readValue(Long.class.getClassLoader());
        preorderStartTime = (Long) in.readValue(Long.class.getClassLoader());
        shipmentId = in.readString();
        subtotal = (Double) in.readValue(Double.class.getClassLoader());
        payableAmount = (Double) in.readValue(Double.class.getClassLoader());
        totalDiscount = (Double) in.readValue(Double.class.getClassLoader());
        totalAdditionalCharges = (Double) in.readValue(Double.class.getClassLoader());
        currentState = in.readString();
        // readParcelable uses the class name stored by writeParcelable, together with this class
        // loader, to find OrderCustomer.CREATOR. A customer written as null reads back as null.
        orderCustomer = in.readParcelable(OrderCustomer.class.getClassLoader());
        // The list is created first because readList fills the list it is given. Each element
        // comes back through readValue, so OrderPayment objects must be values that writeValue can
        // write.
        orderPayments = new ArrayList<OrderPayment>();
        in.readList(orderPayments, OrderPayment.class.getClassLoader());
        // Pairs with writeTypedList and builds each element through Taxes.CREATOR.
        taxes = in.createTypedArrayList(Taxes.CREATOR);
        preorder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isPreorder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        taxExempted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        totalTaxableAmount = (Double) in.readValue(Double.class.getClassLoader());
        cartType = in.readString();
        taxInclusiveSubtotal = (Double) in.readValue(Double.class.getClassLoader());
        taxInclusiveDiscount = (Double) in.readValue(Double.class.getClassLoader());
        // writeValue stores a BigDecimal as a Serializable, so readValue returns a BigDecimal and
        // the cast holds. These two reads come last because writeToParcel writes them last.
        taxInclusiveLoyaltyAmount = (BigDecimal) in.readValue(Double.class.getClassLoader());
        loyaltyAmount = (BigDecimal) in.readValue(Double.class.getClassLoader());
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

    public Double getTaxInclusiveSubtotal() {
        return taxInclusiveSubtotal;
    }

    public void setTaxInclusiveSubtotal(Double taxInclusiveSubtotal) {
        this.taxInclusiveSubtotal = taxInclusiveSubtotal;
    }

    public Double getTaxInclusiveDiscount() {
        return taxInclusiveDiscount;
    }

    public void setTaxInclusiveDiscount(Double taxInclusiveDiscount) {
        this.taxInclusiveDiscount = taxInclusiveDiscount;
    }

    public BigDecimal getTaxInclusiveLoyaltyAmount() {
        return taxInclusiveLoyaltyAmount;
    }

    public void setTaxInclusiveLoyaltyAmount(BigDecimal taxInclusiveLoyaltyAmount) {
        this.taxInclusiveLoyaltyAmount = taxInclusiveLoyaltyAmount;
    }

    /**
     * Read-only: no setter exists, so only JSON deserialisation sets this. It returns 0 when the
     * JSON lacked the key or the object was rebuilt from a Parcel.
     */
    public int getLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    public int getEarnedLoyaltyPoints() {
        return earnedLoyaltyPoints;
    }

    public BigDecimal getLoyaltyAmount() {
        return loyaltyAmount;
    }

    public int getLoyaltyPoints() {
        return loyaltyPoints;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this order's payments.
     */
    public List<OrderPayment> getOrderPayments() {
        return orderPayments;
    }

    public void setOrderPayments(List<OrderPayment> orderPayments) {
        this.orderPayments = orderPayments;
    }

    /**
     * Returns the raw string stored under payserv_amount; callers must parse it themselves, and it
     * may be null.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getChannelOrderNumber() {
        return channelOrderNumber;
    }

    public void setChannelOrderNumber(String channelOrderNumber) {
        this.channelOrderNumber = channelOrderNumber;
    }

    public Integer getCreationChannelId() {
        return creationChannelId;
    }

    public void setCreationChannelId(Integer creationChannelId) {
        this.creationChannelId = creationChannelId;
    }

    public String getCreationChannelVersion() {
        return creationChannelVersion;
    }

    public void setCreationChannelVersion(String creationChannelVersion) {
        this.creationChannelVersion = creationChannelVersion;
    }

    public Long getClientCreationTime() {
        return clientCreationTime;
    }

    public void setClientCreationTime(Long clientCreationTime) {
        this.clientCreationTime = clientCreationTime;
    }

    public Long getClientUpdationTime() {
        return clientUpdationTime;
    }

    public void setClientUpdationTime(Long clientUpdationTime) {
        this.clientUpdationTime = clientUpdationTime;
    }

    public Integer getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Integer deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getLtOrderId() {
        return ltOrderId;
    }

    public void setLtOrderId(String ltOrderId) {
        this.ltOrderId = ltOrderId;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    public Integer getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(Integer orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public String getOutletId() {
        return outletId;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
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

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public Double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(Double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public Double getTotalAdditionalCharges() {
        return totalAdditionalCharges;
    }

    public void setTotalAdditionalCharges(Double totalAdditionalCharges) {
        this.totalAdditionalCharges = totalAdditionalCharges;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public OrderCustomer getOrderCustomer() {
        return orderCustomer;
    }

    public void setOrderCustomer(OrderCustomer orderCustomer) {
        this.orderCustomer = orderCustomer;
    }

    public List<Taxes> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<Taxes> taxes) {
        this.taxes = taxes;
    }

    public Boolean getPreorder() {
        return preorder;
    }

    public void setPreorder(Boolean preorder) {
        this.preorder = preorder;
    }

    public Boolean getIsPreorder() {
        return isPreorder;
    }

    public void setIsPreorder(Boolean isPreorder) {
        this.isPreorder = isPreorder;
    }

    public Boolean getTaxExempted() {
        return taxExempted;
    }

    public void setTaxExempted(Boolean taxExempted) {
        this.taxExempted = taxExempted;
    }

    /**
     * 0 signals that the Parcel carries no file descriptors; none of the fields written here is
     * one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence of writes defines the Parcel layout that Order(Parcel) reads back. Boxed fields
     * go through writeValue so null is kept, and Strings through writeString, which also accepts
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(billNumber);
        dest.writeString(brandId);
        dest.writeString(channelOrderNumber);
        dest.writeValue(creationChannelId);
        dest.writeString(creationChannelVersion);
        dest.writeValue(clientCreationTime);
        dest.writeValue(clientUpdationTime);
        dest.writeValue(deliveryTime);
        dest.writeString(ltOrderId);
        dest.writeString(orderComment);
        dest.writeValue(orderTypeId);
        dest.writeString(outletId);
        dest.writeValue(preorderEndTime);
        dest.writeValue(preorderStartTime);
        dest.writeString(shipmentId);
        dest.writeValue(subtotal);
        dest.writeValue(payableAmount);
        dest.writeValue(totalDiscount);
        dest.writeValue(totalAdditionalCharges);
        dest.writeString(currentState);
        // Writes the customer's class name ahead of its own fields so readParcelable can locate
        // its CREATOR; flags are passed through unchanged.
        dest.writeParcelable(orderCustomer, flags);
        // writeList writes a count and then each payment with writeValue, matching readList in the
        // constructor.
        dest.writeList(orderPayments);
        dest.writeTypedList(taxes);
        dest.writeValue(preorder);
        dest.writeValue(isPreorder);
        dest.writeValue(taxExempted);
        dest.writeValue(totalTaxableAmount);
        dest.writeString(cartType);
        dest.writeValue(taxInclusiveSubtotal);
        dest.writeValue(taxInclusiveDiscount);
        // BigDecimal has no dedicated Parcel method, so writeValue falls back to Java
        // serialization for these last two values.
        dest.writeValue(taxInclusiveLoyaltyAmount);
        dest.writeValue(loyaltyAmount);
    }

    /**
     * Android calls CREATOR to rebuild Orders from a Parcel, including inside lists and arrays.
     * newArray returns an array of the requested size with null entries.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
