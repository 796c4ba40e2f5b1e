/*
 * Describes one pre-order time window on a given day. Gson parses it, it is parceled as part of
 * OutletModel's preOrderSlots, and it serves as a row in a CustomListPickerModel list. start and
 * end are each multiplied by 1000 and added to the midnight value that Utils returns for the day
 * given by epochSeconds. The formatted date is cached in two transient fields that are neither
 * parsed nor parceled.
 */
package teldevik.com.tap.orderonline.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomListPickerModel;
import teldevik.com.tap.commons.util.Utils;

public class PreOrderSlot implements Parcelable, CustomListPickerModel {
    @Expose
    @SerializedName("start")
    private int start;
    @Expose
    @SerializedName("end")
    private int end;
    @Expose
    @SerializedName("epochSeconds")
    private long epochSeconds;
    public transient String displayDate;
    public transient String dateFormat;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public long getEpochSeconds() {
        return epochSeconds;
    }

    /**
     * Reformats only when nothing is cached yet or the requested format differs from the cached
     * one; otherwise it returns the cached text. The cache ignores context, and the format
     * argument must not be null once a value is cached, because contentEquals is called on it.
     */
    public String getDisplayDate(String dateFormat, Context context)
    {
        if(displayDate == null || !dateFormat.contentEquals(this.dateFormat)) {
            this.dateFormat = dateFormat;
            displayDate =Utils.formatDate(getCalendarDate(context).getTime(),dateFormat);
        }
        return displayDate;
    }

    public Calendar getCalendarDate( Context context ){
        // epochSeconds is a long, so the multiplication by 1000 happens in long arithmetic; for
        // example, 1,500 becomes 1,500,000.
        return Utils.getCalendarInstance(context,epochSeconds * 1000);
    }


    /**
     * Takes an int, which Java widens into the long field.
     */
    public void setEpochSeconds(int epochSeconds) {
        this.epochSeconds = epochSeconds;
    }

    @Override
    public SpannableString getDisplayString(Context context) {
        // Both ends start from the same midnight value. start*1000 and end*1000 are computed in
        // int before boxing, so they stay exact only while start and end are at most 2,147,483.
        // With start 36000 and end 39600, the code adds 36,000,000 and 39,600,000 to that value.
        Long startSeconds = Utils.getMidNightEpochSeconds(context, Utils.convertTimeToMilli(epochSeconds));
        Long endSeconds = startSeconds;
        startSeconds += new Long(start * 1000);
        endSeconds += new Long(end * 1000);

        // The two formatted times are joined with a hyphen, then styled with the font resource
        // through Utils.getTextWithCustomFont.
        String toReturn = Utils.formatDate(Utils.getDate(context, startSeconds), Utils.DEFAULT_TIME_FORMAT3, context)
                + "-" + Utils.formatDate(Utils.getDate(context, endSeconds), Utils.DEFAULT_TIME_FORMAT3, context);

        return Utils.getTextWithCustomFont(context, toReturn, R.string.font_roboto_regular_full);
    }

    /**
     * Gives the same start value that getDisplayString formats, so both methods agree on when the
     * window begins.
     */
    public Long getStartTimeStamp(Context context) {
        return Utils.getMidNightEpochSeconds(context, Utils.convertTimeToMilli(epochSeconds)) + new Long(start * 1000);
    }


    /**
     * Only start, end and epochSeconds are written; getDisplayDate rebuilds displayDate and
     * dateFormat after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeLong(this.epochSeconds);
    }

    public PreOrderSlot() {
    }

    protected PreOrderSlot(Parcel in) {
        this.start = in.readInt();
        this.end = in.readInt();
        this.epochSeconds = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreOrderSlot> CREATOR = new Creator<PreOrderSlot>() {
        @Override
        public PreOrderSlot createFromParcel(Parcel in) {
            return new PreOrderSlot(in);
        }

        @Override
        public PreOrderSlot[] newArray(int size) {
            return new PreOrderSlot[size];
        }
    };
}
