/*
 * Holds one engagement record with an id, a name, a channel number and credit settings, and moves
 * it through a Parcel. In the shown code its fields are set only by the Parcel constructor.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class LoyaltyEngagementDTO implements Parcelable {

	private Long engagementId;
	private String engagementName;
	private int creationChannelId;
	private int creditFactorType;
	private boolean status;
	private boolean firstTime;
	private BigDecimal creditFactor;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parcel order differs from the declaration order; only the match with the
		// constructor's reads matters. writeValue lets a null Long id survive.
		dest.writeValue(this.engagementId);
		dest.writeInt(this.creationChannelId);
		dest.writeString(this.engagementName);
		dest.writeByte(this.firstTime ? (byte) 1 : (byte) 0);
		dest.writeInt(this.creditFactorType);
		// BigDecimal goes through Java serialization, so a null value, its scale and its precision
		// all survive the trip.
		dest.writeSerializable(this.creditFactor);
		dest.writeByte(this.status ? (byte) 1 : (byte) 0);

	}

	public LoyaltyEngagementDTO() {
	}

	protected LoyaltyEngagementDTO(Parcel in) {
		this.engagementId = (Long) in.readValue(Long.class.getClassLoader());
		this.creationChannelId = in.readInt();
		this.engagementName = in.readString();
		this.firstTime = in.readByte() != 0;
		this.creditFactorType = in.readInt();
		this.creditFactor = (BigDecimal) in.readSerializable();
		this.status = in.readByte() != 0;
	}

	public static final Parcelable.Creator<LoyaltyEngagementDTO> CREATOR = new Parcelable.Creator<LoyaltyEngagementDTO>() {
		@Override
		public LoyaltyEngagementDTO createFromParcel(Parcel source) {
			return new LoyaltyEngagementDTO(source);
		}

		@Override
		public LoyaltyEngagementDTO[] newArray(int size) {
			return new LoyaltyEngagementDTO[size];
		}
	};
}
