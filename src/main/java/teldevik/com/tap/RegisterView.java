/*
 * Binds the registration form's five text fields and its login button to a RegisterPresentor in
 * both directions. When a model is set or everything is invalidated, bits are set in mDirtyFlags
 * and a rebind is requested. The later executeBindings pass copies the model's fields into the
 * views. Text the user types flows back through per-field InverseBindingListeners that write
 * straight into the model's fields, and a login click is forwarded to the model. mDirtyFlags is
 * the shared state; every read and write of it is guarded by synchronized(this). Instances come
 * from bind or inflate, after which setRegisterModel supplies the data.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.orderonline.presentor.RegisterPresentor;

/**
 * Implements the click-callback interface so the login button's listener can hand clicks back to
 * _internalCallbackOnClick on this object.
 */
public class RegisterView extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final MaterialEditText confirmPassword;
    public final RelativeLayout contentRegister;
    public final CustomFontButton login;
    public final MaterialEditText name;
    public final MaterialEditText password;
    public final MaterialEditText primary;
    public final MaterialEditText secondary;
    private final View.OnClickListener mCallback1;
    /**
     * Runs on each text change of the confirm field and stores the current text in the model's
     * cpassword; with no model set, the text is dropped. It never touches mDirtyFlags, so typing
     * does not schedule a rebind.
     */
    private InverseBindingListener confirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String confirmPasswordIterableTemp;
            confirmPasswordIterableTemp = android.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPassword);

            if (mRegisterModel != null) {
                mRegisterModel.cpassword = confirmPasswordIterableTemp;
            }
        }
    };
    /**
     * Same pattern as the confirm field, storing the name field's text into the model's name.
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameIterableTemp;
            nameIterableTemp = android.databinding.adapters.TextViewBindingAdapter.getTextString(name);

            if (mRegisterModel != null) {
                mRegisterModel.name = nameIterableTemp;
            }
        }
    };
    /**
     * Same pattern, storing the password field's text into the model's password.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordIterableTemp;
            passwordIterableTemp = android.databinding.adapters.TextViewBindingAdapter.getTextString(password);

            if (mRegisterModel != null) {
                mRegisterModel.password = passwordIterableTemp;
            }
        }
    };
    /**
     * Same pattern, storing the primary field's text into the model's primaryField.
     */
    private InverseBindingListener primaryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String primaryIterableTemp;
            primaryIterableTemp = android.databinding.adapters.TextViewBindingAdapter.getTextString(primary);

            if (mRegisterModel != null) {
                mRegisterModel.primaryField = primaryIterableTemp;
            }
        }
    };
    /**
     * Same pattern, storing the secondary field's text into the model's secondaryField.
     */
    private InverseBindingListener secondaryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondaryIterableTemp;
            secondaryIterableTemp = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondary);

            if (mRegisterModel != null) {
                mRegisterModel.secondaryField = secondaryIterableTemp;
            }
        }
    };
    private RegisterPresentor mRegisterModel;
    /**
     * Watcher currently attached to the secondary field, remembered so that a later model's
     * watcher replaces it instead of being stacked beside it.
     */
    private TextWatcher mMobileNumberWatcher;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidation. It starts with every
     * bit set until the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RegisterView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the 7 views of the layout into an array; the indices used below fix which view
        // becomes which field, so they must match the layout's binding order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.confirmPassword = (MaterialEditText) bindings[5];
        // Each mapped view's tag is cleared once the mapping no longer needs it.
        this.confirmPassword.setTag(null);
        this.contentRegister = (RelativeLayout) bindings[0];
        this.contentRegister.setTag(null);
        this.login = (CustomFontButton) bindings[6];
        this.login.setTag(null);
        this.name = (MaterialEditText) bindings[2];
        this.name.setTag(null);
        this.password = (MaterialEditText) bindings[4];
        this.password.setTag(null);
        this.primary = (MaterialEditText) bindings[1];
        this.primary.setTag(null);
        this.secondary = (MaterialEditText) bindings[3];
        this.secondary.setTag(null);
        setRootTag(root);
        // Click listener with source id 1; it is attached to the login button during the first
        // full binding pass.
        mCallback1 = new OnClickListener(this, 1);
        // Forces the first executeBindings to fill the fields and attach every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single
            // full-invalidation bit, which executeBindings treats as covering everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is rejected, so the caller can try another binding.
        if (BR.registerModel == variableId) {
            // The cast throws ClassCastException if the value for this id is not a
            // RegisterPresentor.
            setRegisterModel((RegisterPresentor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRegisterModel(RegisterPresentor registerModel) {
        // Moves observation slot 0 onto the new model, so its BR._all notifications reach
        // onFieldChange case 0; passing null just drops the old observation.
        updateRegistration(0, registerModel);
        this.mRegisterModel = registerModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.registerModel);
        // Only schedules the pass; the views are not updated until executeBindings runs.
        super.requestRebind();
    }

    public RegisterPresentor getRegisterModel() {
        return mRegisterModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRegisterModel((RegisterPresentor) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRegisterModel(RegisterPresentor RegisterModel, int fieldId) {
        // Only whole-object notifications mark the model dirty; a change reported for a single
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String registerModelPrimaryField = null;
        String registerModelSecondaryField = null;
        String registerModelName = null;
        TextWatcher registerModelGetMobileNumberWatcher = null;
        String registerModelPassword = null;
        RegisterPresentor registerModel = mRegisterModel;
        String registerModelCpassword = null;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change arriving while this pass
            // runs sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x3 covers both bits: after the constructor the flags are 0x2 and this block runs;
        // after setRegisterModel they are 0x1 and it also runs.
        if ((dirtyFlags & 0x3L) != 0) {


                if (registerModel != null) {
                    // read registerModel.primaryField
                    registerModelPrimaryField = registerModel.primaryField;
                    // read registerModel.secondaryField
                    registerModelSecondaryField = registerModel.secondaryField;
                    // read registerModel.name
                    registerModelName = registerModel.name;
                    // read registerModel.getMobileNumberWatcher()
                    registerModelGetMobileNumberWatcher = registerModel.getMobileNumberWatcher();
                    // read registerModel.password
                    registerModelPassword = registerModel.password;
                    // read registerModel.cpassword
                    registerModelCpassword = registerModel.cpassword;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every value here is still null, so all five fields are set from
            // null.
            TextViewBindingAdapter.setText(this.confirmPassword, registerModelCpassword);
            TextViewBindingAdapter.setText(this.name, registerModelName);
            TextViewBindingAdapter.setText(this.password, registerModelPassword);
            TextViewBindingAdapter.setText(this.primary, registerModelPrimaryField);
            TextViewBindingAdapter.setText(this.secondary, registerModelSecondaryField);
            // The earlier watcher is removed before a different one is attached, and a null
            // watcher is never added.
            if (mMobileNumberWatcher != registerModelGetMobileNumberWatcher) {
                if (mMobileNumberWatcher != null) {
                    this.secondary.removeTextChangedListener(mMobileNumberWatcher);
                }
                mMobileNumberWatcher = registerModelGetMobileNumberWatcher;
                if (registerModelGetMobileNumberWatcher != null) {
                    this.secondary.addTextChangedListener(registerModelGetMobileNumberWatcher);
                }
            }
        }
        // Only the full-invalidation bit reaches here, so the inverse listeners and click listener
        // are attached once per invalidateAll rather than on every model change (0x1 alone skips
        // this).
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordandroidTextAttrChanged);
            this.login.setOnClickListener(mCallback1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, nameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.primary, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, primaryandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondary, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, secondaryandroidTextAttrChanged);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        RegisterPresentor registerModel = mRegisterModel;
        // registerModel != null
        boolean registerModelJavaLangObjectNull = false;


        // The source id is not checked; with no model set, the click does nothing.
        registerModelJavaLangObjectNull = (registerModel) != (null);
        if (registerModelJavaLangObjectNull) {


            registerModel.onRegisterButtonClicked(callbackArg_0);
        }
    }

    public static RegisterView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When given a parent, inflation goes through DataBindingUtil, which creates this binding
        // for the layout.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }

    public static RegisterView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then binds through the tag check below.
        return bind(inflater.inflate(R.layout.fragment_register, null, false), bindingComponent);
    }

    public static RegisterView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterView bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // makes this throw.
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterView(bindingComponent, view);
    }

}
