/*
 * Runs the delivery tab of the location screen. It finds an outlet for the user's location in one
 * of two ways: a GPS fix sent to getOutletByLatLng, or the city and pincode search sheets, which
 * report back through SearchFinishedListener. The result is published as bindable flags for the
 * delivery_fragment layout. Each chosen location passes through validateLocationSelected or
 * onOutletSelected, which fill the shared fields locationId, cityName, selectedLocationName and
 * selectedOutletViewModel. Order Now, or a slot picked in the date-time picker, reads those fields
 * to save an OrderDetails and request the menu, passing this presenter as the callback. bindData
 * must run before updateText, and onOutletSelected before onOrderLaterClicked, because only
 * onOutletSelected creates the picker.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.DeliveryFragmentView;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LocationApi;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnMapReadyCallback;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.Views.CustomMapView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.DashboardKeys;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.fragments.AutoDetectedLocationPopup;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.LocationModel;
import teldevik.com.tap.orderonline.models.OutletCityModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.PreOrderSlot;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.AutoDetectedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;

/**
 * Acts as its own callback for three sources: menu loads (ApiCallBack), slot picks from
 * DateTimePickerPresenter, and results from the city and pincode search presenters.
 */
public class DeliveryPresenter extends BasePresentor implements ApiCallBack<MenuAggregatedDataModel, CustomException>, DateTimePickerPresenter.HandleSlotsSelected, SearchCityPresenter.SearchFinishedListener {
    DeliveryFragmentView binding;
    BaseActivity activity;
    LocationFragment parentFragment;
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    String cityName;
    CityViewModel lastSelectedCity;
    SuggestedLocationViewModel lastSuggestedLocation;
    /**
     * Sent with every menu request. It is set by an auto-detected or suggested location;
     * onOutletSelected leaves it unchanged.
     */
    Integer locationId;
    public String selectedLocationName;
    public boolean isLocationNameAvailable = false;
    public boolean isLocationSelectedValid = false;
    /**
     * Starts true, so Order Now keeps its normal label until an outlet reports itself closed.
     */
    public boolean isLocationOpen = true;
    public boolean isPreOrderOnly = false;
    public boolean isPreOrder = false;
    @Inject
    @Named("delivery_search_bottom_sheet")
    BottomSheetDialogFragment searchFragment;
    @Inject
    @Named("pincode_search_bottom_sheet")
    BottomSheetDialogFragment pincodeFragment;
    @Inject
    DeliverySearchCityPresenter searchCityPresenter;
    @Inject
    SearchPincodePresenter searchPincodePresenter;
    /**
     * Kept in a field so the item click listener can close the popup before validating the chosen
     * location.
     */
    AutoDetectedLocationPopup popup;
    public boolean isLocationDetected = false;
    OrderOnlineManager orderOnlineManager;
    OutletModel selectedOutletViewModel;
    /**
     * Both picker fields stay null until onOutletSelected builds them for the current outlet.
     */
    BottomSheetDialogFragment dateTimePickerFragment;
    DateTimePickerPresenter dateTimePickerPresenter;
    public String outletClosedError = "";
    /**
     * Dashboard texts read once at construction. When present they replace the string resources in
     * updateText.
     */
    DashboardKeys keys;

    public DeliveryPresenter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        // Injection must come first: the search presenters registered just below are @Inject
        // fields and are null until this call.
        activity.getAppComponent().inject(this);
        serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) activity;
        // The same service type 2 is passed here, to outlet lookup and to menu requests in this
        // class.
        searchCityPresenter.registerSearchFinishListener(this);
        searchPincodePresenter.registerSearchFinishListener(this);
        searchPincodePresenter.setServiceType(2);
        orderOnlineManager = OrderOnlineManager.getInstance(activity);
        // Clears the stored city. updateCityInCache writes it again once a city with data has been
        // chosen.
        this.activity.getSharedPreferenceUtil().removeCity();
        // A CustomException from detection is only printed, so the presenter is still constructed
        // when configuration access fails.
        try {
            detectLocation();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        keys = activity.getSharedPreferenceUtil().getConfigurations().getDashboardKeys();

    }



    /**
     * Does nothing without a context. When keys is non-null, its texts override every resource
     * label fetched here.
     */
    public void updateText() {
        if (getContext() == null)
            return;
        String orderNowText=Utils.getString(getContext(),R.string.action_order_now);
        String orderNowLaterText=Utils.getString(getContext(),R.string.action_order_later);
        String pickUpNowText=Utils.getString(getContext(),R.string.action_pickup_now);
        String pickUpLaterText=Utils.getString(getContext(),R.string.action_pcikup_later);
        if(keys!=null)
        {
            orderNowText=keys.getOrderNowText();
            orderNowLaterText=keys.getOrderLaterText();
            pickUpNowText=keys.getPickupNowText();
            pickUpLaterText=keys.getOrderLaterText();
        }

        // A valid location shows the delivery labels, with Order Now replaced by "OUTLET CLOSED"
        // when the outlet is shut. Without one, both buttons show the pickup labels.
        if (isLocationSelectedValid()) {
            binding.orderLater.setText(orderNowLaterText);
            if (isLocationOpen())
                binding.orderNow.setText(orderNowText);
            else
                binding.orderNow.setText("OUTLET CLOSED");
        } else {
            binding.orderNow.setText(pickUpNowText);
            binding.orderLater.setText(pickUpLaterText);
        }
        // The preorder button gets the order-later text in every case.
        binding.orderNowPreorder.setText(orderNowLaterText);
    }

    /**
     * True only when the configuration enables the map, a valid named location is selected and the
     * outlet has both coordinates. With no activity, or on a CustomException, it returns false.
     */
    @Bindable
    public boolean isShowMap() {
        try {
            if (getActivity() != null) {
                return getActivity().getSharedPreferenceUtil().getConfigurations().isShowMapOnLocation()
                        && isLocationSelectedValid
                        && isLocationNameAvailable
                        && selectedOutletViewModel != null
                        && selectedOutletViewModel.getLocalityLatitude() != null
                        && selectedOutletViewModel.getLocalityLongitude() != null;
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Acts only when auto-location is enabled in the dashboard keys. The loader shown here is
     * hidden in both the success and failure callbacks.
     */
    public void detectLocation() throws CustomException {

        if (getActivity().getSharedPreferenceUtil().getConfigurations().getDashboardKeys().isAutoLocationEnabled()) {
            getActivity().showLoader();
            LocationApi.with(getActivity()).register(new LocationApi.LocationChangeListener() {
                @Override
                public void onLocationChanged(Location location) {
                    MyLogger.debug(location.toString());
                    if (location != null) {
                        try {
                            LogEvent.with(getApplicationContext()).name("LT Auto Location Fetched").data("latitude", location.getLatitude()).data("longitude", location.getLongitude()).submit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The loader is hidden before the lookup starts; onLocationDetetced then shows
                    // its own loader for the request.
                    try {
                        activity.hideLoader();
                        onLocationDetetced(location);
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailed() {
                    try {
                        LogEvent.with(getApplicationContext()).name("LT Auto Location Not Fetched").submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Failure clears the detected flag, which also puts the unable-to-fetch
                    // message on the bound view.
                    setLocationDetected(false);
                    activity.hideLoader();
                    MyLogger.debug("on failed");
                }
            });
        }
    }


    /**
     * Looks up outlets serving the coordinates. No result goes to validateLocationSelected(null),
     * which shows the error toast; exactly one is validated directly; two or more open a popup so
     * the user can choose.
     */
    public void onLocationDetetced(final Location location) throws CustomException {
        showLoader(true);
        orderOnlineManager.getOutletByLatLng(2, location.getLatitude(), location.getLongitude(), new ApiCallBack<BaseResponseModel<LocationModel>, CustomException>() {
            @Override
            public void onSuccess(BaseResponseModel<LocationModel> result) {
                activity.hideLoader();
                if (result == null || result.result == null || result.result.isEmpty()) {
                    validateLocationSelected(null);
                } else if (result.result.size() == 1) {
                    LocationModel resultModel = result.result.get(0);
                    validateLocationSelected(resultModel);

                } else {
                    try {
                        showPopup(result);
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(CustomException error) {
                try {
                    LogEvent.with(getContext()).name("LT Auto Location Not Fetched").submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.hideLoader();
            }
        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                try {
                    DeliveryPresenter.this.onLocationDetetced(location);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });

    }



    /**
     * A tap on an entry closes the popup first, then validates that entry's LocationModel exactly
     * as a single result would be.
     */
    public void showPopup(BaseResponseModel<LocationModel> result) throws CustomException {

        popup = AutoDetectedLocationPopup.showAutoDetectLocation(result.result, new ListViewModel.OnItemClickListener<AutoDetectedLocationViewModel>() {
            @Override
            public void onItemClick(AutoDetectedLocationViewModel viewmodel) {
                if (popup != null) {
                    popup.onBackPressed();
                }
                validateLocationSelected(viewmodel.data);
            }
        }, getActivity());
    }

    /**
     * Returns true only when the model carries outlet data. onCitySelected runs first because
     * onOutletSelected caches lastSelectedCity and republishes selectedLocationName, so both must
     * already hold this location's values.
     */
    public boolean validateLocationSelected(LocationModel locationModel) {
        if (locationModel != null && locationModel.getOutletData() != null) {
            setLocationDetected(true);
            CityViewModel cityViewModel = CityViewModel.getCityViewModel(locationModel, getContext());
            onCitySelected(cityViewModel);
            locationId = locationModel.getLocationId();
            selectedLocationName = locationModel.getLocationName();
            setLocationNameAvailable(true);
            setSelectedLocationName(locationModel.getLocationName());
            setLocationSelectedValid(true);
            onOutletSelected(locationModel.getOutletData());
            try {
                LogEvent.with(getContext()).name("LT API Location Fetched").data("city", locationModel.getCityName()).data("latitude", locationModel.getLatitude()).data("longitude", locationModel.getLongitude()).submit();
                LogEvent.with(getApplicationContext()).name("LT Auto Location City Fetched").data("latitude", locationModel.getLatitude()).data("longitude", locationModel.getLongitude()).data("outletName", locationModel.getOutletData().getOutletName()).data("locationName", selectedLocationName).submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            setLocationSelectedValid(false);
            try {
                LogEvent.with(getApplicationContext()).name("LT Outlet Not Fetched").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                LogEvent.with(getApplicationContext()).name("LT Auto Location City Not Fetched").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setLocationDetected(false);
            setLocationNameAvailable(false);
            Utils.toast(getContext(), R.string.error_unable_to_fetch_location);
        }
        return false;
    }


    /**
     * Notifies the binding. When detection has failed and the view is bound, the message is also
     * set to the unable-to-fetch text.
     */
    public void setLocationDetected(boolean locationDetected) {
        isLocationDetected = locationDetected;
        notifyPropertyChanged(BR.locationDetected);
        if (!locationDetected && binding != null) {
            binding.message.setText(Utils.getString(getContext(), R.string.error_unable_to_fetch_location));
        }
    }

    @Bindable
    public boolean isLocationDetected() {
        return isLocationDetected;
    }

    public void attachParentFragment(LocationFragment fragment) {
        parentFragment = fragment;

    }

    @Bindable
    public DeliverySearchCityPresenter getSearchCityPresenter() {
        return searchCityPresenter;
    }

    @Override
    public int getLayout() {
        return R.layout.delivery_fragment;
    }

    /**
     * Null until an outlet is selected; the order handlers dereference it.
     */
    public OutletModel getSelectedOutletViewModel() {
        return selectedOutletViewModel;
    }

    /**
     * notifyChange refreshes every bindable property. Derived ones such as showMap, which have no
     * notifying setter of their own, re-evaluate this way.
     */
    public void setSelectedOutletViewModel(OutletModel selectedOutletViewModel) {
        this.selectedOutletViewModel = selectedOutletViewModel;
        notifyChange();
    }

    @Bindable
    public String getSelectedLocationName() {
        return selectedLocationName;
    }

    public void setSelectedLocationName(String selectedLocationName) {

        this.selectedLocationName = selectedLocationName;
        notifyChange();
    }

    @Bindable
    public boolean isLocationNameAvailable() {
        return isLocationNameAvailable;
    }

    @Bindable
    public boolean isLocationSelectedValid() {
        return isLocationSelectedValid;
    }

    /**
     * Uses notifyChange rather than a single property, so the map visibility and all other
     * bindings are recomputed.
     */
    public void setLocationNameAvailable(boolean locationNameAvailable) {
        isLocationNameAvailable = locationNameAvailable;
        notifyChange();
    }

    public void setLocationSelectedValid(boolean locationSelectedValid) {
        isLocationSelectedValid = locationSelectedValid;
        notifyChange();
    }

    @Bindable
    public boolean isLocationOpen() {
        return isLocationOpen;
    }

    public void setLocationOpen(boolean locationOpen) {
        isLocationOpen = locationOpen;
        notifyPropertyChanged(BR.locationOpen);

    }

    @Bindable
    public boolean isPreOrderOnly() {
        return isPreOrderOnly;
    }

    public void setPreOrderOnly(boolean preOrderOnly) {
        isPreOrderOnly = preOrderOnly;
        notifyPropertyChanged(BR.preOrderOnly);
    }

    @Bindable
    public boolean isPreOrder() {
        return isPreOrder;
    }

    public void setPreOrder(boolean preOrder) {
        isPreOrder = preOrder;
        notifyPropertyChanged(BR.preOrder);
    }

    @Override
    public void bindData(ViewDataBinding viewDataBinding) {
        // The binding field stays null until this runs, and updateText uses it without a null
        // check.
        viewDataBinding.setVariable(BR.deliveryModel, this);
        binding = (DeliveryFragmentView) viewDataBinding;
    }

    /**
     * If reading the pincode flag throws, it stays false and the city search sheet is shown
     * instead.
     */
    public void onChooseLocationClicked(View v) {
        MyLogger.debug("on choose location clicked");
        boolean pincodeEnabled = false;
        try {
            pincodeEnabled = getActivity().getSharedPreferenceUtil().getConfigurations().dashboardKeys.pincodeEnabled;
        } catch (Exception e) {

        }
        try {
            LogEvent.with(getContext()).name("LT Manual location").data("type", "delivery").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (pincodeEnabled) {
            // The pincode sheet is shared by the delivery and pickup tabs: it reports to the one that opens it.
            searchPincodePresenter.registerSearchFinishListener(this);
            searchPincodePresenter.setServiceType(2);
            searchPincodePresenter.show(pincodeFragment, activity);
        } else {
            searchCityPresenter.showSearch(searchFragment, activity);
        }
    }

    /**
     * Centres the map on the outlet's locality with a tilted, rotated camera. Missing coordinates
     * fall back to 0,0, so the camera still gets a valid target.
     */
    public OnMapReadyCallback onMapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap, CustomMapView map) {
            MapsInitializer.initialize(getContext().getApplicationContext());
            MyLogger.debug("on map ready");
            googleMap.setOnMapClickListener(this);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            if (selectedOutletViewModel != null) {

                Double lat = selectedOutletViewModel.getLocalityLatitude();
                Double lng = selectedOutletViewModel.getLocalityLongitude();
                if (lat == null || lng == null) {
                    lat = 0.0;
                    lng = 0.0;
                }
                LatLng outletLocation = new LatLng(lat, lng);
                // Animates to bearing 45, tilt 90 and zoom 15 over 18 milliseconds. The completion
                // callbacks do nothing.
                googleMap.animateCamera((CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(outletLocation)
                        .bearing(45)
                        .tilt(90)
                        .zoom(15)
                        .build()
                )), 18, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }


        }

        @Override
        public void onMapClick(LatLng latLng) {

        }

        @Override
        public Object getData() {
            return null;
        }
    };

    @Bindable
    public String getOutletClosedError() {
        return outletClosedError;
    }

    public void setOutletClosedError(String outletClosedError) {
        this.outletClosedError = outletClosedError;
        notifyPropertyChanged(BR.outletClosedError);
    }

    /**
     * Records only the city name and model; the outlet arrives separately through
     * onOutletSelected.
     */
    @Override
    public void onCitySelected(CityViewModel localityViewModel) {
        cityName = localityViewModel.getCityName();
        lastSelectedCity = localityViewModel;
    }

    /**
     * Writes only when a city with data has been chosen. A CustomException from the activity is
     * printed and ignored.
     */
    public void updateCityInCache() {
        try {
            if (lastSelectedCity != null && lastSelectedCity.data != null) {
                getActivity().getSharedPreferenceUtil().addCity( lastSelectedCity.data);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    /**
     * Publishes everything about the chosen outlet, then builds a fresh date-time picker bound to
     * it. updateText runs after the open state is set, so the Order Now label matches the outlet.
     */
    @Override
    public void onOutletSelected(final OutletModel outletViewModel) {
        updateCityInCache();
        setOutletClosedError(Utils.getOperationalTimeString(getContext(), outletViewModel));
        setLocationSelectedValid(true);
        setLocationNameAvailable(true);
        setSelectedLocationName(selectedLocationName);
        setSelectedOutletViewModel(outletViewModel);
        setLocationOpen(outletViewModel.isOutletOpen());
        setPreOrder(outletViewModel.isPreOrder());
        setPreOrderOnly(outletViewModel.isOnlyPreOrder());
        updateText();
        // Preorder flags come from the outlet, but are forced off when it has no slots. For
        // example, isPreOrder true with an empty slot list ends up false.
        if (outletViewModel.getPreOrderSlots() == null || outletViewModel.getPreOrderSlots().isEmpty()) {
            setPreOrder(false);
            setPreOrderOnly(false);
        }
        MyLogger.error("on valid location selected");
        // Built after setSelectedOutletViewModel, so the picker receives this outlet rather than
        // the previous one.
        dateTimePickerPresenter = new DateTimePickerPresenter(activity, selectedOutletViewModel, 2, this);
        dateTimePickerFragment = CustomBottomSheetDialogFragment.getInstance(R.layout.deliver_later, BR.datePickerModel, dateTimePickerPresenter);

    }

    /**
     * Updates only the id and name. Validity and outlet data are set by whichever of
     * onOutletSelected or onInvalidLocationSelected follows.
     */
    @Override
    public void onSuggestedLocationSelected(SuggestedLocationViewModel locationViewModel) {
        lastSuggestedLocation = locationViewModel;
        locationId = locationViewModel.getData().getLocationId();
        selectedLocationName = locationViewModel.getName();
        setSelectedLocationName(selectedLocationName);


    }

    @Override
    public void onOutletList(BaseObjectResponseModel<OutletCityModel> outletCityModel) {


    }

    /**
     * The name stays visible but marked invalid, which switches the button labels to the pickup
     * set the next time updateText runs.
     */
    @Override
    public void onInvalidLocationSelected(SuggestedLocationViewModel locationViewModel) {
        MyLogger.error("on invalid location selected");
        updateCityInCache();
        setLocationSelectedValid(false);
        setLocationNameAvailable(true);
        setSelectedLocationName(locationViewModel.getName());
    }


    @Override
    public void onDetectLocation() {
        try {
            detectLocation();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires a selected outlet. The order details are saved with the preorder flag false before
     * the menu request, and the loader shown here is hidden in onSuccess or onError.
     */
    public void onOrderNowClicked(View view) {
        try {
            LogEvent.with(getApplicationContext()).name("LT Clicked on Order Now").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.showLoader();
        try {
            OrderDetails orderDetails = new OrderDetails(Constants.SERVICE_TYPE_DELIVERY, getSelectedOutletViewModel().getOutletId(), locationId, false);
            orderDetails.setCity(cityName);
            orderDetails.setSuggestedLocations(getSelectedLocationName());
            getActivity().getSharedPreferenceUtil().setLastOrderDetails(orderDetails);

            serviceFragmentHelper.
                    getCartServiceFragment().getMenu(2, getSelectedOutletViewModel().getOutletId(), locationId, this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void onOrderLaterClicked(View view) {
        try {
            LogEvent.with(getApplicationContext()).name("LT Clicked on Order For Later").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The isAdded check keeps a second tap from showing the picker while it is already open.
        if (!dateTimePickerFragment.isAdded())
            dateTimePickerFragment.show(activity.getSupportFragmentManager(), "datePicker");
    }


    /**
     * Switches the parent LocationFragment to tab index 1; attachParentFragment must have been
     * called first.
     */
    public void onPickupButtonClicked(View view) {
        MyLogger.debug("clicked ");
        parentFragment.setSelected(1);
    }

    @Override
    public void onSuccess(MenuAggregatedDataModel resultModel) {
        activity.hideLoader();
        activity.hideLoader();
        MenuActivity.startMenuActivity(activity, resultModel);
    }

    @Override
    public void onError(CustomException error) {
        activity.hideLoader();
    }

    /**
     * Dismisses the picker, then saves preorder order details carrying the slot. It requests the
     * menu for the slot's start timestamp with the same outlet and location as Order Now.
     */
    @Override
    public void onSlotSelected(PreOrderSlot preOrderSlot) {
        if (dateTimePickerFragment != null)
            dateTimePickerFragment.dismiss();
        OrderDetails orderDetails = new OrderDetails(Constants.SERVICE_TYPE_DELIVERY, getSelectedOutletViewModel().getOutletId(), locationId, true);
        orderDetails.setPreOrderSlot(preOrderSlot);
        orderDetails.setCity(cityName);
        orderDetails.setSuggestedLocations(selectedLocationName);
        try {
            getActivity().showLoader();
            getActivity().getSharedPreferenceUtil().setLastOrderDetails(orderDetails);

            serviceFragmentHelper.getCartServiceFragment().getMenuSlotBased(preOrderSlot.getStartTimeStamp(getContext()), 2, getSelectedOutletViewModel().getOutletId(), locationId, this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


}
