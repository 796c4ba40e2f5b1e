/*
 * Carries four numbers for one transaction: a conversion rate, a privilege discount, points to
 * credit and points to redeem. Gson reads them by their SerializedName keys, and they move through
 * a Parcel as two doubles followed by two ints. toString renders all four in one line.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserTransactionData implements Parcelable {

		@SerializedName("pointConversionRate")
		private double pointConversionRate;

		@SerializedName("privilegeDiscountValue")
		private double privilegeDiscountValue;

		/**
		 * The points fields are int, so a JSON value with a fraction or beyond the int range fails
		 * to parse.
		 */
		@SerializedName("pointsToCredit")
		private int pointsToCredit;

		@SerializedName("pointsToRedeem")
		private int pointsToRedeem;

		public double getPointConversionRate(){
			return pointConversionRate;
		}

		public double getPrivilegeDiscountValue(){
			return privilegeDiscountValue;
		}

		public void setPrivilegeDiscountValue(double privilegeDiscountValue) {
			this.privilegeDiscountValue = privilegeDiscountValue;
		}

		public void setPointConversionRate(double pointConversionRate) {
			this.pointConversionRate = pointConversionRate;
		}

		/**
		 * An int argument selects this overload over the double one. The value is widened to
		 * double, so both overloads store the same thing; for example, 5 becomes 5.0.
		 */
		public void setPrivilegeDiscountValue(int privilegeDiscountValue) {
			this.privilegeDiscountValue = privilegeDiscountValue;
		}

		public void setPointsToCredit(int pointsToCredit) {
			this.pointsToCredit = pointsToCredit;
		}

		public int getPointsToCredit(){
			return pointsToCredit;
		}

		public void setPointsToRedeem(int pointsToRedeem) {
			this.pointsToRedeem = pointsToRedeem;
		}

		public int getPointsToRedeem(){
			return pointsToRedeem;
		}

		@Override
		public String toString(){
			// Each value is wrapped in single quotes; for example, a rate of 0.5 prints as
			// pointConversionRate = '0.5'.
			return 
				"UserTransactionData{" + 
				"pointConversionRate = '" + pointConversionRate + '\'' + 
				",privilegeDiscountValue = '" + privilegeDiscountValue + '\'' + 
				",pointsToCredit = '" + pointsToCredit + '\'' + 
				",pointsToRedeem = '" + pointsToRedeem + '\'' + 
			"}";
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The order double, double, int, int must match the reads in the Parcel constructor.
			dest.writeDouble(this.pointConversionRate);
			dest.writeDouble(this.privilegeDiscountValue);
			dest.writeInt(this.pointsToCredit);
			dest.writeInt(this.pointsToRedeem);
		}

		public UserTransactionData() {
		}

		protected UserTransactionData(Parcel in) {
			this.pointConversionRate = in.readDouble();
			this.privilegeDiscountValue = in.readDouble();
			this.pointsToCredit = in.readInt();
			this.pointsToRedeem = in.readInt();
		}

		public static final Creator<UserTransactionData> CREATOR = new Creator<UserTransactionData>() {
			@Override
			public UserTransactionData createFromParcel(Parcel source) {
				return new UserTransactionData(source);
			}

			@Override
			public UserTransactionData[] newArray(int size) {
				return new UserTransactionData[size];
			}
		};
}
