/*
 * Binds content_edit_profile's three edit fields both ways to the UserVerifiedModel held by an
 * EditProfilePresenter. setEditProfileModel observes the presenter in slot 0, sets bit 0x1 and
 * requests a rebind, and executeBindings then copies the full name, mobile and email into the
 * fields. Three InverseBindingListener fields carry data the other way, writing each field's text
 * back into the verified model as it changes. They are attached as text watchers only on a full
 * refresh. The static inflate and bind methods create instances through the constructor.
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
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.EditProfilePresenter;

public class EditProfileView extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final MaterialEditText email;
    public final MaterialEditText name;
    public final MaterialEditText phoneNumber;
    private final RelativeLayout containerLayout;
    /**
     * Read both by executeBindings and by the inverse listeners. When it is null, the fields get
     * null text and typed text is not stored.
     */
    private EditProfilePresenter mEditProfileModel;
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //       getTextString(email)
            String textVal;
            textVal = TextViewBindingAdapter.getTextString(email);
            // The local copy makes the null check and the getVerifiedModel call use the same
            // presenter reference.
            EditProfilePresenter editProfileModel_getVerifiedModel = mEditProfileModel;
            if ((editProfileModel_getVerifiedModel != null ? true : false)) {
                UserVerifiedModel editProfileModelVerifiedModel = editProfileModel_getVerifiedModel.getVerifiedModel();
                if ((editProfileModelVerifiedModel != null ? true : false)) {
                    editProfileModelVerifiedModel.setUserEmail(textVal);
                }
            }
        }
    };
    /**
     * Same path as the email listener, writing the name field's text through setUserFullName.
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  getTextString(name)
            String textVal;
            textVal = TextViewBindingAdapter.getTextString(name);
            EditProfilePresenter editProfileModel_getVerifiedModel = mEditProfileModel;
            if ((editProfileModel_getVerifiedModel != null ? true : false)) {
                UserVerifiedModel editProfileModelVerifiedModel = editProfileModel_getVerifiedModel.getVerifiedModel();
                if ((editProfileModelVerifiedModel != null ? true : false)) {
                    editProfileModelVerifiedModel.setUserFullName(textVal);
                }
            }
        }
    };
    /**
     * Same path again for the phone field, writing through setUserMobile.
     */
    private InverseBindingListener phoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  getTextString(phoneNumber)
            String textVal;
            textVal = TextViewBindingAdapter.getTextString(phoneNumber);
            EditProfilePresenter editProfileModel_getVerifiedModel = mEditProfileModel;
            if ((editProfileModel_getVerifiedModel != null ? true : false)) {
                UserVerifiedModel editProfileModelVerifiedModel = editProfileModel_getVerifiedModel.getVerifiedModel();
                if ((editProfileModelVerifiedModel != null ? true : false)) {
                    editProfileModelVerifiedModel.setUserMobile(textVal);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 presenter replaced or reported all-changed, 0x2 full refresh. It starts at
     * -1, so a binding is pending before invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    public EditProfileView(DataBindingComponent bindingComponent, View root) {
        // One observed slot, filled by the presenter through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Maps the four tagged views by slot: 0 container, 1 name, 2 phone, 3 email.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.email = (MaterialEditText) bindings[3];
        this.email.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.name = (MaterialEditText) bindings[1];
        this.name.setTag(null);
        this.phoneNumber = (MaterialEditText) bindings[2];
        this.phoneNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that attaches the text watchers, and it also matches the 0x3
            // text mask, so a full refresh both fills and wires the fields.
            mDirtyFlags = 0x2L;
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
        // change value of field in java code
        boolean variableSet = true;
        // Only editProfileModel is accepted and other ids return false; a value of another type
        // throws ClassCastException.
        if (BR.editProfileModel == variableId) {
            setEditProfileModel((EditProfilePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEditProfileModel(EditProfilePresenter editProfileModel) {
        // Moves the slot-0 observer from the old presenter to the new one, so its change
        // notifications reach onFieldChange; null only unregisters.
        updateRegistration(0, editProfileModel);
        this.mEditProfileModel = editProfileModel;
        // change the dirty flag by first variable
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.editProfileModel);
        super.requestRebind();
    }

    public EditProfilePresenter getEditProfileModel() {
        return this.mEditProfileModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other slot id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeEditProfileModel((EditProfilePresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEditProfileModel(EditProfilePresenter editProfileModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the presenter dirty. A change reported
        // for one specific property returns false and causes no rebind.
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
        synchronized (this) {
            // Changes that arrive during this pass set new bits under the lock and trigger another
            // rebind.
            dirtyFlags = mDirtyFlags;
            // initialize dirty flag
            mDirtyFlags = 0;
        }
        final EditProfilePresenter editProfileModel = mEditProfileModel;
        UserVerifiedModel editProfileModelVerifiedModelImpl = null;
        String editProfileModelUserEmail = null;
        String editProfileModelName = null;
        String editProfileModelUserMobile = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter or null verified model leaves all three strings null, and those
            // nulls are written into the fields.
            editProfileModelVerifiedModelImpl = (editProfileModel != null ? editProfileModel.getVerifiedModel() : null);
            if ((editProfileModelVerifiedModelImpl != null ? true : false)) {
                editProfileModelName = editProfileModelVerifiedModelImpl.getUserFullName();
                editProfileModelUserMobile = editProfileModelVerifiedModelImpl.getUserMobile();
                editProfileModelUserEmail = editProfileModelVerifiedModelImpl.getUserEmail();
            }
        }
        // Runs when the presenter changes or on a full refresh. TextViewBindingAdapter.setText
        // leaves a field alone when its text already matches.
        if ((dirtyFlags & 0x3L) != 0) {
            // do actual change in view
            TextViewBindingAdapter.setText(this.email, editProfileModelUserEmail);
            TextViewBindingAdapter.setText(this.name, editProfileModelName);
            TextViewBindingAdapter.setText(this.phoneNumber, editProfileModelUserMobile);
        }

        // The watchers holding the inverse listeners are attached only when bit 0x2 is set, i.e.
        // after invalidateAll; a presenter change alone (0x1) does not re-attach them. The before,
        // on and after callbacks are null, so only the InverseBindingListener is notified.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.email, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.name, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneNumberandroidTextAttrChanged);
        }
    }

    public static EditProfileView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EditProfileView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates content_edit_profile into root and returns the binding, cast to
        // this class.
        return (EditProfileView) DataBindingUtil.<EditProfileView>inflate(inflater, R.layout.content_edit_profile, root, attachToRoot, bindingComponent);
    }

    public static EditProfileView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EditProfileView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then bind validates the root's tag.
        return bind(inflater.inflate(R.layout.content_edit_profile,
                null, false), bindingComponent);
    }

    public static EditProfileView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EditProfileView bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException before a view is mapped.
        if (!"layout/content_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditProfileView(bindingComponent, view);
    }
}
