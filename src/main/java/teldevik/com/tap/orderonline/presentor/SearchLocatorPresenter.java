/*
 * Backs a city search view. On first bind it fetches cities through the order-online manager,
 * keeps the full list in data, and shows it in a bound list model that each search text refilters.
 * Tapping a city sends it to the registered SearchFinishedListener and removes the view through
 * the SearchHelper. While the view is shown, the action bar and toolbar are hidden. setHelper must
 * run before a city can be picked or an outlet list arrives, because both paths call
 * helper.remove() without a null check.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.SearchFragment;
import teldevik.com.tap.commons.SearchHelper;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.OutletCityModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CityListViewModel;

public class SearchLocatorPresenter extends BasePresentor implements ApiCallBack<BaseResponseModel<CityModelWithOutlet>, CustomException>, SearchFragment.SearchFragmentHelper {

    SearchHelper helper;
    OrderOnlineManager manager;
    /**
     * Holds the full, unfiltered city list. onSearch always filters from this list, never from the
     * visible list, so shortening the query brings back earlier matches.
     */
    ArrayList<CityModel> data = new ArrayList<>();
    Toolbar toolbar;
    private CityViewModel lastSelectedCity;

    public SearchLocatorPresenter(BaseActivity activity) {
        super(activity);
        manager = OrderOnlineManager.getInstance(activity);
      // Java runs field initializers after super() but before this body, so cityClickListener is
      // already set when it is passed here. listViewModel has no initializer, so this assignment
      // is not overwritten.
      listViewModel = new CityListViewModel(cityClickListener, activity);

    }


    /**
     * Starts true so the view shows a loading state until the first getCities call completes.
     */
    public boolean isLoading = true;
    public String search = "";
    public void setSearch(String search) {
        this.search = search;
        // Notifying BR.search lets the bound layout show the text that the search fragment passed
        // in.
        notifyPropertyChanged(BR.search);
    }

    @Bindable
    public String getSearch() {
        return search;
    }

    @Bindable
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyPropertyChanged(BR.loading);
    }

    public CityListViewModel listViewModel;

    @Bindable
    public CityListViewModel getListViewModel() {
        return listViewModel;
    }

    public final ListViewModel.OnItemClickListener<CityViewModel> cityClickListener = new ListViewModel.OnItemClickListener<CityViewModel>() {
        @Override
        public void onItemClick(CityViewModel item) {
            MyLogger.debug("item clicked " + item.getCityName());
            lastSelectedCity = item;
            onCitySelected(item);

        }
    };
    public void setToolbar(Toolbar mappedView) {
      this.toolbar = mappedView;
    }


    /**
     * The listener is optional, but helper.remove() always runs, so the search view closes even
     * when no one receives the city.
     */
    public void onCitySelected(CityViewModel model) {
        if (searchFinishedListener !=null) {
            searchFinishedListener.onCitySelected(model);
        }
        helper.remove();
    }


    public interface SearchFinishedListener {

        public void onOutletList(BaseResponseModel<CityModelWithOutlet> model);

        public void onCitySelected(CityViewModel model);
    }


    public void setHelper(SearchHelper helper) {
        this.helper = helper;
    }

    /**
     * For non-empty text, the list is rebuilt from CityViewModel.filterByText over data. For empty
     * text, the full list comes back only if cities have loaded; if not, the list is left as it
     * is. Only the empty-text branch notifies BR.listViewModel.
     */
    @Override
    public void onSearch(String charSequence) {
        setSearch(charSequence);
        if (!charSequence.isEmpty()) {


            listViewModel.setFilterByString(charSequence);
            ArrayList<CityModel> filtered = CityViewModel.filterByText(charSequence, data);
            listViewModel.clear();
            listViewModel.addList(filtered);


        } else {
            if (data != null && !data.isEmpty()) {
                listViewModel.setFilterByString("");
                listViewModel.clear();
                listViewModel.addList(data);
                notifyPropertyChanged(BR.listViewModel);
            }
        }
    }

    /**
     * The search view takes the top of the screen, so the action bar and any toolbar set with
     * setToolbar are hidden. onRemoved reverses this. A CustomException from getActivity() is
     * printed, and other exceptions are dropped without output.
     */
    @Override
    public void onAdded() {
        try {
            if (getActivity().getSupportActionBar() != null) {
                getActivity().getSupportActionBar().hide();
            }
            if (toolbar!=null) {
                toolbar.setVisibility(View.GONE);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onRemoved() {
        try {
            if (getActivity().getSupportActionBar() != null) {
                getActivity().getSupportActionBar().show();
            }
            if (toolbar!=null) {
                toolbar.setVisibility(View.VISIBLE);
            }
            // Also closes the soft keyboard left open by the search field.
            Utils.hideKeyboardFrom(getActivity());
        } catch (CustomException e) {
            e.printStackTrace();
        } catch (Exception ex) {

        }
    }


    /**
     * Cities are fetched only when data is empty. Later binds reuse the cached list, and a failed
     * fetch leaves data empty so the next bind tries again.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.searchLocatorModel, this);
        try {
            if (data == null || data.isEmpty()) {
                getCities();
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }




    /**
     * Keeps only each entry's city id and name, and fills the location fields with 0 and "". Two
     * incoming entries give two CityModels; a null list gives an empty list, not null.
     */
    public ArrayList<CityModel> getData(ArrayList<CityModelWithOutlet> cityOutlets) {
        ArrayList<CityModel> cityModels = new ArrayList<>();
        if (cityOutlets!=null ) {
            for (CityModelWithOutlet vm : cityOutlets) {
                CityModel cityModel = new CityModel();
                cityModel.setCityId(vm.getCityId());
                cityModel.setCityName(vm.getCityName());
                cityModel.setLocationId(0);
                cityModel.setLocationName("");
                cityModels.add(cityModel);
            }
        }
        return cityModels;
    }


    /**
     * The loader and the isLoading flag are set together and cleared together on both success and
     * error. On error, only a log entry is written and the list keeps its old contents. The retry
     * handler calls getCities again and prints any CustomException.
     */
    public void getCities() throws CustomException {
        showLoader(true);
        setLoading(true);
        manager.getOutletsOnCityLevel(null, null, null, new ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException>() {
            @Override
            public void onSuccess(BaseObjectResponseModel<OutletCityModel> model) {
                showLoader(false);
                setLoading(false);
                // Replaces the cached list wholesale, then refills the visible list with all of
                // it, ignoring any search text already typed.
                data = getData(model.result.getCityOutlets());

              listViewModel.clear();
              listViewModel.addList(data);
                MyLogger.debug("Api Response " + model.result);
            }

            @Override
            public void onError(CustomException model) {
                showLoader(false);
                setLoading(false);
                MyLogger.error(model.getMessage());
            }


        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                try {
                    getCities();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.search_locator;
    }

    public SearchFinishedListener searchFinishedListener;

    public void registerSearchFinishListener(SearchFinishedListener listener) {
        this.searchFinishedListener = listener;
    }

    /**
     * Callback for an outlet-list response: forwards the result, then closes the search view.
     * searchFinishedListener and helper must both be set by now, since neither is null-checked
     * here.
     */
    @Override
    public void onSuccess(BaseResponseModel<CityModelWithOutlet> data) {
        showLoader(false);
        searchFinishedListener.onOutletList(data);
        helper.remove();
    }

    @Override
    public void onError(CustomException model) {
        showLoader(false);
    }

    /**
     * Returns the same container id that SearchMenuPresenter uses.
     */
    @Override
    public int getId() {
        return R.id.search_child_view;
    }
}
