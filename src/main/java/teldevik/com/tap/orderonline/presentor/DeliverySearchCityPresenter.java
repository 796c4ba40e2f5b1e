/*
 * Runs the delivery variant of the city and location picker on top of SearchCityPresenter.
 * showSearch resets the search state, shows the bottom sheet and calls refresh, which fetches
 * delivery areas. cacheAndGetData splits the flat city-location rows into one row per city for the
 * list and a map of all rows by city id. getSuggestedLocations later reads that map for the
 * selected city to build location suggestions. validate closes the sheet and shows an alert when
 * the response is missing, the brand is closed or there are no locations.
 */
package teldevik.com.tap.orderonline.presentor;

import android.support.design.widget.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.AreaListModel;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;

public class DeliverySearchCityPresenter extends SearchCityPresenter {



    public DeliverySearchCityPresenter(BaseActivity activity) {
        super(activity);
        // Assigned after the base constructor has run, so this value replaces whatever the base
        // class set for CURRENT_STATE.
        CURRENT_STATE= 1;
    }

    @Override
    public void onCitySelected(CityViewModel item) {
             // The base selection handling runs first; the search text is then reset by calling
             // onSearch with an empty string.
             super.onCitySelected(item);
             onSearch("");
    }

    @Override
    public void onOutletSelected(OutletModel model) {
        super.onOutletSelected(model);
    }

    @Override
    public void onInvalidLocationSelected(SuggestedLocationViewModel item) {
        super.onInvalidLocationSelected(item);
    }

    /**
     * Maps a city id to every row of that city, in input order. It is rebuilt on each
     * cacheAndGetData call and read by getSuggestedLocations.
     */
    HashMap<Integer,ArrayList<CityModel>> city_area_data= new HashMap<>();


    /*

        This method seperates cities and locations.
        It returns one entry per city and adds every location
        to the hashmap city_area_data under its city_id.


     */
    public ArrayList<CityModel> cacheAndGetData(ArrayList<CityModel> modelArrayList) {
        // The first row seen for each city id stands for the city. For input [A(city 1), B(city
        // 1), C(city 2)] the result is [A, C] and the map becomes {1: [A, B], 2: [C]}.
        ArrayList<CityModel> cityModels= new ArrayList<>();
        // Cleared on every call, so cities from an earlier response never remain; with null input
        // the map stays empty and an empty list is returned.
        city_area_data.clear();

        if(modelArrayList==null){
            return cityModels;
        }

        for (CityModel model:modelArrayList){
            if(city_area_data.get(model.getCityId())==null){
                ArrayList<CityModel> cityModelArrayList= new ArrayList<>();
                cityModelArrayList.add(model);
                city_area_data.put(model.getCityId(),cityModelArrayList);
                cityModels.add(model);
            }else{
                // The stored list is changed in place, so the row is appended to the same list the
                // map already holds.
                ArrayList<CityModel> cityModelArrayList= city_area_data.get(model.getCityId());
                cityModelArrayList.add(model);
                city_area_data.put(model.getCityId(),cityModelArrayList);
            }
        }

        return cityModels;
    }

    @Override
    public void showSearch(BottomSheetDialogFragment fragment, BaseActivity activity) {
        // Resets the search, the list filter, the city selection and the list contents before
        // showing the sheet, so nothing from an earlier session is visible.
        onSearch("");
        this.listViewModel.setFilterByString("");
        setCitySelected(false);
        listViewModel.clear();
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
        // The fragment passed in must be a BottomSheetWithActionBar, or this cast throws
        // ClassCastException.
        this.bottomSheetWithActionBar=(BottomSheetWithActionBar)fragment;
        this.bottomSheetWithActionBar.setShowShadow(false);
        refresh();
    }

    public void refresh(){
        try {
            showLoader(true);
            // The retry handler simply calls refresh again, which shows the loader and repeats the
            // same request.
            manager.getDeliveryAreas(new ApiCallBack<BaseObjectResponseModel<AreaListModel>, CustomException>() {
                @Override
                public void onSuccess(BaseObjectResponseModel<AreaListModel> response) {
                    // The cache is rebuilt before validation. A closed or empty response therefore
                    // still leaves city_area_data empty rather than stale.
                    data = cacheAndGetData(response != null && response.result != null ? response.result.getCityLocations() : null);
                    // The loader is hidden before validation, because validate may close the sheet
                    // and show an alert.
                    showLoader(false);
                        if (!validate(response)) {
                            return;
                        }
                        listViewModel.clear();
                        listViewModel.addList(data);
                        MyLogger.debug("Api Response " + response.result);


                }

                @Override
                public void onError(CustomException e) {
                    // On a failed request the error is only logged and the loader hidden; the list
                    // keeps its current contents.
                    MyLogger.error(e.getMessage());
                    showLoader(false);
                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    refresh();
                }
            });
        } catch (CustomException e) {
            // A CustomException thrown while starting the request is only printed.
            e.printStackTrace();
        }
    }

    public boolean validate(BaseObjectResponseModel<AreaListModel> model){


        // Fails on any of five cases: a null response, a null result, a closed brand, a null
        // location list or an empty location list.
        if(model==null||model.result==null||model.result.isBrandClose||model.result.getCityLocations()==null||model.result.getCityLocations().isEmpty()){
            close();
            // The brand's own closure message is preferred when present; otherwise the generic
            // delivery-closed string is shown. Both alerts use empty callbacks, so OK only
            // dismisses them.
            if(model!=null&&model.result!=null&&!Utils.checkNullOrEmpty(model.result.brandClosureMessage))
            Utils.showAlert(getContext(),"",model.result.brandClosureMessage,Utils.getString(getContext(), R.string.action_ok),new ConfirmAlertCallback() {
                @Override
                public void onPositiveButtonClicked() {

                }

                @Override
                public void onNegativeButtonClicked() {

                }
            });else Utils.showAlert(getContext(),"",Utils.getString(getContext(), R.string.error_outlet_closed_delivery),Utils.getString(getContext(), R.string.action_ok),new ConfirmAlertCallback() {
                @Override
                public void onPositiveButtonClicked() {

                }

                @Override
                public void onNegativeButtonClicked() {

                }
            });
            return false;
        }
        return true;
    }



    @Override
    public void getSuggestedLocations(String search) {
        // Without a selected city there is nothing to look up, so the presenter is marked as
        // having no city selected and returns.
        if(lastSelectedCity==null){
            setCitySelected(false);
            return;
        }

        // The parameter only updates the list filter string. The matching below uses the inherited
        // search field.
        if(search!=null)suggestedLocationListViewModel.setFilterByString(search);
        ArrayList<SuggestedLocationsModel> locationsModels = new ArrayList<>();
        // Assumes lastSelectedCity is a CityViewModel; the city id keys into the map that refresh
        // filled.
        ArrayList<CityModel> models=city_area_data.get(((CityViewModel)lastSelectedCity).data.getCityId());
        // Empty search text lists every location of the city. Otherwise only names that
        // Utils.search matches are kept. If the city has no entry in the map, the suggestion list
        // is left unchanged.
        if(this.search.isEmpty()){
                if(models!=null) {
                    for (CityModel model : models) {
                        locationsModels.add(new SuggestedLocationsModel(model.getLocationName(), model.getLocationId(), model.getOutletId()));
                    }
                    suggestedLocationListViewModel.clear();
                    suggestedLocationListViewModel.addList(locationsModels);
                }
        }else {
            if(models!=null) {
                for(CityModel model:models){
                    if (Utils.search(model.getLocationName(), this.search)) {
                        locationsModels.add(new SuggestedLocationsModel(model.getLocationName(), model.getLocationId(), model.getOutletId()));
                    }
                }
                suggestedLocationListViewModel.clear();
                suggestedLocationListViewModel.addList(locationsModels);
            }
        }

        // No suggestions turns on the error state and sends an analytics event with the search
        // text. A failure while logging is only printed.
        if(suggestedLocationListViewModel.items.size()==0){
            setShowError(true);
            try {
                LogEvent.with(getContext()).name("LT Search Location").data("Search item", search).submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            setShowError(false);
        }
    }





}
