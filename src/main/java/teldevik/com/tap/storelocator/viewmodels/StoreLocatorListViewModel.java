/*
 * Supplies the outlet list for the store locator. getItemView binds each store_locator_item row to
 * an OutletViewModel, passing the list's click listener as an extra. addList wraps raw outlets in
 * OutletViewModels and commits them as one batch. The adapter builds rows through its own
 * view-holder factory, so every holder keeps a typed StoreLocatorItemView binding, which lets a
 * recycled row clear its map.
 */
package teldevik.com.tap.storelocator.viewmodels;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.mydatabinding.StoreLocatorItemView;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StoreLocatorListViewModel  extends ListViewModel<OutletViewModel> {

    public BindingRecyclerViewAdapter<OutletViewModel> adapter = new LocationRecyclerView<>();

    public BindingRecyclerViewAdapter.ViewHolderFactory factory = new BindingRecyclerViewAdapter.ViewHolderFactory() {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewDataBinding binding) {
            return new BindingViewHolder(binding);
        }
    };


    /**
     * The type parameter named OutletViewModel is a generic variable that shadows the imported
     * class, so inside this adapter it does not mean that class.
     */
    public static class LocationRecyclerView<OutletViewModel> extends BindingRecyclerViewAdapter<OutletViewModel> {
        @Override
        public ViewDataBinding onCreateBinding(LayoutInflater inflater, int layoutId, ViewGroup parent) {
            ViewDataBinding binding = super.onCreateBinding(inflater, layoutId, parent);
            Log.d("PaymentHandler","created binding: " + binding);
            return binding;
        }

        @Override
        public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, OutletViewModel item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);

            // The cast relies on the factory that getAdapter installs; holders made by any other
            // factory would fail it.
            BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
            if (bindingViewHolder.binding.map != null) {
                // The map is cleared as the row goes back to the pool, before it is reused for
                // another outlet.
                bindingViewHolder.binding.map.clear();
            }

            MyLogger.debug("Recycled view "+ holder.getAdapterPosition());

        }

    }


    private static class BindingViewHolder extends RecyclerView.ViewHolder {

        public StoreLocatorItemView binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // Assumes the row layout's generated binding is StoreLocatorItemView, which holds for
            // store_locator_item as used in getItemView.
            this.binding = (StoreLocatorItemView) binding;
        }

        public StoreLocatorItemView getBinding() {
            return binding;
        }
    }


    public StoreLocatorListViewModel(OnItemClickListener<OutletViewModel> listener, Context context) {
        super(listener,context);
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.outletModelData,R.layout.store_locator_item).bindExtra(BR.itemClickListener,getListener());
    }

    public void addList(Collection<OutletsWithDeliveryDetails> items) {

        // Items are staged with addTempItem and committed once after the loop; an empty collection
        // still commits.
        for (OutletsWithDeliveryDetails item : items){
            addTempItem(new OutletViewModel(item,getContext()));
        }


        commit();
    }

    public BindingRecyclerViewAdapter.ViewHolderFactory getFactory(){
        return factory;
    }

    public BindingRecyclerViewAdapter<OutletViewModel> getAdapter() {
        // The factory is set on every call before the adapter is handed out, so BindingViewHolder
        // is in place before any rows are made.
        adapter.setViewHolderFactory(factory);
        return adapter;
    }
}
