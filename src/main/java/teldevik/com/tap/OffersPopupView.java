/*
 * Binds the offers popup layout to an OffersPopupPresenter. The coupon field shows the presenter's
 * offerCodeApplied and writes edits back to it, and the apply button calls its applyCode. The
 * frame in mboundView3 is bound to the presenter's OffersPresenter through
 * BindAdapterMethods.bindStubBinding. Setters and change callbacks only set bits in mDirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits under the same lock and
 * updates only the views whose bits are set. Two observables are watched at once: the presenter in
 * slot 0 and its current OffersPresenter in slot 1, which is re-registered on each pass so it
 * follows whatever presenter the model now returns.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.OffersPopupPresenter;
import teldevik.com.tap.orderonline.presentor.OffersPresenter;

public class OffersPopupView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives the view stub slot 4 in the array mapBindings fills, after the tagged views in slots 0
     * to 3; the constructor's count of 5 must cover it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewStub, 4);
    }

    public final CustomFontButton apply;

    public final MaterialEditText coupoun;

    /**
     * Cached across rebinds and pointed at the current model by setValue, so one listener object
     * serves every model assigned.
     */
    private OnClickListenerImpl mOffersPopupModelApplyCodeAndroidViewViewOnClickListener;


    /**
     * Two-way half of the coupon text binding. On each text change it copies the field's text into
     * the model's offerCodeApplied, and it does nothing while no model is set. The write goes
     * straight to the field with no change notification, so it does not schedule a rebind by
     * itself.
     */
    private InverseBindingListener coupounandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textVr = TextViewBindingAdapter.getTextString(coupoun);

            OffersPopupPresenter offersPopupModel = mOffersPopupModel;
            boolean offersPopupModelJavaLangObjectNull = false;
            offersPopupModelJavaLangObjectNull = (offersPopupModel) != (null);
            if (offersPopupModelJavaLangObjectNull) {

                offersPopupModel.offerCodeApplied = textVr;

            }
        }
    };
    private OffersPopupPresenter mOffersPopupModel;
    /**
     * Bit 0x1 is the model, 0x2 its OffersPresenter and 0x4 a full rebind; starting at -1 keeps
     * hasPendingBindings true until invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mboundView0;
    private final FrameLayout mboundView3;

    public final ViewStubProxy viewStub;


    public OffersPopupView(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots used with updateRegistration, matching cases 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.apply = (CustomFontButton) bindings[2];
        this.apply.setTag(null);
        this.coupoun = (MaterialEditText) bindings[1];
        this.coupoun.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.viewStub = new ViewStubProxy((ViewStub) bindings[4]);
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first pass with only the 0x4 bit, the one case that installs the coupon
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x4 alone makes executeBindings take every branch, since
            // each mask it tests includes that bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.offersPopupModel == variableId) {
            setOffersPopupModel((OffersPopupPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOffersPopupModel(OffersPopupPresenter OffersPopupModel) {
        // Moves slot 0's listener to the new presenter, or drops it on null, so later property
        // changes of this model reach onFieldChange.
        updateRegistration(0, OffersPopupModel);
        this.mOffersPopupModel = OffersPopupModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offersPopupModel);
        super.requestRebind();
    }

    public OffersPopupPresenter getOffersPopupModel() {
        return mOffersPopupModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOffersPopupModel((OffersPopupPresenter) object, fieldId);
            case 1:
                return onChangeOffersPopupModelOffersPresenter((OffersPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOffersPopupModel(OffersPopupPresenter OffersPopupModel, int fieldId) {
        // BR._all means the whole model changed and marks 0x1. A change to only offersPresenter
        // marks 0x2, which re-reads the presenter and rebinds the frame but leaves the coupon text
        // and button listener untouched. Any other property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.offersPresenter) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOffersPopupModelOffersPresenter(OffersPresenter OffersPopupModelOffersPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String offersPopupModelOfferCodeApplied = null;
        OffersPopupPresenter offersPopupModel = mOffersPopupModel;
        teldevik.com.tap.OffersPopupView.OnClickListenerImpl offersPopupModelApplyCodeAndroidViewViewOnClickListener = null;
        OffersPresenter offersPopupModelOffersPresenter = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: flags of 0x2 alone fail this test, so the text and listener are not
            // recomputed or reapplied.
            if ((dirtyFlags & 0x5L) != 0) {

                if (offersPopupModel != null) {
                    // read offersPopupModel.offerCodeApplied
                    offersPopupModelOfferCodeApplied = offersPopupModel.offerCodeApplied;
                    // the click listener instance is reused across rebinds
                    if (mOffersPopupModelApplyCodeAndroidViewViewOnClickListener == null) {
                        mOffersPopupModelApplyCodeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // With no model this is skipped, the local stays null, and the button's click
                    // handler is cleared below.
                    offersPopupModelApplyCodeAndroidViewViewOnClickListener = mOffersPopupModelApplyCodeAndroidViewViewOnClickListener.setValue(offersPopupModel);
                }


            }

            if (offersPopupModel != null) {
                // read offersPopupModel.offersPresenter
                offersPopupModelOffersPresenter = offersPopupModel.getOffersPresenter();
            }
            // Re-registered on every pass, with null when there is no model, so slot 1 follows the
            // presenter currently returned and a replaced presenter stops triggering rebinds.
            updateRegistration(1, offersPopupModelOffersPresenter);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.apply.setOnClickListener(offersPopupModelApplyCodeAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.coupoun, offersPopupModelOfferCodeApplied);
        }
        // Only a full rebind attaches the watcher, so it is added once per invalidateAll rather
        // than on each model change.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.coupoun, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, coupounandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindAdapterMethods.bindStubBinding(this.mboundView3, offersPopupModelOffersPresenter);
        }
        // Runs pending bindings of the stub's own binding once the stub has been inflated; before
        // that getBinding is null and the step is skipped.
        if (this.viewStub.getBinding() != null) {
            executeBindingsOn(this.viewStub.getBinding());
        }
    }

    public static OffersPopupView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OffersPopupView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OffersPopupView>inflate(inflater, R.layout.offers_popup, root, attachToRoot, bindingComponent);
    }

    public static OffersPopupView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OffersPopupView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.offers_popup, null, false), bindingComponent);
    }

    public static OffersPopupView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root carrying this layout's tag and throws RuntimeException otherwise, for
     * example when given a view inflated from another layout.
     */
    public static OffersPopupView bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/offers_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OffersPopupView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): offersPopupModel
        flag 1 (0x2L): offersPopupModel.offersPresenter
        flag 2 (0x4L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        private OffersPopupPresenter value;

        public OnClickListenerImpl setValue(OffersPopupPresenter value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click handler instead of
            // installing one that would fail in onClick.
            return value == null ? null : this;
        }

        /**
         * Delegates to the model last passed to setValue, which must be non-null by the time a
         * click arrives.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.applyCode(view);
        }
    }
}
