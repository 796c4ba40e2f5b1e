/*
 * Drives the pickup tab. It loads outlets grouped by city, merges them into one list sorted by
 * distance, and opens a menu sheet when an outlet is tapped. The constructor injects its
 * collaborators and registers this presenter as the search-finished listener of both the city and
 * pincode search presenters, so their results come back through onCitySelected and onOutletList,
 * which feed updateData. A tap stores the item's open flag, fetches the full outlet by id and
 * keeps it in selectedOutletViewModel; showPickupMenu then reads both to choose between later
 * pickup, a toast, or the menu bottom sheet. Both network calls here show the activity loader and
 * hide it on success, on error, or when the request throws.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.OutletCityModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.OutletListViewModel;

public class PickupPresenter extends BasePresentor implements SearchCityPresenter.SearchFinishedListener {
    @Inject
    public PickupSearchCityPresenter searchCityPresenter;
    /**
     * Sheet opened by onChooseLocationClicked when pincode search is off. The name qualifier
     * selects the pickup sheet, because this field and pincodeFragment share the same type.
     */
    @Inject
    @Named("pickup_search_bottom_sheet")
    BottomSheetDialogFragment searchFragment;
    @Inject
    SearchPincodePresenter searchPincodePresenter;

    /**
     * Sheet opened by onChooseLocationClicked when the stored configuration enables pincode
     * search.
     */
    @Inject
    @Named("pincode_search_bottom_sheet")
    BottomSheetDialogFragment pincodeFragment;
    /**
     * Backs the outlet list on screen. Whether it has items is what makes getData skip a reload.
     */
    public OutletListViewModel listViewModel;

    /**
     * Empty list given to the list model in the constructor. updateData adds newly built lists and
     * never fills this one.
     */
    ArrayList<OutletsWithDeliveryDetails> data;
    @Inject
    OrderOnlineManager manager;
    BaseActivity activity;
    /**
     * Write it through setCitySelected so bound views are notified; assigning the public field
     * directly skips that notification.
     */
    public boolean isCitySelected = false;

    public String selectedCityName;
    LocationFragment parentFragment;
    /**
     * Open flag of the last tapped outlet item, set before the outlet fetch so showPickupMenu can
     * read it when the response arrives. It starts as true.
     */
    public boolean isOutletOpen =true;

    public void attachParentFragment(LocationFragment fragment) {
        parentFragment = fragment;
    }

    /**
     * The constructor passes this listener to the list model. That works because field
     * initialisers run before the constructor body.
     */
    public final ListViewModel.OnItemClickListener<OutletViewModel> outletClickListener = new ListViewModel.OnItemClickListener<OutletViewModel>() {
        @Override
        public void onItemClick(OutletViewModel item) {
            MyLogger.debug("item clicked " + item.getData().getCityName());
            // Must be set before the fetch, since showPickupMenu reads it only after the outlet
            // record comes back.
            isOutletOpen= item.isOutletOpen();
            getOutletById(String.valueOf(item.getData().getOutletId()));
        }
    };

    /**
     * Fetches the full record of the tapped outlet; on success it stores the record and opens the
     * pickup menu. An error only hides the loader and logs. The retry handler re-runs this method
     * with the same id.
     */
    public void getOutletById(final String outletId) {
        try {
            activity.showLoader();

            manager.getOutletByOutletId(null, 1, outletId, new ApiCallBack<OutletModel, CustomException>() {
                @Override
                public void onSuccess(OutletModel data) {
                    activity.hideLoader();
                    selectedOutletViewModel = data;
                    try {
                        // Analytics failures are caught here, so they cannot stop showPickupMenu
                        // below from running.
                        LogEvent.with(getApplicationContext()).name("LT Select Outlet Pickup").data("outletName", data.getOutletName());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MyLogger.debug("data received" + data);
                    showPickupMenu();


                }

                @Override
                public void onError(CustomException exception) {
                    activity.hideLoader();
                    MyLogger.debug("error");

                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    getOutletById(outletId);

                }
            });


        } catch (CustomException e) {
            // Covers a request that throws before it starts, so the loader does not stay on
            // screen.
            activity.hideLoader();
            e.printStackTrace();
        }
    }


    public PickupPresenter(BaseActivity activity) {
        super(activity.getApplicationContext());
        this.activity = activity;
        // Injection has to come before the lines below: the list model and both search presenters
        // it uses are unset until inject runs.
        activity.getAppComponent().inject(this);
        listViewModel = new OutletListViewModel(outletClickListener, activity.getApplicationContext());
        searchCityPresenter.registerSearchFinishListener(this);
        searchPincodePresenter.registerSearchFinishListener(this);
        searchPincodePresenter.setServiceType(1);
        data = new ArrayList<>();
        listViewModel.addList(data);
    }

    /**
     * Loads outlets only when the list is empty; otherwise it returns without a request. It sends
     * the last known location when one is stored and null coordinates when not, and the response
     * goes through updateData.
     */
    public void getData() {
        if (! listViewModel.items.isEmpty()) {
            return;
        }

        try {
            activity.showLoader();

            Location lastKnownLocation = activity.getSharedPreferenceUtil().getLastKnownLocation();
            // Boxing to Double lets null be sent when no location is stored.
            Double lat = lastKnownLocation == null ? null : Double.valueOf(lastKnownLocation.getLatitude());
            Double lng = lastKnownLocation == null ? null : Double.valueOf(lastKnownLocation.getLongitude());
            manager.getOutletsOnCityLevel(lat, lng, 1, new ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException>() {
                @Override
                public void onSuccess(BaseObjectResponseModel<OutletCityModel> data) {
                    activity.hideLoader();
                    updateData(data.result);
                }

                @Override
                public void onError(CustomException exception) {
                    activity.hideLoader();
                    MyLogger.error(exception.getMessage());

                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    getData();

                }
            });


        } catch (CustomException e) {
            activity.hideLoader();
            e.printStackTrace();
        }
    }


    /**
     * Clears the list first, so an invalid response leaves it empty rather than stale, and the
     * next getData call will request again. Outlets of every city are merged in city order. For
     * example, cities holding [A, B] and [C] give [A, B, C] before the distance sort.
     */
    public void updateData(OutletCityModel data) {
        listViewModel.clear();
        if (validate(data)) {
            ArrayList<OutletsWithDeliveryDetails> outletList = new ArrayList<>();

            for (CityModelWithOutlet model : data.getCityOutlets()) {
                outletList.addAll(model.getOutletsWithDeliveryDetails());
            }
            sortData(outletList);
            listViewModel.addList(outletList);
            MyLogger.debug("total locations are " + listViewModel.items.size());
        }

    }

    /**
     * True only when data exists, the brand is open and at least one city is present; a city with
     * no outlets still passes. On false, and only if an activity is attached, it shows one OK
     * alert: the server's closure message if there is one, else the pickup closed text.
     */
    public boolean validate(OutletCityModel data) {
        boolean isAvailable = (data != null && !data.isBrandClose() && data.getCityOutlets() != null && !data.getCityOutlets().isEmpty());
        if (! isAvailable && activity != null) {

            if (data != null && !Utils.checkNullOrEmpty(data.getBrandClosureMessage())) {
                Utils.showAlert(activity, "", data.getBrandClosureMessage(), Utils.getString(getContext(), R.string.action_ok), new ConfirmAlertCallback() {
                    @Override
                    public void onPositiveButtonClicked() {

                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                });
            } else {
                Utils.showAlert(activity, "", Utils.getString(getContext(), R.string.error_outlet_closed_pickup), Utils.getString(getContext(), R.string.action_ok), new ConfirmAlertCallback() {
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


    /**
     * Sorts the list in place by ascending distance. For example, distances 5, null, 2 become 2,
     * 5, null.
     */
    public void sortData(ArrayList<OutletsWithDeliveryDetails> locations) {
        Collections.sort(locations, new Comparator<OutletsWithDeliveryDetails>() {
            @Override
            public int compare(OutletsWithDeliveryDetails lhs, OutletsWithDeliveryDetails rhs) {

                // Outlets with no distance sort after those with one. Collections.sort is
                // stable, so with no distances the server order is kept.
                if (lhs.getDistance() != null && rhs.getDistance() != null) {
                    if (lhs.getDistance() < rhs.getDistance()) {
                        return -1;
                    }
                    if (lhs.getDistance() > rhs.getDistance()) {
                        return 1;
                    }
                    return 0;

                } else if (lhs.getDistance() != null) {
                    return -1;
                } else if (rhs.getDistance() != null) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }


    @Override
    public void bindData(ViewDataBinding viewdataBinding) {
        // Exposes this presenter to the layout, so its bindable getters and click handler can be
        // reached from the view.
        viewdataBinding.setVariable(BR.pickupModel, this);
    }


    /**
     * Opens the pincode sheet when the stored configuration enables it, else the city search
     * sheet. If reading the configuration fails, the flag stays false and city search is used.
     */
    public void onChooseLocationClicked(View v) {
        MyLogger.debug("on choose location clicked");
        boolean pincodeEnabled = false;
        try {
            pincodeEnabled = getActivity().getSharedPreferenceUtil().getConfigurations().dashboardKeys.pincodeEnabled;
        } catch (Exception e) {

        }
        try {

            LogEvent.with(getContext()).name("LT Manual location").data("type", "pickup").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (pincodeEnabled) {
            // The pincode sheet is shared by the delivery and pickup tabs: it reports to the one that opens it.
            searchPincodePresenter.registerSearchFinishListener(this);
            searchPincodePresenter.setServiceType(1);
            searchPincodePresenter.show(pincodeFragment, activity);
        } else {
            searchCityPresenter.showSearch(searchFragment, activity);

        }


    }

    @Override
    public int getLayout() {
        return R.layout.pickup_layout;
    }


    /**
     * The city search presenter calls this before it requests that city's outlets. It only updates
     * the bound city fields; the outlets arrive later through onOutletList.
     */
    @Override
    public void onCitySelected(CityViewModel city) {
        setCitySelected(true);
        setSelectedCityName(city.getCityName());

    }

    @Override
    public void onDetectLocation() {

    }

    public void setCitySelected(boolean citySelected) {
        isCitySelected = citySelected;
        notifyPropertyChanged(BR.citySelected);
    }

    @Bindable
    public boolean isCitySelected() {
        return isCitySelected;
    }

    @Bindable
    public String getSelectedCityName() {
        return selectedCityName;
    }

    public void setSelectedCityName(String selectedCityName) {
        this.selectedCityName = selectedCityName;
        notifyPropertyChanged(BR.selectedCityName);
    }

    @Override
    public void onSuggestedLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel) {

    }

    @Override
    public void onInvalidLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel) {

    }


    @Override
    public void onOutletSelected(OutletModel outlet) {

    }

    @Override
    public void onOutletList(BaseObjectResponseModel<OutletCityModel> data) {
        // Search results replace the list through the same validation and sort as the first load.
        updateData(data.result);

    }
    /**
     * Full record of the outlet last fetched by getOutletById; showPickupMenu reads it without a
     * null check.
     */
    OutletModel selectedOutletViewModel;
    /**
     * Chooses among three paths. If pre-order slots exist and the outlet is closed or pre-order
     * only, it goes straight to later pickup. If there are no slots but the outlet is pre-order
     * only, it shows a toast. Otherwise it shows the menu sheet. For example, a closed outlet with
     * two slots goes to onPickupLater, and an open outlet with no slots that is not pre-order only
     * gets the sheet.
     */
    public void showPickupMenu() {
        PickupMenuPresenter pickupMenuPresenter = new PickupMenuPresenter(activity, selectedOutletViewModel);


        if (selectedOutletViewModel.getPreOrderSlots()!=null && !selectedOutletViewModel.getPreOrderSlots().isEmpty() && (! isOutletOpen ||selectedOutletViewModel.isOnlyPreOrder())) {
            pickupMenuPresenter.onPickupLater(null);
        } else if ((selectedOutletViewModel.getPreOrderSlots()==null || selectedOutletViewModel.getPreOrderSlots().isEmpty()) && selectedOutletViewModel.isOnlyPreOrder()) {
                Utils.toast(getContext(), "Sorry we don't have enough data to process your request.");
        }
        else {
            // The sheet is built from the menu presenter's layout, handed to that presenter with
            // setFragment, and bound to it before being shown.
            BottomSheetDialogFragment sheetDialogFragment = CustomBottomSheetDialogFragment.getInstance(pickupMenuPresenter.getLayout(), BR.pickupMenuModel, pickupMenuPresenter);
            pickupMenuPresenter.setFragment(sheetDialogFragment);
            ((CustomBottomSheetDialogFragment) sheetDialogFragment).updateBinding(pickupMenuPresenter);
            sheetDialogFragment.show(activity.getSupportFragmentManager(), sheetDialogFragment.getTag());
        }
    }
}
