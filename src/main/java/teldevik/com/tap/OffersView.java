/*
 * Binds the offers fragment layout to an OffersPresenter by feeding its listViewModel's item
 * binding and items list into the RecyclerView adapter. Three observables are watched: the
 * presenter in slot 0, the items list in slot 1 and the list view model in slot 2. Any change
 * among them sets a bit in mDirtyFlags. executeBindings then re-reads the chain presenter,
 * listViewModel, items, re-registers slots 2 and 1, and sets the adapter again. The layout manager
 * and item spacing are set only on a full rebind.
 */
package teldevik.com.tap;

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

import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.OffersPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.MenuOfferListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class OffersView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id-only entries, the two slots mapBindings fills are the tagged root LinearLayout
     * and the RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final RecyclerView offerContainerFragmentRv;

    private OffersPresenter mOffersModel;
    /**
     * Bits: 0x1 presenter, 0x2 items list, 0x4 list view model, 0x8 full rebind; starting at -1
     * keeps hasPendingBindings true until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    public OffersView(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerContainerFragmentRv = (RecyclerView) bindings[1];
        this.offerContainerFragmentRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 triggers the one-time layout manager and divider setup, and every mask in
            // executeBindings includes it.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.offersModel == variableId) {
            setOffersModel((OffersPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOffersModel(OffersPresenter OffersModel) {
        // Moves slot 0's listener to the new presenter before storing it, so its notifications
        // reach onChangeOffersModel.
        updateRegistration(0, OffersModel);
        this.mOffersModel = OffersModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offersModel);
        super.requestRebind();
    }

    public OffersPresenter getOffersModel() {
        return mOffersModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOffersModel((OffersPresenter) object, fieldId);
            case 1:
                return onChangeOffersModelListViewModelItems((ObservableArrayList<MenuOfferViewModel>) object, fieldId);
            case 2:
                return onChangeOffersModelListViewModel((MenuOfferListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOffersModel(OffersPresenter OffersModel, int fieldId) {
        // Only whole-object notifications (BR._all) mark the presenter dirty; any single-property
        // notification, including one for listViewModel, returns false and does not rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2 on a BR._all notification from the items list; the next pass re-reads the list and
     * sets the adapter again.
     */
    private boolean onChangeOffersModelListViewModelItems(ObservableArrayList<MenuOfferViewModel> OffersModelListViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOffersModelListViewModel(MenuOfferListViewModel OffersModelListViewModel, int fieldId) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set during the pass schedule a new pass
            // instead of being lost.
            mDirtyFlags = 0;
        }

        ItemBinding itemBindingPlaceholderOfferListVmItemView = null;
        MenuOfferListViewModel offersModelListViewModel = null;
        ObservableArrayList<MenuOfferViewModel> offersModelListViewModelItems = null;
        OffersPresenter offersModel = mOffersModel;

        if ((dirtyFlags & 0xfL) != 0) {

            if (offersModel != null) {
                // read offersModel.listViewModel
                offersModelListViewModel = offersModel.listViewModel;
            }
            // Registered even when null, so a replaced or removed list view model stops being
            // observed and slot 2 tracks the object the items are read from.
            updateRegistration(2, offersModelListViewModel);

            // With no presenter or no list view model, both the item binding and the items stay
            // null and are passed to setAdapter as null.
            if (offersModelListViewModel != null) {
                // read offersModel.listViewModel.itemView
                itemBindingPlaceholderOfferListVmItemView = offersModelListViewModel.getItemView();
                // read offersModel.listViewModel.items
                offersModelListViewModelItems = offersModelListViewModel.items;
            }
            // Re-registering here keeps slot 1 on the list currently held, so a swapped-in list is
            // observed and the old one is dropped.
            updateRegistration(1, offersModelListViewModelItems);
        }
        // Runs only on a full rebind (bit 0x8), so model or list changes do not repeat the layout
        // manager and divider setup; the spacing comes from the recylerview_spacing integer
        // resource.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.offerContainerFragmentRv, LayoutManagers.linear());
            BindAdapterMethods.marginDivider(this.offerContainerFragmentRv, this.offerContainerFragmentRv.getResources().getInteger(R.integer.recylerview_spacing), null, null, null, null);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs for any dirty bit. For example, a BR._all notification from the list view model
            // sets 0x4, and this pass re-reads itemView and items and passes both here.
            BindingRecyclerViewAdapters.setAdapter(this.offerContainerFragmentRv, itemBindingPlaceholderOfferListVmItemView, offersModelListViewModelItems, (BindingRecyclerViewAdapter<MenuOfferViewModel>) null, (BindingRecyclerViewAdapter.ItemIds<MenuOfferViewModel>) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    public static OffersView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OffersView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OffersView>inflate(inflater, R.layout.offers_fragment, root, attachToRoot, bindingComponent);
    }

    public static OffersView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OffersView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.offers_fragment, null, false), bindingComponent);
    }

    public static OffersView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries this layout's root tag, so views from
     * another layout are rejected.
     */
    public static OffersView bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/offers_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OffersView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): offersModel
        flag 1 (0x2L): offersModel.listViewModel.items
        flag 2 (0x4L): offersModel.listViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
