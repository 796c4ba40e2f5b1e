/*
 * Binds the OTP verification screen's views to two presenters and keeps them in step in both
 * directions. Setters and observable-field callbacks only OR bits into mDirtyFlags_0 under the
 * object lock and then request a rebind. executeBindings later takes and clears those bits and
 * writes only the views whose bits are set. Text typed into the phone and code fields flows back
 * through inverse listeners into the OtpVerifyPresentor, and the login click reaches the same
 * presenter through _internalCallbackOnClick. The included send-OTP binding is invalidated, given
 * the lifecycle owner and executed together with this one.
 */
package teldevik.com.tap;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.orderonline.presentor.OtpVerifyPresentor;
import teldevik.com.tap.orderonline.presentor.SendOtpPresenter;

/**
 * Bits of mDirtyFlags_0 are 0x1 otpModel, 0x2 sendOtpContainer, 0x4 sendOtpModel, 0x8 username,
 * 0x10 otp, 0x20 emailPrimary and 0x40 full refresh; 0x80 and 0x100 are set only inside
 * executeBindings to record which label branch was taken.
 */
public class OtpView extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six bound views at indices 0 to 5, and only the root (index 0) includes a
        // layout: send_otp_view lands in slot 5, which the constructor reads as sendOtpContainer.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"send_otp_view"},
            new int[] {5},
            new int[] {R.layout.send_otp_view});
        // No view is bound by id alone; all six come from tags and the include.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.RelativeLayout contentVerifyOtp;
    public final CustomFontTextView labelTv1;
    public final CustomFontButton login;
    public final MaterialEditText otp;
    public final MaterialEditText phoneNumber;
    public final SendOtpView sendOtpContainer;
    // variables
    private OtpVerifyPresentor mOtpModel;
    private SendOtpPresenter mSendOtpModel;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Runs when the otp field's text changes and copies the text into the presenter; while no
     * presenter is set, the edit is dropped.
     */
    private android.databinding.InverseBindingListener otpandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of otpModel.otp
            //         is otpModel.setOtp((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(otp);
            // localize variables for thread safety
            // otpModel
            OtpVerifyPresentor otpModel = mOtpModel;
            // otpModel != null
            boolean otpModelJavaLangObjectNull = false;

            otpModelJavaLangObjectNull = (otpModel) != (null);
            if (otpModelJavaLangObjectNull) {
                otpModel.setOtp(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The phone-number field writes back into the presenter's username, not a separate phone
     * property; with no presenter the edit is dropped.
     */
    private android.databinding.InverseBindingListener phoneNumberandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of otpModel.username
            //         is otpModel.setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumber);
            // localize variables for thread safety
            // otpModel
            OtpVerifyPresentor otpModel = mOtpModel;
            // otpModel != null
            boolean otpModelJavaLangObjectNull = false;

            otpModelJavaLangObjectNull = (otpModel) != (null);
            if (otpModelJavaLangObjectNull) {
                otpModel.setUsername(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flags
    private long mDirtyFlags_0 = -1;

    public OtpView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed slots, matching localFieldId 0 to 2 in onFieldChange:
        // otpModel, sendOtpContainer and sendOtpModel.
        super(bindingComponent, root, 3);
        // Index mapping is 0 root layout, 1 phone field, 2 code field, 3 label, 4 login button and
        // 5 included send-OTP view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentVerifyOtp = (android.widget.RelativeLayout) bindings[0];
        // Each view's lookup tag is cleared once it has been found, so the views no longer carry
        // the layout tags.
        this.contentVerifyOtp.setTag(null);
        this.labelTv1 = (CustomFontTextView) bindings[3];
        this.labelTv1.setTag(null);
        this.login = (CustomFontButton) bindings[4];
        this.login.setTag(null);
        this.otp = (MaterialEditText) bindings[2];
        this.otp.setTag(null);
        this.phoneNumber = (MaterialEditText) bindings[1];
        this.phoneNumber.setTag(null);
        this.sendOtpContainer = (SendOtpView) bindings[5];
        // Registers the included binding as a child, so its work is driven from this binding's
        // passes.
        setContainedBinding(this.sendOtpContainer);
        setRootTag(root);
        // listeners
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh flag, so the first executeBindings writes every view and attaches
        // all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 is enough because every mask tested in executeBindings (0x59,
                // 0x51, 0x49, 0x64, 0x44, 0x40) contains it, so this one bit refreshes all views
                // and reattaches the listeners.
                mDirtyFlags_0 = 0x40L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        sendOtpContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags_0 != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's flags are
        // clear.
        if (sendOtpContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids other than otpModel and sendOtpModel, so a caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.otpModel == variableId) {
            setOtpModel((OtpVerifyPresentor) variable);
        }
        else if (BR.sendOtpModel == variableId) {
            setSendOtpModel((SendOtpPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOtpModel(OtpVerifyPresentor otpModel) {
        // Slot 0 routes this presenter's property changes to onChangeOtpModel and replaces any
        // earlier registration in that slot.
        updateRegistration(0, otpModel);
        this.mOtpModel = otpModel;
        synchronized(this) {
            // Bit 0x1 is in masks 0x51 and 0x49, so both text fields are refilled from the new
            // presenter.
            mDirtyFlags_0 |= 0x1L;
        }
        // Lets observers of this binding see the variable change.
        notifyPropertyChanged(BR.otpModel);
        super.requestRebind();
    }
    public OtpVerifyPresentor getOtpModel() {
        return mOtpModel;
    }
    public void setSendOtpModel(SendOtpPresenter sendOtpModel) {
        // Slot 2 routes this presenter's changes to onChangeSendOtpModel.
        updateRegistration(2, sendOtpModel);
        this.mSendOtpModel = sendOtpModel;
        synchronized(this) {
            // Bit 0x4 is in 0x64 and 0x44, so the label is recomputed and the presenter is handed
            // down to the included binding.
            mDirtyFlags_0 |= 0x4L;
        }
        notifyPropertyChanged(BR.sendOtpModel);
        super.requestRebind();
    }
    public SendOtpPresenter getSendOtpModel() {
        return mSendOtpModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included binding shares the same lifecycle owner.
        sendOtpContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true asks for a rebind,
        // and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOtpModel((OtpVerifyPresentor) object, fieldId);
            case 1 :
                return onChangeSendOtpContainer((SendOtpView) object, fieldId);
            case 2 :
                return onChangeSendOtpModel((SendOtpPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOtpModel(OtpVerifyPresentor otpModel, int fieldId) {
        // _all means any property may have changed, so the whole presenter is treated as new; a
        // single named field sets only its own bit, so only its view is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.username) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.otp) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendOtpContainer(SendOtpView sendOtpContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendOtpModel(SendOtpPresenter sendOtpModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.emailPrimary) {
            synchronized(this) {
                    mDirtyFlags_0 |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a change arriving during the rest
            // of this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags_0;
            mDirtyFlags_0 = 0;
        }
        boolean otpModelEmailPrimary = false;
        java.lang.String otpModelOtp = null;
        java.lang.String otpModelUsername = null;
        // localize variables for thread safety
        // otpModel
        OtpVerifyPresentor otpModel = mOtpModel;
        // sendOtpModel.emailPrimary ? @string/label_sent_email : @string/label_sent_sms
        java.lang.String sendOtpModelEmailPrimaryLabelSentEmailLabelSentSms = null;
        // sendOtpModel
        SendOtpPresenter sendOtpModel = mSendOtpModel;

        // 0x59 is 0x40|0x10|0x8|0x1, meaning any reason to refresh either text field.
        if ((dirtyFlags & 0x59L) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {

                    if (otpModel != null) {
                        // read otpModel.otp
                        otpModelOtp = otpModel.getOtp();
                    }
            }

            // 0x49 is full refresh, username changed or presenter replaced.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (otpModel != null) {
                        // read otpModel.username
                        otpModelUsername = otpModel.getUsername();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

                // With no send-OTP presenter, emailPrimary stays false and the label falls back to
                // the SMS text.
                if (sendOtpModel != null) {
                        // read sendOtpModel.emailPrimary
                        otpModelEmailPrimary = sendOtpModel.isEmailPrimary();
                }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(otpModelEmailPrimary) {
                                // read sendOtpModel.emailPrimary ? @string/label_sent_email : @string/label_sent_sms
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                // read sendOtpModel.emailPrimary ? @string/label_sent_email : @string/label_sent_sms
                                dirtyFlags |= 0x80L;
                        }
                    }

                    if(otpModelEmailPrimary) {
                            // read sendOtpModel.emailPrimary ? @string/label_sent_email : @string/label_sent_sms
                            sendOtpModelEmailPrimaryLabelSentEmailLabelSentSms = labelTv1.getResources().getString(R.string.label_sent_email);
                    }
                    else {
                            // read sendOtpModel.emailPrimary ? @string/label_sent_email : @string/label_sent_sms
                            sendOtpModelEmailPrimaryLabelSentEmailLabelSentSms = labelTv1.getResources().getString(R.string.label_sent_sms);
                    }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // 0x64 is full refresh, a new send-OTP presenter (0x4) or an emailPrimary change
            // (0x20).
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelTv1, sendOtpModelEmailPrimaryLabelSentEmailLabelSentSms);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Click and text-watcher listeners are attached only on a full refresh, so later
            // partial passes leave them in place.
            this.login.setOnClickListener(mCallback27);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otp, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, otpandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberandroidTextAttrChanged);
        }
        // Example: with a presenter set and only BR.otp fired, the flags are 0x10; 0x51 matches
        // and 0x49 does not, so only the code field is rewritten.
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.otp, otpModelOtp);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, otpModelUsername);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // 0x44 is full refresh or a new send-OTP presenter; the included binding then receives
            // the same presenter.
            this.sendOtpContainer.setSendOtpModel(sendOtpModel);
        }
        // The included binding runs after this one, so it sees the presenter just handed to it.
        executeBindingsOn(sendOtpContainer);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // otpModel
        OtpVerifyPresentor otpModel = mOtpModel;
        // otpModel != null
        boolean otpModelJavaLangObjectNull = false;

        otpModelJavaLangObjectNull = (otpModel) != (null);
        // Clicks before an OTP presenter is set are ignored.
        if (otpModelJavaLangObjectNull) {
            otpModel.onContinueClicked(callbackArg_0);
        }
    }
    public static OtpView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The inflate overloads fall back to the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OtpView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<OtpView>inflate(inflater, R.layout.fragment_verify_otp, root, attachToRoot, bindingComponent);
    }
    public static OtpView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OtpView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_verify_otp, null, false), bindingComponent);
    }
    public static OtpView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OtpView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view fails at once instead of
        // being mapped with the wrong slots.
        if (!"layout/fragment_verify_otp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OtpView(bindingComponent, view);
    }
}
