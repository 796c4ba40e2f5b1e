/*
 * Models one tax or charge line from the menu and cart data. Gson fills it from the named JSON
 * keys, and Parcelable lets it be passed between Android components. A tax can hold other Taxes in
 * taxAppliedOnList, and parceling recurses through that list with this class's own CREATOR.
 * writeToParcel and the Parcel constructor must visit all twelve fields in one shared order,
 * because the parcel stream carries no field names.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Pojo class for Taxes
 */
public class Taxes implements Parcelable {
    /**
     * Ids and type codes are boxed Integers, so a key absent from the JSON leaves null, and
     * writeValue keeps that null in the parcel.
     */
    @Expose
    @SerializedName("cartTaxId")
    private Integer cartTaxId;
    @Expose
    @SerializedName("taxId")
    private Integer taxId;
    @Expose
    @SerializedName("itemTaxChargeId")
    private Integer itemTaxChargeId;
    @Expose
    @SerializedName("taxType")
    private Integer taxType;
    @Expose
    @SerializedName("taxChargeType")
    private Integer taxChargeType;
    @Expose
    @SerializedName("taxName")
    private String taxName;
    /**
     * Amounts here are Float while taxableAmount is Double. The parcel reads cast to these exact
     * types, so changing a field's type means changing its cast in the constructor too.
     */
    @Expose
    @SerializedName("taxValue")
    private Float taxValue;
    @Expose
    @SerializedName("taxAmount")
    private Float taxAmount;
    /**
     * Nested taxes of this same type. Each element is parceled and rebuilt through CREATOR, so the
     * nesting depth is limited only by the data.
     */
    @Expose
    @SerializedName("taxAppliedOnList")
    private List<Taxes> taxAppliedOnList;
    @Expose
    @SerializedName("taxableAmount")
    private Double taxableAmount;
    @Expose
    @SerializedName("totalTaxChargeAmount")
    private Float totalTaxChargeAmount;
    @Expose
    @SerializedName("taxApplicableType")
    private String taxApplicableType;


    public Integer getTaxChargeType() {
        return taxChargeType;
    }

    public void setTaxChargeType(Integer taxChargeType) {
        this.taxChargeType = taxChargeType;
    }

    public Double getTaxableAmount() {
        return taxableAmount;
    }

    public void setTaxableAmount(Double taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public Float getTotalTaxChargeAmount() {
        return totalTaxChargeAmount;
    }

    public void setTotalTaxChargeAmount(Float totalTaxChargeAmount) {
        this.totalTaxChargeAmount = totalTaxChargeAmount;
    }

    public String getTaxApplicableType() {
        return taxApplicableType;
    }

    public void setTaxApplicableType(String taxApplicableType) {
        this.taxApplicableType = taxApplicableType;
    }

    public Integer getCartTaxId() {
        return cartTaxId;
    }

    public void setCartTaxId(Integer cartTaxId) {
        this.cartTaxId = cartTaxId;
    }

    public Integer getTaxId() {
        return taxId;
    }

    public void setTaxId(Integer taxId) {
        this.taxId = taxId;
    }

    public Integer getItemTaxChargeId() {
        return itemTaxChargeId;
    }

    public void setItemTaxChargeId(Integer itemTaxChargeId) {
        this.itemTaxChargeId = itemTaxChargeId;
    }

    public Integer getTaxType() {
        return taxType;
    }

    public void setTaxType(Integer taxType) {
        this.taxType = taxType;
    }

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public Float getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(Float taxValue) {
        this.taxValue = taxValue;
    }

    public Float getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(Float taxAmount) {
        this.taxAmount = taxAmount;
    }

    public List<Taxes> getTaxAppliedOnList() {
        return taxAppliedOnList;
    }

    public void setTaxAppliedOnList(List<Taxes> taxAppliedOnList) {
        this.taxAppliedOnList = taxAppliedOnList;
    }

    /**
     * Parcelable requires this static creator. It is also passed to createTypedArrayList for the
     * nested list, which is why that read refers to it directly.
     */
    public static final Parcelable.Creator<Taxes> CREATOR = new Parcelable.Creator<Taxes>() {
        @Override
        public Taxes createFromParcel(Parcel source) {
            return new Taxes(source);
        }

        @Override
        public Taxes[] newArray(int size) {
            return new Taxes[size];
        }
    };

    /**
     * Kept explicit because the Parcel constructor would otherwise remove the default constructor
     * that Gson and callers use.
     */
    public Taxes() {
    }

    /**
     * Nested taxes print through their own toString, so the output expands recursively through
     * taxAppliedOnList.
     */
    @Override
    public String toString() {
        return "Taxes{" +
                "cartTaxId=" + cartTaxId +
                ", taxId=" + taxId +
                ", itemTaxChargeId=" + itemTaxChargeId +
                ", taxType=" + taxType +
                ", taxChargeType=" + taxChargeType +
                ", taxName='" + taxName + '\'' +
                ", taxValue=" + taxValue +
                ", taxAmount=" + taxAmount +
                ", taxAppliedOnList=" + taxAppliedOnList +
                '}';
    }

    /**
     * Zero because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract for the constructor below. Each writeValue records a type
        // tag, so nulls and the boxed Integer, Float and Double types come back unchanged.
        dest.writeValue(this.cartTaxId);
        dest.writeValue(this.taxId);
        dest.writeValue(this.itemTaxChargeId);
        dest.writeValue(this.taxType);
        dest.writeValue(this.taxChargeType);
        dest.writeString(this.taxName);
        dest.writeValue(this.taxValue);
        dest.writeValue(this.taxAmount);
        // writeTypedList writes each element through its own writeToParcel without class names,
        // and it marks a null list so the reader gets null back.
        dest.writeTypedList(this.taxAppliedOnList);
        dest.writeValue(this.taxableAmount);
        dest.writeValue(this.totalTaxChargeAmount);
        dest.writeString(this.taxApplicableType);
    }

    /**
     * Must mirror writeToParcel line for line. A mismatch shifts every later read and typically
     * surfaces as a ClassCastException on one of the casts.
     */
    protected Taxes(Parcel in) {
        this.cartTaxId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.taxId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.itemTaxChargeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.taxType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.taxChargeType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.taxName = in.readString();
        this.taxValue = (Float) in.readValue(Float.class.getClassLoader());
        this.taxAmount = (Float) in.readValue(Float.class.getClassLoader());
        // Reuses this class's CREATOR, so each nested tax is rebuilt through this same
        // constructor.
        this.taxAppliedOnList = in.createTypedArrayList(CREATOR);
        // readValue returns the boxed type recorded by writeValue, a Double here, which is what
        // the cast expects.
        this.taxableAmount = (Double) in.readValue(Float.class.getClassLoader());
        this.totalTaxChargeAmount = (Float) in.readValue(Float.class.getClassLoader());
        this.taxApplicableType = in.readString();
    }
}
