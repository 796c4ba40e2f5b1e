package teldevik.com.tap.orderonline.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An opening period of an outlet on one day of the week. */
public class OutletSlot implements Parcelable {

    @Expose
    @SerializedName("day")
    private String day;
    @Expose
    @SerializedName("startTime")
    private String startTime;
    @Expose
    @SerializedName("endTime")
    private String endTime;

    protected OutletSlot(Parcel in) {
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

    public static final Creator<OutletSlot> CREATOR = new Creator<OutletSlot>() {
        @Override
        public OutletSlot createFromParcel(Parcel in) {
            return new OutletSlot(in);
        }

        @Override
        public OutletSlot[] newArray(int size) {
            return new OutletSlot[size];
        }
    };

    public String getDay() {
        return day;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
