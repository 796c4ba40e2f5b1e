/*
 * Binds a relative layout holding a recycler view to a TaxesListViewModel, feeding the model's
 * items list and item layout description to a BindingRecyclerViewAdapters adapter. Two observables
 * are tracked: local field 0 is the items list and local field 1 is the view model itself, with
 * dirty bits 0x1 and 0x2, while 0x4 marks a full refresh. executeBindings registers field 0 again
 * for whatever list the current view model holds, so replacing the view model also switches which
 * list is watched. The linear layout manager and margin divider are applied only on a full
 * refresh, while the adapter is reset whenever any of the three bits is set.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomRecyclerView;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.TaxesListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class LayoutTaxesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Guarded by synchronized(this); the constructor's invalidateAll call sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    public final CustomRecyclerView taxesContainer;
    private TaxesListViewModel mTaxesListViewModel;
    public LayoutTaxesBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable local field slots, ids 0 and 1, that updateRegistration
        // uses.
        super(bindingComponent, root, 2);
        // Two views: index 0 is the root RelativeLayout and index 1 is the recycler view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent,root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taxesContainer = (CustomRecyclerView) bindings[1];
        this.taxesContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which both the 0x7 and the 0x4 tests in
                // executeBindings match.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.taxesListViewModel == variableId) {
            setTaxesListViewModel((TaxesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTaxesListViewModel(TaxesListViewModel TaxesListViewModel) {
        // Registered under id 1; id 0 is kept for the items list and is set in executeBindings,
        // not here.
        updateRegistration(1, TaxesListViewModel);
        this.mTaxesListViewModel = TaxesListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.taxesListViewModel);
        super.requestRebind();
    }
    public TaxesListViewModel getTaxesListViewModel() {
        return this.mTaxesListViewModel;
    }
    /**
     * Routes list changes (id 0) and view-model changes (id 1) to separate handlers, which set
     * bits 0x1 and 0x2.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaxesListViewModelItems((ObservableArrayList<TaxesViewModel>) object, fieldId);
            case 1 :
                return onChangeTaxesListViewModel((TaxesListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaxesListViewModelItems(ObservableArrayList<TaxesViewModel> TaxesListViewModelItems, int fieldId) {
        // Only BR._all counts; any other notification from the list returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaxesListViewModel(TaxesListViewModel TaxesListViewModel, int fieldId) {
        // As with the list, only BR._all marks the view model dirty.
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
        // Copies and clears the flags in one locked step, so bits set during binding wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaxesListViewModel taxesListViewModel = mTaxesListViewModel;
        ItemBinding taxesListViewModelItemView = null;
        ObservableArrayList taxesListViewModelItems = null;

        // Matches any of the three bits; for example, when the list fires BR._all the flags become
        // 0x1, and 0x1 & 0x7 = 0x1, so the list and item view are read again and the adapter is
        // reset, but 0x1 & 0x4 = 0 leaves the layout manager untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            if (taxesListViewModel != null) {
                // read taxesListViewModel.items
                taxesListViewModelItems = taxesListViewModel.items;
                // read taxesListViewModel.itemView
                taxesListViewModelItemView = taxesListViewModel.getItemView();
            }
            // Runs even when the view model is null, in which case the list passed is null;
            // otherwise the list the current view model holds is the one watched under id 0.
            updateRegistration(0, taxesListViewModelItems);
        }
        // Layout manager and spacing are applied only by this first or full bind, so later list or
        // view-model changes do not add the divider again.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(taxesContainer, LayoutManagers.linear());
            // The five integers are read from resources on each full refresh and handed to
            // marginDivider in this fixed order.
            BindAdapterMethods.marginDivider(taxesContainer,
                    taxesContainer.getResources().getInteger(R.integer.recylerview_spacing),
                    taxesContainer.getResources().getInteger(R.integer.tax_spacing),
                    taxesContainer.getResources().getInteger(R.integer.recylerview_clear),
                    taxesContainer.getResources().getInteger(R.integer.tax_spacing),
                    taxesContainer.getResources().getInteger(R.integer.recylerview_clear));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Adapter, item ids and view holder factory are passed as null, so setAdapter receives
            // only the item binding and the list from the view model.
            BindingRecyclerViewAdapter adapter = null;
            BindingRecyclerViewAdapter.ItemIds itemIds = null;
            BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory = null;

            BindingRecyclerViewAdapters.setAdapter(taxesContainer, taxesListViewModelItemView, taxesListViewModelItems, adapter, itemIds, viewHolderFactory);
        }
    }
    public static LayoutTaxesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTaxesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutTaxesBinding)DataBindingUtil.<LayoutTaxesBinding>inflate(inflater, R.layout.layout_taxes, root, attachToRoot, bindingComponent);
    }
    public static LayoutTaxesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTaxesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.layout_taxes, null, false), bindingComponent);
    }
    public static LayoutTaxesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTaxesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, including an untagged view, causes a
        // RuntimeException.
        if (!"layout/layout_taxes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTaxesBinding(bindingComponent, view);
    }
}
