/*
 * Drives a two-step location search in a bottom sheet. First the user filters a city list loaded
 * from the server; then each query fetches suggested localities for the chosen city.
 * isCitySelected decides which step onSearch serves, and lastSelectedCity supplies the city id for
 * locality queries. Picking a locality notifies the SearchFinishedListener and looks up its
 * delivery outlet. A found outlet is reported and the sheet closes, while a failed lookup is
 * reported as an invalid location. showSearch should run before the city step, since it stores the
 * bottom sheet that the toolbar title and loader use.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

import javax.inject.Inject;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.SearchCityView;
import teldevik.com.tap.commons.ActivityContainer;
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
import teldevik.com.tap.orderonline.models.AreaListModel;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.OutletCityModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CityListViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.SuggestedLocationListViewModel;

public class SearchCityPresenter extends BottomSheetWithActionBarPresentor implements Toolbar.OnMenuItemClickListener, SearchListener {
    public static final int IS_ORDER_NOW = 1;
    public static final int IS_PICKUP_NOW = 2;
    BottomSheetWithActionBar bottomSheetWithActionBar;
    public boolean isCitySelected = false;
    public String selectedCityText = "";
    /**
     * Set by cityClickListener; while it is null, getSuggestedLocations falls back to the city
     * step.
     */
    public CityViewModel lastSelectedCity = null;
    SearchCityView searchView;
    public String search = "";
    /**
     * Full city list from the last refreshSearch response. onSearch filters this list, so it stays
     * empty until that response arrives.
     */
    ArrayList<CityModel> data = new ArrayList<>();
    public CityListViewModel listViewModel;
    public int CURRENT_STATE = IS_ORDER_NOW;
    ActivityContainer activityContainer;

    @Override
    public void onClose() {

    }

    public interface SearchFinishedListener {
        void onCitySelected(CityViewModel cityViewModel);

        void onOutletSelected(OutletModel cityViewModel);

        void onSuggestedLocationSelected(SuggestedLocationViewModel cityViewModel);

        void onInvalidLocationSelected(SuggestedLocationViewModel cityViewModel);

        void onDetectLocation();
        void onOutletList(BaseObjectResponseModel<OutletCityModel> response);
    }

    /**
     * Bound flag for the no-match message; only onSearch sets it to true.
     */
    public boolean showError = false;

    @Inject
    OrderOnlineManager manager;


    public SearchFinishedListener searchFinishedListener;
    /**
     * True from showSearch until refreshSearch gets a response, so an empty filtered list is not
     * reported as no match while cities are still loading.
     */
    public boolean loadingData = false;
    /**
     * Handles a tapped locality: the listener hears of the selection first, then an analytics
     * event is logged, then the outlet for the location is fetched. Any exception from logging is
     * caught and printed, so it does not stop the lookup.
     */
    public final ListViewModel.OnItemClickListener<SuggestedLocationViewModel> suggestedLocationOnItemClickListener = new ListViewModel.OnItemClickListener<SuggestedLocationViewModel>() {
        @Override
        public void onItemClick(final SuggestedLocationViewModel item) {
            onSuggestedLocationSelected(item);
            try{
                LogEvent.with(getApplicationContext())
                        .name("LT Selected Delivery")
                        .data("location", item.getData().getCityConcatenatedName())
                        .data("locationId", (item.getData().getLocationId()))
                        .submit();
            }catch (Exception ignored){
                ignored.printStackTrace();
            }

            try {
                showLoader(true);
                // On success, onOutletSelected reports the outlet and closes the sheet. An error,
                // or a CustomException thrown by the call itself, reports the item as an invalid
                // location. Retry reruns the whole click, so the listener is notified and the
                // event is logged again.
                manager.getDeliveryOutletByOutletId(item.getData().getLocationId(), 2, String.valueOf(item.getData().getOutletId()), new ApiCallBack<OutletModel, CustomException>() {
                    @Override
                    public void onSuccess(OutletModel res) {
                        onOutletSelected(res);
                        showLoader(false);
                    }

                    @Override
                    public void onError(CustomException e) {
                        onInvalidLocationSelected(item);
                        showLoader(false);
                    }
                }, new RetryView.RetryInterfaceHandler() {
                    @Override
                    public void onRetryClicked() {
                        onItemClick(item);
                    }
                });
            } catch (CustomException e) {
                e.printStackTrace();
                onInvalidLocationSelected(item);
                showLoader(false);
            }

        }
    };

    /**
     * The click listeners are field initializers, so they already exist when the constructor hands
     * them to the list view models. inject fills manager before any request can use it.
     */
    public SearchCityPresenter(BaseActivity activity) {
        super(activity);
        activity.getAppComponent().inject(this);
        this.activityContainer = new ActivityContainer(activity);
        listViewModel = new CityListViewModel(cityClickListener, activity.getApplicationContext());
        suggestedLocationListViewModel = new SuggestedLocationListViewModel(suggestedLocationOnItemClickListener, activity.getApplicationContext());
        // data is still empty here; refreshSearch fills the list later.
        listViewModel.addList(data);
    }

    @Bindable
    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
        notifyPropertyChanged(BR.showError);
    }

    /**
     * Closes the sheet only when a listener is registered to receive the detect request.
     */
    public void DetectLocation(View view) {
        if (searchFinishedListener != null) {
            searchFinishedListener.onDetectLocation();
            close();
        }
    }

    @Bindable
    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
        notifyPropertyChanged(BR.search);
    }

    @Bindable
    public boolean isCitySelected() {
        return isCitySelected;
    }

    /**
     * Remembers the tapped city so that later locality queries use its id.
     */
    public final ListViewModel.OnItemClickListener<CityViewModel> cityClickListener = new ListViewModel.OnItemClickListener<CityViewModel>() {
        @Override
        public void onItemClick(CityViewModel item) {
            MyLogger.debug("item clicked " + item.getCityName());
            lastSelectedCity = item;
            SearchCityPresenter.this.onCitySelected(item);
        }
    };

    /**
     * Switches to the locality step: shows the city name, sets isCitySelected, empties the search
     * text and retitles the toolbar. This needs bottomSheetWithActionBar, which only showSearch
     * sets.
     */
    public void onCitySelected(CityViewModel item) {
        this.setSelectedCityText(item.getCityName());
        this.setCitySelected(true);
        this.setSearch("");
        this.bottomSheetWithActionBar.getToolbar().setTitle(Utils.getString(getContext(), R.string.title_select_locality));
        if (searchFinishedListener != null) {
            searchFinishedListener.onCitySelected(item);
        }
    }


    public void onOutletSelected(OutletModel outletModel) {
        try{
            LogEvent.with(getContext())
                    .name("LT Outlet Selected")
                    .data("outlet", outletModel.getOutletName())
                    .submit();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Without a listener the sheet stays open; with one, the outlet is reported before the
        // sheet closes.
        if (searchFinishedListener != null) {
            searchFinishedListener.onOutletSelected(outletModel);
            this.close();
        }
    }

    public void close() {
        if (bottomSheetWithActionBar != null) {
            bottomSheetWithActionBar.closePopup();
        }
    }

    public void onInvalidLocationSelected(SuggestedLocationViewModel item) {
        if (searchFinishedListener != null) {
            searchFinishedListener.onInvalidLocationSelected(item);
            this.close();
        }
    }

    /**
     * Does not close the sheet, because the outlet lookup that follows decides whether it closes
     * as a valid or an invalid location.
     */
    public void onSuggestedLocationSelected(SuggestedLocationViewModel item) {
        if (searchFinishedListener != null) {
            searchFinishedListener.onSuggestedLocationSelected(item);
        }
    }

    /**
     * Each change of step also clears the search text, so a query typed for one step is not reused
     * in the other.
     */
    public void setCitySelected(boolean citySelected) {
        isCitySelected = citySelected;
        notifyPropertyChanged(BR.citySelected);
        this.setSearch("");
    }

    public void setSelectedCityText(String selectedCityText) {
        this.selectedCityText = selectedCityText;
        notifyPropertyChanged(BR.selectedCityText);
    }

    @Bindable
    public String getSelectedCityText() {
        return selectedCityText;
    }

    public SuggestedLocationListViewModel suggestedLocationListViewModel;

    @Override
    public String getTitle() {
        return Utils.getString(getContext(), R.string.title_search_city);
    }

    @Override
    public int getLayout() {
        return R.layout.search_city;
    }

    /**
     * The binding must be a SearchCityView. The auto-detect button is hidden when the
     * configuration disables auto location. If reading the configuration throws CustomException,
     * the button stays visible.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.searchCityModel, this);
        searchView = (SearchCityView) binding;
        try{
            if(!getActivity().getSharedPreferenceUtil().getConfigurations().getDashboardKeys().isAutoLocationEnabled()){
                searchView.autoDetectButton.setVisibility(View.GONE);
            }
        }catch (CustomException ignored){
            ignored.printStackTrace();
        }

    }

    /**
     * In the city step the filter runs locally over data; in the locality step the query goes to
     * the server. Example: after cities have loaded, a query "zz" that matches no city leaves the
     * list empty, so showError becomes true. An empty query, or any query while loadingData is
     * true, sets it to false.
     */
    @Override
    public void onSearch(String query) {
        MyLogger.debug("search is " + query + " is selected" + isCitySelected);
        if (!isCitySelected) {
            listViewModel.setFilterByString(query);
            ArrayList<CityModel> res = CityViewModel.filterByText(query, data);
            listViewModel.clear();
            listViewModel.addList(res);
            if (listViewModel.items.size() == 0 && !loadingData && !query.isEmpty()) {
                setShowError(true);
            } else {
                setShowError(false);
            }
        } else {
            getSuggestedLocations(query);
        }
    }

    /**
     * With no chosen city, it drops back to the city step. The empty check reads the search field,
     * not the query argument, so nothing is requested while the bound search text is empty. Old
     * suggestions are cleared before the request and replaced by res.result on success.
     */
    public void getSuggestedLocations(final String query) {
        if (lastSelectedCity == null) {
            setCitySelected(false);
            return;
        }
        if (search.isEmpty())
            return;
        suggestedLocationListViewModel.setFilterByString(query);
        suggestedLocationListViewModel.clear();
        bottomSheetWithActionBar.showLoader(true);
        try {
            this.manager.getSuggestedLocations(lastSelectedCity.data.getCityId(),
                    query, new ApiCallBack<BaseResponseModel<SuggestedLocationsModel>, CustomException>() {
                        @Override
                        public void onSuccess(BaseResponseModel<SuggestedLocationsModel> res) {
                            bottomSheetWithActionBar.showLoader(false);
                            suggestedLocationListViewModel.clear();
                            suggestedLocationListViewModel.addList(res.result);
                        }

                        @Override
                        public void onError(CustomException e) {
                            bottomSheetWithActionBar.showLoader(false);

                        }
                    }, new RetryView.RetryInterfaceHandler() {
                        @Override
                        public void onRetryClicked() {
                            getSuggestedLocations(query);
                        }
                    });
        } catch (CustomException e) {
            e.printStackTrace();
            bottomSheetWithActionBar.showLoader(false);
        }

    }

    /**
     * The edit action returns to the city step. With empty search text, it reruns onSearch with an
     * empty query to refilter the city list. Returning false leaves the click unconsumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            bottomSheetWithActionBar.getToolbar().setTitle(getTitle());
            suggestedLocationListViewModel.clear();
            if (getSearch().isEmpty()) {
                this.setCitySelected(false);
                onSearch("");
            } else {
                this.setCitySelected(false);
            }
        }

        return false;
    }

    /**
     * Uses the bottom sheet's loader once showSearch has stored it, and the activity's loader
     * before that. A CustomException from reaching the activity is only printed.
     */
    @Override
    public void showLoader(boolean isShow) {
        if (bottomSheetWithActionBar != null) {
            bottomSheetWithActionBar.showLoader(isShow);
        } else {
            if (isShow) {
                try {
                    activityContainer.getActivity().showLoader();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    activityContainer.getActivity().hideLoader();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public int getMenu() {
        return R.menu.search_city_menu;
    }

    /**
     * loadingData is set here so that searches made before refreshSearch answers do not report no
     * match. The fragment must be a BottomSheetWithActionBar, because it is cast and kept for
     * later toolbar and loader calls.
     */
    public void showSearch(BottomSheetDialogFragment fragment, BaseActivity activity) {
        loadingData = true;
        onSearch("");
        setCitySelected(false);
        listViewModel.clear();
        fragment.show(activity.getSupportFragmentManager(),
                fragment.getTag());
        this.bottomSheetWithActionBar = (BottomSheetWithActionBar) fragment;
        this.bottomSheetWithActionBar.setShowShadow(false);
    }


    /**
     * Loads the delivery cities into data and into the list. loadingData is reset on both success
     * and error, so later empty searches can report no match. Retry calls this method again.
     */
    public void refreshSearch() {
        try {
            showLoader(true);
            manager.getDeliveryAreas(new ApiCallBack<BaseObjectResponseModel<AreaListModel>, CustomException>() {
                @Override
                public void onSuccess(BaseObjectResponseModel<AreaListModel> res) {
                    loadingData = false;
                    data = res.result.getCityLocations();
                    listViewModel.clear();
                    listViewModel.addList(res.result.getCityLocations());
                    MyLogger.debug("Api Response " + res.result);
                    showLoader(false);
                }

                @Override
                public void onError(CustomException e) {
                    loadingData = false;
                    MyLogger.error(e.getMessage());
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
     * Only one listener is kept; a new registration replaces the previous one.
     */
    public void registerSearchFinishListener(SearchFinishedListener searchFinishedListener) {
        this.searchFinishedListener = searchFinishedListener;
    }

}
