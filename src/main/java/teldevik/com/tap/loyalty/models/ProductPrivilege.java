/*
 * Carries three numbers, a product id, a reduction value and a minimum criteria value, and
 * flattens them into a Parcel in that order. In the shown code, values are set only through the
 * Parcel constructor.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductPrivilege implements Parcelable {
	private int productId;
	private double  reductionValue;
	private int minimumCriteriaValue;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.productId);
		dest.writeDouble(this.reductionValue);
		dest.writeInt(this.minimumCriteriaValue);
	}

	public ProductPrivilege() {
	}

	/**
	 * Reads an int, a double and an int in the order they were written; any other order would
	 * misread the bytes.
	 */
	protected ProductPrivilege(Parcel in) {
		this.productId = in.readInt();
		this.reductionValue = in.readDouble();
		this.minimumCriteriaValue = in.readInt();
	}

	public static final Parcelable.Creator<ProductPrivilege> CREATOR = new Parcelable.Creator<ProductPrivilege>() {
		@Override
		public ProductPrivilege createFromParcel(Parcel source) {
			return new ProductPrivilege(source);
		}

		@Override
		public ProductPrivilege[] newArray(int size) {
			return new ProductPrivilege[size];
		}
	};
}
