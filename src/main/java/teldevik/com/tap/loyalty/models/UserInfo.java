/*
 * Holds one user's counters and standing as a bean that Gson can fill from JSON and that travels
 * through a Parcel: points, transaction count and amount, tier, brand, a discount value,
 * timestamps and a feedback count. Gson uses the SerializedName keys where given and the field
 * names otherwise. writeToParcel and the Parcel constructor share one order for all twelve fields.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for user info
 */
public class UserInfo implements Parcelable {
	/**
	 * A long, written with writeLong, so values beyond the int range survive.
	 */
	private long points;
	/**
	 * JSON carries the count under tCount and the amount under tAmount. Renaming these Java fields
	 * keeps Gson working, but changing the annotation strings changes the keys read and written.
	 */
	@SerializedName("tCount")
	private int totalTransactionCount;
	@SerializedName("tAmount")
	private double totalTransactionAmount;
	private int tierId;
	private int brandId;
	private double privilegeDiscountValue;
	private String brandUserId;
	private String tierName;
	/**
	 * Public and without a setter, so it is assigned by Gson, by the Parcel constructor or by
	 * direct field access. The annotation repeats the field name.
	 */
	@SerializedName("expiryDate")
	public long expiryDate;
	private long createdAt;
	private long updatedAt;
	/**
	 * Starts at 0 and stays 0 when the JSON lacks the key, because Gson creates instances through
	 * the no-arg constructor.
	 */
	private int totalFeedbackByUser = 0;

	public long getExpiryDate() {
		return expiryDate;
	}

	public long getPoints() {
		return points;
	}

	public void setPoints(long points) {
		this.points = points;
	}

	public int getTotalTransactionCount() {
		return totalTransactionCount;
	}

	public void setTotalTransactionCount(int totalTransactionCount) {
		this.totalTransactionCount = totalTransactionCount;
	}

	public double getTotalTransactionAmount() {
		return totalTransactionAmount;
	}

	public void setTotalTransactionAmount(double totalTransactionAmount) {
		this.totalTransactionAmount = totalTransactionAmount;
	}

	public int getTierId() {
		return tierId;
	}

	public void setTierId(int tierId) {
		this.tierId = tierId;
	}

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public double getPrivilegeDiscountValue() {
		return privilegeDiscountValue;
	}

	public void setPrivilegeDiscountValue(double privilegeDiscountValue) {
		this.privilegeDiscountValue = privilegeDiscountValue;
	}

	public String getBrandUserId() {
		return brandUserId;
	}

	public void setBrandUserId(String brandUserId) {
		this.brandUserId = brandUserId;
	}

	public String getTierName() {
		return tierName;
	}

	public void setTierName(String tierName) {
		this.tierName = tierName;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public long getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(long updatedAt) {
		this.updatedAt = updatedAt;
	}

	public int getTotalFeedbackByUser() {
		return totalFeedbackByUser;
	}

	public void setTotalFeedbackByUser(int totalFeedbackByUser) {
		this.totalFeedbackByUser = totalFeedbackByUser;
	}

	public UserInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each write lines up with one read in the Parcel constructor, in the order long, int,
		// double, int, int, double, String, String, long, long, long, int. A new field must go at
		// the same position in both.
		dest.writeLong(this.points);
		dest.writeInt(this.totalTransactionCount);
		dest.writeDouble(this.totalTransactionAmount);
		dest.writeInt(this.tierId);
		dest.writeInt(this.brandId);
		dest.writeDouble(this.privilegeDiscountValue);
		// writeString accepts null, so a missing brandUserId or tierName comes back as null.
		dest.writeString(this.brandUserId);
		dest.writeString(this.tierName);
		dest.writeLong(this.expiryDate);
		dest.writeLong(this.createdAt);
		dest.writeLong(this.updatedAt);
		dest.writeInt(this.totalFeedbackByUser);
	}

	protected UserInfo(Parcel in) {
		this.points = in.readLong();
		this.totalTransactionCount = in.readInt();
		this.totalTransactionAmount = in.readDouble();
		this.tierId = in.readInt();
		this.brandId = in.readInt();
		this.privilegeDiscountValue = in.readDouble();
		this.brandUserId = in.readString();
		this.tierName = in.readString();
		this.expiryDate = in.readLong();
		this.createdAt = in.readLong();
		this.updatedAt = in.readLong();
		this.totalFeedbackByUser = in.readInt();
	}

	public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
		@Override
		public UserInfo createFromParcel(Parcel source) {
			return new UserInfo(source);
		}

		@Override
		public UserInfo[] newArray(int size) {
			return new UserInfo[size];
		}
	};
}
