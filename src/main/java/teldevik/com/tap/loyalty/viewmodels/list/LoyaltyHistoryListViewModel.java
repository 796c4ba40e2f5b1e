/*
 * Builds the loyalty history list by wrapping each transaction record in a
 * LoyaltyHistoryViewModel. Every row is bound to the loyalty_history_item layout with the list's
 * click listener.
 */
package teldevik.com.tap.loyalty.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.loyalty.models.LoyaltyTransactionHistory;
import teldevik.com.tap.loyalty.viewmodels.item.LoyaltyHistoryViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class LoyaltyHistoryListViewModel extends ListViewModel<LoyaltyHistoryViewModel> {

    public LoyaltyHistoryListViewModel(ListViewModel.OnItemClickListener<LoyaltyHistoryViewModel> listener, Context context) {
        super(listener, context);
    }

    /**
     * Each record becomes one row through addItem, in the collection's iteration order, and every
     * row gets the same showBalance flag. A null collection throws NullPointerException from the
     * loop.
     */
    public void addList(Collection<LoyaltyTransactionHistory> historyList, boolean showBalance) {
        for (LoyaltyTransactionHistory data:
             historyList) {
            addItem(new LoyaltyHistoryViewModel(data, getContext(), showBalance));
        }
    }

    @Override
    public ItemBinding getItemView() {
        // The row view model goes into the layout variable loyaltyHistoryItem and the list's
        // listener into itemClickListener.
        return ItemBinding.of(BR.loyaltyHistoryItem, R.layout.loyalty_history_item)
                .bindExtra(BR.itemClickListener, getListener());
    }
}
