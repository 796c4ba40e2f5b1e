/*
 * Carries a set of configuration values, three lists of nested records and one nested UserInfo as
 * a mutable bean that Android can pass between components through a Parcel. Values go in through
 * the setters or the Parcel constructor and come out through the getters or writeToParcel. Each
 * list element and the UserInfo is flattened and rebuilt by its own type's Parcelable code.
 * writeToParcel and the Parcel constructor share one fixed field order, so adding, removing or
 * reordering a field means changing both in step.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyConfig implements Parcelable {

	private String pointName;
	/**
	 * Boxed so it can be null, meaning unset; writeValue keeps that null across a parcel round
	 * trip, which a primitive boolean could not.
	 */
	private Boolean loyaltyApplicableWithOffer;
	private double minimumTransactionAmount;
	private double maximumPointsRedemption;
	private int firstTransactionReward;
	private boolean onlyForFirstFeedback;
	private double pointConversionRate;
	private int feedbackPoints = 0;
	/**
	 * This list and the next two start empty, but a setter can replace them with null. A null list
	 * is parcelled as absent and read back as null, not as an empty list.
	 */
	private List<Tier> tierEntities = new ArrayList<>();
	private List<LoyaltyEngagementDTO> loyaltyEngagementEntity = new ArrayList<>();
	private List<Products> loyaltyProductEntityList = new ArrayList<>();
	/**
	 * These three flags default to false and travel as single bytes, 1 for true and 0 for false.
	 */
	private boolean status = false;
	private boolean rewardStatus = false;
	private boolean redemptionStatus = false;
	private long createdAt;
	private UserInfo userInfo;

	public String getPointName() {
		return pointName;
	}

	public void setPointName(String pointName) {
		this.pointName = pointName;
	}

	public Boolean getLoyaltyApplicableWithOffer() {
		return loyaltyApplicableWithOffer;
	}

	public void setLoyaltyApplicableWithOffer(Boolean loyaltyApplicableWithOffer) {
		this.loyaltyApplicableWithOffer = loyaltyApplicableWithOffer;
	}

	public double getMinimumTransactionAmount() {
		return minimumTransactionAmount;
	}

	public void setMinimumTransactionAmount(double minimumTransactionAmount) {
		this.minimumTransactionAmount = minimumTransactionAmount;
	}

	public double getMaximumPointsRedemption() {
		return maximumPointsRedemption;
	}

	public void setMaximumPointsRedemption(double maximumPointsRedemption) {
		this.maximumPointsRedemption = maximumPointsRedemption;
	}

	public int getFirstTransactionReward() {
		return firstTransactionReward;
	}

	public void setFirstTransactionReward(int firstTransactionReward) {
		this.firstTransactionReward = firstTransactionReward;
	}

	public boolean isOnlyForFirstFeedback() {
		return onlyForFirstFeedback;
	}

	public void setOnlyForFirstFeedback(boolean onlyForFirstFeedback) {
		this.onlyForFirstFeedback = onlyForFirstFeedback;
	}

	public double getPointConversionRate() {
		return pointConversionRate;
	}

	public void setPointConversionRate(double pointConversionRate) {
		this.pointConversionRate = pointConversionRate;
	}

	public int getFeedbackPoints() {
		return feedbackPoints;
	}

	public void setFeedbackPoints(int feedbackPoints) {
		this.feedbackPoints = feedbackPoints;
	}

	public List<Tier> getTierEntities() {
		return tierEntities;
	}

	public void setTierEntities(List<Tier> tierEntities) {
		this.tierEntities = tierEntities;
	}

	public List<LoyaltyEngagementDTO> getLoyaltyEngagementEntity() {
		return loyaltyEngagementEntity;
	}

	public void setLoyaltyEngagementEntity(List<LoyaltyEngagementDTO> loyaltyEngagementEntity) {
		this.loyaltyEngagementEntity = loyaltyEngagementEntity;
	}

	public List<Products> getLoyaltyProductEntityList() {
		return loyaltyProductEntityList;
	}

	public void setLoyaltyProductEntityList(List<Products> loyaltyProductEntityList) {
		this.loyaltyProductEntityList = loyaltyProductEntityList;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public boolean isRewardStatus() {
		return rewardStatus;
	}

	public void setRewardStatus(boolean rewardStatus) {
		this.rewardStatus = rewardStatus;
	}

	public boolean isRedemptionStatus() {
		return redemptionStatus;
	}

	public void setRedemptionStatus(boolean redemptionStatus) {
		this.redemptionStatus = redemptionStatus;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each write must match, in type and position, the read at the same step of the Parcel
		// constructor. For example, writing maximumPointsRedemption before
		// minimumTransactionAmount without doing the same there would silently swap their values
		// on the other side.
		dest.writeString(this.pointName);
		// writeValue records a type tag before the value, so a null Boolean survives and comes
		// back as null.
		dest.writeValue(this.loyaltyApplicableWithOffer);
		dest.writeDouble(this.minimumTransactionAmount);
		dest.writeDouble(this.maximumPointsRedemption);
		dest.writeInt(this.firstTransactionReward);
		dest.writeByte(this.onlyForFirstFeedback ? (byte) 1 : (byte) 0);
		dest.writeDouble(this.pointConversionRate);
		dest.writeInt(this.feedbackPoints);
		// writeTypedList writes the size and then each element through its own writeToParcel. Tier
		// in turn writes its ProductPrivilege list the same way, so the nesting goes two levels
		// deep.
		dest.writeTypedList(this.tierEntities);
		dest.writeTypedList(this.loyaltyEngagementEntity);
		dest.writeTypedList(this.loyaltyProductEntityList);
		dest.writeByte(this.status ? (byte) 1 : (byte) 0);
		dest.writeByte(this.rewardStatus ? (byte) 1 : (byte) 0);
		dest.writeByte(this.redemptionStatus ? (byte) 1 : (byte) 0);
		dest.writeLong(this.createdAt);
		// A null userInfo is written as absent and read back as null.
		dest.writeParcelable(this.userInfo, flags);
	}

	public LoyaltyConfig() {
	}

	protected LoyaltyConfig(Parcel in) {
		this.pointName = in.readString();
		// The cast is needed because readValue returns Object.
		this.loyaltyApplicableWithOffer = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.minimumTransactionAmount = in.readDouble();
		this.maximumPointsRedemption = in.readDouble();
		this.firstTransactionReward = in.readInt();
		this.onlyForFirstFeedback = in.readByte() != 0;
		this.pointConversionRate = in.readDouble();
		this.feedbackPoints = in.readInt();
		// A list that was written as null yields null here, so code using the getters cannot
		// assume a non-null list after a round trip.
		this.tierEntities = in.createTypedArrayList(Tier.CREATOR);
		this.loyaltyEngagementEntity = in.createTypedArrayList(LoyaltyEngagementDTO.CREATOR);
		this.loyaltyProductEntityList = in.createTypedArrayList(Products.CREATOR);
		this.status = in.readByte() != 0;
		this.rewardStatus = in.readByte() != 0;
		this.redemptionStatus = in.readByte() != 0;
		this.createdAt = in.readLong();
		// The UserInfo class loader lets the Parcel resolve the nested object's class.
		this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
	}

	/**
	 * Parcel uses this required static CREATOR to rebuild a LoyaltyConfig or to allocate an array
	 * of them.
	 */
	public static final Parcelable.Creator<LoyaltyConfig> CREATOR = new Parcelable.Creator<LoyaltyConfig>() {
		@Override
		public LoyaltyConfig createFromParcel(Parcel source) {
			return new LoyaltyConfig(source);
		}

		@Override
		public LoyaltyConfig[] newArray(int size) {
			return new LoyaltyConfig[size];
		}
	};
}
