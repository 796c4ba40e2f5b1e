/*
 * Holds one delivery-setting record: ids, a description, int amounts and times, a location id, a
 * status flag, timestamps and three nullable Double charge figures. Gson fills it from the JSON
 * keys in the annotations, and it passes between Android components as a Parcelable. writeToParcel
 * and the protected Parcel constructor must walk all thirteen fields in the same order, with
 * matching read and write calls, because the Parcel stores bare values. CREATOR is the entry point
 * the platform uses to rebuild objects and arrays.
 */
package teldevik.com.tap.orderonline.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliverySetting implements Parcelable {
    @SerializedName("deliverySettingId")
    @Expose
    private int deliverySettingId;
    @SerializedName("outletId")
    @Expose
    private int outletId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("minOrderAmount")
    @Expose
    private int minOrderAmount;
    @SerializedName("maxOrderAmount")
    @Expose
    private int maxOrderAmount;
    @SerializedName("deliveryTime")
    @Expose
    private int deliveryTime;
    @SerializedName("locationId")
    @Expose
    private String locationId;
    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * createdAt and updatedAt are plain ints here, written with writeInt and read back with
     * readInt. This class attaches no unit to them.
     */
    @SerializedName("createdAt")
    @Expose
    private int createdAt;
    @SerializedName("updatedAt")
    @Expose
    private int updatedAt;
    /**
     * The Double fields are boxed, so null can represent a value missing from the JSON; the int
     * fields instead default to 0.
     */
    @SerializedName("deliveryCharge")
    @Expose
    private Double deliveryCharge;
    @SerializedName("deliveryChargeExemption")
    @Expose
    private Double deliveryChargeExemption;

    public static final Creator<DeliverySetting> CREATOR = new Creator<DeliverySetting>() {
        @Override
        public DeliverySetting createFromParcel(Parcel source) {
            return new DeliverySetting(source);
        }

        @Override
        public DeliverySetting[] newArray(int size) {
            return new DeliverySetting[size];
        }
    };

    /**
     * Declared after CREATOR but handled like the other fields, last in both writeToParcel and the
     * Parcel constructor.
     */
    @SerializedName("deliveryThresholdAmount")
    @Expose
    private Double deliveryThresholdAmount;

    public int getDeliverySettingId() {
        return deliverySettingId;
    }

    public void setDeliverySettingId(int deliverySettingId) {
        this.deliverySettingId = deliverySettingId;
    }

    public int getOutletId() {
        return outletId;
    }

    public void setOutletId(int outletId) {
        this.outletId = outletId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMinOrderAmount() {
        return minOrderAmount;
    }

    public void setMinOrderAmount(int minOrderAmount) {
        this.minOrderAmount = minOrderAmount;
    }

    public int getMaxOrderAmount() {
        return maxOrderAmount;
    }

    public void setMaxOrderAmount(int maxOrderAmount) {
        this.maxOrderAmount = maxOrderAmount;
    }

    public int getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(int deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public int getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(int updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(Double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public Double getDeliveryChargeExemption() {
        return deliveryChargeExemption;
    }

    public void setDeliveryChargeExemption(Double deliveryChargeExemption) {
        this.deliveryChargeExemption = deliveryChargeExemption;
    }

    public Double getDeliveryThresholdAmount() {
        return deliveryThresholdAmount;
    }

    public void setDeliveryThresholdAmount(Double deliveryThresholdAmount) {
        this.deliveryThresholdAmount = deliveryThresholdAmount;
    }

    /**
     * Returns 0 because the written content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.deliverySettingId);
        dest.writeInt(this.outletId);
        dest.writeString(this.description);
        dest.writeInt(this.minOrderAmount);
        dest.writeInt(this.maxOrderAmount);
        dest.writeInt(this.deliveryTime);
        dest.writeString(this.locationId);
        // status is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeInt(this.createdAt);
        dest.writeInt(this.updatedAt);
        // writeValue tags each value with its type, so a null Double comes back as null instead of
        // failing to unbox on the read side.
        dest.writeValue(this.deliveryCharge);
        dest.writeValue(this.deliveryChargeExemption);
        dest.writeValue(this.deliveryThresholdAmount);
    }

    public DeliverySetting() {
    }

    /**
     * Reads in the exact order writeToParcel writes. Swapping minOrderAmount and maxOrderAmount
     * here, for instance, would silently exchange the two values, since both are plain ints.
     */
    protected DeliverySetting(Parcel in) {
        this.deliverySettingId = in.readInt();
        this.outletId = in.readInt();
        this.description = in.readString();
        this.minOrderAmount = in.readInt();
        this.maxOrderAmount = in.readInt();
        this.deliveryTime = in.readInt();
        this.locationId = in.readString();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.status = in.readByte() != 0;
        this.createdAt = in.readInt();
        this.updatedAt = in.readInt();
        // The cast is needed because readValue returns Object, and a null written by writeValue
        // comes back as null.
        this.deliveryCharge = (Double) in.readValue(Double.class.getClassLoader());
        this.deliveryChargeExemption = (Double) in.readValue(Double.class.getClassLoader());
        this.deliveryThresholdAmount = (Double) in.readValue(Double.class.getClassLoader());
    }
}
