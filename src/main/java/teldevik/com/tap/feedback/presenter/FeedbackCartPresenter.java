/*
 * Presents a past order as a cart preview inside a rate-your-order dialog and opens the feedback
 * screen from it. The constructor turns the order details into a Cart held in one ObservableField.
 * The cart list and taxes presenters share that field, so all three see the same cart. The text
 * getters read from the order and fall back to an empty string when the order details or their
 * order are missing. A click logs an event, starts the feedback activity with the order's feedback
 * URL, and closes the parent fragment if one was set.
 */
package teldevik.com.tap.feedback.presenter;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.feedback.activity.FeedbackActivity;
import teldevik.com.tap.feedback.fragments.RateYourLastOrderFragment;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.mydatabidning.FeedbackCarPreview;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.presentor.CartListPresenter;
import teldevik.com.tap.orderonline.presentor.TaxesLayoutPresenter;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;

public class FeedbackCartPresenter extends BasePresenterFragment {
    FeedbackCarPreview binding;

    RateYourLastOrderFragment parentFragment;

    ObservableField<Cart> cart = new ObservableField<>();

    public CartListPresenter cartListPresenter;

    LoyaltyUtils loyaltyUtils;

    public TaxesLayoutPresenter taxesLayoutPresenter;
    OrderDetailResponseModel orderDetailResponseModel;

    public FeedbackCartPresenter(BaseActivity base, OrderDetailResponseModel orderDetailResponseModel) {
        super(base);
        loyaltyUtils = LoyaltyUtils.getInstance(base);
        this.orderDetailResponseModel = orderDetailResponseModel;
        // Set before the two child presenters are built, so they receive a field that already
        // holds the converted cart.
        cart.set(Utils.getCartFromOrderDetail(orderDetailResponseModel));
        cartListPresenter = new CartListPresenter(base, cart);
        cartListPresenter.setFeedback(true);
        taxesLayoutPresenter = new TaxesLayoutPresenter(base, cart);
        // Records the order through Utils.saveFeedbackSubmitted as soon as the presenter is built,
        // before the user clicks anything. This is skipped when the order is absent.
        if(this.orderDetailResponseModel != null && this.orderDetailResponseModel.getOrder() != null) {
            Utils.saveFeedbackSubmitted(base,this.orderDetailResponseModel.getOrder().getLtOrderId());
        }
    }

    /**
     * Optional. If it is left null, a click still opens the feedback screen but nothing is
     * dismissed.
     */
    public void setParentFragment(RateYourLastOrderFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // The cast requires the layout's binding to be a FeedbackCarPreview. The presenter is
        // registered as the feedbackCartModel variable before onInit runs, and an onInit failure
        // is only printed.
        this.binding = (FeedbackCarPreview) binding;
        binding.setVariable(BR.feedbackCartModel,this);
        try {
            onInit();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.feedback_cart_preview;
    }

    public String getOrderId() {
        return this.orderDetailResponseModel != null && this.orderDetailResponseModel.getOrder() != null
                ?  this.orderDetailResponseModel.getOrder().getLtOrderId() : "";
    }

    public String getTotal() {
        // For example, a payable amount of 250 becomes "TOTAL - " followed by Utils.getPriceText's
        // rendering of "250".
        return this.orderDetailResponseModel != null && this.orderDetailResponseModel.getOrder() != null
                ? "TOTAL - " + Utils.getPriceText(getApplicationContext(),String.valueOf(this.orderDetailResponseModel.getOrder().getPayableAmount())) : "";
    }

    public String getTime() {
        return this.orderDetailResponseModel != null && this.orderDetailResponseModel.getOrder() != null
                ? Utils.getTime(getApplicationContext(),this.orderDetailResponseModel.getOrder().getClientCreationTime(), Utils.DEFAULT_TIME_FORMAT9) : "";
    }


    public void onClick(View v) {
        // Analytics errors are swallowed, so logging cannot stop the feedback screen from opening.
        try {
            LogEvent.with(getApplicationContext()).name("LT Open Feedback From Pop Up").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Does nothing unless both the order and a feedback URL are present.
        if(this.orderDetailResponseModel != null && this.orderDetailResponseModel.getOrder() != null &&
                this.orderDetailResponseModel.getFeedbackModel() != null && this.orderDetailResponseModel.getFeedbackModel().getUrl() != null) {
            try {
                FeedbackActivity.startFeedBackActivity(getActivity(), this.orderDetailResponseModel.getFeedbackModel().getUrl(),
                        this.orderDetailResponseModel.getOrder().getLtOrderId());

                // The parent is dismissed only after the activity start returns without a
                // CustomException.
                if(parentFragment!=null) {
                    parentFragment.dismiss();
                }
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }


    @Bindable
    public String getLoyaltyText() {
        try {
            // Both loyalty checks must pass. For example, 50 feedback points and a loyalty name of
            // Coins give "Earn <b>50 Coins</b> by giving feedback", with the <b> markup left in
            // the string.
            if(loyaltyUtils.isLoyaltyEnabled() && loyaltyUtils.checkCanShowFeedbackBasedLoyalty(true))
            return "Earn <b>" + loyaltyUtils.getLoyaltyConfig().getFeedbackPoints() + " "
                    + loyaltyUtils.getLoyaltyName() + "</b> by giving feedback" ;
        } catch (CustomException e) {
            e.printStackTrace();
        }
         // Shown when loyalty is off, when the feedback check fails, or when either check throws.
         return "We wish to know your experience to improve";
    }
}
