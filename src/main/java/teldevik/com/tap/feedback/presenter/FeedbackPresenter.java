/*
 * Backs a feedback button whose visibility follows the bindable showFeedback flag. The button
 * opens the feedback screen for the order given through setOrderDetails. bindData does no work, so
 * the view reads state only through the bindable getter.
 */
package teldevik.com.tap.feedback.presenter;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.feedback.activity.FeedbackActivity;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;

public class FeedbackPresenter extends BasePresenterFragment {

    public boolean showFeedback = false;

    OrderDetailResponseModel orderDetails;

    public FeedbackPresenter(BaseActivity base) {
        super(base);
    }

    /**
     * Notifying BR.showFeedback makes bound views re-read isShowFeedback. Assigning the public
     * field directly would not refresh them.
     */
    public void setShowFeedback(boolean showFeedback){
        this.showFeedback = showFeedback;
        notifyPropertyChanged(BR.showFeedback);
    }

    public void setOrderDetails(OrderDetailResponseModel orderDetails){
        this.orderDetails = orderDetails;
    }

    @Override
    public void bindData(ViewDataBinding binding) {

    }

    @Bindable
    public boolean isShowFeedback() {
        return showFeedback;
    }

    @Override
    public int getLayout() {
        return R.layout.feedback_button;
    }

    public void onClick(View v) {
        try {
            LogEvent.with(getApplicationContext()).name("LT Open Feedback").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without order details, a feedback URL and an order, a click only logs the event. Logging
        // failures are printed and ignored. Unlike the cart preview, nothing is dismissed here.
        if(orderDetails !=null && orderDetails.getFeedbackModel() != null
                && orderDetails.getFeedbackModel().getUrl() != null && orderDetails.getOrder() != null) {
            try {
                FeedbackActivity.startFeedBackActivity(getActivity(), orderDetails.feedbackModel.getUrl(),
                        orderDetails.getOrder().getLtOrderId());
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }
}
