/*
 * Binds the pickup screen, a location button above a list of outlets, to a PickupPresenter. The
 * presenter, its list view model and that model's items are each observed in their own slot. Any
 * change ORs a bit into mDirtyFlags_0 and requests a rebind. executeBindings takes and clears
 * those bits, re-reads the presenter and re-registers the nested observables when the list model
 * may have changed. It then updates the button text and the RecyclerView adapter, and a button
 * click goes to the presenter's onChooseLocationClicked.
 */
package teldevik.com.tap;

import android.databinding.ObservableArrayList;
import android.view.View;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.PickupPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.OutletListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Bits of mDirtyFlags_0 are 0x1 items, 0x2 pickupModel, 0x4 listViewModel, 0x8 citySelected, 0x10
 * selectedCityName and 0x20 full refresh; 0x40 and 0x80 are set only inside executeBindings to
 * record which button-text branch was chosen.
 */
public class PickupView extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views bound by id alone; all three bound views come
        // from tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final CustomFontButton chooseLocation;
    private final android.widget.LinearLayout mboundView0;
    private final android.support.v7.widget.RecyclerView mboundView2;
    // variables
    private PickupPresenter mPickupModel;
    // listeners
    private final android.view.View.OnClickListener mCallback17;

    // dirty flags
    private long mDirtyFlags_0 = -1;

    public PickupView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three observed slots: 0 items list, 1 presenter and 2 list view model.
        super(bindingComponent, root, 3);
        // Index 0 is the root LinearLayout, 1 the button and 2 the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.chooseLocation = (CustomFontButton) bindings[1];
        this.chooseLocation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested in executeBindings (0x3f, 0x3a, 0x27 and the 0x20
                // check), so this one bit refreshes everything.
                mDirtyFlags_0 = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags_0 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.pickupModel == variableId) {
            setPickupModel((PickupPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPickupModel(PickupPresenter pickupModel) {
        // Slot 1 routes the presenter's property changes to onChangePickupModel.
        updateRegistration(1, pickupModel);
        this.mPickupModel = pickupModel;
        synchronized(this) {
            // Bit 0x2 is in 0x3a and 0x27, so both the button text and the list are rebuilt from
            // the new presenter.
            mDirtyFlags_0 |= 0x2L;
        }
        notifyPropertyChanged(BR.pickupModel);
        super.requestRebind();
    }
    public PickupPresenter getPickupModel() {
        return mPickupModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is only ever registered with the items list inside
                // executeBindings.
                return onChangePickupModelListViewModelItems((android.databinding.ObservableArrayList<OutletViewModel>) object, fieldId);
            case 1 :
                return onChangePickupModel((PickupPresenter) object, fieldId);
            case 2 :
                return onChangePickupModelListViewModel((OutletListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePickupModelListViewModelItems(android.databinding.ObservableArrayList<OutletViewModel> pickupModelListViewModelItems, int fieldId) {
        // Bit 0x1 is in 0x27, so a change to the list reruns the adapter binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePickupModel(PickupPresenter pickupModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.citySelected) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.selectedCityName) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePickupModelListViewModel(OutletListViewModel pickupModelListViewModel, int fieldId) {
        // Bit 0x4 is in 0x27, so a changed list model has its items and item binding read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags_0;
            mDirtyFlags_0 = 0;
        }
        // pickupModel.citySelected ? pickupModel.selectedCityName : @string/choose_location
        java.lang.String pickupModelCitySelectedPickupModelSelectedCityNameChooseLocation = null;
        boolean pickupModelCitySelected = false;
        // localize variables for thread safety
        // pickupModel
        PickupPresenter pickupModel = mPickupModel;
        // pickupModel.listViewModel.items
        ObservableArrayList<OutletViewModel> pickupModelListViewModelItems = null;
        // pickupModel.listViewModel
        OutletListViewModel pickupModelListViewModel = null;
        // pickupModel.listViewModel.itemView
        ItemBinding<OutletViewModel> pickupModelListViewModelItemView = null;
        // pickupModel.selectedCityName
        java.lang.String pickupModelSelectedCityName = null;

        // 0x3f is the union of every input bit from 0x1 through 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {

            if((dirtyFlags & 0x3aL) != 0) {

                // Without a presenter, citySelected stays false and the button shows the
                // choose_location string.
                if (pickupModel != null) {
                    // read pickupModel.citySelected
                    pickupModelCitySelected = pickupModel.isCitySelected();
                }
                // The branch is recorded as 0x80 (show the city name) or 0x40 (show the resource
                // string), and the 0x80 check below fetches the name only when it will be shown.
                if(pickupModelCitySelected) {
                        // read pickupModel.citySelected ? pickupModel.selectedCityName : @string/choose_location
                        dirtyFlags |= 0x80L;
                }
                else {
                        // read pickupModel.citySelected ? pickupModel.selectedCityName : @string/choose_location
                        dirtyFlags |= 0x40L;
                }
            }

            if((dirtyFlags & 0x27L) != 0) {

                if (pickupModel != null) {
                    // read pickupModel.listViewModel
                    pickupModelListViewModel = pickupModel.listViewModel;
                }
                // Re-registering on each pass moves observation to the current list model, so a
                // replaced listViewModel stops driving rebinds and the new one starts; the slot is
                // registered with null when there is no presenter.
                updateRegistration(2, pickupModelListViewModel);

                if (pickupModelListViewModel != null) {
                    // read pickupModel.listViewModel.items
                    pickupModelListViewModelItems = pickupModelListViewModel.items;
                    // read pickupModel.listViewModel.itemView
                    pickupModelListViewModelItemView = pickupModelListViewModel.getItemView();
                }
                // The items list is re-registered the same way, since it can change whenever the
                // list model does.
                updateRegistration(0, pickupModelListViewModelItems);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x80L) != 0) {

            // Example: citySelected is true and only BR.selectedCityName fired, so flags are 0x10;
            // 0x3a matches, 0x80 is set, and the name is fetched here and written to the button.
            if (pickupModel != null) {
                // read pickupModel.selectedCityName
                pickupModelSelectedCityName = pickupModel.getSelectedCityName();
            }
        }

        if ((dirtyFlags & 0x3aL) != 0) {

            // read pickupModel.citySelected ? pickupModel.selectedCityName : @string/choose_location
            pickupModelCitySelectedPickupModelSelectedCityNameChooseLocation = ((pickupModelCitySelected) ? (pickupModelSelectedCityName) : (chooseLocation.getResources().getString(R.string.choose_location)));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The click listener, linear layout manager and divider are set only on a full
            // refresh, because none of them depends on the presenter.
            this.chooseLocation.setOnClickListener(mCallback17);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linear());
            BindAdapterMethods.setDivider(this.mboundView2, getDrawableFromResource(this.mboundView2, R.drawable.line_divider));
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.chooseLocation, pickupModelCitySelectedPickupModelSelectedCityNameChooseLocation);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // Items and item binding come from the list model and are both null when there is no
            // presenter or no list model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, pickupModelListViewModelItemView, pickupModelListViewModelItems, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pickupModel
        PickupPresenter pickupModel = mPickupModel;
        // pickupModel != null
        boolean pickupModelJavaLangObjectNull = false;

        pickupModelJavaLangObjectNull = (pickupModel) != (null);
        // Clicks are dropped while no presenter is set.
        if (pickupModelJavaLangObjectNull) {
            pickupModel.onChooseLocationClicked(callbackArg_0);
        }
    }
    public static PickupView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The inflate overloads fall back to the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PickupView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PickupView>inflate(inflater, R.layout.pickup_layout, root, attachToRoot, bindingComponent);
    }
    public static PickupView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PickupView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.pickup_layout, null, false), bindingComponent);
    }
    public static PickupView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PickupView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for the pickup layout is accepted; any other view fails at once
        // instead of being mapped with the wrong slots.
        if (!"layout/pickup_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickupView(bindingComponent, view);
    }
}
