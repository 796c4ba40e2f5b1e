/*
 * Lets the user cancel a booked event's tickets by answering cancellation questions. On every
 * resume, getDetails fetches the questions for the event the host supplies through
 * CancelEventActivityFragmentHelper and lists them in a RecyclerView. confirmUser asks for
 * confirmation, then onConfirm gathers each question's answer into a CancelRequestModel and sends
 * it with the transaction id. Only a result whose status equals
 * CancelEventActivity.STATUS_CANCELLED logs analytics and calls the host's onCancel. Any other
 * result, or a network failure, shows an alert.
 */
package teldevik.com.tap.events.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.DynamicFormModel;
import teldevik.com.tap.commons.DynamicQuestionAnswer;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.events.activities.CancelEventActivity;
import teldevik.com.tap.events.managers.EventsManager;
import teldevik.com.tap.events.models.CancelRequestModel;
import teldevik.com.tap.events.models.CancelResponseModel;
import teldevik.com.tap.events.models.CancellationOptionsResponse;
import teldevik.com.tap.events.presenter.MyEventsPresentor;
import teldevik.com.tap.orderonline.CleverTap;
import teldevik.com.tap.orderonline.Netcore;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CancelEventActivityFragment extends BaseFragment {

    public static final String TAG = "CancelEventFragment";
    RecyclerView recyclerView;
    EventsManager manager;
    /**
     * Set by getDetails on success and read by onConfirm. The question objects it holds are the
     * same list given to the adapter, and their answers are taken from them.
     */
    public CancellationOptionsResponse cancellationOptionsResponse;
    CancelEventActivityFragmentHelper helper;

    public CancelEventActivityFragment() {
    }

    // bound to R.id.confirm by CancelEventActivityFragment$$ViewBinder
    public void confirmUser() {
        // The cancel request is sent only from the positive button. The negative button closes the
        // dialog and does nothing else.
        showConfirm("Uh-oh", "Do you really want to cancel the tickets?", new ConfirmAlertCallback() {
            @Override
            public void onPositiveButtonClicked() {
                try {
                    onConfirm();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNegativeButtonClicked() {

            }
        });
    }


    public void onConfirm() throws CustomException {


        showLoader();
        List<DynamicQuestionAnswer> answers = new ArrayList<>();
        // If the questions never loaded, this check fails and the request is still sent with an
        // empty answer list.
        if (cancellationOptionsResponse != null && cancellationOptionsResponse.result != null && cancellationOptionsResponse.result.getQuestionsMap() != null && cancellationOptionsResponse.result.getQuestionsMap().getCancellationQuestions() != null) {

            for (DynamicFormModel question : cancellationOptionsResponse.result.getQuestionsMap().getCancellationQuestions()) {
                MyLogger.d(TAG, "answer is " + question.getAnswer());
                // Whatever getAnswer returns is added, so the list has one entry per question in
                // question order.
                answers.add(question.getAnswer());
            }
        }

        CancelRequestModel cancelRequestModel = new CancelRequestModel(answers);
        MyLogger.d(TAG, "Cancel data is " + cancelRequestModel);

        // The transaction id of the host's event identifies which booking is cancelled.
        manager.cancelEvent(helper.getMyEventData().getTransactionId(), cancelRequestModel, new Callback<CancelResponseModel>() {
            @Override
            public void success(CancelResponseModel cancelResponseModel, Response response) {
                Log.d(TAG, "Success" + response.toString());

                // A null result counts as a failure, the same as any status other than cancelled.
                if (cancelResponseModel.getResult() != null && cancelResponseModel.getResult().getStatus() == CancelEventActivity.STATUS_CANCELLED) {
                    // The amount is held as a string and parsed to a double for the analytics
                    // calls.
                    new CleverTap(getActivity()).logEventModule("Cancelled", helper.getMyEventData().getEventDetails().getId(), helper.getMyEventData().getEventDetails().getName(), helper.getMyEventData().getPaymentVendorId(), Double.parseDouble(helper.getMyEventData().getAmount()), helper.getMyEventData().getNoOfTickets(), true);
                    Netcore.logEventModule(getActivity(), "Cancelled", helper.getMyEventData().getEventDetails().getId(), helper.getMyEventData().getEventDetails().getName(), helper.getMyEventData().getPaymentVendorId(), Double.parseDouble(helper.getMyEventData().getAmount()), helper.getMyEventData().getNoOfTickets(), true);
                    onCancelSuccess();
                } else {
                    onCancelFailed();
                }


            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, "Error" + error.toString());
                onCancelFailed();
            }
        });


    }


    /**
     * The host is told about the cancellation before the loader is hidden.
     */
    public void onCancelSuccess() {
        helper.onCancel();
        hideLoader();
    }

    public void onCancelFailed() {

        showAlert("", "Oops Something went wrong.");
        hideLoader();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement CancelEventActivityFragmentHelper, or this cast throws
        // ClassCastException.
        helper = (CancelEventActivityFragmentHelper) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_cancel_event, container, false);
        // Runs CancelEventActivityFragment$$ViewBinder, which wires the confirm view to
        // confirmUser.
        ButterKnife.bind(this, view);

        recyclerView = (RecyclerView) view.findViewById(R.id.container);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        try {
            manager = EventsManager.getInstance(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Logs the cancel-reasons view, then fetches the questions for the host's event id. The loader
     * stays up until the callback runs.
     */
    public void getDetails() throws CustomException {
        showLoader();

        new CleverTap(getActivity()).logEventModule("Cancel Reasons", helper.getMyEventData().getEventDetails().getId(), helper.getMyEventData().getEventDetails().getName(), null, null, null, true);
        Netcore.logEventModule(getActivity(), "Cancel Reasons", helper.getMyEventData().getEventDetails().getId(), helper.getMyEventData().getEventDetails().getName(), null, null, null, true);

        manager.getCancellationOptions(helper.getMyEventData().getEventDetails().getId(), new Callback<CancellationOptionsResponse>() {
            @Override
            public void success(CancellationOptionsResponse o, Response response) {
                cancellationOptionsResponse = o;
                hideLoader();
                MyLogger.d(TAG, "cancel event model" + cancellationOptionsResponse);
                // The adapter is replaced only when the response has a questions map. Otherwise
                // the list keeps what it showed before.
                if (cancellationOptionsResponse.result != null && cancellationOptionsResponse.result.getQuestionsMap() != null) {
                    BaseAppAdapter<DynamicFormModel, DynamicFormModel.QuestionClickHandler> adapter = new BaseAppAdapter<>(cancellationOptionsResponse.result.getQuestionsMap().getCancellationQuestions(), new DynamicFormModel.QuestionClickHandler(null));

                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hideLoader();
                MyLogger.e(TAG, "error" + error);
                showAlert("Oops Something went wrong", "Please check your connection and try again");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            getDetails();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the host activity. It supplies the booked event being cancelled and receives
     * the result after a successful cancellation.
     */
    public interface CancelEventActivityFragmentHelper {
        MyEventsPresentor getMyEventData();

        void onCancel();
    }
}
