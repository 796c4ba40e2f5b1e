/*
 * Lists outlets with their delivery details as bindable rows in the outlet_item layout, and gives
 * each row the list's click listener as an extra.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class OutletListViewModel extends ListViewModel<OutletViewModel> {


    public OutletListViewModel(OnItemClickListener<OutletViewModel> listener, Context context) {
        super(listener, context);
    }
    /**
     * This constructor takes no listener, so the extra bound in getItemView is whatever
     * getListener returns for a list built without one.
     */
    public OutletListViewModel(Context context) {
        super(context);
    }

    @Override
    public ItemBinding getItemView() {

        return ItemBinding.of(BR.outletModelData, R.layout.outlet_item).bindExtra(BR.itemClickListener, getListener());
    }

    public void addList(Collection<OutletsWithDeliveryDetails> outlets) {
        // Adds one OutletViewModel per outlet, in the collection's order. A null collection throws
        // on iteration.
        for (OutletsWithDeliveryDetails outlet : outlets) {
            addItem(new OutletViewModel(outlet, getContext()));
        }
    }


}
