package teldevik.com.tap.events.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.ActivityEventsDetailsBinding;
import teldevik.com.tap.events.fragments.EventsDetailsActivityFragment;
import teldevik.com.tap.events.handlers.BottomSheetHandler;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

/**
 * Details of one event, opened from the events list ("all_events") or from the user's bookings
 * ("my_events"); a booking shows its tickets instead of the book button.
 */
public class EventsDetailsActivity extends BaseActivity implements EventsDetailsActivityFragment.EventsDetailsFragmentHelper {

    public static final String TAG = "EventsDetailsActivity";
    EventsModelPresenter model;
    MyEventsPresentor myEventsModel;
    EventsDetailsActivityFragment fragment;
    ActivityEventsDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myEventsModel = (MyEventsPresentor) getIntent().getSerializableExtra("my_events");
        model = myEventsModel != null ? myEventsModel.getEventDetails() : (EventsModelPresenter) getIntent().getSerializableExtra("all_events");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_events_details);
        setSupportActionBar(binding.toolbar);
        binding.collapsingToolbarLayout.setTitle(model.getName());
        binding.setModel(model);
        binding.setMyEventsModel(myEventsModel);
        binding.setButtonHandler(this);

        if (savedInstanceState == null) {
            Utils.commitTransaction(getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new EventsDetailsActivityFragment()));
        }
    }

    /**
     * Sold-out events and events outside their booking window are not booked.
     */
    @Override
    public void onBookButtonClicked(View v) {
        if (fragment != null && model.getDiff() != 0 && model.getErrorMessage().isEmpty()) {
            fragment.bookNow();
        }
    }

    @Override
    public void bookNow() {
        Intent intent = new Intent(this, TicketsSelectionActivity.class);
        intent.putExtra("all_events", model);
        startMyActivity(intent);
    }

    @Override
    public void showBottomSheet() {
        CustomBottomSheetDialogFragment.getInstance(R.layout.event_bottom_sheet, BR.bottomSheetHandler, new BottomSheetHandler(model))
                .show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void showMyTickets() {
        Intent intent = new Intent(this, MyEventsDetailsActivity.class);
        intent.putExtra("my_events", myEventsModel);
        startMyActivity(intent);
    }

    @Override
    public EventsModelPresenter getEventData() {
        return model;
    }

    @Override
    public MyEventsPresentor getMyEventsData() {
        return myEventsModel;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void registerFragment(EventsDetailsActivityFragment eventsDetailsActivityFragment) {
        fragment = eventsDetailsActivityFragment;
    }
}
