/*
 * Binds a payment-method row to a PaymentModesPresenter and a PaymentMethodHandler. The row shows
 * the display name and an optional sub text, and its radio button and title font follow whether
 * the gateway is selected. Bits in mDirtyFlags record which input changed: the presenter, the
 * handler, the presenter's selected property, or a full refresh. executeBindings snapshots and
 * clears these bits and reapplies only the affected views. The presenter is observed in slot 0, so
 * its notifications reach onChangePaymentMethodModel. Clicks on the row or the radio button both
 * call the handler's taskClicked with the current presenter.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.events.handlers.PaymentMethodHandler;
import teldevik.com.tap.events.presenter.PaymentModesPresenter;

public class PaymentMethodItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final BaseCardView mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final AppCompatRadioButton radioButton;
    @NonNull
    public final CustomFontTextView titleText;
    @Nullable
    private PaymentModesPresenter mPaymentMethodModel;
    @Nullable
    private PaymentMethodHandler mMypaymentHandler;
    @NonNull
    private final CustomFontTextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback89;
    private final View.OnClickListener mCallback88;
    /**
     * Bit 0x1 marks the presenter, 0x2 the handler, 0x4 the selected property and 0x8 a full
     * refresh. It starts as -1 until invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public PaymentMethodItemBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        super(_bindingComponent, _root, 1);
        // There are five tagged views: index 2 is the radio button, index 3 the title and index 4
        // the sub text.
        final Object[] bindings = mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.radioButton = (AppCompatRadioButton) bindings[2];
        this.radioButton.setTag(null);
        this.titleText = (CustomFontTextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(_root);
        // listeners
        mCallback89 = new OnClickListener(this, 2);
        mCallback88 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0x8, 0x9 and 0xd masks, so the first pass sets the text,
                // visibility, check state, font and listeners.
                mDirtyFlags = 8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case BR.paymentMethodModel : {
                setPaymentMethodModel((PaymentModesPresenter) variable);
                return true;
            }
            case BR.mypaymentHandler : {
                setMypaymentHandler((PaymentMethodHandler) variable);
                return true;
            }
        }
        return false;
    }

    public void setPaymentMethodModel(@Nullable PaymentModesPresenter PaymentMethodModel) {
        // The new presenter replaces whatever was observed in slot 0 before the field is stored.
        updateRegistration(0, PaymentMethodModel);
        this.mPaymentMethodModel = PaymentMethodModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentMethodModel);
        super.requestRebind();
    }

    @Nullable
    public PaymentModesPresenter getPaymentMethodModel() {
        return mPaymentMethodModel;
    }

    public void setMypaymentHandler(@Nullable PaymentMethodHandler Mypayment) {
        // Only bit 0x2 is set, and no branch of executeBindings tests it. A new handler changes no
        // views and is picked up when a click happens.
        this.mMypaymentHandler = Mypayment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mypaymentHandler);
        super.requestRebind();
    }

    @Nullable
    public PaymentMethodHandler getMypaymentHandler() {
        return mMypaymentHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaymentMethodModel((PaymentModesPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangePaymentMethodModel(PaymentModesPresenter PaymentMethodModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change marks 0x1, which refreshes the texts, visibility, check state
            // and font.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // A change to only paymentGatewaySelected marks 0x4. That refreshes the radio button
            // and font but leaves the texts alone.
            case BR.paymentGatewaySelected: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The length starts at 0, so a null sub text counts as empty, just as "" does.
        int paymentModelVendorSubTextLength = 0;
        String stylePaymentMethodModelPaymentGatewaySelectedRegularRobotoPathPaymentMethodModelPaymentGatewaySelectedBoldRobotoPath = null;
        String paymentMethodModelDisplayName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean paymentMethodModelPaymentGatewaySelected = false;
        String paymentMethodModelVendorSubText = null;
        final PaymentModesPresenter paymentMethodModel = mPaymentMethodModel;
        final PaymentMethodHandler mypaymentHandler = mMypaymentHandler;
        boolean showHidePaymentMethodModelVendorSubText = false;
        boolean paymentMethodModelVendorSubTextEmpty = false;
        if ((dirtyFlags & 0xdL) != 0) {
            // The texts are read again only for a presenter change or a full refresh, not when
            // only the selected bit is set.
            if((dirtyFlags & 0x9L) != 0) {
                if(paymentMethodModel != null) {
                    paymentMethodModelVendorSubText = paymentMethodModel.getVendorSubText();
                    paymentMethodModelDisplayName = paymentMethodModel.getDisplayName();
                }

                if (paymentMethodModelVendorSubText != null) {
                    paymentModelVendorSubTextLength = paymentMethodModelVendorSubText.length();
                }
                // For example, "abc" gives length 3, so the text is not empty and is shown, while
                // null or "" gives 0 and is hidden.
                paymentMethodModelVendorSubTextEmpty = paymentModelVendorSubTextLength == 0;
                if((dirtyFlags & 0x9L) != 0) {
                    if(paymentMethodModelVendorSubTextEmpty) {
                            // These branch bits are ORed only into the local snapshot. mDirtyFlags
                            // was already cleared above.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // the sub text is only shown when it is not empty
                    showHidePaymentMethodModelVendorSubText = !paymentMethodModelVendorSubTextEmpty;
            }
            // With a null presenter, selected stays false, which leaves the radio unchecked and
            // gives the title the regular font.
            if(paymentMethodModel != null) {
                paymentMethodModelPaymentGatewaySelected = paymentMethodModel.isPaymentGatewaySelected();
            }
            // paymentGatewaySelected ? font_roboto_bold_full : font_roboto_regular_full
            if((dirtyFlags & 0xdL) != 0) {
                if(paymentMethodModelPaymentGatewaySelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The font string is resolved from titleText's resources on every pass that sets the
            // check state, so the font and the radio button always agree.
            if (paymentMethodModelPaymentGatewaySelected) {
                stylePaymentMethodModelPaymentGatewaySelectedRegularRobotoPathPaymentMethodModelPaymentGatewaySelectedBoldRobotoPath = titleText.getResources().getString(R.string.font_roboto_bold_full);
            } else {
                stylePaymentMethodModelPaymentGatewaySelectedRegularRobotoPathPaymentMethodModelPaymentGatewaySelectedBoldRobotoPath = titleText.getResources().getString(R.string.font_roboto_regular_full);
            }
        }
        // The listeners are attached only on a full refresh. Their callbacks read the fields at
        // click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback88);
            this.radioButton.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, paymentMethodModelVendorSubText);
            // The visibility is set to GONE rather than hidden in place, so an empty sub text
            // takes up no space in the row.
            this.mboundView4.setVisibility(showHidePaymentMethodModelVendorSubText? android.view.View.VISIBLE: android.view.View.GONE);
            TextViewBindingAdapter.setText(this.titleText, paymentMethodModelDisplayName);
        }
        // 0xd covers a presenter change, a selected-property change or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton, paymentMethodModelPaymentGatewaySelected);
            BindAdapterMethods.setStyle(this.titleText, stylePaymentMethodModelPaymentGatewaySelectedRegularRobotoPathPaymentMethodModelPaymentGatewaySelectedBoldRobotoPath);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int viewID, @Nullable View view) {
        // Both ids call taskClicked with the current presenter, even when the presenter is null.
        // Nothing happens while the handler is null.
        switch(viewID) {
            case 1: {
                final PaymentModesPresenter paymentMethodModel = mPaymentMethodModel;
                final PaymentMethodHandler mypaymentHandler = mMypaymentHandler;
                if ((mypaymentHandler != null)) {
                    mypaymentHandler.taskClicked(paymentMethodModel);
                }
                break;
            }
            case 2: {
                final PaymentModesPresenter paymentMethodModel = mPaymentMethodModel;
                final PaymentMethodHandler mypaymentHandler = mMypaymentHandler;
                if ((mypaymentHandler != null)) {
                    mypaymentHandler.taskClicked(paymentMethodModel);
                }
                break;
            }
        }
    }
    // Util Methods
    @NonNull
    public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PaymentMethodItemBinding)DataBindingUtil.<PaymentMethodItemBinding>inflate(inflater, R.layout.payment_method_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then validated by bind.
        return bind(inflater.inflate(R.layout.payment_method_item, null, false), bindingComponent);
    }
    @NonNull
    public static PaymentMethodItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentMethodItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's exact tag is accepted. Any other view throws a
        // RuntimeException naming that tag.
        if (!"layout/payment_method_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentMethodItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): paymentMethodModel
        flag 1 (0x2L): mypaymentHandler
        flag 2 (0x4L): paymentMethodModel.paymentGatewaySelected
        flag 3 (0x8L): null
    flag mapping end*/
}
