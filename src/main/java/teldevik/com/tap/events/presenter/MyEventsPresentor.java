/*
 * Adapts a booking entry (MyEventsModel) as a list row for my_events_fragment_item. Two binding
 * adapters style the row from the booking status: one recolours cancelled bookings and one writes
 * the ticket-count text. A cancelled status replaces the count with "Booking Cancelled". Cancel
 * eligibility and the day text are delegated to the attached event details.
 */
package teldevik.com.tap.events.presenter;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.activities.CancelEventActivity;
import teldevik.com.tap.events.models.MyEventsModel;

public class MyEventsPresentor extends MyEventsModel implements ViewModel {

    public final static String TAG = "MyEventsPresent";

    /**
     * A null model is ignored. Only CancelEventActivity.STATUS_CANCELLED recolours the layout, and
     * any other status is only logged.
     */
    @BindingAdapter({"bookColor"})
    public static void setBookColor(RelativeLayout view, MyEventsPresentor model) {
        if (model != null) {
            MyLogger.d(TAG, "status is " + model.getStatus());
            if (model.getStatus() == CancelEventActivity.STATUS_CANCELLED) {
                MyLogger.d(TAG, "item matched");
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.events_cancel));
            } else {
                MyLogger.d(TAG, "not matched" + model.getStatus() + " 5");
            }
        }


    }

    /**
     * Defers entirely to the attached event details object.
     */
    public boolean canCancelEvent()
    {
        return this.getEventDetails().canCancelEvent();
    }
    /**
     * Example: 1 gives "1 Ticket Booked", 3 gives "3 Tickets Booked", and 0 gives "0 Ticket
     * Booked". A null count throws NullPointerException when it is unboxed in the comparison.
     */
    @BindingAdapter({"ticketsBooked"})
    public static void setTicketsBooked(TextView view, MyEventsPresentor model) {
        if (model != null) {
            if (model.getStatus() == CancelEventActivity.STATUS_CANCELLED)
                view.setText("Booking Cancelled");
            else {
                String s_h = "";
                Integer noOfTickets = model.getNoOfTickets();
                if (noOfTickets > 1) {
                    s_h = "Ticket" + "s";
                } else
                    s_h = "Ticket";
                s_h += " Booked";
                view.setText(noOfTickets + " " + s_h);
            }
        }
    }

    public static void setBookNowText() {
    }

    @Override
    public int getActionId() {
        return BR.myEventsHandler;
    }

    @Override
    public int getModelId() {
        return BR.myEventsModel;
    }

    @Override
    public int layoutId() {
        return R.layout.my_events_fragment_item;
    }

    /**
     * Passes the context through so the event details can build the day text.
     */
    public String eventDateDay(Context con)
    {
        return super.getEventDetails().getEventDateDay(con);
    }
}
