/*
 * Builds the list of order rows: each response becomes an OrderMetaDataViewModel, added in input
 * order, and each row is bound to the order_item layout together with the shared click listener.
 */
package teldevik.com.tap.ordertracking.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.ordertracking.models.OrdersResponseModel;
import teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class OrderMetaDataListViewModel extends ListViewModel<OrderMetaDataViewModel> {

    public OrderMetaDataListViewModel(OnItemClickListener<OrderMetaDataViewModel> listener, Context context) {
        super(listener, context);
    }

    public void addList(Collection<OrdersResponseModel> models)
    {
        // Appends without clearing, so calling this twice with the same responses adds duplicate
        // rows.
        for(OrdersResponseModel model:models)
        {
            // Each row gets its own view model, which looks up its order state at construction.
            OrderMetaDataViewModel orderMetaDataViewModel=new OrderMetaDataViewModel(model,getContext());
            addItem(orderMetaDataViewModel);
        }
    }


    @Override
    public ItemBinding getItemView() {
        // Binds each row to the order_item layout and passes the shared click listener as a binding
        // extra.
        return ItemBinding.of(BR.orderItemModel, R.layout.order_item).bindExtra(BR.itemClickListener, getListener());
    }
}
