/*
 * Drives the add or edit address screen through data binding. The constructor asks the host
 * activity's helper whether an existing address is being edited, or else seeds a new one from the
 * last order's location, and it tracks the chosen address type as a bindable property. A tap on
 * the toolbar's add action checks that the first address line is filled, then sends the address to
 * LoginManager with this presenter as the callback. Success sets the activity result, may open the
 * address chooser, and finishes the activity. Deleting asks for confirmation first and finishes on
 * success. bindData must run before a menu tap, since the tap writes errors into the stored
 * binding.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.NewAddressView;
import teldevik.com.tap.orderonline.activities.ChooseAddressActivity;
import teldevik.com.tap.orderonline.fragments.NewAddressFragment;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;

public class AddAddressPresenter extends BasePresentor implements Toolbar.OnMenuItemClickListener, ApiCallBack<UserDetailsResponseModel, CustomException> {

    /**
     * Captured once in the constructor from the helper. It later decides whether a successful save
     * sets the added result and whether delete does anything.
     */
    public boolean isEdit = false;

    /**
     * Address type bound to the type buttons. It is copied into the DTO only when add or edit
     * runs, so the value at save time is the one sent.
     */
    public String selectedAddress;
    /**
     * Set from the has_other_address extra; when true, bindData shows a persistent Snackbar.
     */
    public boolean hasOtherAddress = false;
    public boolean isShowMyAddress = false;
    /**
     * The DTO that gets sent: the helper's address in edit mode, or a new one filled from the last
     * order in add mode.
     */
    public BrandUserAddressResponseDTO address;

    NewAddressFragment.AddressFragmentHelper addressFragmentHelper;
    LoginManager loginManager;
    Snackbar snackbar;
    NewAddressView binding;

    public AddAddressPresenter(BaseActivity activity) {
        super(activity);

        isShowMyAddress = activity.getIntent().getBooleanExtra("isMyaddresses", false);
        OrderDetails details = activity.getSharedPreferenceUtil().getLastOrderDetails();
        // The host activity must implement AddressFragmentHelper, or this cast throws
        // ClassCastException.
        addressFragmentHelper = (NewAddressFragment.AddressFragmentHelper) activity;
        loginManager = LoginManager.getInstance(activity);
        // Registers this presenter for toolbar taps, so onMenuItemClick handles the save action.
        activity.getToolbar().setOnMenuItemClickListener(this);

        isEdit = addressFragmentHelper.isEdit();

        // Without the extra, hasOtherAddress keeps its false default.
        if (activity.getIntent().hasExtra("has_other_address"))
            hasOtherAddress = activity.getIntent().getBooleanExtra("has_other_address", false);

        if (addressFragmentHelper.isEdit()) {
            address = addressFragmentHelper.getAddress();

            // The stored type is upper-cased before it becomes the selection; a null type selects
            // the empty string.
            if (address.getAddressType() != null)
                setSelectedAddress(address.getAddressType().toUpperCase());
            else
                setSelectedAddress("");

        } else {
            address = new BrandUserAddressResponseDTO();
            // details is dereferenced only in this branch, so getLastOrderDetails must return an
            // order when adding. The location id is stored as text, e.g. 12 becomes "12".
            address.setLocationId(String.valueOf(details.getLocationId()));
            address.setCity(details.getCity());
            address.setLocationName(details.getSuggestedLocations());
            // New addresses start with the home type taken from the string resource.
            setSelectedAddress(Utils.getString(getContext(), R.string.action_home));
        }
    }

    @Bindable
    public String getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(String selectedAddress) {
        this.selectedAddress = selectedAddress;
        // Without this notify the bound view keeps showing the old address type.
        notifyPropertyChanged(BR.selectedAddress);
    }

    public void onAddressTypeClicked(String addressType) {

        setSelectedAddress(addressType);
    }

    @Bindable
    public boolean isShowMyAddress() {
        return isShowMyAddress;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.addressModel, this);
        // Kept so onMenuItemClick can set an error on the address1 field. The binding must be a
        // NewAddressView, or the cast throws.
        this.binding = (NewAddressView) binding;
        try {
            View view = getActivity().findViewById(android.R.id.content);

            if (hasOtherAddress) {
                // Shown with LENGTH_INDEFINITE, so it stays until OK is tapped or dismissSnackBar
                // is called.
                snackbar = Snackbar.make(view, Utils.getString(getContext(), R.string.label_no_address_at_location), Snackbar.LENGTH_INDEFINITE)
                        .setAction("OK", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissSnackBar();
                            }
                        });
                snackbar.show();
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void dismissSnackBar() {
        // The null check covers screens where hasOtherAddress was false and no Snackbar was ever
        // created.
        if (snackbar != null && snackbar.isShown())
            snackbar.dismiss();

    }

    public void add() {
        // An analytics failure is caught on its own, so the save still goes ahead.
        try {
            LogEvent.with(getContext()).name("LT Add Address");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Writes the current type selection into the DTO just before sending.
        address.setAddressType(selectedAddress);
        MyLogger.debug("add clicked " + address);
        try {
            // The loader shown here is hidden in onSuccess or onError, both reached because this
            // presenter is passed as the callback.
            getActivity().showLoader();
            loginManager.addAddress(address, this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void edit() {
        try {
            LogEvent.with(getContext()).name("LT Edit Address");
        } catch (Exception e) {
            e.printStackTrace();
        }

        address.setAddressType(selectedAddress);
        MyLogger.debug("add clicked " + address);
        try {
            getActivity().showLoader();
            loginManager.editAddress(address, this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void delete(View view) {
        try {
            LogEvent.with(getContext()).name("LT Delete Address");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside edit mode there is no stored address to delete, so the tap does nothing beyond
        // the log event.
        if (isEdit) {
            try {
                getActivity().showConfirm(Utils.getString(getContext(), R.string.title_delete_address),
                        Utils.getString(getContext(), R.string.message_delete_address),
                        new ConfirmAlertCallback() {
                            @Override
                            public void onPositiveButtonClicked() {
                                onDelete();
                            }

                            @Override
                            public void onNegativeButtonClicked() {

                            }
                        });
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }

    }

    public void onDelete() {

        try {
            showLoader(true);
            // The id comes from the helper's address and is converted to text. Success closes the
            // screen, while an error only hides the loader and leaves the user here.
            loginManager.deleteAddress(String.valueOf(addressFragmentHelper.getAddress().getBrandUserAddressId()), new ApiCallBack<BrandUserAddressResponseDTO, CustomException>() {
                @Override
                public void onSuccess(BrandUserAddressResponseDTO brandUserAddressResponseDTO) {
                    showLoader(false);
                    try {
                        getActivity().finish();
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(CustomException error) {
                    showLoader(false);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_add:
                // Only the first address line is required. When it is null or empty the field
                // shows an error and nothing is sent, yet the tap is still reported as handled.
                if (Utils.checkNullOrEmpty(address.getAddress1())) {
                    binding.address1.setError("Please enter a valid address");
                } else {
                    if (addressFragmentHelper.isEdit())
                        edit();
                    else
                        add();
                }

                return true;
        }

        // Other menu items are not consumed and are left to other listeners.
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_add_new_address;
    }


    @Override
    public void onSuccess(UserDetailsResponseModel userDetailsResponseModel) {
        try {

            getActivity().hideLoader();
            // Only a new address reports result code 1 with ADDED_ADDRESS set; an edit finishes
            // without setting a result.
            if (!isEdit) {
                Intent data = new Intent();
                data.putExtra("ADDED_ADDRESS", true);
                getActivity().setResult(1, data);
            }
            // When the first_address extra is true, the address chooser is opened before this
            // screen finishes.
            if (getActivity().getIntent().hasExtra("first_address")) {
                if (getActivity().getIntent().getBooleanExtra("first_address", false)) {
                    Intent intent = new Intent(getActivity(), ChooseAddressActivity.class);
                    getActivity().startMyActivity(intent);
                }
            }
            getActivity().finish();

        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(CustomException error) {
        try {
            // Failure only hides the loader; the form keeps what was entered, so the user can
            // retry.
            getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
