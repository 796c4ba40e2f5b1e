/*
 * Loads the order history one page at a time and feeds it to OrderMetaDataListViewModel for the
 * list layout. onInit requests the first page. The endless-scroll helper calls onLoadMore with a
 * page number, which is stored in page and loaded the same way. A response while page is the start
 * page clears the list before appending, and other pages only append. Clicking an item opens
 * OrderDetailActivity for that order's id.
 */
package teldevik.com.tap.ordertracking.presenter;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.EndlessRecyclerOnScrollListener;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;
import teldevik.com.tap.ordertracking.models.OrdersResponseModel;
import teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel;
import teldevik.com.tap.ordertracking.viewmodels.list.OrderMetaDataListViewModel;

public class OrderListPresenter extends BasePresenterFragment implements EndlessRecyclerOnScrollListener.EndlessRecylerviewHelper, ListViewModel.OnItemClickListener<OrderMetaDataViewModel> {
    public LinearLayoutManager linearLayoutManager;
    public OrderMetaDataListViewModel listViewModel;
    /**
     * True from the start of loadData until either callback runs.
     */
    public boolean loading = false;
    /**
     * Shared by onLoadMore and the success callback, which reads it when the response arrives, not
     * when the request was sent.
     */
    int page = Constants.PAGE_START;

    public OrderListPresenter(BaseActivity activity) {
        super(activity);
        // The list view model receives this presenter, which implements the item click listener.
        listViewModel = new OrderMetaDataListViewModel(this, activity);
        try{
            LogEvent.with(activity).name("LT open Order History").submit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        loadData();
    }

    public void loadData() throws CustomException {
        setLoading(true);
        showLoader(true);
        // Each call asks for PAGE_SIZE orders of the current page, and a retry reloads that same
        // page.
        OrderOnlineManager.getInstance(getActivity()).getOrders(page, Constants.PAGE_SIZE, new ApiCallBack<ArrayList<OrdersResponseModel>, CustomException>() {
            @Override
            public void onSuccess(ArrayList<OrdersResponseModel> result) {
                showLoader(false);
                setLoading(false);
                // Because clearing happens only on the start page, reloading page one replaces the
                // list and later pages extend it.
                if (page == Constants.PAGE_START) {
                    OrderListPresenter.this.listViewModel.clear();
                }
                OrderListPresenter.this.listViewModel.addList(result);
            }

            @Override
            public void onError(CustomException error) {
                setLoading(false);
                showLoader(false);
            }
        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                try {
                    loadData();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void bindData(ViewDataBinding dataBinding) {
        dataBinding.setVariable(BR.orderListModel, this);
    }


    @Override
    public int getLayout() {
        return R.layout.content_order_tracking;
    }

    @Override
    public void getScrollInstance(EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener) {

    }

    @Override
    public void onItemClick(OrderMetaDataViewModel item) {
        MyLogger.debug("clicked order item");
        try{
            // Opens the detail screen with the order's id. Any exception, including one from a
            // null in the chain, is printed and the click is ignored.
            OrderDetailActivity.startOrderDetailActivity(getActivity(), item.getData().getOrder().getLtOrderId());
        } catch (CustomException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(int pageNo) {
        // The page number is stored before loading, so the callback and any retry use it.
        page = pageNo;
        try {
            loadData();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
