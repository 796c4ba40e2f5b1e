/*
 * Binds the variant_fragment layout, a LinearLayout holding one RecyclerView, to a
 * VariantPresenter. Setting the presenter registers it for change callbacks. Each rebind walks
 * from the presenter to listViewModel and then to its items and itemView, re-registering the list
 * view model and the items list so changes further down the chain also mark the binding dirty. The
 * values found are passed to bindingcollectionadapter2: the layout manager and divider are set on
 * full invalidation and the adapter on any change. Dirty bits are 0x1 items list, 0x2 presenter,
 * 0x4 list view model and 0x8 full invalidation.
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
import teldevik.com.tap.orderonline.presentor.VariantPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.ProductSkuListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class VariantView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because both views are found through their binding tags, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout linearLayout;
    private final RecyclerView recyclerView;

    private VariantPresenter mVariantModel;
    private long dirtyFlags = -1L;

    public VariantView(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed-object slots used by updateRegistration: 0 for the items
        // list, 1 for the presenter, 2 for its list view model.
        super(bindingComponent, root, 3);

        // Two slots: 0 is the root LinearLayout, 1 the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x8 is set, yet the 0xf masks in executeBindings include it, so a full
                // invalidation both configures the RecyclerView and rebuilds the adapter.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Any other id is reported as not set.
            case BR.variantModel:
                setVariantModel((VariantPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVariantModel(VariantPresenter variantModel) {
        // Slot 1 routes change callbacks from the presenter to onChangeVariantModel.
        updateRegistration(1, variantModel);
        this.mVariantModel = variantModel;
        synchronized(this) {
            // The presenter bit falls inside the 0xf mask, so the next pass re-reads the whole
            // listViewModel chain.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.variantModel);
        super.requestRebind();
    }
    public VariantPresenter getVariantModel() {
        return mVariantModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number given to updateRegistration; returning true asks the
        // framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVariantModelListViewModelItems((ObservableArrayList<ProductSkuViewModel>) object, fieldId);
            case 1 :
                return onChangeVariantModel((VariantPresenter) object, fieldId);
            case 2 :
                return onChangeVariantModelListViewModel((ProductSkuListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVariantModelListViewModelItems(ObservableArrayList<ProductSkuViewModel> VariantModelListViewModelItems, int fieldId) {
        // Only a whole-object change (BR._all) counts here; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVariantModel(VariantPresenter VariantModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVariantModelListViewModel(ProductSkuListViewModel VariantModelListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so flags raised by callbacks during this pass survive for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VariantPresenter variantModel = mVariantModel;
        ObservableArrayList<ProductSkuViewModel> variantModelListViewModelItems = null;
        ItemBinding itemBinding = null;
        ProductSkuListViewModel variantModelListViewModel = null;

        // 0xf covers all four bits, so any change in the chain or a full invalidation re-reads
        // listViewModel and items.
        if ((dirtyFlags & 0xfL) != 0) {


                if (variantModel != null) {
                    // read variantModel.listViewModel
                    variantModelListViewModel = variantModel.listViewModel;
                }
                // Called even with null so slot 2 always follows the current list view model. For
                // example, a presenter whose listViewModel is null leaves both items and
                // itemBinding null, and the adapter is then set with those nulls.
                updateRegistration(2, variantModelListViewModel);


                if (variantModelListViewModel != null) {
                    // read variantModel.listViewModel.items
                    variantModelListViewModelItems = variantModelListViewModel.items;
                    // read variantModel.listViewModel.itemView
                    itemBinding = variantModelListViewModel.getItemView();
                }
                // Slot 0 watches the items list itself, so a change to it raises 0x1 and the
                // adapter block below runs again.
                updateRegistration(0, variantModelListViewModelItems);
        }
        // Bit 0x8 comes only from invalidateAll, so the layout manager and divider are applied on
        // the first pass and after later full invalidations, not on presenter or list changes.
        if ((dirtyFlags & 0x8L) != 0) {

                BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
                BindAdapterMethods.setDivider(this.recyclerView, this.getDrawableFromResource(this.recyclerView, R.drawable.line_divider));
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // The nulls for adapter, item ids and view holder factory leave those choices to
                // the library.
                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, variantModelListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    /**
     * Inflates the view from layout xml file.
     */
    public static VariantView inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view from layout xml file with a non-default component.
     */
    public static VariantView inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        return (VariantView) DataBindingUtil.inflate(inflater, R.layout.variant_fragment,
                    parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the view.
     */
    public static VariantView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view with a non-default component.
     */
    public static VariantView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.variant_fragment, null, false), bindingComponent);
    }
    /**
     * Binds the view.
     */
    public static VariantView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the view with a non-default component.
     */
    public static VariantView bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not belong to variant_fragment before the
        // constructor casts its slots.
        if (!"layout/variant_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VariantView(bindingComponent, view);
    }
}
