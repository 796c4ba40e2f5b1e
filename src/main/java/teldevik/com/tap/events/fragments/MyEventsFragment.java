/*
 * Lists the logged-in user's upcoming event bookings, page by page. init switches between the list
 * and a login prompt, and when logged in calls getMyEvents. getMyEvents fills the shared request
 * from page and pageSize and calls EventsManager with this fragment as the Retrofit callback. On
 * success the first page creates an adapter and later pages append to it; on failure the loader
 * and refresh spinner are hidden. Pull-to-refresh, an activity result and the static isRefresh
 * flag on resume all reset page and the scroll listener before reloading. Tapping a booking opens
 * EventsDetailsActivity.
 */
package teldevik.com.tap.events.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.EndlessRecyclerOnScrollListener;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.events.handlers.MyEventsHandler;
import teldevik.com.tap.events.managers.EventsManager;
import teldevik.com.tap.events.models.EventsRequestModel;
import teldevik.com.tap.events.models.MyEventResponseModel;
import teldevik.com.tap.events.presenter.MyEventsPresentor;
import teldevik.com.tap.orderonline.CleverTap;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.Netcore;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyEventsFragment extends BaseFragment implements OnListFragmentInteractionListener<MyEventsPresentor>, LoginPresenter.LoginChangeListener, Callback<MyEventResponseModel> {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Defaults to 1 and is replaced from the arguments in onCreate when newInstance supplied them.
     */
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;

    public static final String TAG = "MyEventsFragment";

    View no_tickets_booked;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    private LinearLayoutManager llm;
    private EventsManager eventsManager;
    /**
     * One request object reused for every call; updateRequest overwrites its fields before each
     * load.
     */
    private EventsRequestModel request = new EventsRequestModel();
    private BaseAppAdapter<MyEventsPresentor, MyEventsHandler> adapter;
    SharedPreferenceUtil sharedPrefUtils;
    /**
     * Sent as the request offset. The scroll listener sets it to its page number, and every reload
     * path puts it back to PAGE_START.
     */
    public int page = Constants.PAGE_START;
    int pageSize = Constants.PAGE_SIZE;

    View loginView;
    View loginButton;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public MyEventsFragment() {
    }

    /**
     * Always asks for upcoming events (1), with size pageSize and the current page as offset.
     */
    public void updateRequest() {

        request.setUpcoming(1);
        request.setSize(pageSize);
        request.setOffset(page);
    }

    @SuppressWarnings("unused")
    public static MyEventsFragment newInstance(int columnCount) {
        MyEventsFragment fragment = new MyEventsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
        try {
            // A failure to obtain the manager is printed and not rethrown.
            eventsManager = EventsManager.getInstance(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_events_fragment, container, false);
        ButterKnife.bind(this, view);
        llm = new LinearLayoutManager(getContext());
        swipeRefreshLayout.setColorSchemeColors(Utils.getColor(R.color.colorPrimary, getContext()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The listener hands over its own page counter, which becomes the offset of the next
        // request.
        scrollListener = new EndlessRecyclerOnScrollListener(llm) {
            @Override
            public void onLoadMore(int current_page) {
                MyEventsFragment.this.page = current_page;
                // only a full last page means more events may follow
                if (llm.getItemCount() % pageSize == 0) {
                    getMyEvents(true);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        try {
            sharedPrefUtils = getParentActivity().getSharedPreferenceUtil();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyLogger.d(TAG, "on create");
        // The first load shows the blocking loader.
        init(true);
        return view;
    }

    private EndlessRecyclerOnScrollListener scrollListener;

    /**
     * Passes false because the swipe spinner already shows progress. resetState restarts the
     * listener's page count so scrolling fetches from the first page again.
     */
    public void refresh() {
        page = Constants.PAGE_START;
        scrollListener.resetState();
        init(false);
    }

    @Override
    public void onActivityResultFromBaseActivity(int requestCode, int resultCode, Intent data) {
        super.onActivityResultFromBaseActivity(requestCode, resultCode, data);
        MyLogger.d(TAG, "on activity Result");
        page = Constants.PAGE_START;
        scrollListener.resetState();
        init(true);
    }

    @Override
    public void onVisible() {
        MyLogger.d(TAG, "inside my fragment");
    }

    public void login() {
        MyLogger.d(TAG, "login button clicked");
        try {
            // Loads immediately only when checkLoggedIn reports the user as logged in.
            if (checkLoggedIn(this)) {
                init(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getMyEvents(boolean showLoader) {
        // The empty-state view is hidden before each request; success or failure can show it
        // again.
        no_tickets_booked.setVisibility(View.GONE);
        updateRequest();
        if (showLoader) {
            try {
                getParentActivity().showLoader();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // The restaurant id comes from an integer resource and the user id from preferences.
            // This fragment receives the result through success or failure.
            eventsManager.getMyEvents(request, recyclerView.getContext().getResources().getInteger(R.integer.restaurant_id), sharedPrefUtils.getUserId(), this);
        } catch (CustomException e) {
            e.printStackTrace();
            // The loader is hidden here only when this call showed it, since showLoader also
            // decides whether it was shown.
            if (showLoader) {
                try {
                    getParentActivity().hideLoader();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        MyLogger.d(TAG, "MyEvents page is " + page);
    }

    /**
     * Static, so the flag is shared by every instance. When it is set, the next onResume reloads
     * from the first page; init clears it.
     */
    public static boolean isRefresh;

    @Override
    public void onResume() {
        super.onResume();
        MyLogger.d(TAG, "on refresh my events");
        if (isRefresh) {
            MyLogger.d(TAG, "refreshing my events");
            page = Constants.PAGE_START;
            scrollListener.resetState();
            init(true);
        }
    }

    public void init(boolean showLoader) {
        MyLogger.d(TAG, "Myevents init called");
        try {

            sharedPrefUtils = getParentActivity().getSharedPreferenceUtil();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sharedPrefUtils.isUserLoggedIn()) {
            recyclerView.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
            getMyEvents(showLoader);
        } else {
            loginView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            MyLogger.d(TAG, "not logged in ");
        }

        // Cleared whether or not the user is logged in.
        isRefresh = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void success(MyEventResponseModel myEventResponseModel, Response response) {
        try {
            getParentActivity().hideLoader();

            new CleverTap(getActivity()).logEventMyEvents("All User Brand Events Fetched", sharedPrefUtils.getUserId(), sharedPrefUtils.getUserPhoneNo());
            Netcore.logEventMyEvents(getActivity(), "All User Brand Events Fetched", sharedPrefUtils.getUserId(), sharedPrefUtils.getUserPhoneNo());
            swipeRefreshLayout.setRefreshing(false);
            // The first page, or a response arriving with no adapter yet, builds a new adapter;
            // any later page is appended. For example, page PAGE_START replaces the list, and the
            // next page calls addData.
            if (page == Constants.PAGE_START || adapter == null) {
                // The empty state appears only when the response is empty, no rows are shown and
                // no adapter exists. An empty refresh with an existing adapter builds an empty
                // adapter instead.
                if (myEventResponseModel.getResult().size() == 0 && llm.getItemCount() == 0 && adapter == null) { //if this data has no elements.
                    no_tickets_booked.setVisibility(View.VISIBLE);
                    return;
                }
                adapter = new BaseAppAdapter<MyEventsPresentor, MyEventsHandler>(myEventResponseModel.getResult(), new MyEventsHandler(this, getContext()));
                recyclerView.setAdapter(adapter);
                // Reattaches llm, the same manager the scroll listener reads item counts from.
                recyclerView.setLayoutManager(llm);
            } else {
                if (adapter != null) {
                    adapter.addData(myEventResponseModel.getResult());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        try {
            getParentActivity().hideLoader();
            swipeRefreshLayout.setRefreshing(false);
            // Shows the empty state only when an adapter exists, has no items, nothing is laid out
            // and the first page was requested.
            if (llm.getItemCount() == 0 && page == Constants.PAGE_START && adapter != null && adapter.getItemCount() == 0) {
                no_tickets_booked.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onListFragmentInteraction(MyEventsPresentor item) {
        Intent intent = new Intent(getContext(), EventsDetailsActivity.class);
        // The booking travels as the extra "my_events", so MyEventsPresentor must be Serializable
        // or Parcelable for putExtra to accept it.
        intent.putExtra("my_events", item);
        ((BaseActivity) getActivity()).startMyActivity(intent);
    }

    @Override
    public void onUserLoggedIn(UserVerifiedModel userVerifiedModel) {
        // A completed login reloads the list with the loader.
        init(true);
    }

    @Override
    public void onClose() {
        try {
            // Closing the login without logging in runs init(false), which shows the login prompt
            // without a loader.
            if (!getParentActivity().getSharedPreferenceUtil().isUserLoggedIn()) {
                init(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
