/*
 * Extends a ticket type with a cart quantity that the user steps up and down. Every change goes
 * through onCountChanged, which refreshes the bound count and price text and forwards the new
 * count to the registered listener. add caps the quantity at getTicketsLeft unless that returns
 * -1. The price text shows the unit price or the line total depending on isSummary.
 */
package teldevik.com.tap.events.presenter;

import android.databinding.Bindable;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.CartAddPresenter;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.TicketTypesModel;

public class TicketsModelPresenter extends TicketTypesModel implements CartAddPresenter, ViewModel {


    /**
     * Transient, so it is not serialised with the Serializable parent and must be set again after
     * deserialisation.
     */
    private transient TicketsCountChangeListener ticketsCountChangeListener;

    public EventsModelPresenter parent;

    public boolean isSummary = false;

    public boolean isBookedEvent = false;

    public int cartAddCount = 0;

    /**
     * Bypasses the cap that add enforces, then notifies like the other mutators.
     */
    public void setCartAddCount(int count) {
        this.cartAddCount = count;
        onCountChanged(cartAddCount);

    }

    /**
     * Example: maxTicket 10 with 8 booked leaves 2. At cartAddCount 2 the listener gets "Only 2
     * ticket(s) are available" and nothing changes. A limit of -1 never blocks. The alert path
     * calls the listener directly, so a listener must be set before the cap can be hit.
     */
    public void add() {
        int max = getTicketsLeft();

        if (max != -1 && max == cartAddCount) {
            if (max > 0)
                ticketsCountChangeListener.onAlert("Only " + max + " ticket(s) are available");
            else
                ticketsCountChangeListener.onAlert("No tickets are available");
            return;
        }
        cartAddCount += 1;
        onCountChanged(cartAddCount);
    }

    /**
     * Floors at 0 but still notifies when the count did not change.
     */
    public void subtract() {
        if (cartAddCount > 0) {
            cartAddCount -= 1;
        }
        onCountChanged(cartAddCount);
    }


    @Override
    public void onCountChanged(int count) {
        notifyPropertyChanged(BR.cartAddCount);
        notifyPropertyChanged(BR.perTicketTotalCountText);

        if (ticketsCountChangeListener != null) {
            ticketsCountChangeListener.onTicketsCountChange(count);
        }
    }

    public void setIsSummary(boolean summary) {
        this.isSummary = summary;
    }

    @Bindable
    public boolean isBookedEvent() {
        return isBookedEvent;
    }

    @Bindable
    public boolean getIsTicketSummary() {
        return isSummary;
    }


    /**
     * Returns text for the bound view, while the field stays an int.
     */
    @Bindable
    public String getCartAddCount() {
        return "" + cartAddCount;
    }

    /**
     * When not in summary mode, a base price of 250 renders as "250.0". In summary mode it shows
     * the truncated line total from getTotalCount.
     */
    @Bindable
    public String getPerTicketTotalCountText() {
        if (!isSummary) {
            Double price = getBasePrice();
            return String.valueOf(price);
        } else {
            return String.valueOf(getTotalCount());
        }
    }

    /**
     * The product is truncated, not rounded. Example: 99.5 × 3 = 298.5 gives 298.
     */
    public int getTotalCount() {
        return Double.valueOf(getBasePrice() * cartAddCount).intValue();
    }

    @Override
    public int getActionId() {
        return BR.bookTicketsHandler;
    }

    @Override
    public int getModelId() {
        return BR.ticketModel;
    }

    public interface TicketsCountChangeListener {

        void onTicketsCountChange(int count);

        void onAlert(String message);
    }

    @Override
    public int layoutId() {
        return R.layout.events_select_ticket_item;
    }

    public void setTicketsCountChangeListener(TicketsCountChangeListener ticketsCountChangeListener) {
        this.ticketsCountChangeListener = ticketsCountChangeListener;
    }


}
