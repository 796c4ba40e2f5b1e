/*
 * Shows one event's details and handles its booking, directions and calendar actions. The host
 * activity must implement EventsDetailsFragmentHelper. onActivityCreated registers the fragment
 * with it and takes the event data, and onResume passes that data and the helper to the
 * data-binding layout. Open events book through the helper directly. Invite-only events first pass
 * checkLoggedIn, then ask EventsManager whether the user's phone number is invited, and continue
 * in success or failure. Directions and calendar actions ask for confirmation, log the action to
 * CleverTap and Netcore, and then launch an external activity.
 */
package teldevik.com.tap.events.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.Calendar;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.databinding.FragmentEventsDetailsBinding;
import teldevik.com.tap.events.managers.EventsManager;
import teldevik.com.tap.events.models.CheckInviteeResponse;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;
import teldevik.com.tap.orderonline.CleverTap;
import teldevik.com.tap.orderonline.Netcore;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EventsDetailsActivityFragment extends BaseFragment implements LoginPresenter.LoginChangeListener, Callback<CheckInviteeResponse> {

    public static final String TAG = "EventsDetailsFragment";
    public EventsModelPresenter eventsModel;
    EventsDetailsFragmentHelper mHelper;
    EventsManager eventsManager;
    /**
     * Kept from onCreateView so that onResume can push the models into the layout.
     */
    FragmentEventsDetailsBinding bind;
    private Context context;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity().getApplicationContext();
        // The cast throws ClassCastException unless the host activity implements
        // EventsDetailsFragmentHelper.
        mHelper = (EventsDetailsFragmentHelper) getActivity();
        mHelper.registerFragment(this);
        // eventsModel is read once here, while bookNow and the analytics calls ask
        // mHelper.getEventData() again each time.
        eventsModel = mHelper.getEventData();
        try {
            // An exception is only printed, so eventsManager can stay null if getInstance fails.
            eventsManager = EventsManager.getInstance(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating through DataBindingUtil keeps the binding object for onResume.
        // ButterKnife.bind then attaches the click listeners to the same root.
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_events_details, container, false);
        View rootView = bind.getRoot();
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    /**
     * The host activity must implement this contract. The layout also reaches these methods,
     * because onResume sets the helper as the binding's button handler.
     */
    public interface EventsDetailsFragmentHelper {
        void onBookButtonClicked(View v);

        void bookNow();

        void showBottomSheet();

        void showMyTickets();

        EventsModelPresenter getEventData();

        MyEventsPresentor getMyEventsData();

        Context getContext();

        void registerFragment(EventsDetailsActivityFragment eventsDetailsActivityFragment);
    }

    /**
     * Open events go straight to mHelper.bookNow(). Invite-only events show a loader and start an
     * asynchronous invite check against the user's phone number, and success or failure later
     * hides the loader.
     */
    public void bookNow() {
        if (mHelper.getEventData().isInviteOnly()) {
            try {
                // The invite request is sent only when checkLoggedIn returns true. If it returns
                // false, nothing else happens here.
                if (checkLoggedIn(this)) {
                    showLoader();
                    try {
                        eventsManager.checkInviteOnly(getSharedPrefUtils().getUserPhoneNo(), this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mHelper.bookNow();
        }
    }


    public void showDirections() {
        showConfirm("Show Directions", "Allow us to bring you in. Open this in Maps?", new ConfirmAlertCallback() {
            @Override
            public void onPositiveButtonClicked() {
                new CleverTap(getActivity()).logEventModule("Get direction to an event",
                        mHelper.getEventData().getId(), mHelper.getEventData().getName(), null, null, null, null);
                Netcore.logEventModule(getActivity(), "Get direction to an event",
                        mHelper.getEventData().getId(), mHelper.getEventData().getName(), null, null, null, null);
                // The map Uri comes from the event model's geo intent string, and setPackage
                // limits the view intent to the Google Maps app.
                Uri gmmIntentUri = Uri.parse(eventsModel.getGeoIntentString());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            }

            @Override
            public void onNegativeButtonClicked() {

            }
        });
    }

    @Override
    public void onActivityResultFromBaseActivity(int requestCode, int resultCode, Intent data) {
        super.onActivityResultFromBaseActivity(requestCode, resultCode, data);
        // Only a result for request code 333 whose intent carries isLogin true calls bookNow
        // again. A null intent or a false flag does nothing.
        if (requestCode == 333) {
            if (data != null) {
                boolean isLogin = data.getBooleanExtra("isLogin", false);
                if (isLogin) {
                    bookNow();
                }
            }
        }
    }

    public void onAddEventClicked() {
        showConfirm("Remind me", "Do you want to add this event to your calendar?", new ConfirmAlertCallback() {
            @Override
            public void onPositiveButtonClicked() {
                new CleverTap(getActivity()).logEventModule("Added event to calender",
                        mHelper.getEventData().getId(), mHelper.getEventData().getName(), null, null, null, null);
                Netcore.logEventModule(getActivity(), "Added event to calender",
                        mHelper.getEventData().getId(), mHelper.getEventData().getName(), null, null, null, null);
                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setType("vnd.android.cursor.item/event");
                Calendar.getInstance();
                // The schedule times are multiplied by 1000 because the calendar extras expect
                // milliseconds. For example, 1500000000 becomes 1500000000000. The L suffix keeps
                // the product long so it cannot overflow int.
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, eventsModel.getSchedule().getStartDateTime() * 1000L);
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, eventsModel.getSchedule().getEndDateTime() * 1000L);
                intent.putExtra(CalendarContract.Events.ALL_DAY, false);
                intent.putExtra(CalendarContract.Events.TITLE, eventsModel.getName());

                intent.putExtra(CalendarContract.Events.DESCRIPTION, eventsModel.getDescription());

                // getLocation() must be non-null here, or building the intent throws before the
                // calendar opens.
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, eventsModel.getLocation().getAddress());

                startActivity(intent);
            }

            @Override
            public void onNegativeButtonClicked() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The binding is refreshed on every resume, and executePendingBindings applies the new
        // values at once rather than on the next frame.
        bind.setButtonHandler(mHelper);

        bind.setModel(eventsModel);
        bind.setMyEventsModel(mHelper.getMyEventsData());
        bind.executePendingBindings();

    }

    @Override
    public void onClose() {
        try {
            // When no user is logged in, closing ends the whole parent activity. Any exception is
            // only printed.
            if (!getParentActivity().getSharedPreferenceUtil().isUserLoggedIn()) {
                getParentActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserLoggedIn(UserVerifiedModel userVerifiedModel) {

    }

    @Override
    public void success(CheckInviteeResponse checkInviteeResponse, Response response) {
        hideLoader();
        if (checkInviteeResponse.isResult()) {
            mHelper.bookNow();
        } else {
            showAlert("Oops", "Sorry, this event is for members only. Contact the event authorities for more details");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        hideLoader();
    }
}
