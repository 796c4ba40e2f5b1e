package teldevik.com.tap.events.activities;

import android.content.Intent;
import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.fragments.MyEventsDetailsFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

/**
 * Tickets of one booking passed in under "my_events", with the way to cancel it.
 */
public class MyEventsDetailsActivity extends BaseActivity implements MyEventsDetailsFragment.MyEventsFragmentHelper {

    MyEventsPresentor myEventsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myEventsModel = (MyEventsPresentor) getIntent().getSerializableExtra("my_events");
        // the fragment lists the event's ticket types, so they are replaced by the booked ones
        myEventsModel.updateEventsDetailsBooking();
        setContentViewBase(R.layout.content_fragment_container);
        setTitle(myEventsModel.getEventDetails().getName());
        if (savedInstanceState == null) {
            Utils.commitTransaction(getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new MyEventsDetailsFragment()));
        }
    }

    @Override
    public EventsModelPresenter getEventData() {
        return myEventsModel.getEventDetails();
    }

    @Override
    public void cancelBooking() {
        Intent intent = new Intent(this, CancelEventActivity.class);
        intent.putExtra("my_events", myEventsModel);
        startMyActivity(intent);
    }

    @Override
    public MyEventsPresentor getMyEventData() {
        return myEventsModel;
    }
}
