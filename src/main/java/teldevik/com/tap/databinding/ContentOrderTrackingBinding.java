/*
 * Binds an OrderListPresenter to an order list: a RecyclerView shows the presenter's listViewModel
 * items through that view model's ItemBinding, and an included error layout shows an empty-orders
 * message. Three observed slots form a chain: slot 1 holds the presenter, slot 2 its listViewModel
 * and slot 0 that view model's items. executeBindings re-registers slots 2 and 0 on each pass so
 * they follow whatever objects the presenter currently holds. The bits are 0x1 items, 0x2
 * presenter, 0x4 listViewModel, 0x8 the loading property and 0x10 setup. 0x20 and 0x40 are set
 * only on the local copy during a pass. The included CustomErrorView binding is invalidated, given
 * the lifecycle owner, checked for pending work and executed together with this one.
 */
package teldevik.com.tap.databinding;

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
import teldevik.com.tap.mydatabinding.CustomErrorView;
import teldevik.com.tap.ordertracking.presenter.OrderListPresenter;
import teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel;
import teldevik.com.tap.ordertracking.viewmodels.list.OrderMetaDataListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ContentOrderTrackingBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the three mapped views: root, RecyclerView and the included layout.
        sIncludes = new IncludedLayouts(3);
        // error_layout is included under view 0 (the root), and its binding lands at index 2 of
        // the mapped array.
        sIncludes.setIncludes(0, 
            new String[] {"error_layout"},
            new int[] {2},
            new int[] {R.layout.error_layout});
        sViewsWithIds = null;
    }
    private final FrameLayout mboundView0;
    private final CustomErrorView mboundView01;
    private final RecyclerView mboundView1;
    @Nullable
    private OrderListPresenter mOrderListModel;

    public ContentOrderTrackingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed slots: items, presenter and listViewModel, matching onFieldChange's cases
        // 0 to 2.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (CustomErrorView) bindings[2];
        // Registers the included binding as a child, so it takes part in this binding's rebinds.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so a full rebind resets the error view too.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.orderListModel == variableId) {
            setOrderListModel((OrderListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderListModel(@Nullable OrderListPresenter OrderListModel) {
        // The presenter goes in slot 1, not 0; slot 0 is reserved for the nested items list.
        updateRegistration(1, OrderListModel);
        this.mOrderListModel = OrderListModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderListModel);
        super.requestRebind();
    }
    @Nullable
    public OrderListPresenter getOrderListModel() {
        return mOrderListModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner down to the included binding as well.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderListModelListViewModelItems((ObservableArrayList<OrderMetaDataViewModel>) object, fieldId);
            case 1 :
                return onChangeOrderListModel((OrderListPresenter) object, fieldId);
            case 2 :
                return onChangeOrderListModelListViewModel((OrderMetaDataListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderListModelListViewModelItems(ObservableArrayList<OrderMetaDataViewModel> OrderListModelListViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderListModel(OrderListPresenter OrderListModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderListModelListViewModel(OrderMetaDataListViewModel OrderListModelListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        int orderListModelListViewModelItemsSizeNull = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxOrderListModelLoading1 = false;
        OrderListPresenter orderListModel = mOrderListModel;
        ObservableArrayList<OrderMetaDataViewModel> orderListModelListViewModelItems = null;
        OrderMetaDataListViewModel orderListModelListViewModel = null;
        ItemBinding<OrderMetaDataViewModel> orderListModelListViewModelItemView = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxOrderListModelLoading = false;
        boolean orderListModelListViewModelItemsSizeEqualZero = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            // read !orderListModel.loading
            androidxDatabindingViewDataBindingSafeUnboxOrderListModelLoading = (orderListModel != null) ? !orderListModel.isLoading() : true;
            // 0x40 marks "not loading" on the local flags and gates the item-count read below.
            if(androidxDatabindingViewDataBindingSafeUnboxOrderListModelLoading) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        // 0x17 is items, presenter, listViewModel or setup. For example, flags of only 0x8 skip
        // this block and leave the adapter alone.
        if ((dirtyFlags & 0x17L) != 0) {


                if (orderListModel != null) {
                    // read orderListModel.listViewModel
                    orderListModelListViewModel = orderListModel.listViewModel;
                }
                // Re-registered each pass so slot 2 follows the presenter's current listViewModel.
                updateRegistration(2, orderListModelListViewModel);


                if (orderListModelListViewModel != null) {
                    // read orderListModel.listViewModel.items
                    orderListModelListViewModelItems = orderListModelListViewModel.items;
                    // read orderListModel.listViewModel.itemView
                    orderListModelListViewModelItemView = orderListModelListViewModel.getItemView();
                }
                updateRegistration(0, orderListModelListViewModelItems);
        }
        }
        // Runs only when not loading. It reads listViewModel and items again, because the block
        // above may have been skipped (for example, when only 0x8 was set).
        if ((dirtyFlags & 0x40L) != 0) {


                if (orderListModel != null) {
                    // read orderListModel.listViewModel
                    orderListModelListViewModel = orderListModel.listViewModel;
                }
                updateRegistration(2, orderListModelListViewModel);


                if (orderListModelListViewModel != null) {
                    // read orderListModel.listViewModel.items
                    orderListModelListViewModelItems = orderListModelListViewModel.items;
                }
                updateRegistration(0, orderListModelListViewModelItems);


                // read orderListModel.listViewModel.items.size()
                orderListModelListViewModelItemsSizeNull = (orderListModelListViewModelItems != null) ? orderListModelListViewModelItems.size() : 0;


                // read orderListModel.listViewModel.items.size() == 0
                orderListModelListViewModelItemsSizeEqualZero = (orderListModelListViewModelItemsSizeNull) == (0);
        }
        // The error shows only when not loading and the list is empty. Example: loading true gives
        // false; loading false with 0 items gives true; loading false with 3 items gives false.
        // While loading, the size was never read, so the empty flag stays false.
        if((dirtyFlags & 0x1fL) != 0) {



                // read !orderListModel.loading ? orderListModel.listViewModel.items.size() == 0 : false
                androidxDatabindingViewDataBindingSafeUnboxOrderListModelLoading1 = androidxDatabindingViewDataBindingSafeUnboxOrderListModelLoading ? orderListModelListViewModelItemsSizeEqualZero : false;
        }
        // The setup pass fills the error view's icon, message and title, and spaces the list using
        // an integer resource.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView01.setErrorIcon(getDrawableFromResource(getRoot(), R.drawable.noodles));
            this.mboundView01.setErrorMessageModel(getRoot().getResources().getString(R.string.empty_orders_message));
            this.mboundView01.setErrorTitleModel(getRoot().getResources().getString(R.string.empty_address_title));
            BindAdapterMethods.marginDivider(this.mboundView1, this.mboundView1.getResources().getInteger(R.integer.recylerview_spacing), null, null, null, null);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            this.mboundView01.setShowError(androidxDatabindingViewDataBindingSafeUnboxOrderListModelLoading1);
        }
        // 0x12 is the presenter or setup bit, so the scroll listener is reattached whenever a
        // presenter is set.
        if ((dirtyFlags & 0x12L) != 0) {

            BindAdapterMethods.setScrollListener(this.mboundView1, orderListModel);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Example: flags of 0x1 (the list was replaced) match 0x17, so the adapter gets the
            // current list and ItemBinding.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, orderListModelListViewModelItemView, orderListModelListViewModelItems, null, null, null);
        }
        // Runs the child after this binding has pushed its values into it, so the child shows them
        // in the same pass.
        executeBindingsOn(mboundView01);
    }

    public static ContentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ContentOrderTrackingBinding) DataBindingUtil.inflate(inflater, R.layout.content_order_tracking, root, attachToRoot, bindingComponent);
    }

    public static ContentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_order_tracking, null, false), bindingComponent);
    }

    public static ContentOrderTrackingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentOrderTrackingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; a view from any other layout is rejected before a
        // binding is built on it.
        if (!"layout/content_order_tracking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentOrderTrackingBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
