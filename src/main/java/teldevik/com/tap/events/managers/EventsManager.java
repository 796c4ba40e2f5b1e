/*
 * Wraps the events web API for listing events, listing a user's bookings, booking tickets,
 * validating a payment, checking an invite code, and fetching or submitting cancellations. Each
 * request method calls the matching method on the EventsApi service from get(). Its Retrofit
 * callback re-posts the outcome to the main looper before handing it to the caller's callback, so
 * caller code and the Toasts run on the UI thread. The context set by getInstance or setContext is
 * shared by showError, the restaurant id lookups and the booking analytics, so it must be set
 * before those paths run.
 */
package teldevik.com.tap.events.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.api.EventsApi;
import teldevik.com.tap.events.models.BookEventRequestModel;
import teldevik.com.tap.events.models.BookEventResponseModel;
import teldevik.com.tap.events.models.CancelRequestModel;
import teldevik.com.tap.events.models.CancelResponseModel;
import teldevik.com.tap.events.models.CancellationOptionsResponse;
import teldevik.com.tap.events.models.CheckInviteeResponse;
import teldevik.com.tap.events.models.EventsRequestModel;
import teldevik.com.tap.events.models.EventsResponseModel;
import teldevik.com.tap.events.models.MyEventResponseModel;
import teldevik.com.tap.events.models.UserDetails;
import teldevik.com.tap.events.models.ValidateApiRequestModel;
import teldevik.com.tap.events.models.ValidateApiResponseModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.orderonline.CleverTap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EventsManager extends BaseManager<EventsApi> {

    /**
     * Log tag used by the my-events, booking, validation and invite callbacks; getAllEvents logs
     * under its own per-call tags.
     */
    public static final String TAG = "EventsManager";
    /**
     * Set by getInstance or setContext and read for Toasts, integer resources and analytics; an
     * instance made with new keeps it null until setContext is called.
     */
    private Context context;

    /**
     * Picks the Toast text from the connectivity check: "No internet connection." when it reports
     * offline, otherwise the generic message. Any exception from the check or the Toast is caught
     * and printed, so reporting an error never throws into a failure callback. Toasts need a
     * Looper thread, which every caller here provides by posting to the main looper first.
     */
    public void showError() {
        try {
            if (!Utils.isConnectedToInternet(context)) {
                // The check is run a second time here only to put its result in the log message.
                Log.d("EventManager", "not connected to internet" + Utils.isConnectedToInternet(context));
                Toast.makeText(context, "No internet connection.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Oops something went wrong.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new manager and caches nothing, so two calls give two independent
     * instances. The service class is set here, before any request method uses get(), and the
     * activity doubles as the context.
     */
    public static EventsManager getInstance(final BaseActivity context) {
        EventsManager eventsManager = new EventsManager();
        eventsManager.setServiceClass(EventsApi.class);
        eventsManager.context = context;
        eventsManager.setReference(context);
        return eventsManager;
    }

    /**
     * Replaces the context used by later Toasts, resource lookups and analytics; requests already
     * in flight read the field when their callbacks run.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Sends the offset, size and upcoming flag from the request model together with the given
     * restaurant id. On failure it logs, shows the error Toast and then passes the error on, so
     * the Toast appears before the caller reacts.
     */
    public void getAllEvents(EventsRequestModel eventsRequestModel, int restaurantId, final Callback<EventsResponseModel> callback) throws CustomException {


        get().getEvents(restaurantId, eventsRequestModel.getOffset(), eventsRequestModel.getSize(), eventsRequestModel.getUpcoming(), new Callback<EventsResponseModel>() {
            @Override
            public void success(final EventsResponseModel eventsResponseModel, final Response response) {
                // Posting to the main looper lets the caller touch views from its callback; the
                // model and response are final so the Runnable can capture them.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MyLogger.d("getAllEventsSuccess", eventsResponseModel.toString());
                        callback.success(eventsResponseModel, response);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MyLogger.e("getAllEventsError", error.toString());
                        showError();
                        callback.failure(error);
                    }
                });
            }
        });
    }

    /**
     * Uses the same paging fields as getAllEvents and adds the user id. On failure the caller's
     * callback runs first and the Toast follows.
     */
    public void getMyEvents(EventsRequestModel eventsRequestModel, int restaurantId, String userId, final Callback<MyEventResponseModel> callback) throws CustomException {


        get().getMyEvents(restaurantId, eventsRequestModel.getOffset(), eventsRequestModel.getSize(), eventsRequestModel.getUpcoming(), userId, new Callback<MyEventResponseModel>() {
            @Override
            public void success(final MyEventResponseModel myEventResponseModel, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MyLogger.d(TAG, "My events " + myEventResponseModel);
                        callback.success(myEventResponseModel, response);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MyLogger.e(TAG, "error my events " + error);
                        callback.failure(error);
                        showError();
                    }
                });
            }
        });
    }

    /**
     * Builds the request body from the presenter's cart, using the restaurant_id integer resource
     * as the brand id. The analytics event is logged before the network call, so it is recorded
     * even when the booking then fails. Failures only log and reach the caller; no Toast is shown
     * here.
     */
    public void bookTickets(final EventsModelPresenter eventsModel, UserDetails userDetails, Integer paymentVendorId, final Callback<BookEventResponseModel> callback) throws CustomException {
        BookEventRequestModel bookEventRequestModel = BookEventRequestModel.getRequestFromEventsModel(eventsModel, context.getResources().getInteger(R.integer.restaurant_id), paymentVendorId, userDetails);

        CleverTap cleverTap = new CleverTap(context);
        // The amount and ticket count come from the built request, so they cover only ticket types
        // with at least one ticket in the cart.
        cleverTap.logEventModule("Booked Tickets", eventsModel.getId(), eventsModel.getName(), paymentVendorId, bookEventRequestModel.getAmount(), bookEventRequestModel.totalTickets, null);


        get().bookEvent(bookEventRequestModel, new Callback<BookEventResponseModel>() {
            @Override
            public void success(final BookEventResponseModel bookEventResponseModel, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MyLogger.d(TAG, bookEventResponseModel.toString());
                        callback.success(bookEventResponseModel, response);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MyLogger.e(TAG, error.toString());
                        callback.failure(error);
                    }
                });
            }
        });
    }

    /**
     * Sends the validation body and the payment reference id as separate arguments. On failure the
     * caller's callback runs before the error Toast.
     */
    public void validateBooking(ValidateApiRequestModel validateApiRequestModel, String paymentReferenceId, final Callback<ValidateApiResponseModel> callback) throws CustomException {
        get().validateApi(validateApiRequestModel, paymentReferenceId, new Callback<ValidateApiResponseModel>() {
            @Override
            public void success(final ValidateApiResponseModel validateApiResponseModel, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MyLogger.d(TAG, "validate response " + validateApiResponseModel.toString());
                        callback.success(validateApiResponseModel, response);
                    }
                });

            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MyLogger.e(TAG, "validate response " + error.toString());
                        callback.failure(error);
                        showError();
                    }
                });

            }
        });
    }

    /**
     * Passes cloudSiteId with the invite code and hands the response through unchanged; failures
     * reach the caller and then show the Toast.
     */
    public void checkInviteOnly(String inviteCode, final Callback<CheckInviteeResponse> callback) throws CustomException {

        get().checkInvitie(cloudSiteId, inviteCode, new Callback<CheckInviteeResponse>() {
            @Override
            public void success(final CheckInviteeResponse checkInviteeResponse, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MyLogger.d(TAG, "invitee " + checkInviteeResponse);
                        callback.success(checkInviteeResponse, response);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MyLogger.e(TAG, "error" + error.toString());
                        callback.failure(error);
                        showError();
                    }
                });
            }

        });
    }

    /**
     * Reads the restaurant id from resources instead of taking it as a parameter, so the context
     * must be set. Neither path logs or shows a Toast.
     */
    public void getCancellationOptions(int eventId, final Callback<CancellationOptionsResponse> callback) throws CustomException {

        Integer restaurantId = context.getResources().getInteger(R.integer.restaurant_id);

        get().getCancelOption(restaurantId, eventId, new Callback<CancellationOptionsResponse>() {
            @Override
            public void success(final CancellationOptionsResponse cancellationOptionsResponse, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.success(cancellationOptionsResponse, response);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.failure(error);
                    }
                });
            }
        });
    }

    /**
     * The transaction id picks the booking to cancel. Failures reach only the caller's callback,
     * with no log and no Toast.
     */
    public void cancelEvent(String transactionId, CancelRequestModel cancelRequestModel, final Callback<CancelResponseModel> responseModelCallback) throws CustomException {
        get().cancelEvent(transactionId, cancelRequestModel, new Callback<CancelResponseModel>() {
            @Override
            public void success(final CancelResponseModel cancelResponseModel, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        responseModelCallback.success(cancelResponseModel, response);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        responseModelCallback.failure(error);
                    }
                });

            }
        });
    }
}
