package teldevik.com.tap.orderonline.fragments.menu;

import android.os.Parcel;

import teldevik.com.tap.orderonline.models.OutletSlot;

/** A delivery period of an outlet on one day of the week: the same day and times as an opening period. */
public class OutletDeliverySlot extends OutletSlot {

    protected OutletDeliverySlot(Parcel in) {
        super(in);
    }

    public static final Creator<OutletDeliverySlot> CREATOR = new Creator<OutletDeliverySlot>() {
        @Override
        public OutletDeliverySlot createFromParcel(Parcel in) {
            return new OutletDeliverySlot(in);
        }

        @Override
        public OutletDeliverySlot[] newArray(int size) {
            return new OutletDeliverySlot[size];
        }
    };
}
