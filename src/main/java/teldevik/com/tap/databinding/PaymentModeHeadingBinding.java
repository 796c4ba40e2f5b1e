/*
 * Binds a PaymentViewModel to a collapsible payment-category heading: a clickable title row,
 * selected-vendor text, an expanded container and a collapsed view. setPaymentViewModel and
 * onFieldChange set bits in mDirtyFlags. executeBindings snapshots those bits and refreshes only
 * the affected views: title and alpha, expand/collapse visibility and title font, or
 * selected-vendor text. A tap on the clickable row calls the model's taskClicked. Instances come
 * from inflate or bind, which check the root tag.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel;

public class PaymentModeHeadingBinding extends ViewDataBinding  implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CustomFontTextView selectedText;
    public final CustomFontTextView titleText;
    private final LinearLayout rootLayout;
    private final RelativeLayout clickableLayout;
    private final FrameLayout expandedContainer;
    private final View collapsedView;
    private final View.OnClickListener clickCallback;
    private PaymentViewModel mPaymentViewModel;
    /**
     * Bits: 0x1 model replaced or all properties changed, 0x2 expanded changed, 0x4 selectedVendor
     * changed, 0x8 full rebind. The -1 start is replaced by 0x8 in the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public void setPaymentViewModel(PaymentViewModel PaymentViewModel) {
        // Slot 0 observation routes the model's property notifications to onFieldChange; 0x1
        // forces every model-derived value to be recomputed.
        updateRegistration(0, PaymentViewModel);
        this.mPaymentViewModel = PaymentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentViewModel);
        super.requestRebind();
    }
    public PaymentViewModel getPaymentViewModel() {
        return mPaymentViewModel;
    }

    public PaymentModeHeadingBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is used. mapBindings returns six views indexed 0 to 5, and the
        // single listener gets sourceId 1.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (RelativeLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.expandedContainer = (FrameLayout) bindings[4];
        this.expandedContainer.setTag(null);
        this.collapsedView = (View) bindings[5];
        this.collapsedView.setTag(null);
        this.selectedText = (CustomFontTextView) bindings[3];
        this.selectedText.setTag(null);
        this.titleText = (CustomFontTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask below (0xf, 0xd, 0x9, 0xb), so a full pass touches every
                // view.
                mDirtyFlags = 0x8L;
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
        // Other ids return false and change nothing.
        if (BR.paymentViewModel == variableId) {
            // The cast throws ClassCastException if the value is not a PaymentViewModel.
            setPaymentViewModel((PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaymentViewModel((PaymentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentViewModel(PaymentViewModel PaymentViewModel, int fieldId) {
        // There are no bits for disabled or categoryName, so they refresh only when the model is
        // replaced or _all is signalled (0x1); expanded and selectedVendor have their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.expanded) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.selectedVendor) {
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
        // Bits are snapshotted and cleared under the lock, so a change made during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float paymentViewModelDisabledAlpha = 0;
        // With a null model the defaults stand: no title or vendor text, alpha 1.0, collapsed with
        // a regular font.
        PaymentViewModel paymentViewModel = mPaymentViewModel;
        String stylePaymentViewModelIsExpandedStringRobotoBoldFullStringRobotoRegularFull = null;
        String paymentViewModelCategoryName = null;
        String paymentViewModelSelectedVendor = null;
        boolean paymentViewModelIsExpanded = false;
        boolean paymentViewModelIsCollapsed = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8, covering model, vendor change or full rebind.
            if ((dirtyFlags & 0xdL) != 0) {
                if (paymentViewModel != null) {
                    paymentViewModelSelectedVendor = paymentViewModel.getSelectedVendor();
                }
            }

            // 0x9 covers only model or full rebind; disabled true gives alpha 0.5, otherwise 1.0.
            if ((dirtyFlags & 0x9L) != 0) {
                boolean paymentViewModelDisabled = false;
                if (paymentViewModel != null) {
                    paymentViewModelDisabled = paymentViewModel.isDisabled();
                    paymentViewModelCategoryName = paymentViewModel.getCategoryName();
                }
                if (paymentViewModelDisabled) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                // disabled headings are faded out
                paymentViewModelDisabledAlpha = ((paymentViewModelDisabled) ? (0.5F) : (1.0F));
            }

            // 0xb is 0x1|0x2|0x8. Exactly one of the expanded container and the collapsed view is
            // shown, because one flag is the negation of the other.
            if ((dirtyFlags & 0xbL) != 0) {
                if (paymentViewModel != null) {
                    paymentViewModelIsExpanded = paymentViewModel.isExpanded();
                }
                if (paymentViewModelIsExpanded) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
                paymentViewModelIsCollapsed = !paymentViewModelIsExpanded;
                stylePaymentViewModelIsExpandedStringRobotoBoldFullStringRobotoRegularFull = ((paymentViewModelIsExpanded) ? (titleText.getResources().getString(R.string.font_roboto_bold_full)) : (titleText.getResources().getString(R.string.font_roboto_regular_full)));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener and the selected text's regular font are constant, so they are set only
            // on a full rebind.
            this.clickableLayout.setOnClickListener(clickCallback);
            BindAdapterMethods.setStyle(this.selectedText, selectedText.getResources().getString(R.string.font_roboto_regular_full));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Only alpha reflects the disabled state; the row keeps its click listener, so a
            // disabled heading still reaches taskClicked.
            BindAdapterMethods.setAlpha(this.clickableLayout, paymentViewModelDisabledAlpha);
            TextViewBindingAdapter.setText(this.titleText, paymentViewModelCategoryName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindAdapterMethods.showHide(this.expandedContainer, paymentViewModelIsExpanded);
            BindAdapterMethods.showHide(this.collapsedView, paymentViewModelIsCollapsed);
            // The title is bold when expanded and regular when collapsed.
            BindAdapterMethods.setStyle(this.titleText, stylePaymentViewModelIsExpandedStringRobotoBoldFullStringRobotoRegularFull);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.selectedText, paymentViewModelSelectedVendor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PaymentViewModel paymentViewModel = mPaymentViewModel;
        // There is only one click source, so sourceId is not checked. The click is ignored while
        // no model is set.
        boolean paymentViewModelJavaLangObjectNull = false;

        paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
        if (paymentViewModelJavaLangObjectNull) {
            paymentViewModel.taskClicked();
        }
    }
    // Inflate
    public static PaymentModeHeadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component; the attach
        // overloads go through DataBindingUtil, while the others inflate without a parent and then
        // bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PaymentModeHeadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PaymentModeHeadingBinding>inflate(inflater, R.layout.payment_mode_heading, root, attachToRoot, bindingComponent);
    }
    public static PaymentModeHeadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PaymentModeHeadingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.payment_mode_heading, null, false), bindingComponent);
    }
    public static PaymentModeHeadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PaymentModeHeadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding a view that lacks this layout's generated root tag throws RuntimeException.
        if (!"layout/payment_mode_heading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentModeHeadingBinding(bindingComponent, view);
    }
}
