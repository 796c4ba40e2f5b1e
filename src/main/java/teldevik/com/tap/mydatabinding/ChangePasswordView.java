/*
 * Binds the three password fields of the change-password layout to the ChangePasswordRequestModel
 * held by a ChangePasswordPresenter, in both directions. Setting the presenter sets a dirty bit
 * and requests a rebind. executeBindings then copies currentPassword, newPassword and
 * confirmPassword into the fields, and on a full rebind it also attaches text watchers. Each
 * watcher fires one of the three inverse listeners, which reads the edited text and writes it back
 * into the same request model. mDirtyFlags is the state shared between the setters, the change
 * observer and executeBindings, and every access to it is synchronized on the binding.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.orderonline.presentor.ChangePasswordPresenter;
import teldevik.com.tap.profile.models.ChangePasswordRequestModel;

public class ChangePasswordView extends ViewDataBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds every view through
     * its binding tag.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final MaterialEditText confirmPassword;
    /**
     * Binding slot 1, mirrored to the request model's currentPassword.
     */
    public final MaterialEditText oldPassword;
    /**
     * Binding slot 2, mirrored to the request model's newPassword.
     */
    public final MaterialEditText password;
    // variables
    private ChangePasswordPresenter mChangePasswordModel;
    // listeners
    private android.databinding.InverseBindingListener confirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the confirm field's text changes, through the watcher attached in
        // executeBindings; it takes the field's current text and assigns it directly to
        // confirmPassword, with no setter involved.
        @Override
        public void onChange() {
            // Inverse of changePassword.confirmPassword
                //         is changePassword.confirmPassword = callbackArg_0
            String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPassword);
            // localize variables for thread safety
            // changePassword
            ChangePasswordRequestModel changePassword = null;
            // changePasswordModel != null
            boolean changePasswordModelJavaLangObjectNull = false;
            // changePasswordModel
            ChangePasswordPresenter changePasswordModel = mChangePasswordModel;
            // changePasswordModel.changePassword != null
            boolean changePasswordModelChangePasswordJavaLangObjectNull = false;
            // changePasswordModel != null
            changePasswordModelJavaLangObjectNull = (changePasswordModel) != (null);
            // changePasswordModel.changePassword
            changePassword = (changePasswordModelJavaLangObjectNull) ? (changePasswordModel.changePassword) : (null);
            // changePasswordModel.changePassword != null
            changePasswordModelChangePasswordJavaLangObjectNull = (changePassword) != (null);


            // If either the presenter or its changePassword is null, the typed text is dropped and
            // lives only in the view; for example, every edit made before setChangePasswordModel
            // is called is lost.
            if (changePasswordModelChangePasswordJavaLangObjectNull) {
                changePassword.confirmPassword = callbackArg_0;
            }
        }
    };
    /**
     * Inverse listener for the old-password field; unlike the confirm listener it writes through
     * setCurrentPassword.
     */
    private android.databinding.InverseBindingListener oldPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of changePassword.currentPassword
                //         is changePassword.setCurrentPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(oldPassword);
            // localize variables for thread safety
            // changePassword
            ChangePasswordRequestModel changePassword = null;
            // changePasswordModel != null
            boolean changePasswordModelJavaLangObjectNull = false;
            // changePasswordModel
            ChangePasswordPresenter changePasswordModel = mChangePasswordModel;
            // changePasswordModel.changePassword != null
            boolean changePasswordModelChangePasswordJavaLangObjectNull = false;
            // changePasswordModel != null
            changePasswordModelJavaLangObjectNull = (changePasswordModel) != (null);
            // changePasswordModel.changePassword
            changePassword = (changePasswordModelJavaLangObjectNull) ? (changePasswordModel.changePassword) : (null);
            // changePasswordModel.changePassword != null
            changePasswordModelChangePasswordJavaLangObjectNull = (changePassword) != (null);


            // Same null guard as the confirm listener: with no presenter or no request model,
            // nothing is written.
            if (changePasswordModelChangePasswordJavaLangObjectNull) {
                changePassword.setCurrentPassword(callbackArg_0);
            }
        }
    };
    /**
     * Inverse listener for the new-password field, writing through setNewPassword.
     */
    private android.databinding.InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of changePassword.newPassword
                //         is changePassword.setNewPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // changePassword
            ChangePasswordRequestModel changePassword = null;
            // changePasswordModel != null
            boolean changePasswordModelJavaLangObjectNull = false;
            // changePasswordModel
            ChangePasswordPresenter changePasswordModel = mChangePasswordModel;
            // changePasswordModel.changePassword != null
            boolean changePasswordModelChangePasswordJavaLangObjectNull = false;
            // changePasswordModel != null
            changePasswordModelJavaLangObjectNull = (changePasswordModel) != (null);
            // changePasswordModel.changePassword
            changePassword = (changePasswordModelJavaLangObjectNull) ? (changePasswordModel.changePassword) : (null);
            // changePasswordModel.changePassword != null
            changePasswordModelChangePasswordJavaLangObjectNull = (changePassword) != (null);


            // A non-null model receives the text on every change event, so it holds the field's
            // latest content.
            if (changePasswordModelChangePasswordJavaLangObjectNull) {
                changePassword.setNewPassword(callbackArg_0);
            }
        }
    };

    /**
     * Bit 0x1 means the presenter was replaced or reported a full change, and bit 0x2 means
     * everything must be rebound, including the watchers; the starting -1 is overwritten by 0x2 in
     * the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    public ChangePasswordView(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which is the presenter.
        super(bindingComponent, root, 1);
        // Four binding slots: 0 is the root RelativeLayout and 1 to 3 are the edit texts; each tag
        // is cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.confirmPassword = (MaterialEditText) bindings[3];
        this.confirmPassword.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oldPassword = (MaterialEditText) bindings[1];
        this.oldPassword.setTag(null);
        this.password = (MaterialEditText) bindings[2];
        this.password.setTag(null);
        // Marks the root as belonging to this binding; invalidateAll then schedules the first
        // executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x2 alone still passes both the 0x3 text test and
                // the 0x2 watcher test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is rejected with false and leaves the binding unchanged.
        if (BR.changePasswordModel == variableId) {
            setChangePasswordModel((ChangePasswordPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChangePasswordModel(ChangePasswordPresenter ChangePasswordModel) {
        // Registers this binding as a listener on the new presenter under local id 0, replacing
        // the old registration, before storing it; notifications from the presenter then reach
        // onFieldChange.
        updateRegistration(0, ChangePasswordModel);
        this.mChangePasswordModel = ChangePasswordModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll; without 0x2 the next pass refreshes
            // the text but does not reattach the watchers.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see the presenter swap.
        notifyPropertyChanged(BR.changePasswordModel);
        // Schedules executeBindings rather than running it at once.
        super.requestRebind();
    }
    public ChangePasswordPresenter getChangePasswordModel() {
        return mChangePasswordModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChangePasswordModel((ChangePasswordPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangePasswordModel(ChangePasswordPresenter ChangePasswordModel, int fieldId) {
        // Only a full-object change of the presenter dirties the text; a notification for a single
        // property returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change made during the pass sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // localize variables for thread safety
            // changePasswordModel != null
            boolean changePasswordModelJavaLangObjectNull = false;
            // changePassword != null
            boolean changePasswordModelJavaLangObjectNull1 = false;
            // changePassword
            ChangePasswordRequestModel changePassword = null;
            // changePasswordModel
            ChangePasswordPresenter changePasswordModel = mChangePasswordModel;
            // changePasswordModel != null
            changePasswordModelJavaLangObjectNull = (changePasswordModel) != (null);
            // changePasswordModel.changePassword
            changePassword = (changePasswordModelJavaLangObjectNull) ? (changePasswordModel.changePassword) : (null);
            // changePassword != null
            changePasswordModelJavaLangObjectNull1 = (changePassword) != (null);
            java.lang.String changePasswordNewPassword = null;
            java.lang.String changePasswordCurrentPassword = null;
            java.lang.String changePasswordConfirmPassword = null;

            // With a null presenter or request model the three strings stay null, so the fields
            // are set to null text.
            if ((dirtyFlags & 0x3L) != 0) {
                if (changePasswordModelJavaLangObjectNull1) {
                    changePasswordNewPassword = changePassword.getNewPassword();
                    changePasswordCurrentPassword = changePassword.getCurrentPassword();
                    changePasswordConfirmPassword = changePassword.confirmPassword;
                }
            }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when bit 0x1 or 0x2 is set, pushing the model values into the fields.
            TextViewBindingAdapter.setText(this.confirmPassword, changePasswordConfirmPassword);
            TextViewBindingAdapter.setText(this.oldPassword, changePasswordCurrentPassword);
            TextViewBindingAdapter.setText(this.password, changePasswordNewPassword);
        }
        // Watchers are attached only on a full rebind, after invalidateAll; a presenter change
        // alone keeps the ones already in place.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.confirmPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.oldPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, oldPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
        }
    }

    public static ChangePasswordView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChangePasswordView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for it, attaching to root
        // if asked.
        return (ChangePasswordView) DataBindingUtil.inflate(inflater, R.layout.content_change_password, root, attachToRoot,
                bindingComponent);
    }

    public static ChangePasswordView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChangePasswordView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params from a container are applied, and then
        // binds the result.
        return bind(inflater.inflate(R.layout.content_change_password, null, false), bindingComponent);
    }

    public static ChangePasswordView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChangePasswordView bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from any other layout is rejected
        // with a RuntimeException before any field is read.
        if (!"layout/content_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangePasswordView(bindingComponent, view);
    }
}
