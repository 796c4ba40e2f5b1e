/*
 * Binds the loyalty history screen. A presenter supplies a list view model whose observable items
 * feed a RecyclerView, and the presenter's loading flag together with the item count decides
 * whether the included error view is shown. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the affected values into the views. The presenter, its list view model and
 * the items list are watched as local fields 2, 1 and 0, and the last two are re-registered on
 * each relevant pass because the presenter's fields may point to other objects by then.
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
import android.widget.FrameLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.loyalty.presenter.LoyaltyHistoryPresenter;
import teldevik.com.tap.loyalty.viewmodels.item.LoyaltyHistoryViewModel;
import teldevik.com.tap.loyalty.viewmodels.list.LoyaltyHistoryListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class LoyaltyHistoryView extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView loyaltyRecyclerview;
    /**
     * Pending work as bits: 1 items list changed, 2 list view model fully changed, 4 presenter set
     * or fully changed, 8 loading changed, 16 full refresh including static resources.
     * executeBindings also uses bits 32 and 64 on its local copy to record whether loading is
     * still running or has finished.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final CustomErrorView mboundView01;
    @Nullable
    private LoyaltyHistoryPresenter mLoyaltyHistoryModel;

    static {
        // Three binding slots. The root in slot 0 includes error_layout, and that included binding
        // lands in slot 2, which becomes mboundView01.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"error_layout"}, new int[]{2}, new int[]{R.layout.error_layout});
        sViewsWithIds = null;
    }

    public LoyaltyHistoryView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed local fields, matching registration ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // Slot 0 is the root FrameLayout, slot 1 the RecyclerView and slot 2 the included error
        // binding. No views are looked up by id, since sViewsWithIds is null.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loyaltyRecyclerview = (RecyclerView) bindings[1];
        this.loyaltyRecyclerview.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (CustomErrorView) bindings[2];
        // Links the included error binding to this one as its container.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Replaces the all-ones start value with the full-refresh bit and schedules the first
        // pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so only bit 16 is kept. Masks 31, 20 and 23 tested in
            // executeBindings all contain 16, so the next pass recomputes everything.
            this.mDirtyFlags = 16;
        }
        // The included error binding is invalidated too, so its own values are reapplied.
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own pending bits are read under the same lock the setters use.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error binding counts as pending here as well.
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false so the caller can try another binding.
        if (BR.loyaltyHistoryModel != variableId) {
            variableSet = false;
        } else {
            setLoyaltyHistoryModel((LoyaltyHistoryPresenter) variable);
        }
        return variableSet;
    }

    public void setLoyaltyHistoryModel(@Nullable LoyaltyHistoryPresenter LoyaltyHistoryModel) {
        // Watches the presenter as local field 2, so its property notifications arrive through
        // onFieldChange case 2.
        updateRegistration(2, LoyaltyHistoryModel);
        this.mLoyaltyHistoryModel = LoyaltyHistoryModel;
        synchronized (this) {
            // Bit 4 lies in masks 20, 23 and 31, so it redoes the error message, scroll listener,
            // adapter and error visibility.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.loyaltyHistoryModel);
        super.requestRebind();
    }

    @Nullable
    public LoyaltyHistoryPresenter getLoyaltyHistoryModel() {
        return this.mLoyaltyHistoryModel;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included error binding uses the same lifecycle owner.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 items list, 1 list view model, 2
        // presenter. Returning true asks for a rebind; false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeLoyaltyHistoryModelListViewModelItems((ObservableArrayList) object, fieldId);
            case 1:
                return onChangeLoyaltyHistoryModelListViewModel((LoyaltyHistoryListViewModel) object, fieldId);
            case 2:
                return onChangeLoyaltyHistoryModel((LoyaltyHistoryPresenter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoyaltyHistoryModelListViewModelItems(ObservableArrayList<LoyaltyHistoryViewModel> LoyaltyHistoryModelListViewModelItems, int fieldId) {
        // Only _all is acted on. It sets bit 1, which feeds the adapter and, through mask 31, the
        // empty-list check.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLoyaltyHistoryModelListViewModel(LoyaltyHistoryListViewModel LoyaltyHistoryModelListViewModel, int fieldId) {
        // A full change of the list view model sets bit 2, so its items and item binding are read
        // again.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLoyaltyHistoryModel(LoyaltyHistoryPresenter LoyaltyHistoryModel, int fieldId) {
        // A loading change sets only bit 8, which reaches just the error visibility through mask
        // 31, while a full change sets bit 4. Any other single property, such as errorTitle, is
        // ignored until a full notification arrives.
        if (fieldId != BR._all) {
            if (fieldId != BR.loading) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared in one locked step, so changes made while this pass runs
            // set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoyaltyHistoryPresenter loyaltyHistoryModel = this.mLoyaltyHistoryModel;
        boolean androidDatabindingEmptyListCount = true;
        boolean showError = false;
        boolean androidDatabindingPropertyExpression;
        String loyaltyHistoryModelErrorTitle;
        LoyaltyHistoryListViewModel loyaltyHistoryModelListViewModel;
        ItemBinding loyaltyHistoryModelListViewModelItemView;
        ObservableArrayList<LoyaltyHistoryViewModel> loyaltyHistoryModelListViewModelItems;
        if ((dirtyFlags & 31) != 0) {
            // A null presenter counts as not loading.
            androidDatabindingPropertyExpression = loyaltyHistoryModel != null ? !loyaltyHistoryModel.isLoading() : true;
            if ((dirtyFlags & 31) != 0) {
                // Records the result on the local copy: bit 64 when loading has finished, bit 32
                // while it is still running.
                if (androidDatabindingPropertyExpression) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // Mask 20 is bits 16 and 4: the title is read only on a full refresh or a presenter
            // change.
            loyaltyHistoryModelErrorTitle = (dirtyFlags & 20) != 0 && loyaltyHistoryModel != null ? loyaltyHistoryModel.errorTitle : null;
            // Mask 23 (bits 16, 4, 2, 1) covers every change that can alter the list. Both the
            // list view model and its items are registered again as slots 1 and 0, so later
            // changes to the current objects are observed.
            if ((dirtyFlags & 23) != 0) {
                if (loyaltyHistoryModel != null) {
                    loyaltyHistoryModelListViewModel = loyaltyHistoryModel.listViewModel;
                } else {
                    loyaltyHistoryModelListViewModel = null;
                }
                updateRegistration(1, loyaltyHistoryModelListViewModel);
                if (loyaltyHistoryModelListViewModel != null) {
                    loyaltyHistoryModelListViewModelItems = loyaltyHistoryModelListViewModel.items;
                    loyaltyHistoryModelListViewModelItemView = loyaltyHistoryModelListViewModel.getItemView();
                } else {
                    loyaltyHistoryModelListViewModelItems = null;
                    loyaltyHistoryModelListViewModelItemView = null;
                }
                updateRegistration(0, loyaltyHistoryModelListViewModelItems);
            } else {
                loyaltyHistoryModelListViewModel = null;
                loyaltyHistoryModelListViewModelItems = null;
                loyaltyHistoryModelListViewModelItemView = null;
            }
        } else {
            loyaltyHistoryModelErrorTitle = null;
            loyaltyHistoryModelListViewModel = null;
            loyaltyHistoryModelListViewModelItems = null;
            androidDatabindingPropertyExpression = false;
            loyaltyHistoryModelListViewModelItemView = null;
        }
        // Once loading has finished, the list is read again even if mask 23 missed. With flags 8
        // alone, the block above left the locals null, so this branch fetches them before
        // counting. Example: loading turns false with 3 items, giving flags 8, then bit 64 and
        // size 3, so the list is not empty.
        if ((dirtyFlags & 64) != 0) {
            if (loyaltyHistoryModel != null) {
                loyaltyHistoryModelListViewModel = loyaltyHistoryModel.listViewModel;
            }
            updateRegistration(1, loyaltyHistoryModelListViewModel);
            if (loyaltyHistoryModelListViewModel != null) {
                loyaltyHistoryModelListViewModelItems = loyaltyHistoryModelListViewModel.items;
            }
            updateRegistration(0, loyaltyHistoryModelListViewModelItems);
            if ((loyaltyHistoryModelListViewModelItems != null ? loyaltyHistoryModelListViewModelItems.size() : 0) != 0) {
                androidDatabindingEmptyListCount = false;
            }
        } else {
            // While loading, or when no bit in 31 was set, the list is treated as not empty, which
            // keeps the error hidden.
            androidDatabindingEmptyListCount = false;
        }
        // The error view is shown only once loading has finished and the list is empty.
        if ((dirtyFlags & 31) != 0 && androidDatabindingPropertyExpression) {
            showError = androidDatabindingEmptyListCount;
        }
        // Bit 16 only. It sets the layout manager, the divider spacing read from an integer
        // resource, and the error icon and title, once per full refresh. The four other divider
        // arguments are passed as null.
        if ((dirtyFlags & 16) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.loyaltyRecyclerview, LayoutManagers.linear());
            int spacing = this.loyaltyRecyclerview.getResources().getInteger(R.integer.recylerview_spacing);
            Integer num = null;
            BindAdapterMethods.marginDivider(this.loyaltyRecyclerview, spacing, num, num, num, num);
            this.mboundView01.setErrorIcon(getDrawableFromResource(getRoot(), R.drawable.loyalty_icon));
            this.mboundView01.setErrorTitleModel(getRoot().getResources().getString(R.string.empty_address_title));
        }
        if ((dirtyFlags & 20) != 0) {
            // The scroll listener receives the presenter itself. The error view's message is taken
            // from the presenter's errorTitle, which is null when there is no presenter.
            BindAdapterMethods.setScrollListener(this.loyaltyRecyclerview, loyaltyHistoryModel);
            this.mboundView01.setErrorMessageModel(loyaltyHistoryModelErrorTitle);
        }
        if ((dirtyFlags & 23) != 0) {
            // With a null list view model, both the item binding and the items passed here are
            // null.
            BindingRecyclerViewAdapters.setAdapter(this.loyaltyRecyclerview, loyaltyHistoryModelListViewModelItemView, loyaltyHistoryModelListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 31) != 0) {
            // Example: after invalidateAll with no presenter, the screen counts as not loading,
            // which gives bit 64. The null items count as size 0, so showError is true.
            this.mboundView01.setShowError(showError);
        }
        // Runs the included error binding now, so the values set above reach its views in this
        // same pass.
        executeBindingsOn(this.mboundView01);
    }

    @NonNull
    public static LoyaltyHistoryView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoyaltyHistoryView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_loyalty_history and returns the binding created for
        // its root.
        return (LoyaltyHistoryView) DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoyaltyHistoryView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoyaltyHistoryView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the detached root.
        return bind(inflater.inflate(R.layout.fragment_loyalty_history, null, false), bindingComponent);
    }

    @NonNull
    public static LoyaltyHistoryView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoyaltyHistoryView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other tag throws, so a view from
        // a different layout cannot be bound here.
        if ("layout/fragment_loyalty_history_0".equals(view.getTag())) {
            return new LoyaltyHistoryView(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
