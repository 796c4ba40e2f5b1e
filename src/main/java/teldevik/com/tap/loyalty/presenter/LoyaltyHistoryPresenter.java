/*
 * Loads the user's loyalty transaction history one page at a time into a
 * LoyaltyHistoryListViewModel and exposes a bindable loading flag for the layout. onInit resets
 * the list, page and known total, then fetches the first page. The endless scroll listener calls
 * onLoadMore with each next page number, which uses the same loadData path. Each successful
 * response records the server's total count, which loadData uses to stop once earlier pages cover
 * it. Each response also appends its transactions with a balance-display flag fixed by the first
 * response.
 */
package teldevik.com.tap.loyalty.presenter;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.EndlessRecyclerOnScrollListener;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.manager.LoyaltyManager;
import teldevik.com.tap.loyalty.models.LoyaltyHistoryResponse;
import teldevik.com.tap.loyalty.viewmodels.item.LoyaltyHistoryViewModel;
import teldevik.com.tap.loyalty.viewmodels.list.LoyaltyHistoryListViewModel;
import teldevik.com.tap.mydatabinding.LoyaltyHistoryView;
import teldevik.com.tap.orderonline.Constants;

public class LoyaltyHistoryPresenter extends BasePresenterFragment implements EndlessRecyclerOnScrollListener.EndlessRecylerviewHelper, ListViewModel.OnItemClickListener<LoyaltyHistoryViewModel> {
    LoyaltyUtils utils;
    int page = Constants.PAGE_START;
    /**
     * Total transaction count reported by the server; it stays null until the first successful
     * response, so loadData cannot stop early before anything is known.
     */
    Integer total = null;
    /**
     * Taken from the first successful response only and reused for every later page; onInit does
     * not reset it, so a re-init keeps the earlier value.
     */
    Boolean showBalance = null;
    /**
     * Starts true so the layout shows a loading state before the first request returns.
     */
    public boolean loading = true;

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    public LoyaltyHistoryPresenter(BaseActivity activity, BaseFragment fragment) {
        super(activity);
        utils = LoyaltyUtils.getInstance(activity);
        try {
            // If the loyalty name lookup throws, the exception is only printed and errorTitle
            // stays null.
            errorTitle = "It looks like you do not have any " + utils.getLoyaltyName() + " at this moment";

        } catch (CustomException e) {
            e.printStackTrace();
        }
        listViewModel = new LoyaltyHistoryListViewModel(this, activity);
    }

    public String errorTitle;

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        // Clearing the list and resetting total to null lets loadData's stop check pass again for
        // page one.
        listViewModel.clear();
        page = Constants.PAGE_START;
        total = null;
        loadData();
    }

    public void loadData() throws CustomException {
        // Stops once earlier pages cover the total, counting ten items per page: with total 25,
        // page 3 checks 20 >= 25 and loads, while page 4 checks 30 >= 25 and returns without a
        // request.
        if (total != null && ((page - 1) * 10) >= total) return;
        showLoader(true);
        setLoading(true);
        LoyaltyManager.with(getActivity())
                .getLoyaltyHistory(page, Constants.PAGE_SIZE, new ApiOnUiCallback<>(new ApiCallBack<LoyaltyHistoryResponse, CustomException>() {
                    @Override
                    public void onSuccess(LoyaltyHistoryResponse loyaltyHistoryResponse) {
                        if (showBalance == null) {
                            showBalance = loyaltyHistoryResponse.getRemainingPointsToBeShown();
                        }
                        showLoader(false);
                        setLoading(false);
                        // Overwritten on every page, so the stop check follows the latest count
                        // from the server.
                        total = loyaltyHistoryResponse.getCount();
                        listViewModel.addList(loyaltyHistoryResponse.getTransactions(), showBalance);
                    }

                    @Override
                    public void onError(CustomException error) {
                        // On failure only the loader and the flag are reset; page and total stay
                        // as they were, so a later onLoadMore can request again.
                        showLoader(false);
                        setLoading(false);
                    }
                }));

    }

    public LoyaltyHistoryListViewModel listViewModel;
    LoyaltyHistoryView historyView;

    @Override
    public void bindData(ViewDataBinding view) {
        historyView = (LoyaltyHistoryView) view;
        historyView.setLoyaltyHistoryModel(this);
    }

    @Override
    public void getScrollInstance(EndlessRecyclerOnScrollListener mScrollListener) {

    }

    @Override
    public void onItemClick(LoyaltyHistoryViewModel item) {

    }

    @Override
    public void onLoadMore(int current_page) {
        // The scroll listener supplies the page number, which replaces the current one rather than
        // being added to it.
        page = current_page;
        try {
            loadData();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_loyalty_history;
    }
}
