/*
 * City search for the pickup flow, built on SearchCityPresenter. showSearch opens the sheet and,
 * when its list is empty, fills it with the cities that have outlets. Picking a city, or detecting
 * a location and resolving it to a city, first tells the registered listener and then requests
 * that city's outlets, adding coordinates when a location is stored. This class is the callback
 * for that outlet request: success closes the sheet and passes the response to the listener's
 * onOutletList, while an error only closes it. The loader is switched on before each request and
 * off in its callbacks or when the request throws.
 */
package teldevik.com.tap.orderonline.presentor;

import android.location.Location;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import java.util.ArrayList;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.LocationApi;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.SearchFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.OutletCityModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;

public class PickupSearchCityPresenter extends SearchCityPresenter implements ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException>, SearchFragment.SearchFragmentHelper {


    public PickupSearchCityPresenter(BaseActivity activity) {
        super(activity);
        CURRENT_STATE = 2;

    }

    /**
     * Missing city data takes the toast path; refresh can build a city model straight from a
     * server result. Otherwise it logs, tells the listener first so it can update before outlets
     * arrive, then requests outlets by city id, with coordinates when a last known location
     * exists. Retry re-enters this method with the same city, which notifies the listener again.
     */
    @Override
    public void onCitySelected(CityViewModel cityViewModel) {
        if (cityViewModel == null || cityViewModel.data == null) {
            Utils.toast(getContext(), "Unable to auto detect your location.");
            showLoader(false);
            return;
        }
        try {
            try {

                LogEvent.with(getApplicationContext()).name("LT Selected Pickup").data("city", cityViewModel.getCityName()).submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            showLoader(true);
            if (searchFinishedListener != null) {
                searchFinishedListener.onCitySelected(cityViewModel);
            }
            // Picks between the two manager calls; both report to this object's onSuccess and
            // onError.
            Location lastKnownLocation = getActivity().getSharedPreferenceUtil().getLastKnownLocation();
            if (lastKnownLocation == null) {
                manager.getOutletsByCityId(String.valueOf(cityViewModel.getData().getCityId()), 1, this, new RetryView.RetryInterfaceHandler() {
                    @Override
                    public void onRetryClicked() {
                        onCitySelected(cityViewModel);

                    }
                });
            } else {
                manager.getOutletsByCityIdAndLatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), String.valueOf(cityViewModel.getData().getCityId()), 1, this, new RetryView.RetryInterfaceHandler() {
                    @Override
                    public void onRetryClicked() {
                        onCitySelected(cityViewModel);

                    }
                });
            }
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }

    }


    @Override
    public void DetectLocation(View v) {
        try {
            showLoader(true);
            LocationApi.with(activityContainer.getActivity()).register(new LocationApi.LocationChangeListener() {
                @Override
                public void onLocationChanged(Location location) {
                    showLoader(false);
                    refresh(location);
                }

                @Override
                public void onFailed() {
                    try {
                        LogEvent.with(getContext()).name("LT Auto Location Not Fetched").submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showLoader(false);


                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }

    }

    /**
     * Resolves the coordinates to a city and reuses onCitySelected for the outlet request, so the
     * loader stays on across both requests. On error it logs, shows a toast and hides the loader.
     * Retry repeats with the same location.
     */
    public void refresh(final Location location) {

        try {
            showLoader(true);

            manager.getCityByLatLng(location.getLatitude(), location.getLongitude(), new ApiCallBack<BaseObjectResponseModel<CityModel>, CustomException>() {
                @Override
                public void onSuccess(BaseObjectResponseModel<CityModel> data) {
                    CityViewModel cityViewModel = new CityViewModel(data.result, null);
                    onCitySelected(cityViewModel);
                    try {

                        // Logged after onCitySelected, so an analytics failure here cannot affect
                        // the outlet request.
                        LogEvent.with(getContext()).name("LT API Location Fetched").data("city", data.result.getCityName()).data("latitude", Double.valueOf(location.getLatitude())).data("longitude", Double.valueOf(location.getLongitude())).submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(CustomException exception) {
                    try {

                        LogEvent.with(getContext()).name("LT Outlet Not Fetched").submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        Utils.toast(getActivity(), "Unable to auto detect your location.");
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                    showLoader(false);

                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    refresh(location);
                }
            });

        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }

    }

    @Override
    public void onSuccess(BaseObjectResponseModel<OutletCityModel> data) {
        showLoader(false);
        close();

        if (searchFinishedListener != null) {
            searchFinishedListener.onOutletList(data);
        }

    }

    @Override
    public void onError(CustomException exception) {
        // Errors also close the sheet, and the listener is not called, so the list it shows stays
        // as it was.
        showLoader(false);
        close();
    }

    /**
     * Maps each city with outlets to a bare CityModel that keeps only id and name, with location
     * id 0 and an empty location name. Null input gives an empty list; two cities give two models
     * in the same order.
     */
    public ArrayList<CityModel> getData(ArrayList<CityModelWithOutlet> serverData) {
        ArrayList<CityModel> data = new ArrayList<>();
        if (serverData != null) {
            for (CityModelWithOutlet model : serverData) {
                CityModel cityModel = new CityModel();
                cityModel.setCityId(model.getCityId());
                cityModel.setCityName(model.getCityName());
                cityModel.setLocationId(0);
                cityModel.setLocationName("");
                data.add(cityModel);
            }
        }
        return data;
    }

    @Override
    public void showSearch(BottomSheetDialogFragment bottomSheetDialogFragment, BaseActivity activity) {
        onSearch("");
        setCitySelected(false);
        bottomSheetDialogFragment.show(activity.getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        bottomSheetWithActionBar = (BottomSheetWithActionBar) bottomSheetDialogFragment;
        bottomSheetWithActionBar.setShowShadow(false);
        // Cities are fetched only while the list is empty, so reopening the sheet reuses the
        // earlier result.
        if (!listViewModel.items.isEmpty()) {
            return;
        }
        refreshSearch();
    }

    @Override
    public void refreshSearch() {
        try {
            showLoader(true);
            manager.getOutletsOnCityLevel(null, null, 1, new ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException>() {
                @Override
                public void onSuccess(BaseObjectResponseModel<OutletCityModel> data) {
                    showLoader(false);
                    try {
                        if (validate(data.result)) {
                            PickupSearchCityPresenter.this.data = getData(data.result.getCityOutlets());
                            listViewModel.clear();
                            listViewModel.addList(PickupSearchCityPresenter.this.data);
                        }
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(CustomException exception) {
                    showLoader(false);
                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    refreshSearch();
                }
            });

        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }
    }

    /**
     * Looser than PickupPresenter.validate: it passes whenever data exists and the brand is open,
     * even with no cities, which then gives an empty list. On failure it closes the sheet first,
     * then shows an OK alert with the server's closure message if there is one, else the built-in
     * closed text.
     */
    public boolean validate(OutletCityModel data) throws CustomException {
        boolean isAvailable = (data != null && !data.isBrandClose());
        if (!isAvailable) {
            close();

            if (data != null && !Utils.checkNullOrEmpty(data.getBrandClosureMessage())) {
                Utils.showAlert(activityContainer.getActivity(), "", data.getBrandClosureMessage(), Utils.getString(getContext(), R.string.action_ok), new ConfirmAlertCallback() {
                    @Override
                    public void onPositiveButtonClicked() {

                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                });
            } else {
                Utils.showAlert(activityContainer.getActivity(), "", Utils.getString(getContext(), R.string.error_outlet_closed_delivery), Utils.getString(getContext(), R.string.action_ok), new ConfirmAlertCallback() {
                    @Override
                    public void onPositiveButtonClicked() {

                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                });
            }
        }
        return isAvailable;
    }


    @Override
    public int getId() {
        return R.id.search_child_view;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRemoved() {

    }
}
