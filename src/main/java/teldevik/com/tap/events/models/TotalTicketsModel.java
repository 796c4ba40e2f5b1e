/*
 * Keeps a selected-ticket count and sum for data binding and turns each into display text. Each
 * numeric setter notifies the matching text property, not the raw getter, so layouts must bind to
 * the text getters to refresh. A summary-visibility flag can be pinned on with alwaysShowSummary.
 */
package teldevik.com.tap.events.models;

import android.databinding.Bindable;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.Model;

/**
 * Running selection totals for the ticket picker.
 */
public class TotalTicketsModel extends Model {

    int totalSelectedTicketsCount = 0;
    int totalSelectedTicketsSum = 0;
    boolean showSummary         = false;
    boolean alwaysShowSummary   = false;

    public void setTotalSelectedTicketsCount(int totalSelectedTicketsCount) {
        this.totalSelectedTicketsCount = totalSelectedTicketsCount;
        // Only the text property is notified. Bindings to the int getter are not refreshed.
        notifyPropertyChanged(BR.totalSelectedTicketsCountText);
    }

    public void setTotalSelectedTicketsSum(int totalSelectedTicketsSum) {
        this.totalSelectedTicketsSum = totalSelectedTicketsSum;
        notifyPropertyChanged(BR.totalSelectedTicketsSumText);
    }

    public int getTotalSelectedTicketsCount() {
        return totalSelectedTicketsCount;
    }

    public int getTotalSelectedTicketsSum() {
        return totalSelectedTicketsSum;
    }

    @Bindable
    public String getTotalSelectedTicketsCountText() {
        // Example: a count of 3 renders as "3 ticket(s)".
        return totalSelectedTicketsCount + " ticket(s)";
    }

    /**
     * This neither notifies nor changes showSummary. It takes effect only on the next
     * setShowSummary call.
     */
    public void setAlwaysShowSummary(boolean alwaysShowSummary) {
        this.alwaysShowSummary = alwaysShowSummary;
    }

    @Bindable
    public boolean isAlwaysShowSummary() {
        return alwaysShowSummary;
    }

    @Bindable
    public boolean isShowSummary() {
        return showSummary;
    }

    /**
     * When alwaysShowSummary is set, any argument stores true. A change is notified in both
     * branches.
     */
    public void setShowSummary(boolean showSummary) {
        if(!alwaysShowSummary)
        {
            this.showSummary = showSummary;
            notifyPropertyChanged(BR.showSummary);
        }
        else {
            this.showSummary = true;
            notifyPropertyChanged(BR.showSummary);
        }

    }

    @Bindable
    public String getTotalSelectedTicketsSumText() {
        // Renders the sum as a plain decimal integer, for example 1500 becomes "1500".
        Integer integer = Integer.valueOf(totalSelectedTicketsSum);
        return String.valueOf(integer);
    }
}
