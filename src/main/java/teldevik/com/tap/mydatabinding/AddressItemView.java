/*
 * Binds one saved-address row layout to an address view model and an item-click listener, keeping
 * the row's texts, colours, visibility and click handling in step with the model. Setters and the
 * model's observable-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the view groups whose bits
 * are set. Bit 0x1 marks a new model, 0x2 a new listener, 0x4 the model's disabled field, 0x8 its
 * selected field and 0x10 a full refresh. Taps on the card reach the model's onClick through
 * _internalCallbackOnClick, and taps on the edit icon reach its Edit method through
 * OnClickListenerImpl.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;

/**
 * Implementing the callback Listener lets one shared click object route card taps back here with a
 * source id.
 */
public class AddressItemView extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final teldevik.com.tap.commons.Views.CustomFontTextView addressType;
    private final teldevik.com.tap.commons.BaseCardView cardView;
    private final android.widget.RelativeLayout container;
    private final teldevik.com.tap.commons.Views.CustomFontTextView stateText;
    private final teldevik.com.tap.commons.Views.CustomFontTextView zipcodeText;
    private final teldevik.com.tap.commons.Views.CustomImageView editIcon;
    private final android.widget.LinearLayout editContainer;
    private final teldevik.com.tap.commons.Views.CustomFontTextView headingText;
    private final teldevik.com.tap.commons.Views.CustomFontTextView address2Text;
    private final teldevik.com.tap.commons.Views.CustomFontTextView locationNameText;
    private final teldevik.com.tap.commons.Views.CustomFontTextView cityText;
    public final android.widget.ImageView selectedIcon;
    // variables
    private teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel mAddressModel;
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    // listeners
    private OnClickListenerImpl mAddressModelOnClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10, so
     * the first executeBindings refreshes every view.
     */
    private long mDirtyFlags = -1L;

    public AddressItemView(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills a 12-slot array of the layout's views, indexed by their layout tags; each cast
        // below depends on those indices, so moving a view in the layout without matching them
        // fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.addressType = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.addressType.setTag(null);
        this.cardView = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.stateText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[10];
        this.stateText.setTag(null);
        this.zipcodeText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[11];
        this.zipcodeText.setTag(null);
        this.editIcon = (teldevik.com.tap.commons.Views.CustomImageView) bindings[2];
        this.editIcon.setTag(null);
        this.editContainer = (android.widget.LinearLayout) bindings[3];
        this.editContainer.setTag(null);
        this.headingText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.headingText.setTag(null);
        this.address2Text = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[7];
        this.address2Text.setTag(null);
        this.locationNameText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[8];
        this.locationNameText.setTag(null);
        this.cityText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[9];
        this.cityText.setTag(null);
        this.selectedIcon = (android.widget.ImageView) bindings[5];
        this.selectedIcon.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback79 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, because 0x10 alone already selects every update block in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 from a listener change, which binds no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell this layout has no such variable.
        switch(variableId) {
            case BR.addressModel :
                setAddressModel((teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel) variable);
                return true;
            case BR.itemClickListener :
                setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
                return true;
        }
        return false;
    }

    public void setAddressModel(teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel AddressModel) {
        // Registers the model as observed field 0 so its property changes reach onFieldChange; a
        // later call moves observation to the new model, and null stops it.
        updateRegistration(0, AddressModel);
        this.mAddressModel = AddressModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addressModel);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel getAddressModel() {
        return mAddressModel;
    }
    public void setItemClickListener(teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        // The listener is not observed and bit 0x2 is in none of executeBindings' masks, so
        // setting it updates no view; _internalCallbackOnClick reads this field at click time
        // instead.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the address model, is observed; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressModel((teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressModel(teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel AddressModel, int fieldId) {
        // BR._all means the whole model may have changed, so it is treated like a new model (bit
        // 0x1) and every model-driven block reruns.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.disabled) {
            // A disabled change reruns only the click, alpha and edit-icon block.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            // A selected change reruns only the colour and selected-icon block.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel addressModel = mAddressModel;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        java.lang.String addressHeadingAddressModelGetAddressHeading = null;
        boolean addressModelSelected = false;
        java.lang.String address2 = null;
        BrandUserAddressResponseDTO addressModelData = null;
        int colorColorPrimaryAddressModelSelectedColorAddressTypeColorMenuTextColor = 0;
        java.lang.String brandLocationLocationName = null;
        java.lang.String addressModelAddressType = null;
        boolean addressModelIsDisabled = false;
        boolean addressModelIsDisabledEditDisabledEditEnabled = false;
        java.lang.String stateTextAddressModelDataGetState = null;
        float editContainerAddressModelIsDisabledFloat05Float10 = 0f;
        java.lang.String zipcodeTextAddressModelDataGetZipcode = null;
        java.lang.String cityTextAddressModelDataGetCity = null;
        OnClickListenerImpl addressModelOnClickListener = null;

        // if dirty
        if ((dirtyFlags & 0x1dL) != 0) {
            // if dirty
            if ((dirtyFlags & 0x15L) != 0) {
                // read addressModel.disabled
                if (addressModel != null) {
                    addressModelIsDisabledEditDisabledEditEnabled = addressModel.isDisabled();
                    // read addressModel::Edit
                    addressModelOnClickListener = (((mAddressModelOnClickListener == null) ? (mAddressModelOnClickListener = new OnClickListenerImpl()) : mAddressModelOnClickListener).setValue(addressModel));
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (addressModelIsDisabledEditDisabledEditEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read addressModel.disabled == false
                addressModelIsDisabled = (addressModelIsDisabledEditDisabledEditEnabled) == (false);
                // read addressModel.disabled ? 0.5f : 1.0f
                editContainerAddressModelIsDisabledFloat05Float10 = addressModelIsDisabledEditDisabledEditEnabled ? 0.5f : 1.0f;
            }
            // if dirty
            if ((dirtyFlags & 0x11L) != 0) {
                // With no model, or a model with no data, the strings stay null and the text views
                // receive null text.
                if (addressModel != null) {
                    // read addressModel.addressType
                    addressModelAddressType = addressModel.getAddressType();
                    // read addressModel.data
                    addressModelData = addressModel.getData();
                    // read addressModel.addressHeading
                    addressHeadingAddressModelGetAddressHeading = addressModel.getAddressHeading();
                }
                // read addressModel.data.address2
                if (addressModelData != null) {
                    address2 = addressModelData.getAddress2();
                    // read addressModel.data.location_name
                    brandLocationLocationName = addressModelData.getLocationName();
                    // read addressModel.data.city
                    cityTextAddressModelDataGetCity = addressModelData.getCity();
                    // read addressModel.data.zipcode
                    zipcodeTextAddressModelDataGetZipcode = addressModelData.getZipcode();
                    // read addressModel.data.state
                    stateTextAddressModelDataGetState = addressModelData.getState();
                }
            }
            // if dirty
            if ((dirtyFlags & 0x19L) != 0) {
                // read addressModel.selected
                if (addressModel != null) {
                    addressModelSelected = addressModel.isSelected();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (addressModelSelected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read addressModel.selected ? @color/colorPrimary : @color/menu_text_color
                colorColorPrimaryAddressModelSelectedColorAddressTypeColorMenuTextColor = addressModelSelected ? getColorFromResource(addressType, R.color.colorPrimary) : getColorFromResource(addressType, R.color.menu_text_color);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The library setOnClick also sets clickable from the flag, so a disabled row's card
            // ignores taps; mCallback79 forwards to _internalCallbackOnClick with source id 1.
            ViewBindingAdapter.setOnClick(this.cardView, mCallback79, addressModelIsDisabled);
            // The edit container of a disabled row is dimmed: alpha 0.5, otherwise 1.0.
            BindAdapterMethods.setAlpha(this.editContainer, editContainerAddressModelIsDisabledFloat05Float10);
            // Receives true when the model is not disabled, so the edit icon's state follows the
            // same flag as its click handling.
            BindAdapterMethods.showHide(this.editIcon, addressModelIsDisabled);
            // The listener is null when there is no model, so the icon then has no handler.
            ViewBindingAdapter.setOnClick(this.editIcon, addressModelOnClickListener, addressModelIsDisabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindAdapterMethods.setTextColor(this.addressType, colorColorPrimaryAddressModelSelectedColorAddressTypeColorMenuTextColor);
            BindAdapterMethods.showHide(this.selectedIcon, addressModelSelected);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Apart from the address type, each text goes through the library setter and then
            // BindAdapterMethods.setText, so that adapter's handling is applied last.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressType, addressModelAddressType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, stateTextAddressModelDataGetState);
            BindAdapterMethods.setText(this.stateText, stateTextAddressModelDataGetState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.zipcodeText, zipcodeTextAddressModelDataGetZipcode);
            BindAdapterMethods.setText(this.zipcodeText, zipcodeTextAddressModelDataGetZipcode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headingText, addressHeadingAddressModelGetAddressHeading);
            BindAdapterMethods.setText(this.headingText, addressHeadingAddressModelGetAddressHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.address2Text, address2);
            BindAdapterMethods.setText(this.address2Text, address2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationNameText, brandLocationLocationName);
            BindAdapterMethods.setText(this.locationNameText, brandLocationLocationName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, cityTextAddressModelDataGetCity);
            BindAdapterMethods.setText(this.cityText, cityTextAddressModelDataGetCity);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel value;
        public OnClickListenerImpl setValue(teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel value) {
            this.value = value;
            // Returning null for a null model makes the edit icon get no listener instead of one
            // holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Edit(arg0); 
        }
    }
    /**
     * Shared card click callback, built in the constructor with source id 1, that forwards to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback79;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // addressModel
        teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel addressModel = mAddressModel;
        // itemClickListener
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // addressModel != null
        boolean addressModelJavaLangObjectNull = false;

        addressModelJavaLangObjectNull = (addressModel) != (null);
        if (addressModelJavaLangObjectNull) {
            addressModel.onClick(callbackArg_0, itemClickListener);
        }
    }
    /**
     * Inflates with the default binding component through DataBindingUtil.
     */
    public static AddressItemView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddressItemView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AddressItemView>inflate(inflater, R.layout.address_item, root, attachToRoot, bindingComponent);
    }
    public static AddressItemView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddressItemView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not resolved against one;
        // bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.address_item, null, false), bindingComponent);
    }
    public static AddressItemView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddressItemView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged by the address_item layout is accepted; any other view throws.
        if (!"layout/address_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressItemView(bindingComponent, view);
    }
}
