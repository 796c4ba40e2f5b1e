/*
 * Binds the activity_login layout to a LoginPresenter: text flows both ways for the two input
 * fields, and clicks and visibility flow one way. Setting the presenter, or a whole-object or
 * registeredUser notice from it, sets bits in mDirtyFlags. executeBindings consumes those bits and
 * pushes the password, the username and a mobile-number TextWatcher into the views, then animates
 * four views by registeredUser. Text typed into the password and phone fields returns through two
 * InverseBindingListener fields that write straight into the presenter's password and username.
 * The two buttons route their clicks through _internalCallbackOnClick to the presenter.
 */
package teldevik.com.tap;

import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

public class LoginView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the logo is found by id; the views in slots 0 to 6 are read from the bindings array
        // by position.
        sViewsWithIds.put(R.id.logo, 7);
    }

    public final CustomFontButton forgotPassword;
    public final CustomFontButton login;
    public final CustomImageView logo;
    // views
    private final ScrollView mboundView0;
    private final CustomFontTextView mboundView1;
    public final MaterialEditText password;
    public final TextInputLayout passwordContainer;
    public final MaterialEditText phoneNumber;
    /**
     * mCallback22 carries source id 1 (forgotPassword) and mCallback23 carries source id 2
     * (login); _internalCallbackOnClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the password field's text changes and copies that text into the presenter;
            // when no presenter is set, the edit is dropped.
            String password = TextViewBindingAdapter.getTextString(LoginView.this.password);
            LoginPresenter userModel = mUserModel;
            boolean userModelJavaLangObjectNull = false;
            userModelJavaLangObjectNull = (userModel) != (null);
            if (userModelJavaLangObjectNull) {


                // A plain field write raises no change notice, so typing here does not by itself
                // schedule a rebind.
                userModel.password = password;
            }
        }
    };
    private InverseBindingListener phoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The phone field follows the same pattern, and its text becomes the presenter's
            // username.
            String username = TextViewBindingAdapter.getTextString(phoneNumber);
            LoginPresenter userModel = mUserModel;
            boolean userModelJavaLangObjectNull = false;
            userModelJavaLangObjectNull = (userModel) != (null);
            if (userModelJavaLangObjectNull) {


                userModel.username = username;
            }
        }
    };
    // variables
    private LoginPresenter mUserModel;
    /**
     * Holds the watcher currently attached to phoneNumber, so executeBindings can detach it when
     * the presenter supplies a different one.
     */
    private TextWatcher mMobileNumberWatcher;
    /**
     * 0x1 marks a presenter change or an _all notice, 0x2 a registeredUser change and 0x4 a full
     * rebind; the -1 start value leaves bindings pending.
     */
    private long mDirtyFlags = -1L;

    public LoginView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, id 0, holds the presenter.
        super(bindingComponent, root, 1);
        // 8 view slots, 0 through 7; slot 7 is the logo from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.forgotPassword = (CustomFontButton) bindings[5];
        this.forgotPassword.setTag(null);
        this.login = (CustomFontButton) bindings[6];
        this.login.setTag(null);
        this.logo = (CustomImageView) bindings[7];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.password = (MaterialEditText) bindings[4];
        this.password.setTag(null);
        this.passwordContainer = (TextInputLayout) bindings[3];
        this.passwordContainer.setTag(null);
        this.phoneNumber = (MaterialEditText) bindings[2];
        this.phoneNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Both click listeners exist before the first executeBindings, which attaches them only
        // when the full-rebind bit is set.
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies inside both masks, 0x7 and 0x5, so a full rebind also refreshes
            // visibility, texts and the watcher, and it alone attaches listeners.
            mDirtyFlags = 0x4l;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only userModel is accepted; any other id returns false.
        if (BR.userModel == variableId) {
            setUserModel((LoginPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserModel(LoginPresenter UserModel) {
        // Moves observation slot 0 to the new presenter, so the old one's notices no longer mark
        // this binding dirty.
        updateRegistration(0, UserModel);
        this.mUserModel = UserModel;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.userModel);
        super.requestRebind();
    }

    public LoginPresenter getUserModel() {
        return mUserModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserModel((LoginPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserModel(LoginPresenter UserModel, int fieldId) {
        // An _all notice sets 0x1 and a registeredUser notice sets 0x2; other property notices
        // return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        } else if (fieldId == BR.registeredUser) {
            synchronized (this) {
                mDirtyFlags |= 0x2l;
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
            // The flags are copied and cleared under the lock, so changes during this pass set new
            // bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String userModelPassword = null;
        TextWatcher userModelMobileNumber = null;
        boolean userModelRegisteredUser = false;
        java.lang.String userModelUsername = null;
        teldevik.com.tap.orderonline.presentor.LoginPresenter userModel = mUserModel;

        // With a null presenter every value keeps its default: null texts, no watcher and
        // registeredUser false.
        if ((dirtyFlags & 0x7l) != 0) {


            // The texts and the watcher are read only for 0x1 or 0x4, so a registeredUser-only
            // change (0x2) leaves them null; they are applied only under the same 0x5 test below.
            if (((dirtyFlags & 0x5l) != 0) && (userModel != null)) {
                // read userModel.password
                userModelPassword = userModel.password;
                // read userModel.mobileNumberWatcher
                userModelMobileNumber = userModel.getMobileNumberWatcher();
                // read userModel.username
                userModelUsername = userModel.username;
            }


            // registeredUser is read for any of the three bits, so each visibility pass uses the
            // current value.
            if ((userModel) != (null)) {
                // read userModel.registeredUser
                userModelRegisteredUser = userModel.getRegisteredUser();
            }
        }
        // Runs only on a full rebind, which the constructor requests through invalidateAll, so the
        // listeners are attached once per invalidation.
        if ((0x4l & dirtyFlags) != 0) {

            this.forgotPassword.setOnClickListener(mCallback22);
            this.login.setOnClickListener(mCallback23);
            // Each field gets a watcher whose only callback is the inverse listener, which carries
            // user edits back to the presenter.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7l) != 0) {

            // Example: registeredUser true fades in forgotPassword and the password container and
            // runs animateUp on the title and phone field; false, including a null presenter,
            // passes false to all four.
            BindAdapterMethods.setFadeVisible(this.forgotPassword, userModelRegisteredUser);
            BindAdapterMethods.animateUp(this.mboundView1, userModelRegisteredUser);
            BindAdapterMethods.setFadeVisible(this.passwordContainer, userModelRegisteredUser);
            BindAdapterMethods.animateUp(this.phoneNumber, userModelRegisteredUser);
        }
        if ((dirtyFlags & 0x5l) != 0) {

            // When the new text differs from what is shown, setting it fires the inverse listener
            // above, which writes the same value back into the presenter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.password, userModelPassword);
            TextViewBindingAdapter.setText(this.phoneNumber, userModelUsername);
            // The earlier watcher is removed before a different one is attached, and a null
            // watcher is never added.
            if (mMobileNumberWatcher != userModelMobileNumber) {
                if (mMobileNumberWatcher != null) {
                    this.phoneNumber.removeTextChangedListener(mMobileNumberWatcher);
                }
                mMobileNumberWatcher = userModelMobileNumber;
                if (userModelMobileNumber != null) {
                    this.phoneNumber.addTextChangedListener(userModelMobileNumber);
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The presenter is read at click time, so the click goes to whichever presenter is set
        // then; with none set, the click does nothing.
        teldevik.com.tap.orderonline.presentor.LoginPresenter userModel = mUserModel;

        switch (sourceId) {
            // Source id 1 comes from mCallback22 on forgotPassword.
            case 1: {
                // userModel != null
                boolean userModelJavaLangObjectNull = false;
                userModelJavaLangObjectNull = (userModel) != (null);
                if (userModelJavaLangObjectNull) {
                    userModel.onForgotPasswordClicked(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from mCallback23 on login.
            case 2: {
                // userModel != null
                boolean userModelJavaLangObjectNull = false;
                userModelJavaLangObjectNull = (userModel) != (null);
                if (userModelJavaLangObjectNull) {
                    userModel.onLoginClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    public static LoginView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LoginView) DataBindingUtil.<LoginView>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static LoginView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginView inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the root directly, so the view is not attached
        // anywhere.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static LoginView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginView bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's marker tag, which rejects views from other
        // layouts.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginView(bindingComponent, view);
    }

}
