package teldevik.com.tap.events.activities;

import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.fragments.CancelEventActivityFragment;
import teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment;
import teldevik.com.tap.events.fragments.MyEventsFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

/**
 * Asks the cancellation questions for the booking passed in under "my_events"; once cancelled it
 * shows the cancellation summary.
 */
public class CancelEventActivity extends BaseActivity implements CancelEventActivityFragment.CancelEventActivityFragmentHelper, EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper {

    /**
     * Booking status of a cancelled booking.
     */
    public static final int STATUS_CANCELLED = 5;
    MyEventsPresentor myEventsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myEventsModel = (MyEventsPresentor) getIntent().getSerializableExtra("my_events");
        setContentViewBase(R.layout.content_fragment_container);
        setTitle(myEventsModel.getEventDetails().getName());
        if (savedInstanceState == null) {
            Utils.commitTransaction(getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CancelEventActivityFragment()));
        }
    }

    @Override
    public MyEventsPresentor getMyEventData() {
        return myEventsModel;
    }

    @Override
    public void onCancel() {
        MyEventsFragment.isRefresh = true;
        Utils.commitTransaction(getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new EventsPaymentCompleteFailedFragment()));
    }

    @Override
    public String getTxID() {
        return myEventsModel.getTransactionId();
    }

    @Override
    public EventsModelPresenter getEventData() {
        return myEventsModel.getEventDetails();
    }

    @Override
    public MyEventsPresentor getMyEventsData() {
        return myEventsModel;
    }

    @Override
    public int getPaymentStatus() {
        return STATUS_CANCELLED;
    }

    @Override
    public String getAmount() {
        return myEventsModel.getAmount();
    }

    @Override
    public String getPhoneNo() {
        return myEventsModel.getEventDetails().getPhone();
    }

    @Override
    public String getErrorMessage() {
        return null;
    }

    @Override
    public void forceBackToHome() {
        EventActivity.backToEvents(this);
    }

    @Override
    public void backToHome() {
        EventActivity.backToEvents(this);
    }
}
