/*
 * Connects a payment screen layout to an OrderOnlinePaymentPresenter so that the view shows the
 * presenter's total payable, order comments and payment-list view model, and sends button clicks
 * back to it. Setters and change callbacks only set bits in a shared dirtyFlags mask and request a
 * rebind. executeBindings later takes and clears that mask under the instance lock and updates
 * only the views whose bits are set. Text typed into the location field flows back to the
 * presenter through an inverse-binding listener. The included payment gateway binding receives the
 * list view model, follows lifecycle and invalidation, and is executed at the end of every pass.
 */
package teldevik.com.tap.mydatabinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.ChoosePaymentGatewayNewBinding;
import teldevik.com.tap.orderonline.presentor.OrderOnlinePaymentPresenter;
import teldevik.com.tap.orderonline.viewmodels.list.PaymentListViewModel;

public class OrderOnlinePaymentView extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout baseContainer;
    @NonNull
    public final MaterialEditText location;
    /**
     * Created on the first rebind that needs it and reused afterwards; only its target presenter
     * changes between passes.
     */
    private OnClickListenerImpl showSummaryListener;
    @Nullable
    private OrderOnlinePaymentPresenter orderOnlinePaymentModel;
    private OnClickListenerImpl1 proceedCheckoutListener;
    /**
     * Reads the field's current text and stores it in the presenter's orderComments, so user edits
     * reach the model without a setter call; with no presenter set, the edit is dropped.
     */
    private InverseBindingListener locationTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String locationTextString = TextViewBindingAdapter.getTextString(OrderOnlinePaymentView.this.location);
            OrderOnlinePaymentPresenter orderOnlinePaymentPresenter = OrderOnlinePaymentView.this.orderOnlinePaymentModel;
            boolean presenterNotNull = (orderOnlinePaymentPresenter) != null;
            if (presenterNotNull) {
                orderOnlinePaymentPresenter.orderComments = locationTextString;
            }
        }
    };
    /**
     * Bits: 0x1 presenter replaced or fully changed, 0x2 included gateway binding changed, 0x4
     * list view model changed, 0x8 totalPayable changed, 0x10 full invalidation; -1 marks
     * everything dirty until the constructor's invalidateAll overwrites it.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomFontTextView priceView;
    @NonNull
    private final CustomFontButton showSummaryButton;
    @NonNull
    private final CustomFontButton proceedCheckoutButton;
    @NonNull
    public final ChoosePaymentGatewayNewBinding paymentGatewaysContainer;
    @NonNull
    public final CustomFontTextView txtHeading2;

    static {
        // Eight binding slots in total; the included gateway layout inside slot 1 (the base
        // container) is bound into slot 6.
        includes = new IncludedLayouts(8);
        includes.setIncludes(1, new String[]{"choose_payment_gateway_new"}, new int[]{6}, new int[]{R.layout.choose_payment_gateway_new});
        viewsWithIds = new SparseIntArray();
        // The heading has an id but no expressions, so it is mapped to slot 7 only to expose it as
        // a field.
        viewsWithIds.put(R.id.txt_heading2, 7);
    }

    public OrderOnlinePaymentView(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 for the presenter, 1 for the included binding, 2 for the
        // presenter's list view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        baseContainer = (LinearLayout)bindings[1];
        // Clearing the tags after mapping leaves the view tags free once the binding slots have
        // been resolved.
        this.baseContainer.setTag(null);
        location = (MaterialEditText)bindings[4];
        this.location.setTag(null);
        rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        priceView = (CustomFontTextView)bindings[2];
        this.priceView.setTag(null);
        showSummaryButton = (CustomFontButton)bindings[3];
        this.showSummaryButton.setTag(null);
        proceedCheckoutButton = (CustomFontButton)bindings[5];
        this.proceedCheckoutButton.setTag(null);
        paymentGatewaysContainer = (ChoosePaymentGatewayNewBinding)bindings[6];
        // Registers the included binding as a child so its changes and lifecycle are tracked with
        // this one.
        setContainedBinding(this.paymentGatewaysContainer);
        txtHeading2 = (CustomFontTextView)bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                    // Assigns rather than ORs; 0x10 is contained in every test mask used in
                    // executeBindings, so this one bit forces a full refresh, including attaching
                    // the text watcher.
                    dirtyFlags = 0x10L;
        }
        // The included layout has its own dirty state and must be invalidated separately.
        paymentGatewaysContainer.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own mask is
        // clear.
        if (paymentGatewaysContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false so the caller can try elsewhere.
        if (BR.orderOnlinePaymentModel == variableId) {
            setOrderOnlinePaymentModel((OrderOnlinePaymentPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderOnlinePaymentModel(@Nullable OrderOnlinePaymentPresenter OrderOnlinePaymentModel) {
        // Moves slot 0's observer from the old presenter to the new one; passing null just stops
        // observing.
        updateRegistration(0, OrderOnlinePaymentModel);
        this.orderOnlinePaymentModel = OrderOnlinePaymentModel;
        synchronized(this) {
            // Bit 0x1 makes every section of executeBindings re-read the new presenter.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderOnlinePaymentModel);
        super.requestRebind();
    }
    @Nullable
    public OrderOnlinePaymentPresenter getOrderOnlinePaymentModel() {
        return orderOnlinePaymentModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this the included binding would not observe LiveData under the same owner.
        paymentGatewaysContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the framework a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderOnlinePaymentModel((OrderOnlinePaymentPresenter) object, fieldId);
            case 1 :
                return onChangePaymentGatewaysContainer((ChoosePaymentGatewayNewBinding) object, fieldId);
            case 2 :
                return onChangeOrderOnlinePaymentModelListViewModel((PaymentListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderOnlinePaymentModel(OrderOnlinePaymentPresenter OrderOnlinePaymentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.totalPayable) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentGatewaysContainer(ChoosePaymentGatewayNewBinding PaymentGatewaysContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 does not appear in any mask below; the included binding refreshes
                    // itself through executeBindingsOn.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderOnlinePaymentModelListViewModel(PaymentListViewModel OrderOnlinePaymentModelListViewModel, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the mask under the lock means changes arriving during the pass
            // set new bits and cause another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String getTotalPayablePresenter = null;
        String orderOnlinePaymentModelOrderCommentsPresenter = null;
        OrderOnlinePaymentPresenter orderOnlinePaymentModel = this.orderOnlinePaymentModel;
        PaymentListViewModel orderOnlinePaymentModelListViewModel = null;
        OnClickListenerImpl orderOnlinePaymentModelShowSummaryPresenterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 orderOnlinePaymentModelProceedCheckoutPresenterAndroidViewViewOnClickListener = null;

        // 0x1d is the union of the three read masks below; for example, flags 0x8 alone pass here
        // and at 0x19 but skip the 0x15 and 0x11 sections.
        if ((dirtyFlags & 0x1dL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                        if (orderOnlinePaymentModel != null) {
                            // read orderOnlinePaymentModel.totalPayable
                            getTotalPayablePresenter = orderOnlinePaymentModel.getTotalPayable();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (orderOnlinePaymentModel != null) {
                            // read orderOnlinePaymentModel.listViewModel
                            orderOnlinePaymentModelListViewModel = orderOnlinePaymentModel.listViewModel;
                        }
                        // Re-registers slot 2 on whatever list view model the presenter now holds,
                        // so later changes to it set bit 0x4.
                        updateRegistration(2, orderOnlinePaymentModelListViewModel);
                }
                if ((dirtyFlags & 0x11L) != 0) {

                        if (orderOnlinePaymentModel != null) {
                            // read orderOnlinePaymentModel.orderComments
                            orderOnlinePaymentModelOrderCommentsPresenter = orderOnlinePaymentModel.orderComments;
                        }
                        if (showSummaryListener == null) {
                            showSummaryListener = new OnClickListenerImpl();
                        }
                        // setValue returns null for a null presenter, so the buttons end up with
                        // no click listener rather than one that would call a method on null.
                        orderOnlinePaymentModelShowSummaryPresenterAndroidViewViewOnClickListener = showSummaryListener.setValue(orderOnlinePaymentModel) ;

                        if (proceedCheckoutListener == null) {
                            proceedCheckoutListener = new OnClickListenerImpl1();
                        }
                        orderOnlinePaymentModelProceedCheckoutPresenterAndroidViewViewOnClickListener = proceedCheckoutListener.setValue(orderOnlinePaymentModel);

                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Only on presenter or full invalidation; a totalPayable change does not overwrite
            // what the user is typing.
            TextViewBindingAdapter.setText(this.location, orderOnlinePaymentModelOrderCommentsPresenter);
            this.showSummaryButton.setOnClickListener(orderOnlinePaymentModelShowSummaryPresenterAndroidViewViewOnClickListener);
            this.proceedCheckoutButton.setOnClickListener(orderOnlinePaymentModelProceedCheckoutPresenterAndroidViewViewOnClickListener);
        }
        // Attached only on full invalidation so the same watcher is not added again on every
        // presenter change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.location, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, locationTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null presenter passes a null price string to the adapter.
            BindAdapterMethods.setPriceText(this.priceView, getTotalPayablePresenter);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.paymentGatewaysContainer.setListViewModel(orderOnlinePaymentModelListViewModel);
        }
        // Runs the included binding's pending updates in the same pass, after it has received the
        // new list view model.
        executeBindingsOn(paymentGatewaysContainer);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OrderOnlinePaymentPresenter value;
        public OnClickListenerImpl setValue(OrderOnlinePaymentPresenter value) {
            this.value = value ;
            // The listener stores the presenter but hands itself out only when the presenter is
            // non-null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes a non-null value, which setValue's null return guarantees for listeners
            // actually installed on a view.
            this.value.showSummary(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OrderOnlinePaymentPresenter value;
        public OnClickListenerImpl1 setValue(OrderOnlinePaymentPresenter value) {
            this.value = value ;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.proceedCheckout(arg0);
        }
    }
    @NonNull
    public static OrderOnlinePaymentView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
@SuppressWarnings("unchecked")
    public static OrderOnlinePaymentView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The framework inflates the payment layout and creates this class for it through its
        // binding lookup.
        return (OrderOnlinePaymentView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_online_payment_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderOnlinePaymentView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderOnlinePaymentView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the result is not attached and the view is bound directly.
        return bind(inflater.inflate(R.layout.order_online_payment_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static OrderOnlinePaymentView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderOnlinePaymentView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout assigns; a view from any other layout is rejected
        // with a RuntimeException.
        if (!"layout/order_online_payment_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderOnlinePaymentView(bindingComponent, view);
    }

}
