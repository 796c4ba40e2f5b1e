/*
 * Binds a payment-method row (card, clickable root layout, radio button, title and vendor
 * sub-text) to a PaymentModesPresenter model and a PaymentMethodHandler. The setters and
 * onFieldChange record pending work as bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits, reads only the model values whose bits are set, and writes
 * them into the views. Clicks on the root layout or the radio button arrive at
 * _internalCallbackOnClick and are passed to the handler's taskClicked with the current model.
 * Instances come from the inflate or bind factories, which require the layout's root tag.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
import teldevik.com.tap.commons.util.payment.PaymentMethodHandler;
import teldevik.com.tap.commons.util.payment.PaymentModesPresenter;

public class PaymentMethodItemOoBinding extends ViewDataBinding  implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final BaseCardView cardView;
    public final AppCompatRadioButton radioButton;
    public final CustomFontTextView titleText;
    private final RelativeLayout rootLayout;
    private final CustomFontTextView vendorSubText;
    private final View.OnClickListener radioClickCallback;
    private final View.OnClickListener rootClickCallback;
    private PaymentMethodHandler mMypaymentHandlerOO;
    private PaymentModesPresenter mPaymentMethodModelOO;
    /**
     * Bits of pending work: 0x1 model replaced or all its properties changed, 0x2 handler
     * replaced, 0x4 disabled changed, 0x8 paymentGatewaySelected changed, 0x10 full rebind. It
     * starts as -1, with every bit set, until the constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * updateRegistration puts the model in observable slot 0, so its property notifications reach
     * onFieldChange with localFieldId 0; setting 0x1 makes the next pass recompute every
     * model-derived value.
     */
    public void setPaymentMethodModelOO(PaymentModesPresenter PaymentMethodModelOO) {
        updateRegistration(0, PaymentMethodModelOO);
        this.mPaymentMethodModelOO = PaymentMethodModelOO;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentMethodModelOO);
        super.requestRebind();
    }
    public PaymentModesPresenter getPaymentMethodModelOO() {
        return mPaymentMethodModelOO;
    }
    /**
     * The handler is not observed. No block in executeBindings tests 0x2, so replacing it changes
     * no view; it is read again when each click arrives.
     */
    public void setMypaymentHandlerOO(PaymentMethodHandler MypaymentHandlerOO) {
        this.mMypaymentHandlerOO = MypaymentHandlerOO;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mypaymentHandlerOO);
        super.requestRebind();
    }
    public PaymentMethodHandler getMypaymentHandlerOO() {
        return mMypaymentHandlerOO;
    }

    /**
     * The 1 passed to super is the number of observable slots (only the model). mapBindings
     * returns the five views in layout order, indexes 0 to 4, and their tags are cleared once they
     * are mapped. Listener ids 1 and 2 are the sourceIds that _internalCallbackOnClick switches
     * on, and invalidateAll schedules the first full bind.
     */
    public PaymentMethodItemOoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.vendorSubText = (CustomFontTextView) bindings[4];
        this.vendorSubText.setTag(null);
        this.radioButton = (AppCompatRadioButton) bindings[2];
        this.radioButton.setTag(null);
        this.titleText = (CustomFontTextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        this.rootClickCallback = new OnClickListener(this, 1);
        this.radioClickCallback = new OnClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x1d, 0x19, 0x11, 0x15),
                // so one pass recomputes every value and attaches the root click listener.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.paymentMethodModelOO == variableId) {
            // The cast throws ClassCastException if the value has the wrong type for this id.
            setPaymentMethodModelOO((PaymentModesPresenter) variable);
        }
        else if (BR.mypaymentHandlerOO == variableId) {
            setMypaymentHandlerOO((PaymentMethodHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the model) is registered, so other slots are reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentMethodModelOO((PaymentModesPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentMethodModelOO(PaymentModesPresenter PaymentMethodModelOO, int fieldId) {
        // A true return asks for a rebind. _all marks 0x1, which redoes every model-derived value;
        // disabled (0x4) only redoes alpha and radio clickability; paymentGatewaySelected (0x8)
        // only redoes the checked state and title font.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.disabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.paymentGatewaySelected) {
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
        // Bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String paymentMethodModelOODisplayName = null;
        String paymentMethodModelOOVendorSubText = null;
        String paymentMethodModelOOIsPaymentGatewaySelectedFont = null;
        int paymentMethodModelOOVendorSubTextVisibility = 0;
        // The fields are copied to locals so that one pass uses one model. With a null model the
        // defaults stand: not selected, empty sub-text hidden, not disabled (alpha 1.0, radio
        // enabled).
        PaymentModesPresenter paymentMethodModelOO = mPaymentMethodModelOO;
        float paymentMethodModelOODisabledAlpha = 0;
        PaymentMethodHandler mypaymentHandlerOO = mMypaymentHandlerOO;
        boolean paymentMethodModelOOEnabled = false;
        boolean paymentMethodModelOODisabled = false;
        boolean paymentMethodModelOOIsPaymentGatewaySelected = false;

        // 0x1d is 0x1|0x4|0x8|0x10, so a pass caused only by a handler change (0x2) computes
        // nothing.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x19 covers model, selection change or full rebind. The font resource string is
            // fetched through titleText's resources.
            if ((dirtyFlags & 0x19L) != 0) {
                if (paymentMethodModelOO != null) {
                    paymentMethodModelOOIsPaymentGatewaySelected = paymentMethodModelOO.isPaymentGatewaySelected();
                }
                if (paymentMethodModelOOIsPaymentGatewaySelected) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                // selected method is shown in bold
                paymentMethodModelOOIsPaymentGatewaySelectedFont = ((paymentMethodModelOOIsPaymentGatewaySelected) ? (titleText.getResources().getString(R.string.font_roboto_bold_full)) : (titleText.getResources().getString(R.string.font_roboto_regular_full)));
            }

            if ((dirtyFlags & 0x11L) != 0) {
                if (paymentMethodModelOO != null) {
                    paymentMethodModelOOVendorSubText = paymentMethodModelOO.getVendorSubText();
                    paymentMethodModelOODisplayName = paymentMethodModelOO.getDisplayName();
                }
                // A null or zero-length sub-text counts as empty. For example, "" has length 0, so
                // the view is GONE, while "Cash" has length 4, so it is VISIBLE.
                boolean paymentMethodModelOOVendorSubTextEmpty = (((paymentMethodModelOOVendorSubText) != null) ? paymentMethodModelOOVendorSubText.length() : 0) == 0;
                if (paymentMethodModelOOVendorSubTextEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
                paymentMethodModelOOVendorSubTextVisibility = ((paymentMethodModelOOVendorSubTextEmpty) ? (View.GONE) : (View.VISIBLE));
            }

            // 0x15 covers model, disabled change or full rebind. For example, disabled true gives
            // alpha 0.5 and enabled false.
            if ((dirtyFlags & 0x15L) != 0) {
                if (paymentMethodModelOO != null) {
                    paymentMethodModelOODisabled = paymentMethodModelOO.isDisabled();
                }
                if (paymentMethodModelOODisabled) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                paymentMethodModelOOEnabled = !paymentMethodModelOODisabled;
                // disabled methods are faded out
                paymentMethodModelOODisabledAlpha = ((paymentMethodModelOODisabled) ? (0.5F) : (1.0F));
            }
        }
        // The root listener never changes, so it is attached only on a full rebind. It is not tied
        // to the disabled state, so a disabled row's root still forwards clicks.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(rootClickCallback);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindAdapterMethods.setAlpha(this.rootLayout, paymentMethodModelOODisabledAlpha);
            BindAdapterMethods.setAlpha(this.radioButton, paymentMethodModelOODisabledAlpha);
            // The enabled flag makes the radio button clickable only when the model is not
            // disabled.
            ViewBindingAdapter.setOnClick(this.radioButton, radioClickCallback, paymentMethodModelOOEnabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.vendorSubText, paymentMethodModelOOVendorSubText);
            this.vendorSubText.setVisibility(paymentMethodModelOOVendorSubTextVisibility);
            TextViewBindingAdapter.setText(this.titleText, paymentMethodModelOODisplayName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Both the checked state and the bold or regular title font follow the same
            // isPaymentGatewaySelected value.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, paymentMethodModelOOIsPaymentGatewaySelected);
            BindAdapterMethods.setStyle(this.titleText, paymentMethodModelOOIsPaymentGatewaySelectedFont);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 is the root layout and 2 is the radio button; both report the same model,
        // which may be null. Nothing happens when no handler is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PaymentModesPresenter paymentMethodModelOO = mPaymentMethodModelOO;
                PaymentMethodHandler mypaymentHandlerOO = mMypaymentHandlerOO;
                boolean mypaymentHandlerOOJavaLangObjectNull = false;

                mypaymentHandlerOOJavaLangObjectNull = (mypaymentHandlerOO) != (null);
                if (mypaymentHandlerOOJavaLangObjectNull) {
                    mypaymentHandlerOO.taskClicked(paymentMethodModelOO);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PaymentModesPresenter paymentMethodModelOO = mPaymentMethodModelOO;
                PaymentMethodHandler mypaymentHandlerOO = mMypaymentHandlerOO;
                boolean mypaymentHandlerOOJavaLangObjectNull = false;

                mypaymentHandlerOOJavaLangObjectNull = (mypaymentHandlerOO) != (null);
                if (mypaymentHandlerOOJavaLangObjectNull) {
                    mypaymentHandlerOO.taskClicked(paymentMethodModelOO);
                }
                break;
            }
        }
    }
    // Inflate
    public static PaymentMethodItemOoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component; the attach
        // overloads go through DataBindingUtil, while the others inflate without a parent and then
        // bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PaymentMethodItemOoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PaymentMethodItemOoBinding>inflate(inflater, R.layout.payment_method_item_oo, root, attachToRoot, bindingComponent);
    }
    public static PaymentMethodItemOoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PaymentMethodItemOoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.payment_method_item_oo, null, false), bindingComponent);
    }
    public static PaymentMethodItemOoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PaymentMethodItemOoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's generated tag can be bound; any other view
        // throws RuntimeException.
        if (!"layout/payment_method_item_oo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentMethodItemOoBinding(bindingComponent, view);
    }
}
