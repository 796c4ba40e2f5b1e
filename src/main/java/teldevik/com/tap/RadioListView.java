/*
 * Binds the radio_view_list layout to a HeaderListViewItem, showing its items in a RecyclerView
 * through the bindingcollectionadapter2 library, next to a cart ViewStub. Setting the model, or an
 * observed change to the model or its items list, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the instance lock and applies only the
 * updates whose bits are set. The divider and layout manager are applied only on the
 * full-invalidate bit, while the adapter is refreshed on any bit.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RadioListView extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The cart stub is mapped to slot 2 of the bindings array by its id; the root and the
        // RecyclerView are not listed here.
        sViewsWithIds.put(R.id.cartLayout, 2);
    }
    // views
    @NonNull
    public final android.databinding.ViewStubProxy cartLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView radioListContainerRv;
    // variables
    @Nullable
    private teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem mRadioListModel;

    /**
     * The 2 passed to super is the number of observable slots: 0 for the model and 1 for its items
     * list, matching the cases in onFieldChange.
     */
    public RadioListView(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // The array holds three views: index 0 is the root layout, 1 the RecyclerView and 2 the
        // ViewStub.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cartLayout = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        // Linking the proxy to this binding ties whatever layout the stub later inflates to this
        // binding, so executeBindings can reach it.
        this.cartLayout.setContainingBinding(this);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioListContainerRv = (android.support.v7.widget.RecyclerView) bindings[1];
        this.radioListContainerRv.setTag(null);
        setRootTag(root);
        // Only the full-refresh bit is set here, so the first pass configures the divider, the
        // layout manager and the adapter.
        invalidateAll();
    }

    /**
     * mDirtyFlags is overwritten with 0x4 rather than OR-ed. That is enough for a full pass: 0x4 &
     * 0x7 and 0x4 & 0x4 are both non-zero, so all three blocks in executeBindings run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for any id other than radioListModel. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.radioListModel == variableId) {
                setRadioListModel((teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * updateRegistration moves the slot 0 observer to the new model, or drops it when the model is
     * null. Later changes to the model then reach onFieldChange with localFieldId 0.
     */
    public void setRadioListModel(@Nullable teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem RadioListModel) {
        updateRegistration(0, RadioListModel);
        this.mRadioListModel = RadioListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.radioListModel);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem getRadioListModel() {
        return mRadioListModel;
    }

    /**
     * A true result means a dirty bit was set and a rebind is needed. Slot 1 is the items list,
     * registered inside executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRadioListModel((teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem) object, fieldId);
            case 1 :
                return onChangeRadioListModelItems((android.databinding.ObservableArrayList<teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the model dirty. A change to any single property returns false, because
     * no single property of the model is read here.
     */
    private boolean onChangeRadioListModel(teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem RadioListModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any whole-list change of the items sets bit 0x2, and the next pass resets the adapter with
     * the same list.
     */
    private boolean onChangeRadioListModelItems(android.databinding.ObservableArrayList<teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem> RadioListModelItems, int fieldId) {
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
        // The bits are copied and cleared under the lock. A change that arrives during binding
        // then sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem radioListModel = mRadioListModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem> radioListModelItemView = null;
        android.databinding.ObservableArrayList<teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem> radioListModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, both itemView and items stay null and are passed on as null.
                if (radioListModel != null) {
                    // read radioListModel.itemView
                    radioListModelItemView = radioListModel.getItemView();
                    // read radioListModel.items
                    radioListModelItems = radioListModel.items;
                }
                // Slot 1 is re-pointed at the current items list on every pass, so swapping the
                // model also moves the list observer.
                updateRegistration(1, radioListModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.setDivider(this.radioListContainerRv, getDrawableFromResource(radioListContainerRv, R.drawable.line_divider));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.radioListContainerRv, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null is passed for the adapter, the item ids and the view holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.radioListContainerRv, radioListModelItemView, radioListModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // The stub has a binding only once it has been inflated, and that binding is brought up to
        // date inside this pass.
        if (cartLayout.getBinding() != null) {
            executeBindingsOn(cartLayout.getBinding());
        }
    }

    @NonNull
    public static RadioListView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RadioListView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent and returns the binding that DataBindingUtil builds for
        // this layout.
        return DataBindingUtil.<RadioListView>inflate(inflater, R.layout.radio_view_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RadioListView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RadioListView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.radio_view_list, null, false), bindingComponent);
    }
    @NonNull
    public static RadioListView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RadioListView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/radio_view_list_0". A view from any
        // other layout, or one without that tag, throws a RuntimeException.
        if (!"layout/radio_view_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RadioListView(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radioListModel
        flag 1 (0x2L): radioListModelItems
        flag 2 (0x4L): _all
    flag mapping end*/
}
