/*
 * Exposes one loyalty transaction record as bindable text and flags for a data-binding list row.
 * Every text getter returns an empty string when the record is null.
 */
package teldevik.com.tap.loyalty.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.models.LoyaltyTransactionHistory;

public class LoyaltyHistoryViewModel extends BaseViewModel<LoyaltyTransactionHistory> {

    /**
     * Set by the constructor and read by data binding through isShowBalanace to decide whether
     * this row shows the remaining points.
     */
    public boolean showBalanace = true;

    public LoyaltyHistoryViewModel(LoyaltyTransactionHistory data, Context context, boolean showBalanace) {
        super(data, context);
        this.showBalanace = showBalanace;
    }

    @Bindable
    public boolean isShowBalanace() {
        return showBalanace;
    }

    @Bindable
    public String getOrderId() {
        return data != null ? data.getReferenceId() : "";
    }

    @Bindable
    public String getTitle() {
        return data != null ? data.getTitle() : "";
    }

    @Bindable
    public String getPoints() {
        return data != null ? String.valueOf(data.getPoint()) : "";
    }

    @Bindable
    public String getType() {
        return data != null ? data.getTransactionType() : "";
    }

    @Bindable
    public String getBalance() {
        // With a null record the ternary yields "" and String.valueOf returns it unchanged.
        // Otherwise the remaining points become text, e.g. 120 becomes "120".
        return String.valueOf(data != null ? data.getRemainingPoints() : "");
    }

    @Bindable
    public String getDate() {
        return data != null ? Utils.getTime(getContext(), data.getCreatedAt(), Utils.DEFAULT_TIME_FORMAT8) : "";
    }

    @Bindable
    public boolean isCredit() {
        // The match ignores case, so "credit" and "Credit" also count. A null record makes getType
        // return "", so the result is false.
        return getType().equalsIgnoreCase("CREDIT");
    }
}
