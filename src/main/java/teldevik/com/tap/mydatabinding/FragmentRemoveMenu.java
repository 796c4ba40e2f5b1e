/*
 * Binds a remove-menu layout to a RemoveMenuPresenter, filling its RecyclerView from the
 * presenter's listViewModel items, using the item binding that listViewModel supplies. Three
 * listener slots watch that chain: 0 is the presenter, 1 its listViewModel and 2 that model's
 * items list. Slots 1 and 2 are re-pointed each time the chain is re-read. Change callbacks only
 * set bits in mDirtyFlags. executeBindings clears those bits, rebuilds the adapter on any bit, and
 * sets the linear layout manager and divider only on full invalidation.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.RemoveMenuPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel;
import teldevik.com.tap.orderonline.viewmodels.list.RemoveMenuItemListViewModel;

public class FragmentRemoveMenu extends ViewDataBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id: both mapped views, the root and the RecyclerView, are found
        // through their binding tags.
        sViewsWithIds = null;
    }

    public final RecyclerView removeMenuRv;
    private final LinearLayout rootLayout;
    private RemoveMenuPresenter mRemoveMenuModel;
    /**
     * Dirty bits: 0x1 means the presenter was replaced or fully changed, 0x2 the listViewModel
     * fully changed, 0x4 the items list changed and 0x8 full invalidation. The field starts with
     * every bit set until the constructor narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentRemoveMenu(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.removeMenuRv = (RecyclerView) bindings[1];
        this.removeMenuRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 triggers the layout manager and divider setup; because 0x8 is inside mask
            // 0xf, it also rebuilds the adapter.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the removeMenuModel variable; any other id returns false and leaves the binding
     * unchanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.removeMenuModel == variableId) {
            setRemoveMenuModel((RemoveMenuPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRemoveMenuModel(RemoveMenuPresenter RemoveMenuModel) {
        // Slot 0 follows the presenter, whose full-change notifications set bit 0x1 through
        // onChangeRemoveMenuModel.
        updateRegistration(0, RemoveMenuModel);
        this.mRemoveMenuModel = RemoveMenuModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.removeMenuModel);
        super.requestRebind();
    }

    public RemoveMenuPresenter getRemoveMenuModel() {
        return mRemoveMenuModel;
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 is the presenter, 1 the listViewModel and
     * 2 the items. Each handler reacts only to BR._all and returns false for any other property,
     * so a change to a single named property causes no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRemoveMenuModel((RemoveMenuPresenter) object, fieldId);
            case 1:
                return onChangeRemoveMenuModelListViewModel((RemoveMenuItemListViewModel) object, fieldId);
            case 2:
                return onChangeRemoveMenuModelListViewModelItems((ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRemoveMenuModel(
        RemoveMenuPresenter RemoveMenuModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRemoveMenuModelListViewModel(
        RemoveMenuItemListViewModel RemoveMenuModelListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRemoveMenuModelListViewModelItems(
        ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel> RemoveMenuModelListViewModelItems, int fieldId) {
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
        // The flags are copied and cleared under the lock, so bits set during the view update wait
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<RemoveMenuItemModel> removeMenuModelListViewModelItems = null;
        teldevik.com.tap.orderonline.presentor.RemoveMenuPresenter removeMenuModel = mRemoveMenuModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<RemoveMenuItemModel> removeMenuModelListViewModelItemView = null;
        teldevik.com.tap.orderonline.viewmodels.list.RemoveMenuItemListViewModel removeMenuModelListViewModel = null;

        // Mask 0xf covers every bit, so any change re-reads the presenter, listViewModel, itemView
        // and items together. A null presenter or listViewModel leaves both the item binding and
        // the items null.
        if ((dirtyFlags & 0xfL) != 0) {



                if (removeMenuModel != null) {
                    // read removeMenuModel.listViewModel
                    removeMenuModelListViewModel = removeMenuModel.listViewModel;
                }
                // Re-pointing slot 1 here keeps it on the listViewModel the presenter holds now,
                // since a replaced presenter may bring a different one.
                updateRegistration(1, removeMenuModelListViewModel);


                if (removeMenuModelListViewModel != null) {
                    // read removeMenuModel.listViewModel.itemView
                    removeMenuModelListViewModelItemView = removeMenuModelListViewModel.getItemView();
                    // read removeMenuModel.listViewModel.items
                    removeMenuModelListViewModelItems = removeMenuModelListViewModel.items;
                }

            // Slot 2 likewise moves to the items list just read, so that list's notifications
            // reach onChangeRemoveMenuModelListViewModelItems.
            updateRegistration(2, removeMenuModelListViewModelItems);
        }
        // Runs only after invalidateAll, because bit 0x8 is set nowhere else. It installs a linear
        // layout manager and a divider drawn from line_divider.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.removeMenuRv, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            BindAdapterMethods.setDivider(this.removeMenuRv, getDrawableFromResource(removeMenuRv, R.drawable.line_divider));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Passes the current item binding and items to the collection adapter library each
            // time any bit is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.removeMenuRv, removeMenuModelListViewModelItemView, removeMenuModelListViewModelItems, null, null, null);
        }
    }

    public static FragmentRemoveMenu inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRemoveMenu inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRemoveMenu) DataBindingUtil.inflate(inflater, R.layout.fragment_remove_menu_item, root, attachToRoot, bindingComponent);
    }
    public static FragmentRemoveMenu inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRemoveMenu inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_remove_menu_item, null, false), bindingComponent);
    }
    public static FragmentRemoveMenu bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRemoveMenu bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any root that is not tagged for
        // fragment_remove_menu_item.
        if (!"layout/fragment_remove_menu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRemoveMenu(bindingComponent, view);
    }



}
