/*
 * Shows the outcome of an event ticket payment on a data-bound layout. onCreateView inflates the
 * binding and lets ButterKnife fill the two RecyclerViews. onActivityCreated then reads the user
 * from shared preferences, takes event, booking and payment data from the host activity through
 * EventsPaymentCompleteHelper, and computes ticket totals. It fills both lists with the same
 * tickets. The host activity must implement the helper interface, and onCreateView must run before
 * onActivityCreated because binding and totalTicketsModel are created there.
 */
package teldevik.com.tap.events.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.FragmentEventsPaymentStatusBinding;
import teldevik.com.tap.events.handlers.BookTicketsHandler;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.models.UserDetails;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class EventsPaymentCompleteFailedFragment extends BaseFragment {
    String TAG = "EventsPaymentCompleteFailed";
    RecyclerView container;
    List<TicketsModelPresenter> allTickets;
    RecyclerView container2;
    FragmentEventsPaymentStatusBinding binding;
    UserDetails userDetails;
    /**
     * Host activity seen through its helper interface, assigned in onActivityCreated; both
     * back-to-home methods call through it.
     */
    EventsPaymentCompleteHelper helper;
    SharedPreferenceUtil sharedPrefUtils;
    TotalTicketsModel totalTicketsModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created empty here and filled in onActivityCreated once the ticket list is known.
        totalTicketsModel = new TotalTicketsModel();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events_payment_status, container, false);
        final View root = binding.getRoot();
        // Fills container and container2, which onActivityCreated uses when it sets layout
        // managers and adapters.
        ButterKnife.bind(this, root);
        return root;
    }
    /**
     * Builds userDetails only when both email and full name are stored; otherwise the field keeps
     * its previous value, null on first use. The whole stored full name becomes the first name and
     * the last name is left blank. Needs sharedPrefUtils assigned first.
     */
    public void updateUserDetails() {
        if (sharedPrefUtils.getUserEmail() != null && sharedPrefUtils.getUserFullName() != null) {
            userDetails = new UserDetails();
            userDetails.setEmail(sharedPrefUtils.getUserEmail());
            userDetails.setPhoneNumber(sharedPrefUtils.getUserPhoneNo());
            userDetails.setFirstName(sharedPrefUtils.getUserFullName());
            userDetails.setLastName("");
            userDetails.setUserId(sharedPrefUtils.getUserId());
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A failure here is printed and not rethrown.
        try {
            sharedPrefUtils = getSharedPrefUtils();
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateUserDetails();
        // Throws ClassCastException if the host activity does not implement
        // EventsPaymentCompleteHelper.
        helper=(EventsPaymentCompleteHelper)getActivity();
        binding.setPaymentCompleteFailedHelper(helper);
        binding.setUserDetailsModel(userDetails);
        // Starts from the event's ticket types; when the helper carries my-events data, the booked
        // tickets replace them.
        allTickets=helper.getEventData().getTicketTypes();
        //taking care of UI when coming from my events
        if (helper.getMyEventsData() != null) {
            allTickets = helper.getMyEventsData().getTicketsBooked();
        }
        //end of taking care of UI when coming from my events
        for (TicketsModelPresenter tickets:allTickets ) {
            tickets.isBookedEvent = false;
            Log.d("paymentcompletefragment","tickets is booked flag is "+tickets.isBookedEvent);
        }
        Log.d("paymentcompletefragment","all tickets are "+allTickets.size());
        // Count and sum come from the same list the adapters show, so the totals match the rows.
        totalTicketsModel.setTotalSelectedTicketsCount(Utils.getTotalTickets(allTickets));
        totalTicketsModel.setTotalSelectedTicketsSum(Utils.getTotalSum(allTickets));
        binding.setTotalTickets(totalTicketsModel);
        // Receives null when the helper has no my-events data.
        binding.setMyEventsModel(helper.getMyEventsData());
        container.setLayoutManager(new LinearLayoutManager(container.getContext()));
        container2.setLayoutManager(new LinearLayoutManager(container2.getContext()));
        // Adapters are set only while attached to an activity. Both lists get the same ticket
        // list, each with its own handler built with a null first argument.
        if (getActivity() != null) {
            container.setAdapter(new BaseAppAdapter<TicketsModelPresenter, BookTicketsHandler>(allTickets, new BookTicketsHandler(null, getContext())));
            container2.setAdapter(new BaseAppAdapter<TicketsModelPresenter, BookTicketsHandler>(allTickets, new BookTicketsHandler(null, getContext())));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Contract the host activity fulfils: payment identifiers and status, event and booking data,
     * and the two ways back home.
     */
    public interface EventsPaymentCompleteHelper{
        String getTxID();
        EventsModelPresenter getEventData();
        MyEventsPresentor getMyEventsData();
        int getPaymentStatus();
        String getAmount();
        String getPhoneNo();
        String getErrorMessage();
        void forceBackToHome();
        void backToHome();
    }
    /**
     * Bound to back_to_home; onBackToHome below is bound to backt_to_home and calls the non-forced
     * variant.
     */
    public void BackToHome() {
        helper.forceBackToHome();
    }
    public void onBackToHome() {
        helper.backToHome();
    }

}
