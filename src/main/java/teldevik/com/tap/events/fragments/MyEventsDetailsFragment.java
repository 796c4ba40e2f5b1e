/*
 * Shows one booked event with its tickets and offers cancellation. onCreateView inflates the
 * data-bound layout and binds recyclerView. onActivityCreated takes the host activity as
 * MyEventsFragmentHelper, totals the event's ticket types, binds the totals and the booking, and
 * lists the tickets. Cancelling goes back to the host through the helper.
 */
package teldevik.com.tap.events.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.FragmentMyEventsDetailsBinding;
import teldevik.com.tap.events.handlers.BookTicketsHandler;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

/**
 * A simple Fragment subclass.
 */
public class MyEventsDetailsFragment extends BaseFragment {


    public MyEventsDetailsFragment() {
        // Required empty public constructor
    }

    FragmentMyEventsDetailsBinding binding;
    List<TicketsModelPresenter> allTickets;
    TotalTicketsModel totalTicketsModel;
    RecyclerView recyclerView;

    /**
     * Set in onActivityCreated; onCancelClicked needs it, so a tap before then has no helper to
     * call.
     */
    MyEventsFragmentHelper helper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding=DataBindingUtil.inflate(inflater,R.layout.fragment_my_events_details,container,false);
        // Binding recyclerView here lets onActivityCreated give it a layout manager and adapter.
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    public void onCancelClicked(){
        helper.cancelBooking();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        helper=(MyEventsFragmentHelper)getActivity();
        // Tickets come from the event's ticket types, not from the booking data passed to
        // setMyEventsModel.
        allTickets=helper.getEventData().getTicketTypes();
        totalTicketsModel = new TotalTicketsModel();
        totalTicketsModel.setTotalSelectedTicketsCount(Utils.getTotalTickets(allTickets));
        totalTicketsModel.setTotalSelectedTicketsSum(Utils.getTotalSum(allTickets));
        binding.setTotalTickets(totalTicketsModel);
        binding.setMyEventsModel(helper.getMyEventData());
        // Applies the bound values immediately instead of waiting for the next frame.
        binding.executePendingBindings();

        LinearLayoutManager llm= new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(llm);
        // The adapter is attached only while the fragment has an activity.
        if (getActivity() != null) {
            BaseAppAdapter<TicketsModelPresenter, BookTicketsHandler> adapterTickets = new BaseAppAdapter<> (allTickets, new BookTicketsHandler(null, getContext()));
            recyclerView.setAdapter(adapterTickets);
        }
    }

    public interface MyEventsFragmentHelper{
       EventsModelPresenter getEventData();
        void cancelBooking();
        MyEventsPresentor getMyEventData();
    }
}
