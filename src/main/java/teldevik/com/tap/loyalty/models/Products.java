/*
 * Pairs a product id with a double credit factor and moves the pair through a Parcel as an int
 * followed by a double.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Products implements Parcelable {
	private int productId;
	private double creditFactor;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.productId);
		dest.writeDouble(this.creditFactor);
	}

	public Products() {
	}

	/**
	 * Must read the int before the double, mirroring writeToParcel.
	 */
	protected Products(Parcel in) {
		this.productId = in.readInt();
		this.creditFactor = in.readDouble();
	}

	public static final Parcelable.Creator<Products> CREATOR = new Parcelable.Creator<Products>() {
		@Override
		public Products createFromParcel(Parcel source) {
			return new Products(source);
		}

		@Override
		public Products[] newArray(int size) {
			return new Products[size];
		}
	};
}
