/*
 * Binds a CartListViewModel to a layout of three LinearLayouts: the root, a header shown or hidden
 * by the model's isPreview flag, and a container that receives the model's item list. Setting the
 * model, or a change reported by the model or its items list, ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits, reads the model, moves the
 * items listener to the current list, and updates only the views whose bits are set. Instances are
 * built through the static inflate and bind methods, and bind rejects a view whose root tag does
 * not match this layout.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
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

public class CartListViewFix extends ViewDataBinding {

    /**
     * No included layouts and no views located by id alone, so mapBindings finds every view here
     * through its binding tag.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout itemHeader;

    private final LinearLayout mboundView2;
    public final LinearLayout someId;

    private CartListViewModel mListViewModel;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1;

    public CartListViewFix(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable listener slots: slot 0 watches the model and slot 1
        // watches its items list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Three tagged views are expected: index 0 is the root, 1 the header and 2 the list
        // container.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemHeader = (LinearLayout) bindings[1];
        // Clears the binding tag once the view is captured, so the tag is not seen again as a
        // binding marker.
        this.itemHeader.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.someId = (LinearLayout) bindings[0];
        this.someId.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x4 falls inside both the 0x5 and 0x7 masks, so the next
            // pass refreshes the header and the list.
            mDirtyFlags = 0x4L;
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
        if (BR.listViewModel == variableId) {
            setListViewModel((CartListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListViewModel(CartListViewModel ListViewModel) {
        // Moves the slot 0 listener to the new model before it is stored, so later changes from
        // the old model no longer mark this binding dirty.
        updateRegistration(0, ListViewModel);
        this.mListViewModel = ListViewModel;
        synchronized (this) {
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
            case 0:
                return onChangeListViewModel((CartListViewModel) object, fieldId);
            case 1:
                // Unchecked cast; slot 1 is only ever registered with the model's items list in
                // executeBindings.
                return onChangeListViewModelItems((ObservableArrayList<CartViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListViewModel(CartListViewModel ListViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; a notification for one
        // named property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModelItems(ObservableArrayList<CartViewModel> ListViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives while views are being
        // set raises fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean listViewModelIsPreview = false;
        CartListViewModel listViewModel = mListViewModel;
        ObservableArrayList<CartViewModel> listViewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // isPreview is read only for a new model or a full invalidation; on an items-only
            // change (0x2) it stays false, but the header update below is skipped as well.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (listViewModel != null) {
                        // read listViewModel.isPreview
                        listViewModelIsPreview = listViewModel.isPreview;
                    }
            }

                    // Items are read for any dirty bit, so the slot 1 listener always follows
                    // whichever list the current model holds, or is cleared when the model is
                    // null.
                    if (listViewModel != null) {
                        // read listViewModel.items
                        listViewModelItems = listViewModel.items;
                    }
                updateRegistration(1, listViewModelItems);
        }
        // Example: setListViewModel sets 0x1, and 0x1 & 0x5 is nonzero, so the header is shown or
        // hidden again from the new model.
        if ((dirtyFlags & 0x5L) != 0) {

            BindAdapterMethods.showHide(this.itemHeader, listViewModelIsPreview);
        }
        // Example: an items change sets only 0x2, which matches 0x7 but not 0x5, so only the
        // container is rebuilt.
        if ((dirtyFlags & 0x7L) != 0) {

            BindAdapterMethods.setRecylerView(this.mboundView2, listViewModelItems);
        }
    }

    
    public static CartListViewFix inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CartListViewFix inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CartListViewFix)DataBindingUtil.<CartListViewFix>inflate(inflater, R.layout.cart_list_scroll_fix, root, attachToRoot, bindingComponent);
    }
    public static CartListViewFix inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CartListViewFix inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cart_list_scroll_fix, null, false), bindingComponent);
    }
    public static CartListViewFix bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CartListViewFix bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view that was inflated from another layout; any other tag,
        // including none, throws.
        if (!"layout/cart_list_scroll_fix_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartListViewFix(bindingComponent, view);
    }
    /* flag mapping
        0x1L: listViewModel
        0x2L: listViewModel.items
        0x4L: invalidate all
    flag mapping end*/
}
