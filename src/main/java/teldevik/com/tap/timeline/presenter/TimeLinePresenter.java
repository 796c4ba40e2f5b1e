/*
 * Loads the timeline page by page into a TimelineListView. Binding the view triggers onInit, which
 * clears the list and requests the first page unless a load flagged by onInit is still running.
 * onLoadMore from the endless scroll listener asks for later pages, which are added to the same
 * list. The loading flag is set once onInit starts a request and cleared by either response
 * callback; only onInit reads it. A callback set through setTimelineCallback is told each time a
 * non-empty page arrives.
 */
package teldevik.com.tap.timeline.presenter;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.EndlessRecyclerOnScrollListener;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.home.managers.HomeManager;
import teldevik.com.tap.mydatabinding.TimelineView;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.timeline.models.TimelineResponseModel;
import teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel;
import teldevik.com.tap.timeline.viewmodels.list.TimelineListView;

public class TimeLinePresenter extends BasePresenterFragment implements EndlessRecyclerOnScrollListener.EndlessRecylerviewHelper{

    /**
     * onTimelineLoaded fires after each response holding at least one entry, and only if a
     * callback is set.
     */
    public interface TimelineHelperInterface{
        void onItemTouch();
        void onTimelineLoaded();
    }

    public TimelineView binding;

    public TimelineHelperInterface timelineCallback;

    public TimelineListView listView;

    /**
     * Bindable; setMargin notifies BR.margin so the bound layout picks up the new value.
     */
    public int margin = 0;

    /**
     * Reset to PAGE_START by onInit and replaced by onLoadMore with the page the scroll listener
     * asks for.
     */
    public int page = Constants.PAGE_START;

    public boolean loading = false;


    public TimeLinePresenter(BaseActivity activity) {
        super(activity);
        listView = new TimelineListView(activity);
    }


    public void setTimelineCallback(TimelineHelperInterface timelineCallback) {
        this.timelineCallback = timelineCallback;
    }

    public void setCardRadius(float radius) {
        if (listView != null) {
            // Only items already in the list get the radius; pages loaded later are not changed
            // here.
            for (TimelineViewModel timelineViewModel : listView.items) {
                timelineViewModel.setCardRadius(radius);
            }
        }
    }

    @Bindable
    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
        notifyPropertyChanged(BR.margin);
    }

    @Override
    public int getLayout() {
        return R.layout.timeline_fragment;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        this.binding = (TimelineView) binding;
        try{
            // Every new binding restarts the timeline from the first page, unless a load is still
            // flagged as running.
            onInit();
        }catch (CustomException ce){
            ce.printStackTrace();
        }
    }


    @Override
    public void onInit()  throws CustomException{
        super.onInit();
        // Skips the reset while an earlier load is flagged as running, so a second bind does not
        // clear the list mid-request.
        if(loading){
            return;
        }
        listView.clear();
        page = Constants.PAGE_START;
        loadData();
        // The flag is set only after loadData returns, and either response callback clears it
        // again.
        loading = true;
    }

    public void loadData() throws CustomException {
        showLoader(true);
        HomeManager.with(getActivity()).getTimeLine(page, Constants.PAGE_SIZE, new ApiOnUiCallback<TimelineResponseModel, CustomException>(new ApiCallBack<TimelineResponseModel, CustomException>() {
            @Override
            public void onSuccess(TimelineResponseModel timelineResponseModel) {
                showLoader(false);
                loading = false;
                try {
                    if (timelineResponseModel != null) {
                        // Each page is added to the existing list; a null response leaves the list
                        // as it was.
                        listView.addList(timelineResponseModel.getTimeline());
                    }
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                if(timelineResponseModel != null && timelineResponseModel.getTimeline() != null
                        && timelineResponseModel.getTimeline().size() > 0 && timelineCallback != null) {
                    timelineCallback.onTimelineLoaded();
                }

            }

            @Override
            public void onError(CustomException exception) {
                showLoader(false);
                // On error the page number is kept, so a retry asks for the same page again.
                loading = false;
            }
        }), new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                try {
                    // Retry reuses the current page value, whether it came from onInit or
                    // onLoadMore.
                    loadData();
                } catch (CustomException ce) {
                    ce.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onLoadMore(int page) {
        // The page is stored before loading so both the request and any retry use it.
        this.page = page;
        try {
            loadData();
        } catch (CustomException ce) {
            ce.printStackTrace();
        }
    }

    @Override
    public void getScrollInstance(EndlessRecyclerOnScrollListener scrollListener) {

    }
}
