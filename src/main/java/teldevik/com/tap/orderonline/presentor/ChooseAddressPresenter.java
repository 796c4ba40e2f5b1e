/*
 * Loads the user's saved addresses and shows them in two lists. The lists are used either to pick
 * a delivery address for the stored last order or, when the launching intent's isMyaddresses extra
 * is true, only for viewing. onResume resets the selection and the lists and registers this
 * presenter with the cart service fragment. Its onAttach callback calls getUserDetails, which
 * either reuses an address model parceled in the intent or asks the service fragment to fetch one,
 * with this presenter as the callback. onSuccess sorts and splits the addresses, picks a default
 * selection and, in picking mode, asks the user to add an address when none matches the order's
 * location. Next writes the chosen address into the stored order details and moves on to payment.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.ChooseAddressFragmentView;
import teldevik.com.tap.orderonline.activities.NewAddressActivity;
import teldevik.com.tap.orderonline.activities.OrderOnlinePaymentActivity;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.AddressListViewModel;

public class ChooseAddressPresenter extends BasePresentor
        implements ApiCallBack<UserDetailsResponseModel, CustomException>
        , ListViewModel.OnItemClickListener<AddressViewModel>
        , ServiceFragment.ServiceFragmentLifeCycleHelper
{
    private BaseFragment parentFragment;
    ServiceFragment.ServiceFragmentHelper helper;
    ActivityContainer container;
    /**
     * listViewModel shows the addresses kept by Utils.filteredValidAddresses. listViewModelOthers
     * is filled only in picking mode and shows complete addresses at other locations.
     */
    public AddressListViewModel listViewModel, listViewModelOthers;
    /**
     * When true this is viewing mode: clicks select nothing, sorting is newest first, and the
     * location checks and the no-address prompt are skipped.
     */
    public boolean isShowMyAddresses = false;
    public boolean hasNewlyAddedAddress = false;
    /**
     * Set in onResume when the intent carries an address model that has not been shown yet;
     * getUserDetails then skips the network call.
     */
    public boolean hasAddressesFromParent = false;
    public boolean isLoading = false;
    ChooseAddressFragmentView binding;
    /**
     * This is the address Next uses. It stays null until a click or a default selection in
     * onSuccess, and is reset on each onResume.
     */
    private AddressViewModel selectedAddress;
    @Bindable
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Notifies the loading binding property so views bound to isLoading refresh.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyPropertyChanged(BR.loading);
    }

    public void setHasNewlyAddedAddress(boolean hasNewlyAddedAddress) {
        this.hasNewlyAddedAddress = hasNewlyAddedAddress;
    }

    public ChooseAddressPresenter(final BaseActivity activity, BaseFragment parentFragment) {
        super(activity);
        // Without this extra the presenter stays in picking mode.
        if(activity.getIntent().hasExtra("isMyaddresses")){
            isShowMyAddresses = activity.getIntent().getBooleanExtra("isMyaddresses",false);
        }
        if(isShowMyAddresses) {
            // Logging failures are printed and ignored so they do not stop the screen from
            // opening.
            try {
                LogEvent.with(activity).name("LT Open Addresses").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                LogEvent.with(activity).name("LT Choose Addresses").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        this.parentFragment = parentFragment;
        // The hosting activity must implement ServiceFragmentHelper; otherwise this cast throws a
        // ClassCastException.
        this.helper = ((ServiceFragment.ServiceFragmentHelper)activity);
        this.container = new ActivityContainer(activity);
        listViewModel = new AddressListViewModel(this, activity);
        listViewModelOthers = new AddressListViewModel(this, activity);
    }

    public void onResume(){
        selectedAddress = null;
        try{
            // This check runs before the lists are cleared below. The intent's data is used only
            // while the list is still empty, as on the first resume; later resumes fetch fresh
            // addresses.
            if(getActivity().getIntent().hasExtra("my_addresses_data") && listViewModel.items.isEmpty()) {
                hasAddressesFromParent = true;
            } else {
                hasAddressesFromParent = false;
            }
        }catch (CustomException ex){
            ex.printStackTrace();
        }
        listViewModel.clear();
        listViewModelOthers.clear();
        // The registered onAttach callback starts the load through getUserDetails.
        this.helper.getCartServiceFragment().registerOnAttachListener(this);
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        this.binding = (ChooseAddressFragmentView) binding;
        this.binding.setVariable(BR.chooseAddressModel, this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_choose_address;
    }

    public void getUserDetails() {
        if (hasAddressesFromParent) {
            try {
                // Returns only after the intent data has been handed to onSuccess. If reading it
                // throws a CustomException, the method falls through to the network fetch.
                onSuccess((UserDetailsResponseModel) getActivity().getIntent().getParcelableExtra("my_addresses_data"));
                return;
            } catch (CustomException ex) {
                ex.printStackTrace();
            }
        }
        try {
            // The loader shown here is hidden again in onSuccess or onError.
            setLoading(true);
            container.getActivity().showLoader();
            helper.getCartServiceFragment().getUserAddresses(this);
        }catch (CustomException ex){
            ex.printStackTrace();
        }
    }
    // Addresses at the current order's location come first; otherwise newest first
    public void sort(UserDetailsResponseModel data) throws CustomException {
        // Example with order location 7: A at "7" with id 10, B at "7" with id 12 and C at "3"
        // sort as B, A, C. Two addresses at other locations compare as 0 and keep their relative
        // order, because Collections.sort is stable.
        if(isShowMyAddresses == false) {
            // Picking mode relies on stored last order details. The id is final so the anonymous
            // comparator can capture it, and it is compared as a string against each address's
            // location id, ignoring case.
            final int locationId = getActivity().getSharedPreferenceUtil().getLastOrderDetails().getLocationId();
            Collections.sort(data.getBrandUserAddresses(), new Comparator<BrandUserAddressResponseDTO>() {
                public int compare(BrandUserAddressResponseDTO s1, BrandUserAddressResponseDTO s2) {
                    if (s1.getLocationId() != null && s2.getLocationId() != null && s1.getLocationId().equalsIgnoreCase(String.valueOf(locationId)) && s2.getLocationId().equalsIgnoreCase(String.valueOf(locationId))) {
                        if (s1.getBrandUserAddressId() > s2.getBrandUserAddressId()) {
                            return -1;
                        }
                        return 1;
                    } else if (s1.getLocationId() != null && s1.getLocationId().equalsIgnoreCase(String.valueOf(locationId))) {
                        MyLogger.debug("here ...");
                        return -1;
                    } else if (s2.getLocationId() != null && s2.getLocationId().equalsIgnoreCase(String.valueOf(locationId))) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        } else {
            // Viewing mode ignores location and orders by id alone, highest first; for example ids
            // 3, 9, 5 become 9, 5, 3.
            Collections.sort(data.getBrandUserAddresses(), new Comparator<BrandUserAddressResponseDTO>() {
                public int compare(BrandUserAddressResponseDTO s1, BrandUserAddressResponseDTO s2) {
                   if(s1.getBrandUserAddressId() > s2.getBrandUserAddressId()){
                        return -1;
                    } else {
                        return  1;
                    }
                }});
        }

    }

    @Override
    public void onItemClick(AddressViewModel itemOnDisplay  ) {
        // Clicks are ignored in viewing mode. In picking mode only items of listViewModel are
        // cleared before the new one is marked; items in listViewModelOthers are never deselected
        // here.
        if(isShowMyAddresses == false){
            for (AddressViewModel vm:listViewModel.items){
                vm.setSelected(false);
            }
            itemOnDisplay.setSelected(true);
            selectedAddress = itemOnDisplay;
        }
    }

    public void Next(final View view) {
        try {
            // Without a selection, an alert asks the user to choose an address. With a selection
            // but no stored order details, the activity closes instead of opening payment.
            if(selectedAddress != null){
                OrderDetails lastOrderDetails = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
                if(lastOrderDetails != null){
                    // The stored order details are read, updated with the chosen address and
                    // written back before payment opens, so the payment screen reads the new
                    // address.
                    lastOrderDetails.setAddressResponseDTO(selectedAddress.getData());
                    getActivity().getSharedPreferenceUtil().setLastOrderDetails(lastOrderDetails);
                    container.getActivity().startMyActivity(OrderOnlinePaymentActivity.class);
                } else {
                    getActivity().finish();
                }
            } else {
                parentFragment.showAlert(Utils.getString(getContext(), R.string.title_choose_address),Utils.getString(getContext(), R.string.message_choose_address));
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onSuccess(UserDetailsResponseModel data) {
        try {
            // The loader is hidden first, so it clears even if later steps fail.
            setLoading(false);
            container.getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        try {
            // Sorting runs only for a non-empty list, and before the split, so both lists keep the
            // sorted order.
            if(data != null && data.getBrandUserAddresses() != null && !data.getBrandUserAddresses().isEmpty()) {
                sort(data);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
        // Only the main list is cleared here; listViewModelOthers is cleared in onResume.
        listViewModel.clear();
        List<BrandUserAddressResponseDTO> brandUserAddressResponseDTOS = new ArrayList<>();
        List<BrandUserAddressResponseDTO>  data_for_others = new ArrayList<>();
        if(data.getBrandUserAddresses() != null) {
            try {
                // Viewing mode passes location 0. If filtering throws, the main list stays empty
                // and the exception is dropped.
                int locationId = isShowMyAddresses ? 0 : getActivity().getSharedPreferenceUtil().getLastOrderDetails().getLocationId();
                brandUserAddressResponseDTOS = Utils.filteredValidAddresses(data, isShowMyAddresses, locationId);
            } catch (Exception e) {

            }
            for (BrandUserAddressResponseDTO item : data.getBrandUserAddresses()) {
                // The others list takes complete addresses in picking mode only: the location id,
                // name and city must be present and non-empty, and the location must differ from
                // the order's.
                if (item != null && item.getLocationId() != null && item.getLocationName() != null && item.getCity() != null && !item.getLocationName().isEmpty() && !item.getCity().isEmpty() && !isShowMyAddresses) {
                    if (!hasLocationId(item)) {
                        data_for_others.add(item);
                    }
                }
            }
        }
        listViewModel.addList(brandUserAddressResponseDTOS, isShowMyAddresses);
        listViewModelOthers.addList(data_for_others, isShowMyAddresses);
        boolean reselectedEdited = false;
        // AddressViewModel.lastEdited holds a shared address id. A matching item is selected and
        // the marker is reset to -1, so it is used only once.
        for(AddressViewModel listItem : listViewModel.items) {
            if (listItem.getData().getBrandUserAddressId() == AddressViewModel.lastEdited) {
                onItemClick(listItem);
                reselectedEdited = true;
                AddressViewModel.lastEdited = -1;
            }
        }
        // Both branches select the first enabled item; the second branch does so only when no
        // edited address was re-selected above.
        if(hasNewlyAddedAddress && !listViewModel.items.isEmpty() && listViewModel.items.get(0).isDisabled() == false) {
            // In viewing mode onItemClick does nothing, so these branches only clear the newly
            // added flag.
            onItemClick(listViewModel.items.get(0));
            setHasNewlyAddedAddress(false);
        } else if(!reselectedEdited && !listViewModel.items.isEmpty() && listViewModel.items.get(0).isDisabled() == false) {
            onItemClick(listViewModel.items.get(0));
            setHasNewlyAddedAddress(false);
        }
        try{
            // The prompt needs stored order details. In picking mode it appears when no address
            // kept by the filter has the order's location id.
            if(getActivity() != null && getActivity().getSharedPreferenceUtil().getLastOrderDetails() != null){
                int locationId = getActivity().getSharedPreferenceUtil().getLastOrderDetails().getLocationId();
                boolean hasLocationId = false;
                for (BrandUserAddressResponseDTO item:brandUserAddressResponseDTOS) {
                    if(item.getLocationId() != null && item.getLocationId().equalsIgnoreCase(String.valueOf(locationId))){
                        hasLocationId = true;
                    }
                }
                if(hasLocationId == false && isShowMyAddresses == false){
                    parentFragment.showConfirm("No Address Found", "We don't have any address for this location. Please add one.", new ConfirmAlertCallback() {
                        @Override
                        public void onPositiveButtonClicked() {
                            try {
                                // The new address screen opens with request code 1; declining
                                // closes this activity instead.
                                getActivity().startMyActivityForResult(NewAddressActivity.class, 1);
                            } catch (CustomException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onNegativeButtonClicked() {
                            try {
                                getActivity().finish();
                            } catch (CustomException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }catch (CustomException e){
            e.printStackTrace();
        }catch (Exception e){

        }
    }
    /**
     * Compares the address's location id with the stored order's id as strings, ignoring case, so
     * "7" matches 7. Returns false when the address has no location id or when reading the stored
     * details throws a CustomException.
     */
    public boolean hasLocationId(BrandUserAddressResponseDTO item){
        try {
            int locationId = getActivity().getSharedPreferenceUtil().getLastOrderDetails().getLocationId();
            if(item.getLocationId() != null){
               return item.getLocationId().equalsIgnoreCase(String.valueOf(locationId));
            }
        }catch (CustomException e){
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public void onError(CustomException exception) {
        try {
            setLoading(false);
            container.getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach() {
        getUserDetails();
    }
}
