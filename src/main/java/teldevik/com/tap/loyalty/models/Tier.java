/*
 * Holds one tier: an id, an identifier, an int start and end, a credit value and a list of
 * ProductPrivilege. These are parcelled in that order, with the list written last through each
 * ProductPrivilege's own Parcelable code.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model class for Tier
 */
public class Tier implements Parcelable {
	/**
	 * Gson maps the JSON key tierId onto this field; the other fields use their own names as keys.
	 */
	@SerializedName("tierId")
	private int id;
	private String identifier;
	private int start;
	private int end;
	private double creditValue;
	/**
	 * Empty by default, but if a null list is parcelled, it comes back as null.
	 */
	private List<ProductPrivilege> productPrivilege = new ArrayList<>();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.identifier);
		dest.writeInt(this.start);
		dest.writeInt(this.end);
		dest.writeDouble(this.creditValue);
		dest.writeTypedList(this.productPrivilege);
	}

	public Tier() {
	}

	protected Tier(Parcel in) {
		this.id = in.readInt();
		this.identifier = in.readString();
		this.start = in.readInt();
		this.end = in.readInt();
		this.creditValue = in.readDouble();
		this.productPrivilege = in.createTypedArrayList(ProductPrivilege.CREATOR);
	}

	public static final Parcelable.Creator<Tier> CREATOR = new Parcelable.Creator<Tier>() {
		@Override
		public Tier createFromParcel(Parcel source) {
			return new Tier(source);
		}

		@Override
		public Tier[] newArray(int size) {
			return new Tier[size];
		}
	};
}
