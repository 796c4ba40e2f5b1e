/*
 * Binds a CartListViewModel to a vertical RecyclerView. The model is watched in slot 0 (dirty bit
 * 0x1) and its items list in slot 1 (bit 0x2), while invalidateAll sets bit 0x4. When any of the
 * three bits is set, executeBindings reads the adapter, the item binding and the items and hands
 * them to setAdapter. It also re-registers slot 1 so that it follows the list the model currently
 * holds. The linear layout manager and the spacing decoration come from integer resources and are
 * applied only under bit 0x4. itemHeader is looked up by id and is never bound to data.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel;

public class CartListFeedbackView extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // item_header is found by its id rather than by a binding tag. This entry places it at
        // index 2 of the array that mapBindings returns.
        sViewsWithIds.put(R.id.item_header, 2);
    }
    // views
    public final RecyclerView cartListFeedbackRv;
    private final RelativeLayout mboundView0;
    public final LinearLayout itemHeader;
    // variables
    private CartListViewModel mListViewModel;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CartListFeedbackView(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the model and 1 for its items list.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cartListFeedbackRv = (RecyclerView) bindings[1];
        this.cartListFeedbackRv.setTag(null);
        // No setTag(null) here, because this view was located by id rather than by tag.
        this.itemHeader = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4, the only bit that reapplies the layout manager and
                // the divider.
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
                // Slot 1 holds the model's items list, which executeBindings registers on every
                // pass.
                return onChangeListViewModelItems((android.databinding.ObservableArrayList<CartViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewModel(CartListViewModel ListViewModel, int fieldId) {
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
                    // A BR._all change on the list sets 0x2. That bit falls inside the 0x7 test,
                    // so the adapter is set again with the list.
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
            // Zeroed under the lock so that changes arriving mid-pass survive for the next pass.
            mDirtyFlags = 0;
        }
        teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel.MyRecyclerViewAdapter listViewModelAdapter = null;
        android.databinding.ObservableArrayList<CartViewModel> listViewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<CartViewModel> listViewModelItemView = null;
        java.lang.Integer cartSpacing = null;
        teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel listViewModel = mListViewModel;
        java.lang.Integer emptyPositions = null;

        // Runs for any of the three bits; for example, an items-only change (0x2) gives 0x2 & 0x7
        // = 0x2.
        if ((dirtyFlags & 0x7L) != 0) {


                if (listViewModel != null) {
                    // read listViewModel.adapter
                    listViewModelAdapter = listViewModel.getAdapter();
                    // read listViewModel.itemView
                    listViewModelItemView = listViewModel.getItemView();
                    // read listViewModel.items
                    listViewModelItems = listViewModel.items;
                }
            // Runs even when the model is null, in which case the null list releases slot 1.
            // Repeating it on every pass keeps the slot on the list the model now holds.
            updateRegistration(1, listViewModelItems);
        }
        // Resource integers are read only under 0x4, so later passes leave cartSpacing and
        // emptyPositions null.
        if ((dirtyFlags & 0x4L) != 0) {

                // read @integer/cart_spacing
                cartSpacing = this.cartListFeedbackRv.getResources().getInteger(R.integer.cart_spacing);
                // read @integer/recylerview_clear
                emptyPositions = this.cartListFeedbackRv.getResources().getInteger(R.integer.recylerview_clear);
        }
        // The layout manager and the divider are set only under 0x4, so a model or list change
        // never reapplies them.
        if ((dirtyFlags & 0x4L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.cartListFeedbackRv, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
                // cartSpacing goes in the first spacing argument, recylerview_clear in the third
                // and fifth, and null in the second and fourth; their meanings are defined in
                // BindAdapterMethods.
                BindAdapterMethods.marginDivider(this.cartListFeedbackRv, cartSpacing, (java.lang.Integer)null, emptyPositions, (java.lang.Integer)null, emptyPositions);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // A null model gives null item binding, items and adapter. ItemIds and
                // ViewHolderFactory are always passed as null.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.cartListFeedbackRv, listViewModelItemView, listViewModelItems, listViewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
   
    public static CartListFeedbackView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.cart_list_feedback under root with the given binding component.
     */
    public static CartListFeedbackView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CartListFeedbackView)DataBindingUtil.<CartListFeedbackView>inflate(inflater, R.layout.cart_list_feedback, root, attachToRoot, bindingComponent);
    }
    public static CartListFeedbackView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent view and then validates the tag through bind.
     */
    public static CartListFeedbackView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cart_list_feedback, null, false), bindingComponent);
    }
    public static CartListFeedbackView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CartListFeedbackView bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not "layout/cart_list_feedback_0" causes a RuntimeException naming
        // the tag it found.
        if (!"layout/cart_list_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartListFeedbackView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): listViewModel
        flag 1 (0x2L): listViewModel.items
        flag 2 (0x4L): null
    flag mapping end*/
}
