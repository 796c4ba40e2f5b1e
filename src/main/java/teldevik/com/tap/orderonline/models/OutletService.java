/*
 * Holds one service offered by an outlet; Gson reads it from JSON, and it travels as an element of
 * OutletModel's outletServices list when parceled. The Parcel constructor reads the seven fields
 * in the same order and types that writeToParcel writes them.
 */
package teldevik.com.tap.orderonline.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutletService implements Parcelable {

    @Expose
    @SerializedName("serviceId")
    private int serviceId;
    @Expose
    @SerializedName("serviceName")
    private String serviceName;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("outletServiceId")
    private int outletServiceId;
    @Expose
    @SerializedName("createdAt")
    private int createdAt;
    @Expose
    @SerializedName("updatedAt")
    private int updatedAt;
    @Expose
    @SerializedName("status")
    private boolean status;

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOutletServiceId() {
        return outletServiceId;
    }

    public void setOutletServiceId(int outletServiceId) {
        this.outletServiceId = outletServiceId;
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

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Writes the seven fields in a fixed order. The Parcel constructor must read them back in that
     * same order and with the same types, or every later field is read wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.serviceId);
        dest.writeString(this.serviceName);
        dest.writeString(this.description);
        dest.writeInt(this.outletServiceId);
        dest.writeInt(this.createdAt);
        dest.writeInt(this.updatedAt);
        // status goes out as a single byte, 1 or 0, and reads back as true for any nonzero byte.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    public OutletService() {
    }

    /**
     * Called through CREATOR; it mirrors writeToParcel line for line, so the two methods must be
     * edited together.
     */
    protected OutletService(Parcel in) {
        this.serviceId = in.readInt();
        this.serviceName = in.readString();
        this.description = in.readString();
        this.outletServiceId = in.readInt();
        this.createdAt = in.readInt();
        this.updatedAt = in.readInt();
        this.status = in.readByte() != 0;
    }

    /**
     * OutletModel's parcel constructor passes this object to createTypedArrayList to rebuild its
     * outletServices list.
     */
    public static final Creator<OutletService> CREATOR = new Creator<OutletService>() {
        @Override
        public OutletService createFromParcel(Parcel source) {
            return new OutletService(source);
        }

        @Override
        public OutletService[] newArray(int size) {
            return new OutletService[size];
        }
    };

    /**
     * Returning 0 means nothing in the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
