/*
 * Binds a CartListViewModel to a header and a vertical CustomRecyclerView. The model is watched in
 * slot 0 (bit 0x1) and its items list in slot 1 (bit 0x2), while invalidateAll sets bit 0x4. On
 * any of these bits, executeBindings hands the adapter, item binding and items to setAdapter, and
 * it re-registers slot 1 on the current list. The layout manager and spacing from integer
 * resources are applied only under 0x4. The model's isPreview flag is read, and the header's
 * visibility updated, only when the model bit or the invalidate bit is set, because a change to
 * the list alone cannot alter it.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel;

public class CartListView extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final teldevik.com.tap.commons.Views.CustomRecyclerView cartListRv;
    public final LinearLayout itemHeader;
    private final LinearLayout mboundView0;
    // variables
    private CartListViewModel mListViewModel;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CartListView(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the model and 1 for its items list.
        super(bindingComponent, root, 2);
        // Collects the three tagged views, the root, the header and the list, into indexes 0 to 2
        // and clears their lookup tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cartListRv = (teldevik.com.tap.commons.Views.CustomRecyclerView) bindings[2];
        this.cartListRv.setTag(null);
        this.itemHeader = (LinearLayout) bindings[1];
        this.itemHeader.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x4. That bit passes the 0x5 and 0x7 tests, so it also
                // refreshes the header and the adapter.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.listViewModel == variableId) {
            setListViewModel((CartListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListViewModel(CartListViewModel ListViewModel) {
        updateRegistration(0, ListViewModel);
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listViewModel);
        super.requestRebind();
    }
    public CartListViewModel getListViewModel() {
        return mListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListViewModel((CartListViewModel) object, fieldId);
            case 1 :
                // Slot 1 is the items list that executeBindings registers; a BR._all change from
                // it sets bit 0x2.
                return onChangeListViewModelItems((android.databinding.ObservableArrayList<CartViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewModel(CartListViewModel ListViewModel, int fieldId) {
        // Notifications for any single property return false and do not trigger a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListViewModelItems(android.databinding.ObservableArrayList<CartViewModel> ListViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed while holding the lock, so bits set during the pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        boolean listViewModelIsPreview = false;
        teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel.MyRecyclerViewAdapter listViewModelAdapter = null;
        java.lang.Integer cartSpacing = null;
        android.databinding.ObservableArrayList<CartViewModel> listViewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<CartViewModel> listViewModelItemView = null;
        java.lang.Integer emptyPositions = null;
        teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel listViewModel = mListViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // The mask 0x5 skips the read for an items-only change. With flags 0x2, 0x2 & 0x5
                // = 0, so isPreview stays false unread, and the header block below is skipped too.
                if ((dirtyFlags & 0x5L) != 0 && listViewModel != null) {
                    // read listViewModel.isPreview
                    listViewModelIsPreview = listViewModel.isPreview;
                }
                // With a null model, the adapter, item binding and items all stay null.
                if (listViewModel != null) {
                    // read listViewModel.adapter
                    listViewModelAdapter = listViewModel.getAdapter();
                    // read listViewModel.itemView
                    listViewModelItemView = listViewModel.getItemView();
                    // read listViewModel.items
                    listViewModelItems = listViewModel.items;
                }
            // Runs even for a null list, which releases slot 1, and it follows the model when the
            // model swaps lists.
            updateRegistration(1, listViewModelItems);
        }
        // Resources are read only on the invalidate pass; otherwise both values remain null and go
        // unused.
        if ((dirtyFlags & 0x4L) != 0) {

                // read @integer/cart_spacing
                cartSpacing = this.cartListRv.getResources().getInteger(R.integer.cart_spacing);
                // read @integer/recylerview_clear
                emptyPositions = this.cartListRv.getResources().getInteger(R.integer.recylerview_clear);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.cartListRv, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
                // cartSpacing fills the first spacing argument, recylerview_clear the third and
                // fifth, and null the second and fourth.
                BindAdapterMethods.marginDivider(this.cartListRv, cartSpacing, (java.lang.Integer)null, emptyPositions, (java.lang.Integer)null, emptyPositions);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Reattaches the data on every relevant change; ItemIds and ViewHolderFactory are
                // passed as null.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.cartListRv, listViewModelItemView, listViewModelItems, listViewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Runs for the model bit or the invalidate bit. A null model passes false.
        if ((dirtyFlags & 0x5L) != 0) {

                BindAdapterMethods.showHide(this.itemHeader, listViewModelIsPreview);
        }
    }
   
    /**
     * Uses the default DataBindingComponent when none is given.
     */
    public static CartListView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CartListView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CartListView)DataBindingUtil.<CartListView>inflate(inflater, R.layout.cart_list, root, attachToRoot, bindingComponent);
    }
    public static CartListView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then checks the tag through bind.
     */
    public static CartListView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cart_list, null, false), bindingComponent);
    }
    public static CartListView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CartListView bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/cart_list_0" is accepted; anything else throws with the tag
        // it found.
        if (!"layout/cart_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartListView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): listViewModel
        flag 1 (0x2L): listViewModel.items
        flag 2 (0x4L): null
    flag mapping end*/
}
