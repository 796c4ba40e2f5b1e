/*
 * Binds a list header row to a CartAddonViewModel whose nested list model supplies the items and
 * item layout for a recycler view. It observes three objects: the header model, its listViewModel
 * and that model's items list. Each has its own dirty bit, and executeBindings re-points those
 * observations every time it runs. The recycler view's fixed setup is done only on a full
 * invalidation, while the adapter is set again whenever any bit is dirty. mDirtyFlags is the
 * shared state, guarded by synchronized(this).
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.Views.CustomNonResponsiveRecylerView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class RemoveCartAddonHeaderView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Recycler view that shows the addon items of the header's list model.
     */
    public final CustomNonResponsiveRecylerView container;
    private final LinearLayout mboundView0;
    private CartAddonViewModel mCartAddonHeader;
    /**
     * Bits: 0x1 header model, 0x2 items list, 0x4 list model, 0x8 full invalidation. It starts
     * with every bit set until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public RemoveCartAddonHeaderView(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observation slots: 0 header, 1 items list, 2 list model, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Two views are mapped: index 0 is the root layout and index 1 is the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (CustomNonResponsiveRecylerView) bindings[1];
        this.container.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 alone, which falls inside the 0xf mask and so triggers every step of the
            // next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids are not handled here.
        if (BR.cartAddonHeader == variableId) {
            // The cast throws ClassCastException if the value is not a CartAddonViewModel.
            setCartAddonHeader((CartAddonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCartAddonHeader(CartAddonViewModel CartAddonHeader) {
        // Slot 0 now observes the new header; passing null drops the old observation.
        updateRegistration(0, CartAddonHeader);
        this.mCartAddonHeader = CartAddonHeader;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cartAddonHeader);
        super.requestRebind();
    }

    public CartAddonViewModel getCartAddonHeader() {
        return mCartAddonHeader;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change notifications by observation slot; an unknown slot returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0:
                return onChangeCartAddonHeader((CartAddonViewModel) object, fieldId);
            case 1:
                return onChangeCartAddonHeaderListViewModelItems((ObservableArrayList<CartAddonViewModel>) object, fieldId);
            case 2:
                return onChangeCartAddonHeaderListViewModel((CartAddonListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCartAddonHeader(CartAddonViewModel CartAddonHeader, int fieldId) {
        // Each of these handlers marks its bit only for a whole-object notification; other field
        // ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartAddonHeaderListViewModelItems(ObservableArrayList<CartAddonViewModel> CartAddonHeaderListViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartAddonHeaderListViewModel(CartAddonListViewModel CartAddonHeaderListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableArrayList<CartAddonViewModel> cartAddonHeaderListViewModelItems = null;
        CartAddonViewModel cartAddonHeader = mCartAddonHeader;
        ItemBinding<CartAddonViewModel> cartAddonHeaderListViewModelItemView = null;
        CartAddonListViewModel cartAddonHeaderListViewModel = null;
        synchronized (this) {
            // The bits are taken and cleared under the lock so that changes arriving mid-pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0xf covers all four bits, so any change, or a full invalidation, re-reads the
        // nested models.
        if ((dirtyFlags & 0xfL) != 0) {


                if (cartAddonHeader != null) {
                    // read cartAddonHeader.listViewModel
                    cartAddonHeaderListViewModel = cartAddonHeader.listViewModel;
                }
            // Re-points slot 2 at the current list model, or at nothing when the header or its
            // listViewModel is null, so changes to a replaced list model stop being reported.
            updateRegistration(2, cartAddonHeaderListViewModel);


                if (cartAddonHeaderListViewModel != null) {
                    // read cartAddonHeader.listViewModel.items
                    cartAddonHeaderListViewModelItems = cartAddonHeaderListViewModel.items;
                    // read cartAddonHeader.listViewModel.itemView
                    cartAddonHeaderListViewModelItemView = cartAddonHeaderListViewModel.getItemView();
                }
            // Slot 1 follows the current items list the same way; without this, swapping the
            // header would leave the old list observed.
            updateRegistration(1, cartAddonHeaderListViewModelItems);
        }
        // The recycler view's fixed setup runs only on a full invalidation, not on ordinary data
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            BindAdapterMethods.frozenRecylerView(this.container, true);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.container, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Set again after any change; with a null header both the item binding and the items
            // are null.
            BindingRecyclerViewAdapters.setAdapter(this.container, cartAddonHeaderListViewModelItemView, cartAddonHeaderListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    public static RemoveCartAddonHeaderView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RemoveCartAddonHeaderView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil when a parent is given.
        return DataBindingUtil.inflate(inflater, R.layout.remove_cart_addon_header_item, root, attachToRoot, bindingComponent);
    }

    public static RemoveCartAddonHeaderView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RemoveCartAddonHeaderView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and binds through the tag check.
        return bind(inflater.inflate(R.layout.remove_cart_addon_header_item, null, false), bindingComponent);
    }

    public static RemoveCartAddonHeaderView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RemoveCartAddonHeaderView bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag causes a RuntimeException.
        if (!"layout/remove_cart_addon_header_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemoveCartAddonHeaderView(bindingComponent, view);
    }
}
