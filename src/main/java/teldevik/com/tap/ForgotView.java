/*
 * Binds the forgot/change-password screen to two presenters. A ForgotPasswordPresenter supplies
 * the OTP, password and confirm-password text, the emailPrimary flag and the done-click handler; a
 * SendOtpPresenter is handed on to an included send_otp_view binding. Model setters and change
 * notifications set bits in mDirtyFlags and request a rebind. executeBindings reads only the
 * presenter values the dirty bits call for, writes them to the views and then runs the included
 * binding. Edits in the three text fields flow back to the presenter through the inverse listeners
 * at the end, the login button routes clicks to onDoneClicked, and the static inflate and bind
 * methods create instances after checking the root view's tag.
 */
package teldevik.com.tap;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter;
import teldevik.com.tap.orderonline.presentor.SendOtpPresenter;

public class ForgotView extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes
            = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The included send_otp_view sits inside the root (index 0), takes binding slot 6 and is
        // inflated from R.layout.send_otp_view.
        sIncludes.setIncludes(0, new String[]{"send_otp_view"}, new int[]{6}, new int[]{R.layout.send_otp_view});
        sViewsWithIds = new SparseIntArray();
        // phoneNumber is found by its view id and stored in slot 7; no binding expression in this
        // class writes to it.
        sViewsWithIds.put(R.id.phoneNumber, 7);
    }

    @NonNull
    public final MaterialEditText confirmPassword;
    @NonNull
    public final RelativeLayout contentRegister;
    @NonNull
    public final CustomFontButton login;
    @NonNull
    public final MaterialEditText otp;
    @NonNull
    public final MaterialEditText password;
    @NonNull
    public final MaterialEditText phoneNumber;
    /**
     * Click listener for the login button, created with source id 1 and forwarding clicks to
     * _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener mCallback52;
    @NonNull
    public final SendOtpView sendOtpContainer;
    @NonNull
    public final CustomFontTextView tv1;
    @Nullable
    private ForgotPasswordPresenter mForgotPasswordModel;
    @Nullable
    private SendOtpPresenter mSendOtpModel;
    /**
     * Bits: 0x1 forgot-password model replaced, 0x2 included binding changed, 0x4 send-OTP model
     * replaced, 0x8 otp changed, 0x10 emailPrimary changed, 0x20 full refresh. 0x40 and 0x80 are
     * set only on the local copy in executeBindings. Starting at -1 marks everything dirty.
     */
    @NonNull
    private long mDirtyFlags = -1;

    public ForgotView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable local fields: 0 is the forgot-password presenter, 1 the included
        // send-OTP binding and 2 the send-OTP presenter, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.confirmPassword = (MaterialEditText) bindings[3];
        this.confirmPassword.setTag(null);
        this.contentRegister = (RelativeLayout) bindings[0];
        this.contentRegister.setTag(null);
        this.login = (CustomFontButton) bindings[5];
        this.login.setTag(null);
        this.otp = (MaterialEditText) bindings[1];
        this.otp.setTag(null);
        this.password = (MaterialEditText) bindings[2];
        this.password.setTag(null);
        this.phoneNumber = (MaterialEditText) bindings[7];
        this.sendOtpContainer = (SendOtpView) bindings[6];
        // Registers the included binding as a child, so changes in it reach this binding's
        // onFieldChange as local field 1.
        setContainedBinding(this.sendOtpContainer);
        this.tv1 = (CustomFontTextView) bindings[4];
        this.tv1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new OnClickListener(this, 1);
        // invalidateAll sets 0x20 and requests the first pass, which attaches the watchers and the
        // click listener, so it has to run after mCallback52 is assigned.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so a full refresh redraws both layouts.
        sendOtpContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (sendOtpContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.forgotPasswordModel == variableId) {
            setForgotPasswordModel((ForgotPasswordPresenter) variable);
        } else if (BR.sendOtpModel == variableId) {
            setSendOtpModel((SendOtpPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setForgotPasswordModel(@Nullable ForgotPasswordPresenter ForgotPasswordModel) {
        updateRegistration(0, ForgotPasswordModel);
        this.mForgotPasswordModel = ForgotPasswordModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.forgotPasswordModel);
        super.requestRebind();
    }

    @Nullable
    public ForgotPasswordPresenter getForgotPasswordModel() {
        return mForgotPasswordModel;
    }

    public void setSendOtpModel(@Nullable SendOtpPresenter SendOtpModel) {
        // Uses local field id 2, so this presenter's notifications arrive as case 2 in
        // onFieldChange.
        updateRegistration(2, SendOtpModel);
        this.mSendOtpModel = SendOtpModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sendOtpModel);
        super.requestRebind();
    }

    @Nullable
    public SendOtpPresenter getSendOtpModel() {
        return mSendOtpModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handed on to the included binding so both bindings use the same lifecycle owner.
        sendOtpContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeForgotPasswordModel((ForgotPasswordPresenter) object, fieldId);
            case 1:
                return onChangeSendOtpContainer((SendOtpView) object, fieldId);
            case 2:
                return onChangeSendOtpModel((SendOtpPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeForgotPasswordModel(ForgotPasswordPresenter forgotPasswordModel, int fieldId) {
        // BR._all sets the model bit 0x1, which refreshes every field read from the presenter; otp
        // and emailPrimary set narrower bits that redo only the views that depend on them.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.otp) {
            // otp changed
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.emailPrimary) {
            // emailPrimary changed
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSendOtpContainer(SendOtpView SendOtpContainer, int fieldId) {
        // Only a whole-object change of the included binding sets 0x2. No mask in executeBindings
        // includes 0x2, so such a pass reaches nothing but executeBindingsOn at the end.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSendOtpModel(SendOtpPresenter SendOtpModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copied and cleared under the lock, so notifications that arrive mid-pass set fresh bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String forgotPasswordModelPassword = null;
        java.lang.String textViewAndroidStringLabelSentSmellabelSentEmail = null;
        ForgotPasswordPresenter forgotPasswordModel = mForgotPasswordModel;
        java.lang.String forgotPasswordModelOtp = null;
        java.lang.String forgotPasswordModelCpassword = null;
        boolean forgotPasswordModelEmailPrimary = false;
        SendOtpPresenter sendOtpModel = mSendOtpModel;

        // 0x39 is the union of the masks below that read the forgot-password model: 0x21 for
        // password and cpassword, 0x29 for otp and 0x31 for emailPrimary.
        if ((dirtyFlags & 0x39L) != 0) {


            // Each read repeats the null check; with no model the locals stay null, and null is
            // what gets bound to the fields.
            if (((dirtyFlags & 0x21L) != 0) && (forgotPasswordModel != null)) {
                // read forgotPasswordModel.password
                forgotPasswordModelPassword = forgotPasswordModel.password;
            }
            if (((dirtyFlags & 0x21L) != 0) && (forgotPasswordModel != null)) {
                // read forgotPasswordModel.cpassword
                forgotPasswordModelCpassword = forgotPasswordModel.cpassword;
            }
            // Example: flags 0x8 from an otp notification match 0x29 here but not 0x21, so only
            // the OTP field is rewritten and the password fields keep what the user typed.
            if (((dirtyFlags & 0x29L) != 0) && (forgotPasswordModel != null)) {
                // read forgotPasswordModel.otp
                forgotPasswordModelOtp = forgotPasswordModel.getOtp();
            }
            if (((dirtyFlags & 0x31L) != 0)) {


                // A null model leaves emailPrimary false, so the SMS label is chosen; for example,
                // flags 0x10 with emailPrimary true pick label_sent_email for tv1.
                if (forgotPasswordModel != null) {
                    // read forgotPasswordModel.emailPrimary
                    forgotPasswordModelEmailPrimary = forgotPasswordModel.isEmailPrimary();
                }
                // Bits 0x80 and 0x40 mark the email branch and the SMS branch, and they are set on
                // the local copy of the flags only.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (forgotPasswordModelEmailPrimary) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read R.string.label_sent_email : R.string.label_sent_sms
                textViewAndroidStringLabelSentSmellabelSentEmail =
                        (forgotPasswordModelEmailPrimary) ?
                                (tv1.getResources().getString(R.string.label_sent_email)) :
                                (tv1.getResources().getString(R.string.label_sent_sms));
            }
        }
        // Text is pushed into the password fields only when the model is replaced or on a full
        // refresh (0x21), never on the narrower otp or emailPrimary bits.
        if ((dirtyFlags & 0x21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPassword, forgotPasswordModelCpassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.password, forgotPasswordModelPassword);
        }
        // Watchers and the click listener are attached only on a full refresh (0x20), which
        // invalidateAll sets; each watcher hands the edited text to an inverse listener below.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordandroidTextAttrChanged);
            this.login.setOnClickListener(mCallback52);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otp, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, otpandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.otp, forgotPasswordModelOtp);
        }
        // 0x24: the send-OTP presenter is handed to the included binding when it is replaced or on
        // a full refresh.
        if ((dirtyFlags & 0x24L) != 0) {

            this.sendOtpContainer.setSendOtpModel(sendOtpModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, textViewAndroidStringLabelSentSmellabelSentEmail);
        }
        // Runs the included binding's own pending work after this binding's, on every pass.
        executeBindingsOn(sendOtpContainer);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because mCallback52 (id 1) is the only click callback created
        // here; a click with no model bound does nothing.
        ForgotPasswordPresenter forgotPasswordModel = mForgotPasswordModel;
        boolean forgotPasswordModelJavaLangObjectNull = false;

        forgotPasswordModelJavaLangObjectNull = (forgotPasswordModel != null);
        if (forgotPasswordModelJavaLangObjectNull) {
            forgotPasswordModel.onDoneClicked(callbackArg_0);
        }
    }

    @NonNull
    public static ForgotView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgotView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ForgotView>inflate(inflater, R.layout.fragment_forgot_change_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ForgotView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgotView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_forgot_change_password, null, false), bindingComponent);
    }

    @NonNull
    public static ForgotView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgotView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag ties the root view to fragment_forgot_change_password; a view from any
        // other layout throws before its children are cast.
        if (!"layout/fragment_forgot_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgotView(bindingComponent, view);
    }

    /**
     * Writes the password field's text straight into the presenter's public field with no
     * notification, so no dirty bit is set and no rebind follows from the edit.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgotPasswordModel.password
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            boolean forgotPasswordModelJavaLangObjectNull = false;
            ForgotPasswordPresenter forgotPasswordModel = mForgotPasswordModel;


            forgotPasswordModelJavaLangObjectNull = (forgotPasswordModel) != (null);
            if (forgotPasswordModelJavaLangObjectNull) {

                forgotPasswordModel.password = callbackArg_0;
            }
        }
    };
    /**
     * Unlike the two password listeners, OTP goes through setOtp instead of a field write, so any
     * logic in that setter runs on each edit.
     */
    private InverseBindingListener otpandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgotPasswordModel.otp
            //         is forgotPasswordModel.setOtp((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(otp);
            boolean forgotPasswordModelJavaLangObjectNull = false;
            ForgotPasswordPresenter forgotPasswordModel = mForgotPasswordModel;


            forgotPasswordModelJavaLangObjectNull = (forgotPasswordModel) != (null);
            if (forgotPasswordModelJavaLangObjectNull) {

                forgotPasswordModel.setOtp(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the password listener, but for the confirm-password field and cpassword; an edit
     * made while no model is bound is dropped.
     */
    private InverseBindingListener confirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgotPasswordModel.cpassword
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPassword);
            boolean forgotPasswordModelJavaLangObjectNull = false;
            ForgotPasswordPresenter forgotPasswordModel = mForgotPasswordModel;


            forgotPasswordModelJavaLangObjectNull = (forgotPasswordModel) != (null);
            if (forgotPasswordModelJavaLangObjectNull) {

                forgotPasswordModel.cpassword = callbackArg_0;
            }
        }
    };
}
