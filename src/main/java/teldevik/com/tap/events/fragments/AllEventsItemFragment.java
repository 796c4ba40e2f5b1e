/*
 * Lists upcoming events page by page from EventsManager in a RecyclerView, with swipe-to-refresh
 * and endless scrolling. onCreateView builds the views and starts the first load. After that the
 * scroll listener moves `page` forward and calls load, and refresh moves it back to PAGE_START.
 * Each load rewrites the shared request from page and pageSize. The fragment is its own Retrofit
 * callback: success stores the server's total count, then builds a new adapter when page equals
 * PAGE_START or appends to the existing adapter otherwise. Tapping an item opens
 * EventsDetailsActivity with that item as the "all_events" extra.
 */
package teldevik.com.tap.events.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.EndlessRecyclerOnScrollListener;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.events.handlers.EventsHandler;
import teldevik.com.tap.events.managers.EventsManager;
import teldevik.com.tap.events.models.EventsRequestModel;
import teldevik.com.tap.events.models.EventsResponseModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.orderonline.CleverTap;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.Netcore;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AllEventsItemFragment extends BaseFragment implements OnListFragmentInteractionListener<EventsModelPresenter>, Callback<EventsResponseModel> {

    private static final String ARG_COLUMN_COUNT = "column-count";
    private int mColumnCount = 1;
    private String TAG = "AllEventsFragment";

    private RecyclerView recyclerView;
    private LinearLayoutManager llm;
    private BaseAppAdapter<EventsModelPresenter, EventsHandler> adapter;

    private OnListFragmentInteractionListener mListener;

    private EventsManager eventsManager;
    private EventsRequestModel request;
    private View noEventsAvailable;

    /**
     * Current page, sent as the request offset. The scroll listener sets it, and refresh resets it
     * to PAGE_START. success reads it to choose between replacing and appending the list.
     */
    int page = Constants.PAGE_START;
    int pageSize = Constants.PAGE_SIZE;

    SwipeRefreshLayout swiperefresh;
    private EndlessRecyclerOnScrollListener scrollListener;

    /**
     * Total event count reported by the server. It stays 0 until the first success, so before that
     * onLoadMore never fetches, because no item count is below 0.
     */
    int totalCount = 0;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AllEventsItemFragment() {
    }

    public static AllEventsItemFragment newInstance(int columnCount) {
        AllEventsItemFragment fragment = new AllEventsItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        request = new EventsRequestModel();
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
        try {
            eventsManager = EventsManager.getInstance(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisible() {
        Log.d(TAG, "all events visible");

    }


    /**
     * Rebuilds the single shared request before each call: upcoming flag 1, page size pageSize,
     * and offset set to the current page value.
     */
    public void updateRequest() {
        request.setUpcoming(1);
        request.setSize(pageSize);
        request.setOffset(page);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment handles its own item taps. EventsHandler receives mListener when success
        // builds the adapter, and onDetach sets it back to null.
        mListener = this;
    }


    /**
     * Clears the empty-state view before each attempt so a later success or failure can show it
     * again. On a CustomException the loader is hidden only if this call showed it.
     */
    public void load(boolean showLoader) throws Exception {
        noEventsAvailable.setVisibility(View.GONE);

        updateRequest();
        if (showLoader) {
            getParentActivity().showLoader();
        }
        MyLogger.d(TAG, "getting for page " + page);
        try {
            // The restaurant id comes from an integer resource. The response arrives later in
            // success or failure on this fragment.
            eventsManager.getAllEvents(request, recyclerView.getContext().getResources().getInteger(R.integer.restaurant_id), this);
        } catch (CustomException e) {
            e.printStackTrace();
            if (showLoader) {
                getParentActivity().hideLoader();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_events_fragment_item_list, container, false);

        Context context = view.getContext();

        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        swiperefresh.setColorSchemeColors(Utils.getColor(R.color.colorPrimary, getContext()));
        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                }
        );

        llm = new LinearLayoutManager(context);
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        noEventsAvailable = view.findViewById(R.id.no_events_available);

        // The listener passes its own page number. That number is stored in the field before the
        // count check, so it changes even when no request follows.
        scrollListener = new EndlessRecyclerOnScrollListener(llm) {

            @Override
            public void onLoadMore(int page) {

                MyLogger.d(TAG, "onScroll " + page);
                // For example, with 10 items listed and totalCount 10, page is updated but load is
                // not called.
                AllEventsItemFragment.this.page = page;
                // only fetch further pages while the server reports more events
                if (llm.getItemCount() < totalCount) {
                    try {
                        load(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        scrollListener.setPageSize(pageSize);
        recyclerView.addOnScrollListener(scrollListener);
        try {
            load(true);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    /**
     * Loads without the full-screen loader because the swipe spinner already shows progress.
     * success and failure both stop that spinner. resetState clears the scroll listener's paging
     * state along with the page reset.
     */
    public void refresh() {
        page = Constants.PAGE_START;
        scrollListener.resetState();
        try {
            load(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void onListFragmentInteraction(EventsModelPresenter item) {


        Intent intent = new Intent(getContext(), EventsDetailsActivity.class);

        intent.putExtra("all_events", item);
        ((BaseActivity) getActivity()).startMyActivity(intent);

    }


    @Override
    public void success(EventsResponseModel eventsResponseModel, Response response) {
        try {
            swiperefresh.setRefreshing(false);
            // Stored on every response, so a refresh picks up a changed total.
            totalCount = eventsResponseModel.getCount();

            getParentActivity().hideLoader();
            new CleverTap(getActivity()).logEventModule("All Brand Events Fetched", null, null, null, null, null, null);
            Netcore.logEventModule(getActivity(), "All Brand Events Fetched", null, null, null, null, null, null);

            MyLogger.d("AllEvents", "event received");
            MyLogger.d("AllEvents", eventsResponseModel.toString());

            if (getActivity() != null) {
                // The first page replaces the adapter, which discards older items on refresh. The
                // layout manager is attached only here, so llm counts no items until a non-empty
                // first page arrives.
                if (page == Constants.PAGE_START) {


                    // An empty first page shows the empty-state view and leaves any previous
                    // adapter as it was.
                    if (eventsResponseModel.getResult().size() == 0) {
                        MyLogger.d(TAG, "events are zero");
                        noEventsAvailable.setVisibility(View.VISIBLE);
                    } else {
                        adapter = new BaseAppAdapter<>(eventsResponseModel.getResult(), new EventsHandler(mListener, getContext()));
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(llm);
                    }
                } else {
                    // Later pages append to the adapter created from the first page.
                    adapter.addData(eventsResponseModel.getResult());
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void failure(RetrofitError error) {
        try {
            swiperefresh.setRefreshing(false);
            MyLogger.e(TAG, "error occurred");
            getParentActivity().hideLoader();
            // The empty-state view appears only when nothing is listed, so a failed later page
            // keeps the items already shown.
            if (llm.getItemCount() == 0) {
                noEventsAvailable.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {

        }
    }
}
