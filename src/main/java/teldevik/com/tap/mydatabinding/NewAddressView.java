/*
 * Binds an address-entry layout of five text fields and four buttons to an AddAddressPresenter
 * held in mAddressModel. Setting the presenter, or a change the presenter reports, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the values whose bits are set, and pushes them into the views. Text typed into
 * the fields flows back through five InverseBindingListeners that write into the presenter's
 * address object. The home, work and other buttons reach the presenter through numbered callbacks
 * in _internalCallbackOnClick, and the fourth button calls its delete. Instances come from the
 * static inflate and bind methods, which require the root view to carry this layout's tag.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.AddAddressPresenter;

/**
 * Acts as its own click target: each of the three OnClickListener callbacks holds this instance
 * and an id, and a click comes back into _internalCallbackOnClick with that id.
 */
public class NewAddressView extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * With no included layouts and no id-only views, mapBindings finds all ten views through their
     * layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final MaterialEditText address1;
    @NonNull
    public final MaterialEditText address2;
    @NonNull
    public final MaterialEditText city;
    @NonNull
    public final MaterialEditText landmark;
    @NonNull
    public final MaterialEditText location;
    /**
     * Buttons 6, 7 and 8 choose the home, work and other address type; button 9 triggers delete
     * and is shown only when isEdit and isShowMyAddress are both true.
     */
    @NonNull
    private final CustomFontButton mboundView6;
    @NonNull
    private final CustomFontButton mboundView7;
    @NonNull
    private final CustomFontButton mboundView8;
    @NonNull
    private final CustomFontButton mboundView9;
    @NonNull
    public final LinearLayout parent;
    // callbacks
    private final View.OnClickListener mCallback15;
    /**
     * Ids 1, 2 and 3 match the switch cases in _internalCallbackOnClick: 1 is home on mboundView6,
     * 2 is work on mboundView7, and mCallback15 with id 3 is other on mboundView8.
     */
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    // listeners
    private NewAddressView.OnClickListenerImpl mAddressModelDeleteAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener address1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the address1 text changes, once executeBindings has attached it with
        // setTextWatcher, and copies the current text into the presenter's address.
        @Override
        public void onChange() {
            // Inverse of addressModel.address.address1
            //         is addressModel.address.setAddress1((java.lang.String) callbackArg_0)
            String addressModelAddressAddress1 = TextViewBindingAdapter.getTextString(address1);
            // addressModel.address
            teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO addressModelAddress = null;
            // addressModel
            teldevik.com.tap.orderonline.presentor.AddAddressPresenter addressModel = mAddressModel;
            // addressModel != null
            boolean addressModelJavaLangObjectNull = false;
            // addressModel.address != null
            boolean addressModelAddressJavaLangObjectNull = false;



            // If the presenter or its address is null, the edit is dropped silently; nothing is
            // kept to be written later.
            addressModelJavaLangObjectNull = (addressModel) != (null);
            if (addressModelJavaLangObjectNull) {




                addressModelAddress = addressModel.address;

                addressModelAddressJavaLangObjectNull = (addressModelAddress) != (null);
                if (addressModelAddressJavaLangObjectNull) {




                    // Nothing here marks the binding dirty, and the address object is not
                    // registered for change events, so the field keeps the typed text instead of
                    // being rebound from the model.
                    addressModelAddress.setAddress1(((java.lang.String) (addressModelAddressAddress1)));
                }
            }
        }
    };
    /**
     * Follows the same path as the address1 listener, but reads address2 and writes through
     * setAddress2.
     */
    private InverseBindingListener address2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressModel.address.address2
            //         is addressModel.address.setAddress2((java.lang.String) callbackArg_0)
            String addressModelAddressAddress2 = TextViewBindingAdapter.getTextString(address2);
            // addressModel.address
            teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO addressModelAddress = null;
            // addressModel
            teldevik.com.tap.orderonline.presentor.AddAddressPresenter addressModel = mAddressModel;
            // addressModel != null
            boolean addressModelJavaLangObjectNull = false;
            // addressModel.address != null
            boolean addressModelAddressJavaLangObjectNull = false;



            addressModelJavaLangObjectNull = (addressModel) != (null);
            if (addressModelJavaLangObjectNull) {




                addressModelAddress = addressModel.address;

                addressModelAddressJavaLangObjectNull = (addressModelAddress) != (null);
                if (addressModelAddressJavaLangObjectNull) {




                    addressModelAddress.setAddress2(((java.lang.String) (addressModelAddressAddress2)));
                }
            }
        }
    };
    /**
     * Follows the same path for the city field, writing through setCity.
     */
    private InverseBindingListener cityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressModel.address.city
            //         is addressModel.address.setCity((java.lang.String) callbackArg_0)
            String addressModelAddressCity = TextViewBindingAdapter.getTextString(city);
            // addressModel.address
            teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO addressModelAddress = null;
            // addressModel
            teldevik.com.tap.orderonline.presentor.AddAddressPresenter addressModel = mAddressModel;
            // addressModel != null
            boolean addressModelJavaLangObjectNull = false;
            // addressModel.address != null
            boolean addressModelAddressJavaLangObjectNull = false;



            addressModelJavaLangObjectNull = (addressModel) != (null);
            if (addressModelJavaLangObjectNull) {




                addressModelAddress = addressModel.address;

                addressModelAddressJavaLangObjectNull = (addressModelAddress) != (null);
                if (addressModelAddressJavaLangObjectNull) {




                    addressModelAddress.setCity(((java.lang.String) (addressModelAddressCity)));
                }
            }
        }
    };
    /**
     * Follows the same path for the landmark field, writing through setLandmark.
     */
    private InverseBindingListener landmarkandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressModel.address.landmark
            //         is addressModel.address.setLandmark((java.lang.String) callbackArg_0)
            String addressModelAddressLandmark = TextViewBindingAdapter.getTextString(landmark);
            // addressModel.address
            teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO addressModelAddress = null;
            // addressModel
            teldevik.com.tap.orderonline.presentor.AddAddressPresenter addressModel = mAddressModel;
            // addressModel != null
            boolean addressModelJavaLangObjectNull = false;
            // addressModel.address != null
            boolean addressModelAddressJavaLangObjectNull = false;



            addressModelJavaLangObjectNull = (addressModel) != (null);
            if (addressModelJavaLangObjectNull) {




                addressModelAddress = addressModel.address;

                addressModelAddressJavaLangObjectNull = (addressModelAddress) != (null);
                if (addressModelAddressJavaLangObjectNull) {




                    addressModelAddress.setLandmark(((java.lang.String) (addressModelAddressLandmark)));
                }
            }
        }
    };
    /**
     * The location field maps onto the address's locationName property; there is no property named
     * location.
     */
    private InverseBindingListener locationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressModel.address.locationName
            //         is addressModel.address.setLocationName((java.lang.String) callbackArg_0)
            String addressModelAddressLocationName = TextViewBindingAdapter.getTextString(location);
            // addressModel.address
            teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO addressModelAddress = null;
            // addressModel
            teldevik.com.tap.orderonline.presentor.AddAddressPresenter addressModel = mAddressModel;
            // addressModel != null
            boolean addressModelJavaLangObjectNull = false;
            // addressModel.address != null
            boolean addressModelAddressJavaLangObjectNull = false;



            addressModelJavaLangObjectNull = (addressModel) != (null);
            if (addressModelJavaLangObjectNull) {




                addressModelAddress = addressModel.address;

                addressModelAddressJavaLangObjectNull = (addressModelAddress) != (null);
                if (addressModelAddressJavaLangObjectNull) {




                    addressModelAddress.setLocationName(((java.lang.String) (addressModelAddressLocationName)));
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 means the presenter was replaced or reported all properties
     * changed, 0x2 means selectedAddress changed, 0x4 means showMyAddress changed, and 0x8 means a
     * full bind. It starts at -1, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private AddAddressPresenter mAddressModel;

    /**
     * The third argument to super is the number of observable slots; slot 0 holds the presenter.
     */
    public NewAddressView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Binding indexes follow the layout: 0 is the root LinearLayout, 1 to 5 are the text
        // fields (landmark is at 3 and city at 4), and 6 to 9 are the buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.address1 = (MaterialEditText) bindings[1];
        this.address1.setTag(null);
        this.address2 = (MaterialEditText) bindings[2];
        this.address2.setTag(null);
        this.city = (MaterialEditText) bindings[4];
        this.city.setTag(null);
        this.landmark = (MaterialEditText) bindings[3];
        this.landmark.setTag(null);
        this.location = (MaterialEditText) bindings[5];
        this.location.setTag(null);
        this.mboundView6 = (CustomFontButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomFontButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomFontButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CustomFontButton) bindings[9];
        this.mboundView9.setTag(null);
        this.parent = (LinearLayout) bindings[0];
        this.parent.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 3);
        mCallback13 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 2);
        // Schedules the first full bind, 0x8, which attaches the text watchers and click
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites the flags instead of ORing them, because every mask
            // tested in executeBindings (0xf, 0x9, 0xb, 0xd, 0x8) contains 0x8, so every branch
            // runs anyway.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the starting value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {


        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (BR.addressModel == variableId) {
            setAddressModel((AddAddressPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddressModel(@Nullable AddAddressPresenter AddressModel) {
        // Moves the change subscription from the old presenter to this one in slot 0, so that
        // later notifications reach onFieldChange.
        updateRegistration(0, AddressModel);
        this.mAddressModel = AddressModel;
        synchronized (this) {
            // Bit 0x1 is part of the masks 0x9, 0xb and 0xd, so a new presenter refreshes the
            // text, the button styles and the delete visibility.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding object itself that its addressModel variable has
        // changed.
        notifyPropertyChanged(BR.addressModel);
        super.requestRebind();
    }

    @Nullable
    public AddAddressPresenter getAddressModel() {
        return mAddressModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered source; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAddressModel((AddAddressPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddressModel(AddAddressPresenter AddressModel, int fieldId) {
        // Returning true marks the notification as handled. Property ids other than these three
        // return false and set no bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.selectedAddress) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.showMyAddress) {
            // A showMyAddress change sets 0x4, which reruns only the delete-button visibility
            // branch (mask 0xd).
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the pending bits under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean addressModelIsShowMyAddress = false;
        boolean isEdit = false;
        int addressModelSelectedAddressIsOtherInt2053001864AddressModelSelectedAddressIsOtherIntMInt1903820133 = 0;
        int addressModelSelectedAddressIsHomeInt2515068AddressModelSelectedAddressIsHomeIntM1903811113 = 0;
        int addressModelSelectedAddressIsWorkInt2656902AddressModelSelectedAddressIsWorkInt = 0;
        java.lang.String addressModelSelectedAddress = null;
        teldevik.com.tap.orderonline.presentor.AddAddressPresenter addressModel = mAddressModel;
        teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO addressModelAddress = null;
        boolean addressModelSelectedAddressIsOther1 = false;
        boolean addressModelSelectedAddressIsHome = false;
        boolean addressModelSelectedAddressIsWork = false;
        java.lang.String addressModelAddressCity = null;
        java.lang.String addressModelAddressAddress2 = null;
        java.lang.String addressModelAddressLocationName = null;
        java.lang.String addressModelAddressLandmark = null;
        android.view.View.OnClickListener addressModelDeleteAndroidViewViewOnClickListener = null;
        java.lang.String addressModelAddressAddress1 = null;
        boolean addressModelIsEditAddressModelIsShowMyAddress = false;

        // The mask 0xf covers every bit set from outside; the higher bits ORed in below, 0x10 to
        // 0x800, exist only in this local copy.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0x9 means the presenter was replaced or a full bind is due. Only then are the
            // text values and the delete listener read.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (addressModel != null) {
                        // read addressModel::delete
                        if (mAddressModelDeleteAndroidViewViewOnClickListener == null) {
                            mAddressModelDeleteAndroidViewViewOnClickListener = new NewAddressView.OnClickListenerImpl();
                        }
                        addressModelDeleteAndroidViewViewOnClickListener = mAddressModelDeleteAndroidViewViewOnClickListener.setValue(addressModel);
                        // read addressModel.address
                        addressModelAddress = addressModel.address;
                    }


                    // With no presenter, or a null address, all five strings stay null and setText
                    // receives null.
                    if (addressModelAddress != null) {
                        // read addressModel.address.city
                        addressModelAddressCity = addressModelAddress.getCity();
                        // read addressModel.address.address2
                        addressModelAddressAddress2 = addressModelAddress.getAddress2();
                        // read addressModel.address.locationName
                        addressModelAddressLocationName = addressModelAddress.getLocationName();
                        // read addressModel.address.landmark
                        addressModelAddressLandmark = addressModelAddress.getLandmark();
                        // read addressModel.address.address1
                        addressModelAddressAddress1 = addressModelAddress.getAddress1();
                    }
            }
            // Mask 0xb means the presenter was replaced, selectedAddress changed, or a full bind
            // is due.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (addressModel != null) {
                        // read addressModel.selectedAddress
                        addressModelSelectedAddress = addressModel.getSelectedAddress();
                    }


                    // Each check compares against a string resource with equalsIgnoreCase. A null
                    // selection leaves all three flags false, so every button gets style 0.
                    if (addressModelSelectedAddress != null) {
                        // read addressModel.selectedAddress.equalsIgnoreCase(@string/action_other)
                        addressModelSelectedAddressIsOther1 = addressModelSelectedAddress.equalsIgnoreCase(mboundView8.getResources().getString(R.string.action_other));
                        // read addressModel.selectedAddress.equalsIgnoreCase(@string/action_home)
                        addressModelSelectedAddressIsHome = addressModelSelectedAddress.equalsIgnoreCase(mboundView6.getResources().getString(R.string.action_home));
                        // read addressModel.selectedAddress.equalsIgnoreCase(@string/action_work)
                        addressModelSelectedAddressIsWork = addressModelSelectedAddress.equalsIgnoreCase(mboundView7.getResources().getString(R.string.action_work));
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(addressModelSelectedAddressIsOther1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read addressModel.selectedAddress.equalsIgnoreCase(@string/action_other) ? 1 : 0
                addressModelSelectedAddressIsOtherInt2053001864AddressModelSelectedAddressIsOtherIntMInt1903820133 = ((addressModelSelectedAddressIsOther1) ? (1) : (0));
                if((dirtyFlags & 0xbL) != 0) {
                    if(addressModelSelectedAddressIsHome) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read addressModel.selectedAddress.equalsIgnoreCase(@string/action_home) ? 1 : 0
                addressModelSelectedAddressIsHomeInt2515068AddressModelSelectedAddressIsHomeIntM1903811113 = ((addressModelSelectedAddressIsHome) ? (1) : (0));
                if((dirtyFlags & 0xbL) != 0) {
                    if(addressModelSelectedAddressIsWork) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read addressModel.selectedAddress.equalsIgnoreCase(@string/action_work) ? 1 : 0
                addressModelSelectedAddressIsWorkInt2656902AddressModelSelectedAddressIsWorkInt = ((addressModelSelectedAddressIsWork) ? (1) : (0));
            }
            // Mask 0xd means the presenter was replaced, bit 0x4 was set, or a full bind is due.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (addressModel != null) {
                        // read addressModel.isEdit
                        isEdit = addressModel.isEdit;
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    // When isEdit is true, bit 0x800 is set locally, and only that bit causes
                    // isShowMyAddress() to be called below. When isEdit is false, the presenter
                    // method is never called.
                    if(isEdit) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x800L) != 0) {

                if (addressModel != null) {
                    // read addressModel.isShowMyAddress
                    addressModelIsShowMyAddress = addressModel.isShowMyAddress();
                }
        }

        // Example: isEdit true and isShowMyAddress() true gives true. isEdit false gives false
        // whatever showMyAddress holds.
        if ((dirtyFlags & 0xdL) != 0) {

                // read addressModel.isEdit ? (addressModel.isShowMyAddress) : false
                addressModelIsEditAddressModelIsShowMyAddress = (isEdit) ? (addressModelIsShowMyAddress) : false;
        }
        // Text and the delete listener update together. When the presenter is null the listener
        // passed is null, which removes any earlier delete handler from mboundView9.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.address1, addressModelAddressAddress1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.address2, addressModelAddressAddress2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.city, addressModelAddressCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.landmark, addressModelAddressLandmark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.location, addressModelAddressLocationName);
            this.mboundView9.setOnClickListener(addressModelDeleteAndroidViewViewOnClickListener);
        }
        // Runs only on a full bind. The watchers and click callbacks read mAddressModel when the
        // event fires, so they need no rebinding when the presenter changes.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.address1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, address1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.address2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, address2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.city, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.landmark, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, landmarkandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.location, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationandroidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback13);
            this.mboundView7.setOnClickListener(mCallback14);
            this.mboundView8.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: if selectedAddress matches the action_home string ignoring case,
            // mboundView6 gets 1, while mboundView7 and mboundView8 get 0 unless their strings
            // match as well.
            BindAdapterMethods.switchStyle(this.mboundView6, addressModelSelectedAddressIsHomeInt2515068AddressModelSelectedAddressIsHomeIntM1903811113);
            BindAdapterMethods.switchStyle(this.mboundView7, addressModelSelectedAddressIsWorkInt2656902AddressModelSelectedAddressIsWorkInt);
            BindAdapterMethods.switchStyle(this.mboundView8, addressModelSelectedAddressIsOtherInt2053001864AddressModelSelectedAddressIsOtherIntMInt1903820133);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The delete button's visibility follows the combined value computed above: isEdit and
            // isShowMyAddress.
            BindAdapterMethods.showHide(this.mboundView9, addressModelIsEditAddressModelIsShowMyAddress);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AddAddressPresenter value;
        /**
         * Returns null for a null presenter, so the caller installs no listener at all rather than
         * one holding a null presenter.
         */
        public OnClickListenerImpl setValue(AddAddressPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the presenter's delete.
            this.value.delete(arg0); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 is home, 2 is
        // work, 3 is other.
        switch(sourceId) {
            case 1: {
                //IsNotNull: addressModel != null
                boolean addressModelJavaLangObjectNull = false;
                // addressModel
                teldevik.com.tap.orderonline.presentor.AddAddressPresenter addressModel = mAddressModel;



                addressModelJavaLangObjectNull = (addressModel) != (null);
                // A click that arrives before any presenter is set does nothing.
                if (addressModelJavaLangObjectNull) {


                    // read @string/action_home
                    java.lang.String addressModelJavaLangStringActionHome1 = mboundView6.getResources().getString(R.string.action_home);


                    addressModel.onAddressTypeClicked(addressModelJavaLangStringActionHome1);
                }
                break;
            }
            case 2: {
                // IsNotNull: addressModel != null
                boolean addressModelJavaLangObjectNull = false;
                // addressModel
                teldevik.com.tap.orderonline.presentor.AddAddressPresenter addressModel = mAddressModel;



                addressModelJavaLangObjectNull = (addressModel) != (null);
                if (addressModelJavaLangObjectNull) {


                    // read @string/action_work
                    java.lang.String addressModelJavaLangStringActionWork1 = mboundView7.getResources().getString(R.string.action_work);


                    addressModel.onAddressTypeClicked(addressModelJavaLangStringActionWork1);
                }
                break;
            }
            case 3: {
                // IsNotNull: addressModel != null
                boolean addressModelJavaLangObjectNull = false;
                // addressModel
                teldevik.com.tap.orderonline.presentor.AddAddressPresenter addressModel = mAddressModel;



                addressModelJavaLangObjectNull = (addressModel) != (null);
                if (addressModelJavaLangObjectNull) {


                    // read @string/action_other
                    java.lang.String addressModelJavaLangStringActionOther = mboundView8.getResources().getString(R.string.action_other);


                    addressModel.onAddressTypeClicked(addressModelJavaLangStringActionOther);
                }
                break;
            }
        }
    }
    @NonNull
    public static NewAddressView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument overload passes root, so the
        // inflated layout can attach to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewAddressView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding matched to this layout id, which is then cast to
        // NewAddressView.
        return (NewAddressView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_add_new_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewAddressView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewAddressView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root view.
        return bind(inflater.inflate(R.layout.fragment_add_new_address, null, false), bindingComponent);
    }
    @NonNull
    public static NewAddressView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewAddressView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout tag exactly. Any other view, including one with no
        // tag, throws a RuntimeException.
        if (!"layout/fragment_add_new_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewAddressView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): addressModel
        flag 1 (0x2L): addressModel.selectedAddress
        flag 2 (0x4L): addressModel.isEdit
        flag 3 (0x8L): null
    flag mapping end*/
}
