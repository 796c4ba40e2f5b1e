/*
 * Carries a terms-and-conditions text and a flag for showing veg/non-veg icons, read by Gson from
 * the "tncContent" and "displayVegNonVegIcons" keys and passed as a Parcelable. The flag is a
 * primitive, so it is false when the JSON leaves it out.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OOMVegNonVegAndTnc implements Parcelable {
    @SerializedName("tncContent")
    private String tncContent;
    @SerializedName("displayVegNonVegIcons")
    private boolean displayVegNonVegIcons;

    public void setTncContent(String tncContent) {
        this.tncContent = tncContent;
    }

    public String getTncContent() {
        return tncContent;
    }

    public void setDisplayVegNonVegIcons(boolean displayVegNonVegIcons) {
        this.displayVegNonVegIcons = displayVegNonVegIcons;
    }

    public boolean isDisplayVegNonVegIcons() {
        return displayVegNonVegIcons;
    }

    @Override
    public String toString() {
        return
                "OOMVegNonVegAndTnc{" +
                        "tncContent = '" + tncContent + '\'' +
                        ",displayVegNonVegIcons = '" + displayVegNonVegIcons + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.tncContent);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.displayVegNonVegIcons ? (byte) 1 : (byte) 0);
    }

    public OOMVegNonVegAndTnc() {
    }

    protected OOMVegNonVegAndTnc(android.os.Parcel in) {
        this.tncContent = in.readString();
        // Reads the string first and then the byte, matching writeToParcel. Any non-zero byte
        // gives true, so a stored 1 reads back as true and 0 as false.
        this.displayVegNonVegIcons = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OOMVegNonVegAndTnc> CREATOR = new Parcelable.Creator<OOMVegNonVegAndTnc>() {
        @Override
        public OOMVegNonVegAndTnc createFromParcel(android.os.Parcel source) {
            return new OOMVegNonVegAndTnc(source);
        }

        @Override
        public OOMVegNonVegAndTnc[] newArray(int size) {
            return new OOMVegNonVegAndTnc[size];
        }
    };
}
