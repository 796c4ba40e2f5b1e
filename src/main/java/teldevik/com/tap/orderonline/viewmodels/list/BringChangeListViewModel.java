/*
 * Lists cash denominations, given as plain strings, as bindable rows in the bring_change_item
 * layout, and passes the list's click listener to every row.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.BringChangeItemViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BringChangeListViewModel extends ListViewModel<BringChangeItemViewModel> {

    public BringChangeListViewModel(OnItemClickListener<BringChangeItemViewModel> listener, Context context) {
        super(listener, context);
    }

    public void addList(Collection<String> denominations) {
        // A null collection adds nothing instead of throwing, so a missing denomination list just
        // leaves the rows as they are.
        if(denominations==null){
            return;
        }
        for (String denomination : denominations) {
            addItem(new BringChangeItemViewModel(denomination, getContext()));
        }
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.bringChangeModel, R.layout.bring_change_item).bindExtra(BR.itemClickListener, getListener());
    }
}
