package teldevik.com.tap.orderonline.fragments.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A delivery period of an outlet on one day of the week. */
public class OutletDeliverySlot implements Parcelable {

    @Expose
    @SerializedName("day")
    private String day;
    @Expose
    @SerializedName("startTime")
    private String startTime;
    @Expose
    @SerializedName("endTime")
    private String endTime;

    protected OutletDeliverySlot(Parcel in) {
        day = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(day);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OutletDeliverySlot> CREATOR = new Creator<OutletDeliverySlot>() {
        @Override
        public OutletDeliverySlot createFromParcel(Parcel in) {
            return new OutletDeliverySlot(in);
        }

        @Override
        public OutletDeliverySlot[] newArray(int size) {
            return new OutletDeliverySlot[size];
        }
    };
}
