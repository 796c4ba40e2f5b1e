/*
 * Binds the forgot-password layout to a ForgotPasswordPresentor: it holds the root layout, the
 * phone field and the OTP field, and drives both fields from the presenter's showOtpField flag.
 * Setting the model or receiving a change notification sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and, if any of them is
 * set, passes the flag to setFadeVisible for the OTP field and to animateUp for the phone field.
 * The static inflate and bind methods create instances, and bind rejects a view whose tag does not
 * name this layout.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.ForgotPasswordPresentor;

public class ForgotPasswordView extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final MaterialEditText otp;
    @NonNull
    public final MaterialEditText phoneNumber;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private ForgotPasswordPresentor mForgotPasswordModel;
    /**
     * Bit 0x1 means the model was replaced, 0x2 that its showOtpField changed, and 0x4 a full
     * refresh. Starting at -1 marks every bit dirty before the constructor's invalidateAll runs.
     */
    @NonNull
    private long mDirtyFlags = -1;

    public ForgotPasswordView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three views are mapped: slot 0 is the root, 1 the phone number and 2 the OTP field, and
        // the casts below rely on that order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otp = (MaterialEditText) bindings[2];
        this.otp.setTag(null);
        this.phoneNumber = (MaterialEditText) bindings[1];
        this.phoneNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only the full-refresh bit instead of OR-ing it in, which is enough because
            // executeBindings treats all three bits alike.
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


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can try another binding.
        if (BR.forgotPasswordModel == variableId) {
            setForgotPasswordModel((ForgotPasswordPresentor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setForgotPasswordModel(@Nullable ForgotPasswordPresentor ForgotPasswordModel) {
        // Registers the presenter under local field id 0, the id that onFieldChange switches on,
        // so the presenter's property notifications reach this binding.
        updateRegistration(0, ForgotPasswordModel);
        this.mForgotPasswordModel = ForgotPasswordModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.forgotPasswordModel);
        super.requestRebind();
    }

    @Nullable
    public ForgotPasswordPresentor getForgotPasswordModel() {
        return mForgotPasswordModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeForgotPasswordModel((ForgotPasswordPresentor) object, fieldId);
        }
        return false;
    }

    private boolean onChangeForgotPasswordModel(ForgotPasswordPresentor forgotPasswordModel, int fieldId) {
        // Returning true tells the caller that the change affects this binding, so a rebind is
        // scheduled; any other field id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // showOtpField changed
        if (fieldId == BR.showOtpField) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean forgotPasswordModelShowOtpField = false;
        ForgotPasswordPresentor forgotPasswordModel = mForgotPasswordModel;

        // 0x7 covers all three dirty bits. A null model leaves showOtpField false, so both
        // adapters receive false; for example, flags 0x2 with a model whose flag is true pass true
        // to both.
        if ((dirtyFlags & 0x7L) != 0) {


            if (forgotPasswordModel != null) {
                // read forgotPasswordModel.showOtpField
                forgotPasswordModelShowOtpField = forgotPasswordModel.isShowOtpField();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindAdapterMethods.setFadeVisible(this.otp, forgotPasswordModelShowOtpField);
            BindAdapterMethods.animateUp(this.phoneNumber, forgotPasswordModelShowOtpField);
        }
    }

    @NonNull
    public static ForgotPasswordView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgotPasswordView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ForgotPasswordView) DataBindingUtil.<ForgotPasswordView>inflate(inflater, R.layout.forgot_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ForgotPasswordView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgotPasswordView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.forgot_password, null, false), bindingComponent);
    }

    @NonNull
    public static ForgotPasswordView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgotPasswordView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check confirms the view came from forgot_password before its children are cast;
        // a view from any other layout throws.
        if (!"layout/forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgotPasswordView(bindingComponent, view);
    }

}
