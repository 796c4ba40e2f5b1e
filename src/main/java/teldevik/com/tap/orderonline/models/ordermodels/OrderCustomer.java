/*
 * Holds the delivery details attached to an order, an address id and a free-text comment, mapped
 * to JSON by Gson and parcelled as a long followed by a String.
 */
package teldevik.com.tap.orderonline.models.ordermodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderCustomer implements Parcelable{

    /**
     * Primitive long, so a missing JSON key leaves it 0 rather than null.
     */
    @Expose
    @SerializedName("brandUserAddressId")
    private long brandUserAddressId;

    @Expose
    @SerializedName("deliveryComment")
    private String deliveryComment;

    public OrderCustomer(long brandUserAddressId, String deliveryComment) {
        this.brandUserAddressId = brandUserAddressId;
        this.deliveryComment = deliveryComment;
    }

    public long getBrandUserAddressId() {
        return brandUserAddressId;
    }

    public void setBrandUserAddressId(long brandUserAddressId) {
        this.brandUserAddressId = brandUserAddressId;
    }

    public String getDeliveryComment() {
        return deliveryComment;
    }

    public void setDeliveryComment(String deliveryComment) {
        this.deliveryComment = deliveryComment;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the long before the String. OrderCustomer(Parcel) must read them in that same order,
     * or the id would be read from the comment's data.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(brandUserAddressId);
        dest.writeString(deliveryComment);
    }

    protected OrderCustomer(Parcel in) {
        brandUserAddressId  = in.readLong();
        deliveryComment = in.readString();
    }

    /**
     * Order's readParcelable finds this CREATOR through this class's loader and uses it to rebuild
     * the customer.
     */
    public static final Creator<OrderCustomer> CREATOR = new Creator<OrderCustomer>() {
        @Override
        public OrderCustomer createFromParcel(Parcel source) {
            return new OrderCustomer(source);
        }

        @Override
        public OrderCustomer[] newArray(int size) {
            return new OrderCustomer[size];
        }
    };

}
