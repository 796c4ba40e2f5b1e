/*
 * Binds a single removable menu item row: the item name, a count text, a click handler on the
 * root, and a RecyclerView listing its add-ons. One RemoveMenuItemModel is set through
 * setRemoveMenuModel. The binding then observes three objects under local field ids 0, 1 and 2:
 * the model, its listViewModel and that view model's items list. Each change sets a bit in
 * mDirtyFlags. executeBindings reads from the model only what those bits require, and re-registers
 * observers when the list view model or its list is swapped. The RecyclerView's frozen state and
 * linear layout manager are applied only on a full refresh.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomNonResponsiveRecylerView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class RemoveMenuItemView extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 model set, 2 listViewModel changed, 4 items list changed, 8 itemName property, 16
     * full refresh.
     */
    private long mDirtyFlags = -1L;
    private RemoveMenuItemModel mRemoveMenuModel;
    @NonNull
    public final CustomNonResponsiveRecylerView addonContainer;
    @NonNull
    public final LinearLayout itemContainer;
    /**
     * One listener instance is kept and reused, with only its target model replaced on each bind.
     */
    private OnClickListenerImpl mRemoveMenuModelOnClickAndroidViewViewOnClickListener;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomFontTextView itemNameView;
    @NonNull
    private final CustomFontTextView countView;

    static {
        // item_container has no binding expression and is found by id into slot 4; slots 0 to 3
        // hold views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_container, 4);
    }

    public RemoveMenuItemView(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields: the model, its listViewModel and the items list.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addonContainer = (CustomNonResponsiveRecylerView) bindings[3];
        this.addonContainer.setTag((Object) null);
        this.itemContainer = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.itemNameView = (CustomFontTextView) bindings[1];
        this.itemNameView.setTag((Object) null);
        this.countView = (CustomFontTextView) bindings[2];
        this.countView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone passes every mask in executeBindings, including the one-time
            // RecyclerView setup.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.removeMenuModel == variableId) {
            this.setRemoveMenuModel((RemoveMenuItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRemoveMenuModel(@Nullable RemoveMenuItemModel RemoveMenuModel) {
        this.updateRegistration(0, RemoveMenuModel);
        this.mRemoveMenuModel = RemoveMenuModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.removeMenuModel);
        super.requestRebind();
    }

    @Nullable
    public RemoveMenuItemModel getRemoveMenuModel() {
        return mRemoveMenuModel;
    }


    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeRemoveMenuModel((RemoveMenuItemModel) object, fieldId);
            case 1:
                return this.onChangeRemoveMenuModelListViewModel((CartAddonListViewModel) object, fieldId);
            case 2:
                // The unchecked cast relies on field id 2 being registered only with the items
                // list, as executeBindings does.
                return this.onChangeRemoveMenuModelListViewModelItems((ObservableArrayList<CartAddonViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRemoveMenuModel(RemoveMenuItemModel RemoveMenuModel, int fieldId) {
        // BR._all counts as a new model; a change to itemName sets only bit 8, which refreshes the
        // name text without touching the list or the count.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.itemName) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRemoveMenuModelListViewModel(CartAddonListViewModel RemoveMenuModelListViewModel, int fieldId) {
        // Only a whole-object notification from the list view model is acted on; it sets bit 2 so
        // the adapter is set again.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRemoveMenuModelListViewModelItems(ObservableArrayList<CartAddonViewModel> RemoveMenuModelListViewModelItems, int fieldId) {
        // Changes to the items list that arrive as BR._all set bit 4, which also leads to the
        // adapter being set again.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock so changes made during binding are kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final RemoveMenuItemModel removeMenuModel = this.mRemoveMenuModel;
        ObservableArrayList<CartAddonViewModel> removeMenuModelListViewModelItems = null;
        ItemBinding removeMenuModelListViewModelItemView = null;
        CartAddonListViewModel removeMenuModelListViewModel = null;
        String countPlus = null;
        String itemName = null;
        // 0x1f covers every bit; the inner masks narrow which model values are read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x17 is bits 1, 2, 4 and 16, anything that can change the list view model or its
            // items; bit 8 alone skips this block.
            if ((dirtyFlags & 0x17L) != 0) {
                if (removeMenuModel != null) {
                    // read RemoveMenuModel.listViewModel
                    removeMenuModelListViewModel = removeMenuModel.listViewModel;
                }
                // Re-registers field 1 on the current list view model, and with null the previous
                // observer is removed; the items list is handled the same way under field 2.
                this.updateRegistration(1, removeMenuModelListViewModel);
                if (removeMenuModelListViewModel != null) {
                    // read RemoveMenuModel.listViewModel.itemView and .items
                    removeMenuModelListViewModelItemView = removeMenuModelListViewModel.getItemView();
                    removeMenuModelListViewModelItems = removeMenuModelListViewModel.items;
                }
                this.updateRegistration(2, removeMenuModelListViewModelItems);
            }


            // Count has no bit of its own, so its text is read only when the model is set or
            // everything is refreshed.
            if ((dirtyFlags & 0x11L) != 0) {
                if (removeMenuModel != null) {
                    // read RemoveMenuModel.count
                    countPlus = removeMenuModel.getCount();
                }


            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (removeMenuModel != null) {
                    // read RemoveMenuModel.itemName
                    itemName = removeMenuModel.getItemName();
                }
            }
        }
        // Runs only on a full refresh, so the RecyclerView is frozen and given a linear layout
        // manager once, not on each model change.
        if ((0x10L & dirtyFlags) != 0) {
            BindAdapterMethods.frozenRecylerView(this.addonContainer, true);
            BindingRecyclerViewAdapters.setLayoutManager(this.addonContainer, LayoutManagers.linear());
        }
        if ((0x17L & dirtyFlags) != 0) {
            // The add-on list is bound with the item binding and items from the list view model;
            // both are null when the model or its list view model is null.
            BindingRecyclerViewAdapters.setAdapter(this.addonContainer, removeMenuModelListViewModelItemView, removeMenuModelListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The cached listener's setValue returns null for a null model, so the root's click
            // listener is removed. Example: after setRemoveMenuModel(null), flags are 1, so this
            // block runs and clears both the listener and the count text.
            this.rootLayout.setOnClickListener(((mRemoveMenuModelOnClickAndroidViewViewOnClickListener == null) ? (mRemoveMenuModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRemoveMenuModelOnClickAndroidViewViewOnClickListener).setValue(removeMenuModel));
            TextViewBindingAdapter.setText(this.countView, countPlus);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.itemNameView, itemName);
        }
    }

    @NonNull
    public static RemoveMenuItemView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemoveMenuItemView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class for menu_remove_item; the cast expects that
        // class to be RemoveMenuItemView.
        return (RemoveMenuItemView) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.menu_remove_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RemoveMenuItemView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

    @NonNull
    public static RemoveMenuItemView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.menu_remove_item, null, false), bindingComponent);
    }

    @NonNull
    public static RemoveMenuItemView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}

    @NonNull
    public static RemoveMenuItemView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views whose tag is not this layout's root tag are rejected with a RuntimeException.
        if (!"layout/menu_remove_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemoveMenuItemView(bindingComponent, view);
    }

    /**
     * Forwards root clicks to the model held in value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private RemoveMenuItemModel value;

        public OnClickListenerImpl setValue(RemoveMenuItemModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return ((value == null) ? null : this);
        }

        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
}
