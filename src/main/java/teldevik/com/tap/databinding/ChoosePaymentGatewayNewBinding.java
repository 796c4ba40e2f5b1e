/*
 * Binds a PaymentListViewModel to a layout made of a LinearLayout, a RecyclerView and a heading.
 * The view model's items list and its onItemBind callback feed the RecyclerView's adapter.
 * setListViewModel (or setVariable) registers the model in observed slot 0, marks bit 0x1 and
 * requests a rebind; executeBindings then reads the items list, registers it in slot 1 and hands
 * both to the adapter. Bit 0x2 marks an items-list change and bit 0x4 marks the one-time setup
 * (layout manager and divider) queued by invalidateAll. Every read and write of mDirtyFlags
 * happens under the instance lock.
 */
package teldevik.com.tap.databinding;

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
import teldevik.com.tap.commons.Views.CustomFontTextView;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.PaymentListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ChoosePaymentGatewayNewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the heading is looked up by id; the 2 is its index in the array mapBindings
        // returns, which the constructor reads into txtHeading2.
        sViewsWithIds.put(R.id.txt_heading2, 2);
    }
    public final RecyclerView listContainer;
    private final LinearLayout mboundView0;
    public final CustomFontTextView txtHeading2;
    @Nullable
    private PaymentListViewModel mListViewModel;

    public ChoosePaymentGatewayNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed slots: slot 0 for the view model and slot 1 for its
        // items list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Three views are mapped: index 0 is the root LinearLayout, 1 the RecyclerView and 2 the
        // heading.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listContainer = (RecyclerView) bindings[1];
        // The tag used to locate the view is cleared once the view has been found.
        this.listContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtHeading2 = (CustomFontTextView) bindings[2];
        setRootTag(root);
        // Queues the first bind, so the setup block runs even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // This assigns rather than ORs, so it discards other pending bits. That loses
                    // nothing, because 0x4 also falls inside the 0x7 mask and so the adapter is
                    // bound as well.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (BR.listViewModel == variableId) {
            // A value that is not a PaymentListViewModel fails this cast with a
            // ClassCastException.
            setListViewModel((PaymentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListViewModel(@Nullable PaymentListViewModel ListViewModel) {
        // Moves slot 0's observer onto the new model, so that model's notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ListViewModel);
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listViewModel);
        super.requestRebind();
    }
    @Nullable
    public PaymentListViewModel getListViewModel() {
        return mListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListViewModel((PaymentListViewModel) object, fieldId);
            case 1 :
                return onChangeListViewModelItems((ObservableArrayList<PaymentViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewModel(PaymentListViewModel ListViewModel, int fieldId) {
        // Only whole-object notifications count; a notification for a single property returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListViewModelItems(ObservableArrayList<PaymentViewModel> ListViewModelItems, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentListViewModel listViewModel = mListViewModel;
        OnItemBind<PaymentViewModel> itemBind = null;
        ObservableArrayList<PaymentViewModel> listViewModelItems = null;
        Integer androidxDatabindingViewDataBindingSafeUnboxListContainerResourcesGetIntegerRecylerviewClear = null;

        // 0x7 is any of the three bits. For example, flags of 0x2 (the list changed) still re-read
        // the model's fields.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, both itemBind and the list stay null, and those nulls are
                // passed to the adapter.
                if (listViewModel != null) {
                    // read listViewModel.onItemBind
                    itemBind = listViewModel.onItemBind;
                    // read listViewModel.items
                    listViewModelItems = listViewModel.items;
                }
                // Re-registering on every pass keeps slot 1 pointed at whichever list the model
                // currently holds.
                updateRegistration(1, listViewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Read only on the setup pass. The same integer is then passed as three of
            // marginDivider's arguments.
            androidxDatabindingViewDataBindingSafeUnboxListContainerResourcesGetIntegerRecylerviewClear = this.listContainer.getResources().getInteger(R.integer.recylerview_clear);

            BindingRecyclerViewAdapters.setLayoutManager(this.listContainer, LayoutManagers.linear());
            BindAdapterMethods.marginDivider(this.listContainer, androidxDatabindingViewDataBindingSafeUnboxListContainerResourcesGetIntegerRecylerviewClear, null, androidxDatabindingViewDataBindingSafeUnboxListContainerResourcesGetIntegerRecylerviewClear, null, androidxDatabindingViewDataBindingSafeUnboxListContainerResourcesGetIntegerRecylerviewClear);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: flags of 0x1 skip the setup block (0x1 & 0x4 is 0) but match 0x7, so only
            // the adapter is rebuilt from the current callback and list.
            BindingRecyclerViewAdapters.setAdapter(this.listContainer, BindingCollectionAdapters.toItemBinding(itemBind), listViewModelItems, null, null, null);
        }
    }

    public static ChoosePaymentGatewayNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChoosePaymentGatewayNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ChoosePaymentGatewayNewBinding) DataBindingUtil.inflate(inflater, R.layout.choose_payment_gateway_new, root, attachToRoot, bindingComponent);
    }

    public static ChoosePaymentGatewayNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChoosePaymentGatewayNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.choose_payment_gateway_new, null, false), bindingComponent);
    }

    public static ChoosePaymentGatewayNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChoosePaymentGatewayNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; a view from any other layout is rejected before a
        // binding is built on it.
        if (!"layout/choose_payment_gateway_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChoosePaymentGatewayNewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
