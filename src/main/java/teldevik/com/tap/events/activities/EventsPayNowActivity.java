package teldevik.com.tap.events.activities;

import android.content.Intent;
import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.fragments.EventsPayNowActivityFragment;
import teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;
import teldevik.com.tap.orderonline.Constants;

/**
 * Books the tickets chosen on the event passed in under "all_events" and then shows the outcome.
 * Status 2 is a booking, 3 a booking or payment that did not go through.
 */
public class EventsPayNowActivity extends BaseActivity implements EventsPayNowActivityFragment.EventsPayNowHelper, EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper {

    public static final int STATUS_BOOKED = 2;
    EventsModelPresenter model;
    EventsPayNowActivityFragment payNowFragment;
    int paymentStatus;
    String txId;
    String errorMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = (EventsModelPresenter) getIntent().getSerializableExtra("all_events");
        setContentViewBase(R.layout.content_fragment_container);
        setTitle(model.getName());
        if (savedInstanceState != null) {
            paymentStatus = savedInstanceState.getInt("payment_status");
            txId = savedInstanceState.getString("tx_id");
            errorMessage = savedInstanceState.getString("error_message");
        }
        payNowFragment = (EventsPayNowActivityFragment) getSupportFragmentManager().findFragmentByTag(EventsPayNowActivityFragment.TAG);
        if (payNowFragment == null) {
            payNowFragment = new EventsPayNowActivityFragment();
            if (!(getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof EventsPaymentCompleteFailedFragment)) {
                Utils.commitTransaction(getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, payNowFragment, EventsPayNowActivityFragment.TAG));
            }
        }
        // the booking is made for the logged-in user
        checkLoggedIn(payNowFragment);
    }

    /**
     * The payment screen is started by the fragment through this activity, so its result is handed
     * on to the fragment, which then validates the booking.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.AppConstants.EVENTS) {
            payNowFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("payment_status", paymentStatus);
        outState.putString("tx_id", txId);
        outState.putString("error_message", errorMessage);
    }

    private void showStatus(int status, String txId, String errorMessage) {
        paymentStatus = status;
        this.txId = txId;
        this.errorMessage = errorMessage;
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new EventsPaymentCompleteFailedFragment());
        // a failed attempt can go back to the payment step and try again
        if (status != STATUS_BOOKED) {
            transaction.addToBackStack(null);
        }
        Utils.commitTransaction(transaction);
    }

    @Override
    public void onPaymentSuccess() {
        showStatus(STATUS_BOOKED, txId, null);
    }

    @Override
    public void onPaymentFailed(String last_transaction_id, int toolbarId) {
        showStatus(toolbarId, last_transaction_id, null);
    }

    @Override
    public void onPaymentChanges(String msg, int toolbarId) {
        showStatus(toolbarId, txId, msg);
    }

    @Override
    public EventsModelPresenter getEventData() {
        return model;
    }

    @Override
    public String getTxID() {
        return txId;
    }

    @Override
    public MyEventsPresentor getMyEventsData() {
        return null;
    }

    @Override
    public int getPaymentStatus() {
        return paymentStatus;
    }

    @Override
    public String getAmount() {
        return String.valueOf(Utils.getTotalSum(model.getTicketTypes()));
    }

    @Override
    public String getPhoneNo() {
        return model.getPhone();
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void forceBackToHome() {
        EventActivity.backToEvents(this);
    }

    /**
     * The summary offers a retry when the attempt failed without a message; otherwise it leads back
     * to the events.
     */
    @Override
    public void backToHome() {
        if (paymentStatus == 3 && (errorMessage == null || errorMessage.isEmpty())) {
            getSupportFragmentManager().popBackStack();
        } else {
            EventActivity.backToEvents(this);
        }
    }
}
