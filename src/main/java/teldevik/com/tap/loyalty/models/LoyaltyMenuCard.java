/*
 * Describes a card with a title, a subtitle, a list of label and cta buttons and a closable flag.
 * Gson fills it from JSON keys named by the annotations, and Parcelable code carries it between
 * Android components. The nested Buttons type is parcelled element by element inside the card's
 * list.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyMenuCard implements Parcelable {

	/**
	 * Defaults to true. Gson builds the object through the public no-arg constructor, so JSON that
	 * lacks this key leaves it true.
	 */
	@SerializedName("isCardClosable")
	private boolean isCardClosable = true;

	@SerializedName("title")
	private String title;

	@SerializedName("subtitle")
	private String subtitle;

	@SerializedName("buttons")
	private List<Buttons> buttons;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public List<Buttons> getButtons() {
		return buttons;
	}

	public void setButtons(List<Buttons> buttons) {
		this.buttons = buttons;
	}

	public boolean isCardClosable() {
		return isCardClosable;
	}

	public void setCardClosable(boolean cardClosable) {
		isCardClosable = cardClosable;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// isCardClosable is written last even though it is declared first, and the Parcel
		// constructor reads it last as well.
		dest.writeString(this.title);
		dest.writeString(this.subtitle);
		// A null buttons list is written as absent and comes back as null rather than empty.
		dest.writeTypedList(this.buttons);
		dest.writeByte(this.isCardClosable ? (byte) 1 : (byte) 0);
	}

	public LoyaltyMenuCard() {
	}

	protected LoyaltyMenuCard(Parcel in) {
		this.title = in.readString();
		this.subtitle = in.readString();
		this.buttons = in.createTypedArrayList(Buttons.CREATOR);
		this.isCardClosable = in.readByte() != 0;
	}

	public static final Parcelable.Creator<LoyaltyMenuCard> CREATOR = new Parcelable.Creator<LoyaltyMenuCard>() {
		@Override
		public LoyaltyMenuCard createFromParcel(Parcel source) {
			return new LoyaltyMenuCard(source);
		}

		@Override
		public LoyaltyMenuCard[] newArray(int size) {
			return new LoyaltyMenuCard[size];
		}
	};

	/**
	 * Holds a label and cta string pair. Without SerializedName annotations, Gson matches the JSON
	 * keys label and cta by field name.
	 */
	public static class Buttons implements Parcelable {
		String label;
		String cta;

		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public String getCta() {
			return cta;
		}

		public void setCta(String cta) {
			this.cta = cta;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.label);
			dest.writeString(this.cta);
		}

		public Buttons() {
		}

		protected Buttons(Parcel in) {
			this.label = in.readString();
			this.cta = in.readString();
		}

		public static final Creator<Buttons> CREATOR = new Creator<Buttons>() {
			@Override
			public Buttons createFromParcel(Parcel source) {
				return new Buttons(source);
			}

			@Override
			public Buttons[] newArray(int size) {
				return new Buttons[size];
			}
		};
	}
}
