/*
 * Lists the ticket types of one event and keeps a live count and price total for the tickets
 * selected. The host activity acts as the helper: it supplies the event data and carries out
 * payment. onResume fetches the ticket types, logs an analytics view event, registers this
 * fragment as each ticket's count listener, fills the list and then computes the totals once.
 * Every count change recomputes both totals over the whole list, and the bound layout shows them.
 * onPayNow hands off to the helper only when at least one ticket is selected.
 */
package teldevik.com.tap.events.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.FragmentTicketsSelectionBinding;
import teldevik.com.tap.events.handlers.BookTicketsHandler;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;
import teldevik.com.tap.orderonline.CleverTap;
import teldevik.com.tap.orderonline.Netcore;

public class TicketsSelectionActivityFragment extends BaseFragment implements TicketsModelPresenter.TicketsCountChangeListener {

    public static final String TAG = "TicketsSelectionFrag";
    List<TicketsModelPresenter> data;
    TotalTicketsModel totalTicketsModel;
    public TicketsSelectionHelper helper;
    RecyclerView rcviewContainer;
    CustomFontTextView ticket_total;
    CustomFontTextView ticket_description;
    FragmentTicketsSelectionBinding binding;
    View payNow;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement TicketsSelectionHelper or this cast throws. onResume
        // depends on helper, and onActivityCreated runs before onResume.
        helper = (TicketsSelectionHelper) getActivity();
    }

    public TicketsSelectionActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_tickets_selection, container, false);
        View root = binding.getRoot();
        // A new totals model is made each time the view is created, so counts shown earlier are
        // not carried into a rebuilt view.
        totalTicketsModel = new TotalTicketsModel();
        // Fills rcviewContainer, the two total text views and payNow; onResume uses these fields,
        // so binding must happen here first.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        rcviewContainer.setLayoutManager(new LinearLayoutManager(rcviewContainer.getContext()));
        data = helper.getEventData().getTicketTypes();
        new CleverTap(getActivity()).logEventModule("Ticket Types of an event", helper.getEventData().getId(), helper.getEventData().getName(), null, null, null, null);
        Netcore.logEventModule(getActivity(),"Ticket Types of an event", helper.getEventData().getId(), helper.getEventData().getName(), null, null, null, null);
        // Binding the model lets the layout show the totals as they are set in
        // onTicketsCountChange.
        binding.setTotalTickets(totalTicketsModel);
        // Each ticket then reports count changes back to this fragment.
        for (TicketsModelPresenter ticketModel : data) {
            ticketModel.setTicketsCountChangeListener(this);
        }
        if (getActivity()!=null){
            // BookTicketsHandler gets a null listener, so tapping a ticket row sends nothing
            // onward.
            rcviewContainer.setAdapter(new BaseAppAdapter<>(data, new BookTicketsHandler(null, getContext())));
        }
        // Runs once so the totals match any counts the tickets already hold when the screen
        // resumes.
        onTicketsCountChange(0);
    }

    @Override
    public void onTicketsCountChange(int selectdTickets) {
        MyLogger.d(TAG, "count is " + Utils.getTotalSum(data));
        totalTicketsModel.setTotalSelectedTicketsCount(Utils.getTotalTickets(data));
        totalTicketsModel.setTotalSelectedTicketsSum(Utils.getTotalSum(data));
    }

    @Override
    public void onAlert(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached through the pay button's click listener. A zero count shows an alert instead of
     * starting payment.
     */
    void onPayNow() {
        if (totalTicketsModel.getTotalSelectedTicketsCount() > 0) {
            helper.PayNow();
        } else {
            showAlert("Oops!", "You need to select atleast one ticket to proceed.");
        }
    }

    /**
     * Contract the host activity must fulfil: supply the event whose ticket types are listed, and
     * perform the payment.
     */
    public interface TicketsSelectionHelper {
        public EventsModelPresenter getEventData();

        void PayNow();
    }
}
