/*
 * Shows the cart preview for an order inside the rating dialog and hands layout choice and data
 * binding to FeedbackCartPresenter. The order comes from the constructor and the parent dialog
 * from setParentFragment, and both must be set before the view is built.
 */
package teldevik.com.tap.feedback.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.feedback.presenter.FeedbackCartPresenter;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;

public class FeedbackCartPreview extends BaseFragment {

    public FeedbackCartPreview() {
    }

    private OrderDetailResponseModel detailResponseModel;

    FeedbackCartPresenter feedbackCartPresenter;

    RateYourLastOrderFragment parentFragment;

    public void setParentFragment(RateYourLastOrderFragment parentFragment1){
        parentFragment = parentFragment1;

    }

    /**
     * The order is held only in a field, so an instance rebuilt through the empty constructor has
     * a null order.
     */
    public FeedbackCartPreview(OrderDetailResponseModel orderDetail){
        detailResponseModel  = orderDetail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If building the presenter throws, the field stays null and no view is created.
        try {
            feedbackCartPresenter = new FeedbackCartPresenter(getParentActivity(),detailResponseModel);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // parentFragment is still null here unless setParentFragment was called before the view
        // was created.
        feedbackCartPresenter.setParentFragment(parentFragment);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, feedbackCartPresenter.getLayout(), container, false);
        feedbackCartPresenter.bindData(binding);
        return binding.getRoot();
    }
}
