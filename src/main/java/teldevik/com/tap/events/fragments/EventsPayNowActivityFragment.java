/*
 * Shows the ticket summary and payment choices for an event, books the tickets on the server, then
 * validates the resulting transaction and reports outcomes to the hosting activity through
 * EventsPayNowHelper. refresh runs on every resume and after login. It rebuilds the summary from
 * the helper's event data and either marks the booking free or requests payment vendors, whose
 * reply lands in onSuccess. The pay button goes through payNow and a confirmation to onPayNow,
 * which books and then either validates at once or opens PayserveActivity. That screen's result
 * returns through onActivityResult, which also ends in onPaymentFinished.
 */
package teldevik.com.tap.events.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.commons.util.payment.PaymentMethodHandler;
import teldevik.com.tap.commons.util.payment.PaymentModesPresenter;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.databinding.FragmentEventsPayNowBinding;
import teldevik.com.tap.events.activities.EventsPayNowActivity;
import teldevik.com.tap.events.handlers.BookTicketsHandler;
import teldevik.com.tap.events.managers.EventsManager;
import teldevik.com.tap.events.models.BookEventResponseModel;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.models.UserDetails;
import teldevik.com.tap.events.models.ValidateApiRequestModel;
import teldevik.com.tap.events.models.ValidateApiResponseModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;
import teldevik.com.tap.modules.ModulesEnum;
import teldevik.com.tap.orderonline.CleverTap;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.Netcore;
import teldevik.com.tap.orderonline.ServiceGenerator;
import teldevik.com.tap.orderonline.activities.PayserveActivity;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * Acts as three listeners: the vendor-list reply (onSuccess/onError), taps in the payment list,
 * and login changes.
 */
public class EventsPayNowActivityFragment extends BaseFragment implements ApiCallBack<PaymentResponseModel, CustomException>, OnListFragmentInteractionListener<PaymentModesPresenter>, LoginPresenter.LoginChangeListener {


    public static final String TAG = "EventsPayNow";
    public static final Integer PAYMENT_MODE_NOT_SELECTED = -1;
    public static final String PAYMENT_VALID_CODE = "E000";

    List<PaymentModesPresenter> paymentModesPresenterList;
    List<TicketsModelPresenter> allTickets;
    FragmentEventsPayNowBinding binding;
    TotalTicketsModel totalTicketsModel;

    /**
     * Set by onSuccess. openPayServe reads its callback, webhook and payserv values, so it must be
     * filled before an online payment starts.
     */
    public PaymentResponseModel paymentResponseModel;
    /**
     * Set true by refresh when the ticket sum is 0. getVendorId and onPayNow then skip the vendor
     * list and the payment screen.
     */
    public boolean isFree = false;
    RecyclerView rcviewContainer;
    RecyclerView rcvPaymentContainer;
    CustomFontTextView paynow;
    UserDetails userDetails;
    SharedPreferenceUtil sharedPrefUtils;
    EventsPayNowHelper helper;
    EventsManager eventsManager;
    /**
     * Static, so it is shared by every instance of this fragment and outlives recreation within
     * the process. payNow sets it, and onPayNow and onPaymentFinished read its id and payment
     * type.
     */
    private static PaymentModesPresenter last_tranasaction_vendor;
    /**
     * Holds the transaction id of the latest successful booking and stays empty until then. It is
     * saved and restored with the instance state.
     */
    private String last_transaction_id = "";
    /**
     * Created in onSuccess from the vendor list. Holds the user's selection, which getVendorId
     * returns for paid events.
     */
    PaymentMethodHandler paymentHandler;
    private View choosePayment;

    /**
     * Shown through onPaymentChanges when a booking fails and there is no 409 body to read.
     */
    public String DEFAULT_ERROR = "Oops Something went wrong";

    public EventsPayNowActivityFragment() {
    }

    /**
     * this is the callback of this activity fragment, to which allows
     * us to make the below changes on events
     */
    public interface EventsPayNowHelper {
        void onPaymentSuccess();

        /**
         * Every call site in this class passes 3 as toolbarId.
         */
        void onPaymentFailed(String last_transaction_id, int toolbarId);

        void onPaymentChanges(String msg, int toolbarId);

        /**
         * Read afresh each time rather than cached. Refresh, booking, validation and event logging
         * all take tickets, location and ids from it.
         */
        EventsModelPresenter getEventData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            sharedPrefUtils = getSharedPrefUtils();
            // The hosting activity is expected to implement EventsPayNowHelper. Exceptions from
            // these three lookups are printed and not rethrown.
            helper = (EventsPayNowHelper) getActivity();
            eventsManager = EventsManager.getInstance(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The payment screen's result can reach a recreated fragment, which validates this booking.
        if (savedInstanceState != null) {
            last_transaction_id = savedInstanceState.getString("last_transaction_id", "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("last_transaction_id", last_transaction_id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A new TotalTicketsModel is created per view. refresh binds it and fills its totals.
        totalTicketsModel = new TotalTicketsModel();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events_pay_now, container, false);
        View view = binding.getRoot();
        // Fills rcviewContainer, rcvPaymentContainer and paynow and wires the button to payNow, so
        // refresh depends on this having run.
        ButterKnife.bind(this, view);
        // This heading is hidden by refresh for free events.
        choosePayment = view.findViewById(R.id.txt_heading2);
        return view;
    }

    /**
     * Builds userDetails only when both an email and a full name are stored. Otherwise the
     * previous value, possibly null, remains and is what onPayNow sends. The full name goes into
     * firstName with an empty last name.
     */
    public void updateUserDetails() {
        //set the user details from shared prefs if logged in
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
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Rebuilds everything on each call: user details, ticket totals, layout managers and adapters.
     * A ticket sum of 0 takes the free path. Any other sum starts the vendor request, answered in
     * onSuccess.
     */
    public void refresh() {
        hideLoader();
        updateUserDetails();
        binding.setTotalTickets(totalTicketsModel);
        binding.setUserDetailsModel(userDetails);
        //get the booked tickets details from home event activity
        allTickets = helper.getEventData().getTicketTypes();

        //since we are in summary, change the flag for disabling the price change and order now
        for (TicketsModelPresenter ticketsModelPresenter : allTickets) {
            ticketsModelPresenter.setIsSummary(true);
        }


        totalTicketsModel.setTotalSelectedTicketsCount(Utils.getTotalTickets(allTickets));
        totalTicketsModel.setTotalSelectedTicketsSum(Utils.getTotalSum(allTickets));






        // Layout managers are set before the adapters are attached below and in onSuccess.
        rcviewContainer.setLayoutManager(new LinearLayoutManager(rcviewContainer.getContext()));
        rcvPaymentContainer.setLayoutManager(new LinearLayoutManager(rcvPaymentContainer.getContext()));

        // With a zero sum the summary is forced visible, the payment heading is hidden and no
        // vendor request is made.
        if (totalTicketsModel.getTotalSelectedTicketsSum() == 0) {
            totalTicketsModel.setShowSummary(true);
            totalTicketsModel.setAlwaysShowSummary(true);
            choosePayment.setVisibility(View.GONE);

            //means its a free event, so no need for calling api here
            isFree = true;
        } else {
            showLoader();
            //get available payment Modes

            try {
                // The request is keyed by the event's location id and the EVENTS module name. This
                // fragment receives the reply as the ApiCallBack.
                OrderOnlineManager.getInstance(getParentActivity()).getVendors(helper.getEventData().getLocation().getLocationId(), ModulesEnum.EVENTS.getModuleName(), this, null);
            } catch (CustomException e) {
                e.printStackTrace();
                // A CustomException means no reply will come, so the loader is cleared here.
                hideLoader();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The ticket adapter is attached only while an activity is present. BookTicketsHandler
        // gets a null first argument and the fragment's context.
        if (getActivity() != null)
            rcviewContainer.setAdapter(new BaseAppAdapter<>(allTickets, new BookTicketsHandler(null, getContext())));

    }

    /**
     * The online payment type is the only one that opens the payment screen, so only it is
     * labelled "Pay Now". Every other type, and no selection, books directly.
     */
    public void onVendorIdChanged() {
        if (getVendorId()==null)
        {
            paynow.setText("Book Now");
            return;
        }
        if (getVendorId().getPaymentType()!=Constants.VENDOR_ISONLINE)
            paynow.setText("Book Now");
        else
            paynow.setText("Pay Now");
    }

    /**
     * Each tap in the payment list relabels the button for the newly selected vendor.
     */
    @Override
    public void onListFragmentInteraction(PaymentModesPresenter item) {
        onVendorIdChanged();
    }

    /**
     * Captures the current vendor into the static field before confirming, and onPayNow books with
     * that value. For a free event getVendorId always returns a presenter, so the alert is never
     * shown.
     */
    public void payNow() {
        //set the vendor id for tanaction
        last_tranasaction_vendor = getVendorId();
        //check whether payment method has been selected
        if (last_tranasaction_vendor == null) {
            //ask the user to select one
            showAlert("No payment method selected", "Please select payment method to continue.");
        } else {
            //book the tickets
            showConfirm("One Last Tap!", "Confirm Booking?", new ConfirmAlertCallback() {
                @Override
                public void onPositiveButtonClicked() {
                    try {
                        // A CustomException is only printed, and the dialog closes without
                        // booking.
                        onPayNow();
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNegativeButtonClicked() {
                }
            });
        }
    }

    /**
     * Books with userDetails and the captured vendor's id. On an error-free reply the new
     * transaction id is stored before branching, so onSaveInstanceState and onActivityResult can
     * use it.
     */
    public void onPayNow() throws CustomException {
        showLoader();
        eventsManager.bookTickets(helper.getEventData(), userDetails, last_tranasaction_vendor.getId(), new Callback<BookEventResponseModel>() {
            @Override
            public void success(BookEventResponseModel bookEventResponseModel, Response response) {
                hideLoader();
                if (bookEventResponseModel.getError() == null) {
                    last_transaction_id = bookEventResponseModel.getResult().getTransactionId();
                    // Free bookings and vendors whose type is not online skip the payment screen
                    // and go straight to validation with the new transaction id.
                    if (isFree) {
                        try {
                            onPaymentFinished(last_transaction_id);
                        } catch (CustomException e) {
                            e.printStackTrace();
                        }
                    } else if (last_tranasaction_vendor.getPaymentType() != Constants.VENDOR_ISONLINE) {
                        try {
                            onPaymentFinished(last_transaction_id);
                        } catch (CustomException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Online vendors go to the payment screen, and validation then happens in
                        // onActivityResult.
                        openPayServe(last_tranasaction_vendor.getId(), bookEventResponseModel);
                    }

                } else {
                    //there is some error in orders api regarding availabilty and all
                    MyLogger.e(TAG, "Error is not null " + bookEventResponseModel.getError());
                    helper.onPaymentChanges(bookEventResponseModel.getError().getMessage(), 3);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hideLoader();
                //network errors come without a response
                if (error.getResponse() == null || error.getResponse().getBody() == null) {
                    helper.onPaymentChanges(DEFAULT_ERROR, 3);
                    return;
                }
                // The error body is read as raw bytes by casting it to TypedByteArray.
                String body = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                MyLogger.d(TAG, body);
                // Only a 409 reply is parsed as a BookEventResponseModel to show the server's own
                // message. Every other status shows DEFAULT_ERROR.
                if (error.getResponse().getStatus() == 409) {
                    BookEventResponseModel bookEventResponseModel = new Gson().fromJson(body, BookEventResponseModel.class);
                    helper.onPaymentChanges(bookEventResponseModel.getError().getMessage(), 3);
                } else {
                    helper.onPaymentChanges(DEFAULT_ERROR, 3);
                }

            }
        });
    }

    /**
     * The extras read below are only logged. Validation always uses the stored
     * last_transaction_id, not the returned transactionId. A null Intent ends with a log line, and
     * no validation or helper call follows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideLoader();

        MyLogger.d(TAG, "onActivityResult");
        MyLogger.e(TAG, "payment request code" + requestCode);
        if (data != null) {
            MyLogger.e(TAG, "data is " + data.toString());
            // The gateway's error result (PayserveActivity.sendError) carries no extras at all.
            Bundle extras = data.getExtras() != null ? data.getExtras() : new Bundle();
            String id = extras.getString("transactionId", "");
            String paymentMethod = extras.getString("paymentMethod", "0");
            Boolean ispaymentComplete = extras.getBoolean("isPaymentComplete", false);
            String statusCode = extras.getString("status_code", "");
            MyLogger.d(TAG, "TxID " + id + " paymentMethod " + paymentMethod + " ispaymentComplete" + ispaymentComplete + " statusCode" + statusCode);
            try {
                onPaymentFinished(last_transaction_id);
            } catch (CustomException e) {
                e.printStackTrace();
            }
        } else {
            MyLogger.d(TAG, "payment failed, data is null");
        }
    }

    /**
     * Validates transaction_id against the ticket sum and the captured vendor id. This needs
     * last_tranasaction_vendor to have been set, which payNow does.
     */
    public void onPaymentFinished(String transaction_id) throws CustomException {
        showLoader();
        // The amount sent is the sum of the event's tickets, which a recreated fragment has before
        // its refresh runs.
        ValidateApiRequestModel validateAPIRequest = new ValidateApiRequestModel(Utils.getTotalSum(helper.getEventData().getTicketTypes()), last_tranasaction_vendor.getId());
        eventsManager.validateBooking(validateAPIRequest, transaction_id, new Callback<ValidateApiResponseModel>() {
            @Override
            public void success(ValidateApiResponseModel validateAPIResponse, Response response) {
                hideLoader();
                //STATUS_BOOKED is a successful booking, 3 means the payment is still pending
                if (validateAPIResponse.result.status == EventsPayNowActivity.STATUS_BOOKED) {
                    MyLogger.d(TAG, "payment success");
                    helper.onPaymentSuccess();
                    // The logged sum and count come from totalTicketsModel, which refresh fills,
                    // whereas the request amount above comes from the event data.
                    new CleverTap(getActivity()).logEventModule("Booked Tickets", helper.getEventData().getId(), helper.getEventData().getName(), last_tranasaction_vendor.getId(), (double) totalTicketsModel.getTotalSelectedTicketsSum(), totalTicketsModel.getTotalSelectedTicketsCount(), true);
                    Netcore.logEventModule(getActivity(), "Booked Tickets", helper.getEventData().getId(), helper.getEventData().getName(), last_tranasaction_vendor.getId(), (double) totalTicketsModel.getTotalSelectedTicketsSum(), totalTicketsModel.getTotalSelectedTicketsCount(), true);
                } else if (validateAPIResponse.result.status != 3) {
                    MyLogger.d(TAG, "payment failed");
                    helper.onPaymentFailed(transaction_id, 3);
                    new CleverTap(getActivity()).logEventModule("Payment of Tickets", helper.getEventData().getId(), helper.getEventData().getName(), last_tranasaction_vendor.getId(), (double) totalTicketsModel.getTotalSelectedTicketsSum(), totalTicketsModel.getTotalSelectedTicketsCount(), false);
                    Netcore.logEventModule(getActivity(), "Payment of Tickets", helper.getEventData().getId(), helper.getEventData().getName(), last_tranasaction_vendor.getId(), (double) totalTicketsModel.getTotalSelectedTicketsSum(), totalTicketsModel.getTotalSelectedTicketsCount(), false);
                } else {
                    new CleverTap(getActivity()).logEventModule("Payment of Tickets", helper.getEventData().getId(), helper.getEventData().getName(), last_tranasaction_vendor.getId(), (double) totalTicketsModel.getTotalSelectedTicketsSum(), totalTicketsModel.getTotalSelectedTicketsCount(), false);
                    Netcore.logEventModule(getActivity(), "Payment of Tickets", helper.getEventData().getId(), helper.getEventData().getName(), last_tranasaction_vendor.getId(), (double) totalTicketsModel.getTotalSelectedTicketsSum(), totalTicketsModel.getTotalSelectedTicketsCount(), false);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failed validation call only clears the loader, and the helper is not told.
                hideLoader();
            }
        });

    }

    /**
     * Passes the gateway settings from paymentResponseModel and the booking's ids and signature.
     * Example: a ticket sum of 250 is sent as the amount "250.0", and a callback path "/cb"
     * becomes BASE_URL followed by "/v1/cb".
     */
    public void openPayServe(Integer vendor_id, BookEventResponseModel bookEventResponseModel) {
        Intent intent = new Intent(getActivity(), PayserveActivity.class);
        intent.putExtra("amount", String.valueOf(Double.valueOf(totalTicketsModel.getTotalSelectedTicketsSum())));
        intent.putExtra("callback_url", ServiceGenerator.BASE_URL + "/v1" + paymentResponseModel.getCallback());
        intent.putExtra("server_callback_url", ServiceGenerator.BASE_URL + "/v1" + paymentResponseModel.getWebhook());
        intent.putExtra("payserv url", paymentResponseModel.getPayserv());
        intent.putExtra("location_id", helper.getEventData().getLocation().getLocationId());
        // The reference is the same transaction id that onPayNow stored in last_transaction_id.
        intent.putExtra("reference", String.valueOf(bookEventResponseModel.getResult().getTransactionId()));
        intent.putExtra("request_id", String.valueOf(bookEventResponseModel.getResult().getId()));
        intent.putExtra("signature", bookEventResponseModel.getResult().getPayserv_hash());
        // Request code EVENTS goes through the activity. The result reaches onActivityResult here
        // only if the activity passes it on.
        intent.putExtra("subchannel", 3);
        intent.putExtra("vendor_id", vendor_id);
        getActivity().startActivityForResult(intent, Constants.AppConstants.EVENTS);
    }

    /**
     * Free events get a new PaymentModesPresenter built with true on every call. Paid events
     * return the handler's selection, which can be null when nothing is chosen. paymentHandler
     * exists only after onSuccess has run.
     */
    public PaymentModesPresenter getVendorId() {
        if (isFree) {
            return new PaymentModesPresenter(true);
        } else {
            return paymentHandler.getVendor();
        }

    }

    /**
     * Re-running refresh picks up the user details stored at login.
     */
    @Override
    public void onUserLoggedIn(UserVerifiedModel result) {
        //refresh the whole thing again
        refresh();
    }


    @Override
    public void onClose() {
        //check if the user is logged in or not, if not send them to the previous screen
        try {
            if ((getParentActivity() != null) && !getParentActivity().getSharedPreferenceUtil().isUserLoggedIn())
                getParentActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(CustomException e) {

    }

    @Override
    public void onSuccess(PaymentResponseModel paymentResponseModel) {

        this.paymentResponseModel = paymentResponseModel;
        hideLoader();
        //get available payment Modes
        paymentModesPresenterList = paymentResponseModel.getVendors();
        paymentHandler = new PaymentMethodHandler(this, paymentModesPresenterList);
        if (getActivity() != null)
            rcvPaymentContainer.setAdapter(new BaseAppAdapter<>(paymentModesPresenterList, paymentHandler));

    }
}
