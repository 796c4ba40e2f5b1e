/*
 * Drives the store locator screen: on init it logs an event, asks for the device location, and
 * then fetches outlets either near that location or, without a fix, at city level. A successful
 * response is cached in cachedData, and updateUI flattens its per-city outlet lists into one list
 * sorted by distance for the list view model. City picks from the search panel filter that cache
 * by city id, while search results replace the shown list without touching the cache. The search
 * panel opens from the options menu through a SearchHelper wired to the SearchLocatorPresenter in
 * the constructor. Tapping an outlet with state 1 starts a call to its first phone number.
 */
package teldevik.com.tap.storelocator.presentor;

import android.databinding.ViewDataBinding;
import android.location.Location;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LocationApi;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.SearchHelper;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.StoreLocatorView;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.OutletCityModel;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.presentor.SearchLocatorPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;
import teldevik.com.tap.storelocator.viewmodels.StoreLocatorListViewModel;

/**
 * One instance receives outlet fetch results, list item taps and search results, so all of them
 * write to the same listViewModel.
 */
public class StoreLocatorPresenter extends BasePresenterFragment implements ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException>,
        ListViewModel.OnItemClickListener<OutletViewModel>, SearchLocatorPresenter.SearchFinishedListener {

    public StoreLocatorListViewModel listViewModel;

    public SearchLocatorPresenter searchLocatorPresenter;

    StoreLocatorView binding;

    private transient OrderOnlineManager orderOnlineManager;

    /**
     * Outlets grouped by city from the latest successful fetch; null until the first onSuccess, so
     * updateUI does nothing before then.
     */
    private transient ArrayList<CityModelWithOutlet> cachedData;

    private SearchHelper searchHelper;

    public StoreLocatorPresenter(BaseActivity activity , BaseFragment fragment) {
        super(activity);
        listViewModel = new StoreLocatorListViewModel(this,activity);
        searchLocatorPresenter = new SearchLocatorPresenter(activity);
        // The search fragment is placed in R.id.search_container_layout through the fragment's
        // child fragment manager. The helper must be set and this presenter registered as finish
        // listener before search results can reach onCitySelected or onOutletList.
        searchHelper = new SearchHelper(R.id.search_container_layout,fragment.getChildFragmentManager(),searchLocatorPresenter);
        searchLocatorPresenter.setHelper(searchHelper);
        searchLocatorPresenter.registerSearchFinishListener(this);
    }

    public void onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.search){
            searchHelper.inflate();
        }

    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        try{
            LogEvent.with(getApplicationContext()).name("LT Did Store Locator").submit();
            orderOnlineManager = OrderOnlineManager.getInstance(getActivity());
            detectLocation();
        }catch (CustomException ce){
            ce.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void detectLocation() throws CustomException {
        // The loader stays up while waiting for a location; each callback hides it before getData
        // shows it again for the network call.
        showLoader(true);
        LocationApi.with(getActivity()).register(new LocationApi.LocationChangeListener() {
            @Override
            public void onLocationChanged(Location location) {
                showLoader(false);
                // A null location, like onFailed below, falls back to the location-less fetch, so
                // the list still loads.
                if(location != null){
                    getData(location);
                }else {
                    getData();
                }
            }

            @Override
            public void onFailed() {
                showLoader(false);
                getData();
            }
        });
    }

    public void getData(){
        try{
            showLoader(true);
            // The retry handler repeats this same request without a location.
            orderOnlineManager.getOutletsOnCityLevel(null,null,null,this, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    getData();
                }
            });
        }catch (CustomException ce){
            ce.printStackTrace();
        }
    }

    public void getData(final Location location){
        try{
            showLoader(true);
            // The location is captured so a retry repeats the request with the same coordinates
            // instead of asking for a new fix.
            orderOnlineManager.getAllOutletsByLatLng(location.getLatitude(), location.getLongitude(), this, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    getData(location);
                }
            });
        }catch (CustomException ce){
            ce.printStackTrace();
        }
    }


    @Override
    public boolean refresh() {
        // updateUI runs only when the base refresh returns true, and that flag is passed back to
        // the caller.
        if(super.refresh()){
            updateUI();
            return true;
        }
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.content_store_locator;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.contentStoreModel,this);
        this.binding = (StoreLocatorView) binding;
    }


    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onItemClick(OutletViewModel data) {
        MyLogger.debug("clicked " + data.getState());
        // Only state 1 does anything; other states are just logged.
        switch (data.getState()) {
            case 1:
                //call
                if(data.getData() != null && data.getData().getContactDetailsList() != null && data.getData().getContactDetailsList().getPhone() != null && !data.getData().getContactDetailsList().getPhone().isEmpty()){
                    try {
                        Utils.Call(getActivity(), data.getData().getContactDetailsList().getPhone().get(0));
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(BaseObjectResponseModel<OutletCityModel> fetchAllOutletsResponseModelBaseParserResponse) {
        showLoader(false);
        // Replaces the cache with this response's city list; refresh then rebuilds the shown list
        // from it through updateUI.
        cachedData = fetchAllOutletsResponseModelBaseParserResponse.result.getCityOutlets();
        refresh();
    }

    /**
     * Clears the list, flattens every city's outlets into one list, sorts it and adds it as one
     * batch. For example, city A with outlets at 5 and 2 and city B with one at 1 shows 1, 2, 5.
     */
    public void updateUI(){
        if(cachedData != null){
            listViewModel.clear();
            ArrayList<OutletsWithDeliveryDetails> items = new ArrayList<>();
            for (CityModelWithOutlet city : cachedData){
                items.addAll(city.getOutletsWithDeliveryDetails());
            }
            sort(items);
            listViewModel.addList(items);
        }
    }

    @Override
    public void onError(CustomException exception) {
        // Only the loader is hidden; the list and the cache keep their earlier contents.
        showLoader(false);
    }

    @Override
    public void onCitySelected(CityViewModel cityViewModel) {
        // Filters the cache to the chosen city by comparing ids with ==; these outlets are added
        // in response order, not sorted.
        listViewModel.clear();
        for (CityModelWithOutlet modelWithOutlet : cachedData){
            if(cityViewModel.data.getCityId() == modelWithOutlet.getCityId()){
                listViewModel.addList(modelWithOutlet.getOutletsWithDeliveryDetails());
            }
        }
    }

    @Override
    public void onOutletList(BaseResponseModel<CityModelWithOutlet> listOfOutlets) {
        // Flattens and sorts the search results like updateUI, but leaves cachedData as it was, so
        // a later city pick still filters the earlier fetch.
        listViewModel.clear();
        ArrayList<OutletsWithDeliveryDetails> items = new ArrayList<>();
        for (CityModelWithOutlet city : listOfOutlets.result){
            items.addAll(city.getOutletsWithDeliveryDetails());
        }
        sort(items);
        listViewModel.addList(items);
    }

    /**
     * Sorts in place by ascending distance. Outlets without a distance are placed after those with
     * one, and keep their relative order among themselves.
     */
    public void sort(ArrayList<OutletsWithDeliveryDetails> outlets){
        Collections.sort(outlets, new Comparator<OutletsWithDeliveryDetails>() {
            @Override
            public int compare(OutletsWithDeliveryDetails details, OutletsWithDeliveryDetails t1) {

                if(details.getDistance() != null && t1.getDistance() != null){
                    if(details.getDistance() < t1.getDistance()){
                        return -1;
                    } else if(details.getDistance() > t1.getDistance()){
                        return 1;
                    }else {
                        return 0;
                    }
                }else if(details.getDistance() == null && t1.getDistance() == null){
                    return 0;
                }else {
                    // Exactly one side is null here, and the null one compares as larger. For
                    // example, a null distance against 2.0 returns 1, so [3, null, 1] sorts to [1,
                    // 3, null].
                    return details.getDistance() == null ? 1 : -1;
                }
            }
        });

    }
}
