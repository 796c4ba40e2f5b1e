/*
 * A bottom sheet that finds delivery locations from a typed pincode. Input is checked against a
 * regex from the stored configuration. Valid input is sent to the pincode lookup with the current
 * serviceType, and the results become rows in a suggested-location list. Picking a row, or getting
 * exactly one result, notifies the registered listener and then looks up the delivery outlet.
 * Success reports the outlet and closes the sheet; failure reports an invalid location. Call
 * setServiceType and registerSearchFinishListener before searching, since both lookups and the
 * close step depend on them.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.BottomSheetWithActionBarPresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.SearchListener;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.LocationModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.SuggestedLocationListViewModel;

public class SearchPincodePresenter extends BottomSheetWithActionBarPresentor implements View.OnClickListener, SearchListener {
    /**
     * Read once in the constructor. When null, every search is rejected with the validation
     * message.
     */
    private String regex;

    public String search;
    ArrayList<LocationModel> data = new ArrayList<>();
    public String errorMessage = "";
    /**
     * Sent to both the pincode lookup and the outlet lookup; setServiceType replaces the default
     * of 2.
     */
    private int serviceType = 2;
    public SuggestedLocationListViewModel suggestedLocationListViewModel;
    public String placeholder;


    public SearchPincodePresenter(BaseActivity activity) {
        super(activity);
        regex = activity.getSharedPreferenceUtil().getConfigurations().getPincodeRegex();
        placeholder = activity.getSharedPreferenceUtil().getConfigurations().getDashboardKeys().placeholderText;
        notifyPropertyChanged(BR.placeholder);
        suggestedLocationListViewModel = new SuggestedLocationListViewModel(suggestedLocationOnItemClickListener, activity.getApplicationContext());
    }

    /**
     * Uses the configured placeholder when one is set: a placeholder of "Pincode" gives "Find
     * Pincode". Otherwise it falls back to the string resource.
     */
    @Override
    public String getTitle() {
        if (getPlaceholder() != null && !getPlaceholder().isEmpty()) {
            return "Find " + getPlaceholder();
        }
        return Utils.getString(getContext(), R.string.title_find_location);
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.searchPincodeModel, this);
    }

    @Override
    public void onSearch(String charSequence) {
        doSearch(charSequence);

    }


    @Override
    public void onClose() {

    }

    /**
     * String.matches needs the whole input to match. With a regex of \d{6}, "5600" fails and shows
     * the validation message, while "560001" starts a lookup. Only exceptions thrown while
     * starting the request reach this catch. Errors reported later go to onError, which just hides
     * the loader.
     */
    private void doSearch(String search) {
        MyLogger.debug("search is " + search + " pattern: " + regex);
        if (regex != null && search != null && !search.isEmpty() && search.matches(regex)) {
            try {
                getSuggestedLocations(search);
            } catch (Exception e) {
                e.printStackTrace();
                showLoader(false);
                updateErrorMessage("Unable to fetch locations. Please try again");
            }
        } else {
            updateErrorMessage("Please ensure that you are using a valid " + getPlaceholder() + " as input");

        }
    }

    /**
     * The retry handler keeps the same pincode. onError leaves the earlier error message and list
     * unchanged.
     */
    private void getSuggestedLocations(final String pincode) throws CustomException {
        showLoader(true);
        OrderOnlineManager.getInstance(getActivity()).outletsByPincodeAndCountryId(pincode, serviceType, new ApiCallBack<BaseResponseModel<LocationModel>, CustomException>() {
            @Override
            public void onSuccess(BaseResponseModel<LocationModel> model) {
                showLoader(false);
                data = model.result;
                updateData();
            }

            @Override
            public void onError(CustomException model) {
                showLoader(false);
            }
        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() throws Exception {
                getSuggestedLocations(pincode);
            }
        });
    }

    /**
     * Each LocationModel becomes a row of name, location id and outlet id. The outlet id is parsed
     * with Integer.valueOf, so a non-numeric id throws NumberFormatException. An empty result
     * clears the list and shows the no-delivery message.
     */
    private void updateData() {
        ArrayList<SuggestedLocationsModel> suggestedLocationsModels = new ArrayList<>();
        for (LocationModel model : data) {
            suggestedLocationsModels.add(new SuggestedLocationsModel(model.getLocationName(), model.getLocationId(), Integer.valueOf(model.getOutletData().getOutletId())));
        }
        suggestedLocationListViewModel.clear();
        suggestedLocationListViewModel.addList(suggestedLocationsModels);

        if (suggestedLocationsModels.size() > 0) {
            updateErrorMessage("");
        } else {
            updateErrorMessage("We don\u2019t deliver to this locality. Please enter another " + getPlaceholder());
        }

        // A single match is selected right away
        if (suggestedLocationsModels.size() == 1) {

            // For a single match, the city goes to the listener first, then the only row is
            // clicked as if by the user. The click starts the outlet lookup, which may close the
            // sheet.
            onCitySelected(CityViewModel.getCityViewModel(data.get(0), getContext()));
            onLocationClick(suggestedLocationListViewModel.items.get(0));
        }
    }

    public final ListViewModel.OnItemClickListener<SuggestedLocationViewModel> suggestedLocationOnItemClickListener = new ListViewModel.OnItemClickListener<SuggestedLocationViewModel>() {
        @Override
        public void onItemClick(final SuggestedLocationViewModel item) {
            onLocationClick(item);


        }
    };

    /**
     * The suggested location reaches the listener before the outlet lookup starts, so it is
     * reported even if the lookup fails. A retry repeats the whole click, which sends that
     * notification again.
     */
    private void onLocationClick(final SuggestedLocationViewModel item) {
        MyLogger.debug("suggested clicked " + item.getName());
        onSuggestedLocationSelected(item);
        try {
            final OrderOnlineManager manager = OrderOnlineManager.getInstance(getActivity());
            showLoader(true);
            manager.getDeliveryOutletByOutletId(item.getData().getLocationId(), serviceType,
                    String.valueOf(item.getData().getOutletId()),
                    new ApiCallBack<OutletModel, CustomException>() {
                        @Override
                        public void onSuccess(OutletModel model) {
                            onOutletSelected(model);
                            showLoader(false);
                        }

                        @Override
                        public void onError(CustomException model) {
                            onInvalidLocationSelected(item);
                            showLoader(false);
                        }
                    }, new RetryView.RetryInterfaceHandler() {
                        @Override
                        public void onRetryClicked() {
                            onLocationClick(item);
                        }
                    });
        } catch (CustomException e) {
            e.printStackTrace();
            onInvalidLocationSelected(item);
            showLoader(false);
        }
    }

    public SearchCityPresenter.SearchFinishedListener searchFinishedListener;

    public void registerSearchFinishListener(SearchCityPresenter.SearchFinishedListener listener) {
        this.searchFinishedListener = listener;
    }

    /**
     * The sheet closes only when a listener is registered. Without one, an invalid pick leaves the
     * sheet open with no feedback.
     */
    public void onInvalidLocationSelected(SuggestedLocationViewModel outlet) {
        if (searchFinishedListener != null) {
            searchFinishedListener.onInvalidLocationSelected(outlet);
            close();
        }
    }

    /**
     * The analytics event records the outlet name, and a logging failure is ignored. As with
     * invalid picks, the sheet closes only when a listener exists.
     */
    public void onOutletSelected(OutletModel outlet) {
        try {
            LogEvent.with(getContext()).name("LT Outlet Selected").data("outlet", outlet.getOutletName()).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (searchFinishedListener != null) {

            searchFinishedListener.onOutletSelected(outlet);
            close();
        }
    }

    public void onSuggestedLocationSelected(SuggestedLocationViewModel model) {
        if (searchFinishedListener != null) {
            searchFinishedListener.onSuggestedLocationSelected(model);
        }
    }

    public void onCitySelected(CityViewModel model) {
        if (searchFinishedListener != null) {
            searchFinishedListener.onCitySelected(model);
        }
    }

    /**
     * Needs the hosting fragment to be a BottomSheetWithActionBar; a null fragment is skipped.
     */
    public void close() {
        if (fragment != null) {
            ((BottomSheetWithActionBar) fragment).closePopup();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.search_pincode;
    }

    public void setServiceType(int orderType) {
        this.serviceType = orderType;
    }

    /**
     * This path notifies BR.errorMessage. setErrorMessage only stores the value, so the bound view
     * is not refreshed until something else notifies.
     */
    private void updateErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(BR.errorMessage);
    }


    @Bindable
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Bindable
    public String getPlaceholder() {
        return placeholder;
    }

    /**
     * Stores the value without notifying, unlike the constructor, and getTitle reads it at call
     * time.
     */
    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Searches with the current value of the public search field. A null value counts as invalid
     * input and shows the validation message.
     */
    @Override
    public void onClick(View view) {
        doSearch(search);
    }


}
