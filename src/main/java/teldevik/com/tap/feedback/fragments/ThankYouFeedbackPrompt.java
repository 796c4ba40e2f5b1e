/*
 * Shows a small dialog that thanks the user for feedback, states how many loyalty points were
 * earned and offers a button to the loyalty profile. The static start method continues only if
 * loyalty is enabled and checkCanShowFeedbackBasedLoyalty(true) allows it. It then asks
 * FeedbackManager for the points earned on the order and falls back to the configured feedback
 * points when the list is empty. onSuccess builds the message and adds the dialog to the activity,
 * unless the points are not positive, loyalty is off or the activity is finishing. Closing uses
 * state-loss-tolerant calls.
 */
package teldevik.com.tap.feedback.fragments;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseDialogFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.feedback.manager.FeedbackManager;
import teldevik.com.tap.feedback.models.FeedbackLoyaltyResponse;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.activity.LoyaltyProfile;
import teldevik.com.tap.mydatabinding.ThankYouFeedbackView;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;

public class ThankYouFeedbackPrompt extends BaseDialogFragment {
    ThankYouFeedbackView viewBinding;
    public OrderDetailResponseModel orderDetail;
    /**
     * Stays empty when the system rebuilds the dialog through the no-argument constructor.
     */
    String message="";

    public ThankYouFeedbackPrompt(String s){
        message = s;
    }

    public ThankYouFeedbackPrompt(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment);
    }

    public void setOrderDetail(OrderDetailResponseModel detailResponseModel){
        orderDetail = detailResponseModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.feedback_loyalty_popup, container, false);
        // The message carries HTML tags from onSuccess, so the layout's binding decides whether
        // they are rendered.
        viewBinding.setMessage(message);
        viewBinding.dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    LogEvent.with(v.getContext()).name("LT LTY View Profile After Feedback").submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The profile is opened first, then the dialog closes.
                getParentActivity().startMyActivity(LoyaltyProfile.class);
                onBackPressed();
            }
        });
        return viewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizes the window to its content, so it stays a small popup rather than full screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss does not throw when called after the activity saved its state,
        // which can happen when this runs from a click or callback late in the lifecycle.
        super.dismissAllowingStateLoss();
    }

    public static void start(final BaseActivity activity,String orderId){
        final LoyaltyUtils instance = LoyaltyUtils.getInstance(activity);
        try {
            // A CustomException from either loyalty check is caught below, so that case shows
            // nothing, like a failed check.
            if(instance.isLoyaltyEnabled()){
                if(instance.checkCanShowFeedbackBasedLoyalty(true)){
                    FeedbackManager.getInstance(activity).checkFeedbackPoints(orderId, new ApiCallBack<ArrayList<FeedbackLoyaltyResponse>, CustomException>() {
                        @Override
                        public void onSuccess(ArrayList<FeedbackLoyaltyResponse> data) {
                            // Only the first entry's points are used. For [50, 20] the popup shows
                            // 50, and for an empty list it shows the configured feedback points.
                            if(!data.isEmpty()){
                                ThankYouFeedbackPrompt.onSuccess(activity, data.get(0).getPoint());
                            }else{
                                try {
                                    ThankYouFeedbackPrompt.onSuccess(activity,instance.getLoyaltyConfig().getFeedbackPoints());
                                } catch (CustomException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        @Override
                        public void onError(CustomException error) {
                        }
                    });
                }
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public static void onSuccess(BaseActivity activity, int point){
        LoyaltyUtils instance = LoyaltyUtils.getInstance(activity);
        // Points of 0 or less show no popup. With point 50 the message reads "You have earned
        // <b>50 ", then the configured point name and a period.
        if(point>0)
            try {
                if(instance.isLoyaltyEnabled()){
                    String message = "Thank you for your response. <br/>You have earned <b>"+point+" " + instance.getLoyaltyConfig().getPointName() + ".";
                    ThankYouFeedbackPrompt feedback = new ThankYouFeedbackPrompt(message);
                    // The dialog is added under the tag "feedback" with commitAllowingStateLoss,
                    // and nothing is added to an activity that is already finishing.
                    if(!activity.isFinishing())
                        activity.getSupportFragmentManager().beginTransaction().add(feedback,"feedback").commitAllowingStateLoss();
                }
            } catch (CustomException e) {
                e.printStackTrace();
            }


    }
}
