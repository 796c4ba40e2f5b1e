/*
 * Binds the thank-you screen to three presenters. A LinearLayout holds an included loyalty points
 * panel and a cart preview, a FrameLayout holds an included error view, and there are two buttons.
 * Setters and observer callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, reads the message, the hasError flag and two click listeners from
 * ThankYouPresenter, and toggles the two containers by hasError. It then passes the error and cart
 * presenters into the included bindings and finally runs those bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are likewise passed on to the three included bindings.
 */
package teldevik.com.tap.mydatabinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.LoyaltyPointsPannelBinding;
import teldevik.com.tap.orderonline.presentor.CartPreviewPresenter;
import teldevik.com.tap.orderonline.presentor.ErrorPresenter;
import teldevik.com.tap.orderonline.presentor.ThankYouPresenter;

public class ThankYouView extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots in all. Under slot 1 (the LinearLayout), loyalty_points_pannel goes to slot
        // 5 and cart_preview to slot 6. Under slot 3 (the FrameLayout), thankyou_error goes to
        // slot 7. Slots 0, 2 and 4 are the root and the two buttons.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"loyalty_points_pannel", "cart_preview"}, new int[]{5, 6}, new int[]{R.layout.loyalty_points_pannel, R.layout.cart_preview});
        sIncludes.setIncludes(3, new String[]{"thankyou_error"}, new int[]{7}, new int[]{R.layout.thankyou_error});
        // No views are looked up by id alone; every captured view comes through slots or includes.
        sViewsWithIds = null;
    }

    @NonNull
    public final ErrorView errorContainer;

    @NonNull
    public final LoyaltyPointsPannelBinding loyaltyPtsContainer;

    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView1;

    @NonNull
    private final CartPreviewView mboundView11;

    @NonNull
    private final CustomFontButton mboundView2;

    @NonNull
    private final FrameLayout mboundView3;

    @NonNull
    private final CustomFontButton mboundView4;


    private ThankYouPresenter mThankyoutModel;
    private ErrorPresenter mErrorModel;
    private CartPreviewPresenter mCartPreviewModel;

    public ThankYouView(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five local field ids, matching onFieldChange: 0 ThankYouPresenter, 1 loyalty panel, 2
        // ErrorPresenter, 3 error view, 4 CartPreviewPresenter.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.errorContainer = (ErrorView) bindings[7];
        // Links the included binding to this one as its containing binding.
        setContainedBinding(this.errorContainer);
        this.loyaltyPtsContainer = (LoyaltyPointsPannelBinding) bindings[5];
        setContainedBinding(this.loyaltyPtsContainer);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (CartPreviewView) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (CustomFontButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomFontButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full invalidate bit, and every mask tested in executeBindings includes
            // it, so a full pass rewrites every view.
            mDirtyFlags = 0x80L;
        }
        // Also fully invalidates each included binding, so their own views are rewritten when
        // executeBindingsOn runs them at the end of the next pass.
        loyaltyPtsContainer.invalidateAll();
        mboundView11.invalidateAll();
        errorContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or any of the three included bindings has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loyaltyPtsContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (errorContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter; an unknown id returns false without
        // change.
        if (BR.thankyoutModel == variableId) {
            setThankyoutModel((ThankYouPresenter) variable);
        } else if (BR.errorModel == variableId) {
            setErrorModel((ErrorPresenter) variable);
        } else if (BR.cartPreviewModel == variableId) {
            setCartPreviewModel((CartPreviewPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setThankyoutModel(@Nullable ThankYouPresenter Thankyoutmodel) {
        // Registers the presenter as field 0, so its _all, hasError and msg notifications reach
        // onChangeThankyoutModel.
        updateRegistration(0, Thankyoutmodel);
        this.mThankyoutModel = Thankyoutmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.thankyoutModel);
        super.requestRebind();
    }

    @Nullable
    public ThankYouPresenter getThankyoutModel() {
        return mThankyoutModel;
    }

    public void setErrorModel(@Nullable ErrorPresenter ErrorModel) {
        // Registers the error presenter as field 2; on the next pass bit 0x4 passes it into
        // errorContainer.
        updateRegistration(2, ErrorModel);
        this.mErrorModel = ErrorModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorModel);
        super.requestRebind();
    }

    @Nullable
    public ErrorPresenter getErrorModel() {
        return mErrorModel;
    }

    public void setCartPreviewModel(@Nullable CartPreviewPresenter CartPreviewModel) {
        // Registers the cart presenter as field 4; bit 0x10 passes it into the cart preview on the
        // next pass.
        updateRegistration(4, CartPreviewModel);
        this.mCartPreviewModel = CartPreviewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cartPreviewModel);
        super.requestRebind();
    }

    @Nullable
    public CartPreviewPresenter getCartPreviewModel() {
        return mCartPreviewModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThankyoutModel((ThankYouPresenter) object, fieldId);
            case 1:
                return onChangeLoyaltyPtsContainer((LoyaltyPointsPannelBinding) object, fieldId);
            case 2:
                return onChangeErrorModel((ErrorPresenter) object, fieldId);
            case 3:
                return onChangeErrorContainer((ErrorView) object, fieldId);
            case 4:
                return onChangeCartPreviewModel((CartPreviewPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Specific notifications set narrower bits: hasError sets only 0x20 and msg only 0x40. That
     * lets executeBindings redo just the visibility or the message step without rebuilding the
     * listeners, which need 0x1 or 0x80.
     */
    private boolean onChangeThankyoutModel(ThankYouPresenter Thankyoutmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.hasError) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.msg) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoyaltyPtsContainer(LoyaltyPointsPannelBinding LoyaltyPtsContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorModel(ErrorPresenter ErrorModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorContainer(ErrorView ErrorContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartPreviewModel(CartPreviewPresenter CartPreviewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThankYouPresenter thankyoutModel = mThankyoutModel;
        ErrorPresenter ErrorModel = mErrorModel;
        CartPreviewPresenter CartPreviewModel = mCartPreviewModel;

        java.lang.String thankyoutModelMsg = null;
        boolean thankyoutModelIsHasError = false;
        boolean notThankyoutModelIsHasError = false;
        android.view.View.OnClickListener mboundView2AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mboundView4AndroidViewViewOnClickListener = null;

        // 0xe1 is presenter (0x1), hasError (0x20), msg (0x40) or full (0x80), which are the cases
        // that need values read from the thank-you presenter.
        if ((dirtyFlags & 0xe1L) != 0) {


            // The listeners are rebuilt only when the presenter is replaced or on a full
            // invalidate (0x81).
            if ((dirtyFlags & 0x81L) != 0) {

                    if (thankyoutModel != null) {
                        // read thankyoutModel.onHomeClicked(android.view.View)
                        mboundView4AndroidViewViewOnClickListener = (((mThankyoutModelOnHomeClickedAndroidViewViewOnClickListener == null) ? (mThankyoutModelOnHomeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mThankyoutModelOnHomeClickedAndroidViewViewOnClickListener).setValue(thankyoutModel));
                    }

                    if (thankyoutModel != null) {
                        // read thankyoutModel.onTrack(android.view.View)
                        mboundView2AndroidViewViewOnClickListener = (((mThankyoutModelOnTrackAndroidViewViewOnClickListener == null) ? (mThankyoutModelOnTrackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mThankyoutModelOnTrackAndroidViewViewOnClickListener).setValue(thankyoutModel));
                    }
            }
            // 0xc1 is presenter, msg notification or full invalidate.
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (thankyoutModel != null) {
                        // read thankyoutModel.msg
                        thankyoutModelMsg = thankyoutModel.getMsg();
                    }
            }
            // 0xa1 is presenter, hasError notification or full invalidate. With no presenter,
            // hasError stays false, so its negation is true.
            if ((dirtyFlags & 0xa1L) != 0) {


                    if (thankyoutModel != null) {
                        // read thankyoutModel.isHasError()
                        thankyoutModelIsHasError = thankyoutModel.isHasError();
                    }
                // read !thankyoutModel.isHasError()
                notThankyoutModelIsHasError = !thankyoutModelIsHasError;
            }
        }
        // 0x84: the error presenter was set or changed, or a full invalidate occurred.
        if ((dirtyFlags & 0x84L) != 0) {

            this.errorContainer.setErrorModel(ErrorModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Passes the message, or null without a presenter, into the loyalty panel's msg
            // variable.
            this.loyaltyPtsContainer.setMsg(thankyoutModelMsg);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The two containers always get opposite values of hasError, so a change to that flag
            // alone updates both together.
            BindAdapterMethods.showHide(this.mboundView1, notThankyoutModelIsHasError);
            BindAdapterMethods.showHide(this.mboundView3, thankyoutModelIsHasError);
        }
        // 0x90: the cart presenter was set or changed, or a full invalidate occurred.
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView11.setCartPreviewModel(CartPreviewModel);
        }
        // The buttons are rebound only together with the listener rebuild under the same 0x81
        // mask.
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView2.setOnClickListener(mboundView2AndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(mboundView4AndroidViewViewOnClickListener);
        }
        // Runs after the variables above are set, so the included bindings apply the new values in
        // this same pass.
        executeBindingsOn(loyaltyPtsContainer);
        executeBindingsOn(mboundView11);
        executeBindingsOn(errorContainer);
    }

    /**
     * Listener instances cached across passes; executeBindings creates each one lazily and only
     * retargets it afterwards.
     */
    private OnClickListenerImpl mThankyoutModelOnHomeClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mThankyoutModelOnTrackAndroidViewViewOnClickListener;


    /**
     * Bits: 0x1 thank-you presenter, 0x2 loyalty panel, 0x4 error presenter, 0x8 error view, 0x10
     * cart presenter, 0x20 hasError, 0x40 msg, 0x80 full invalidate. The initial -1 is replaced by
     * 0x80 in the constructor.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public static ThankYouView inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThankYouView inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_thankyou into root through DataBindingUtil and returns it cast to this
        // binding.
        return DataBindingUtil.<ThankYouView>inflate(inflater, R.layout.fragment_thankyou, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ThankYouView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThankYouView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the detached root view.
        return bind(inflater.inflate(R.layout.fragment_thankyou, null, false), bindingComponent);
    }

    @NonNull
    public static ThankYouView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThankYouView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged for variant 0 of fragment_thankyou is accepted; any other tag
        // throws.
        if (!"layout/fragment_thankyou_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThankYouView(bindingComponent, view);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each included binding as well as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.loyaltyPtsContainer.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.errorContainer.setLifecycleOwner(lifecycleOwner);
    }

    // Forwards clicks to the presenter's onTrack
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ThankYouPresenter value;

        public OnClickListenerImpl1 setValue(ThankYouPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller installs no listener; otherwise it
            // returns this same reused instance.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Calls whichever presenter was last passed to setValue.
            this.value.onTrack(view);
        }
    }

    // Forwards clicks to the presenter's onHomeClicked
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ThankYouPresenter value;

        public OnClickListenerImpl setValue(ThankYouPresenter value) {
            this.value = value;
            // Same contract as OnClickListenerImpl1.setValue: null for a null presenter, otherwise
            // this reused instance.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Calls the presenter most recently passed to setValue.
            this.value.onHomeClicked(view);
        }
    }

}
