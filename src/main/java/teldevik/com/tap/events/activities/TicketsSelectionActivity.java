/*
 * Hosts the ticket selection fragment for one event. The fragment reaches the event through the
 * TicketsSelectionHelper callbacks getEventData and PayNow. The event presenter arrives in the
 * intent under "all_events" and is read in onCreate, so getEventData returns null until onCreate
 * has run. PayNow forwards the same presenter to EventsPayNowActivity under that same key. The
 * lifecycle overrides only call super and log under the EVENTS_DATA tag.
 */
package teldevik.com.tap.events.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.events.fragments.TicketsSelectionActivityFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

public class TicketsSelectionActivity extends BaseActivity implements TicketsSelectionActivityFragment.TicketsSelectionHelper {

    EventsModelPresenter model;


    /**
     * Used in this class only as the logging tag. The intent extras use the key "all_events"
     * instead.
     */
    public static String EVENTS_DATA = "events_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLogger.d(EVENTS_DATA, "On create");


        setContentViewBase(R.layout.content_tickets_selection);
        // Stores the presenter for the fragment to fetch through getEventData.
        model = (EventsModelPresenter) getIntent().getSerializableExtra("all_events");

        disableScrollBehaviour();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        MyLogger.d(EVENTS_DATA, "On save instance");

    }


    @Override
    public EventsModelPresenter getEventData() {
        MyLogger.d(EVENTS_DATA, "On getEventData");
        return model;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyLogger.d(EVENTS_DATA, "On pause");

    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLogger.d(EVENTS_DATA, "On Resume");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLogger.d(EVENTS_DATA, "On Destroy");

    }

    @Override
    protected void onStart() {
        super.onStart();
        MyLogger.d(EVENTS_DATA, "On start");

    }

    @Override
    protected void onStop() {
        super.onStop();
        MyLogger.d(EVENTS_DATA, "On stop");

    }

    @Override
    public void PayNow() {
        Intent intent = new Intent(this, EventsPayNowActivity.class);
        // Reuses the "all_events" key so the payment screen reads the presenter the same way this
        // activity did.
        intent.putExtra("all_events", model);
        startMyActivity(intent);
    }
}
