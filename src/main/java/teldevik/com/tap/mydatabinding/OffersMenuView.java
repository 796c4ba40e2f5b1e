/*
 * Binds an offers screen to an OffersPresenter. The screen is a scroll view holding a
 * LinearLayout, an included loyalty-notification layout and a RecyclerView. The presenter, its
 * listViewModel and that model's items list each sit in an observable slot, and a change in any of
 * them sets a bit in mDirtyFlags and requests a rebind. executeBindings then rereads the chain
 * from presenter to items, re-registers the intermediate objects, and passes the items and their
 * ItemBinding to the RecyclerView adapter; the layout manager and divider spacing are set only on
 * a full bind. The included notification binding is invalidated, checked for pending work, given
 * the lifecycle owner and executed together with this one.
 */
package teldevik.com.tap.mydatabinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomNestedScrollView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.OffersPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.MenuOfferListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class OffersMenuView extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CustomNestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * This is the binding of the included layout, not a plain view, and its bindings run from this
     * class's executeBindings.
     */
    @NonNull
    public final MenuNotificationView loyaltyNotification;
    @NonNull
    public final RecyclerView offersRv;
    // values
    private long mDirtyFlags = -1L;
    @Nullable
    private OffersPresenter mOffersModel;

    static {
        // Four binding slots. The LinearLayout at index 1 contains one include of
        // loyaly_notificatoin_menu, placed at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] { "loyaly_notificatoin_menu" }, new int[] { 3 }, new int[] { R.layout.loyaly_notificatoin_menu });
        sViewsWithIds = null;
    }

    public OffersMenuView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots, matching onFieldChange: 0 is the presenter, 1 the items list, 2
        // the listViewModel and 3 the included binding.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loyaltyNotification = (MenuNotificationView) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.loyaltyNotification);
        this.mboundView0 = (CustomNestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.offersRv = (RecyclerView) bindings[2];
        this.offersRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of both masks 0x17 and 0x10, so a full bind sets up the
                // RecyclerView and also fills its adapter.
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated as well, so it also does a full bind.
        loyaltyNotification.invalidateAll();
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if (loyaltyNotification.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable)  {


        boolean variableSet = true;
        if (BR.offersModel == variableId) {
            setOffersModel((OffersPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOffersModel(@Nullable OffersPresenter OffersModel) {
        // Moves the slot-0 subscription to the new presenter. The 0x1 bit set below reruns the
        // adapter branch (mask 0x17).
        updateRegistration(0, OffersModel);
        this.mOffersModel = OffersModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offersModel);
        super.requestRebind();
    }
    @Nullable
    public OffersPresenter getOffersModel() {
        return mOffersModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout gets the same lifecycle.
        loyaltyNotification.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOffersModel((OffersPresenter) object, fieldId);
            case 1 :
                return onChangeOffersModelListViewModelItems((ObservableArrayList<MenuOfferViewModel>) object, fieldId);
            case 2 :
                return onChangeOffersModelListViewModel((MenuOfferListViewModel) object, fieldId);
            case 3 :
                return onChangeLoyaltyNotification((MenuNotificationView) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers accepts only BR._all. A notification for a single property id returns
     * false and sets no bit.
     */
    private boolean onChangeOffersModel(OffersPresenter OffersModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffersModelListViewModelItems(ObservableArrayList<MenuOfferViewModel> OffersModelListViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffersModelListViewModel(MenuOfferListViewModel OffersModelListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoyaltyNotification(MenuNotificationView LoyaltyNotification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        teldevik.com.tap.orderonline.presentor.OffersPresenter offersModel = mOffersModel;
        android.databinding.ObservableArrayList offersModelListViewModelItems = null;
        teldevik.com.tap.orderonline.viewmodels.list.MenuOfferListViewModel offersModelListViewModel = null;
        ItemBinding offersModelListViewModelItemView = null;

        // Mask 0x17 means the presenter, the items, the listViewModel, or a full bind. The whole
        // chain is reread so that a replaced listViewModel or items list is picked up.
        if ((dirtyFlags & 0x17L) != 0) {

                    if (offersModel != null) {
                        // read offersModel.listViewModel
                        offersModelListViewModel = offersModel.listViewModel;
                    }
                    // Re-registering slot 2 moves the subscription to the current listViewModel,
                    // or drops it when that is null, so a list model that has been replaced no
                    // longer triggers rebinds.
                    updateRegistration(2, offersModelListViewModel);


                    // With no presenter or no list model, items and itemView stay null and reach
                    // setAdapter as null.
                    if (offersModelListViewModel != null) {
                        // read offersModel.listViewModel.items
                        offersModelListViewModelItems = offersModelListViewModel.items;
                        // read offersModel.listViewModel.itemView
                        offersModelListViewModelItemView = offersModelListViewModel.getItemView();
                    }
                    // Re-registering slot 1 does the same for the items list, so adding or
                    // removing offers reaches onChangeOffersModelListViewModelItems.
                    updateRegistration(1, offersModelListViewModelItems);
        }
        // Runs only on a full bind: the layout manager and spacing are set once per invalidateAll,
        // not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.offersRv, LayoutManagers.linear());
            // The spacing comes from the recylerview_spacing integer resource; the other four
            // margin arguments are passed as null.
            BindAdapterMethods.marginDivider(this.offersRv, this.offersRv.getResources().getInteger(R.integer.recylerview_spacing), (java.lang.Integer) null,(java.lang.Integer) null,(java.lang.Integer) null,(java.lang.Integer) null);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Passes the current items together with the ItemBinding that chooses each row's
            // layout; the adapter, item ids and view-holder factory are all left null.
            BindingRecyclerViewAdapters.setAdapter(this.offersRv, offersModelListViewModelItemView, offersModelListViewModelItems, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Runs on every pass after this binding's own updates, executing whatever the included
        // binding has pending.
        executeBindingsOn(loyaltyNotification);
    }
    @NonNull
    public static OffersMenuView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OffersMenuView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OffersMenuView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.offers_menu_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OffersMenuView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OffersMenuView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root view.
        return bind(inflater.inflate(R.layout.offers_menu_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static OffersMenuView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OffersMenuView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout tag exactly; any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/offers_menu_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OffersMenuView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): offersModel
        flag 1 (0x2L): offersModel.listViewModel.items
        flag 2 (0x4L): offersModel.listViewModel
        flag 3 (0x8L): loyaltyNotification
        flag 4 (0x10L): null
    flag mapping end*/
}
