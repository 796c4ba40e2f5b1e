/*
 * Reads and updates the loyalty configuration kept in the activity's shared preferences. It
 * combines that configuration with cart and order data to build display text and a redemption
 * summary view. Each instance wraps a BaseActivity in an ActivityContainer, and the instance
 * methods reach the preferences through getActivity. Loyalty counts as enabled whenever a stored
 * config is non-null, and the text builders return an empty string when it is not. The static
 * lastMenuCard is shared by all instances.
 */
package teldevik.com.tap.loyalty;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.loyalty.models.LoyaltyConfig;
import teldevik.com.tap.loyalty.models.LoyaltyMenuCard;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;

public class LoyaltyUtils {

    /**
     * Static, so the value is shared by every instance and outlives any single getInstance call;
     * it is set through updateMenuCard.
     */
    public static LoyaltyMenuCard lastMenuCard;
    ActivityContainer container;

    private LoyaltyUtils(ActivityContainer container) {
        this.container = container;
    }

    /**
     * Returns a fresh instance on every call; nothing is cached between calls.
     */
    public static LoyaltyUtils getInstance(BaseActivity activity) {
        return new LoyaltyUtils(new ActivityContainer(activity));
    }


    public BaseActivity getActivity() throws CustomException {
        if (container == null)
            throw new CustomException("Not initialized, use getInstance method to get instance");
        return container.getActivity();
    }

    public LoyaltyConfig getLoyaltyConfig() throws CustomException {
        return getActivity().getSharedPreferenceUtil().getConfigurations().getLoyaltyConfig();
    }

    public void updateLoyaltyConfig(LoyaltyConfig config) throws CustomException {
        // Read-modify-write: loads the whole Configurations object, replaces only its loyalty
        // config, then saves it back so the other settings are kept.
        Configurations configurations = getActivity().getSharedPreferenceUtil().getConfigurations();
        configurations.setLoyaltyConfig(config);
        getActivity().getSharedPreferenceUtil().setConfigurations(configurations);
    }

    /**
     * A stored null config means loyalty is off; no separate flag is consulted.
     */
    public boolean isLoyaltyEnabled() throws CustomException {
        return getLoyaltyConfig() != null;
    }

    public static void updateMenuCard(LoyaltyMenuCard lastMenuCard) {
        LoyaltyUtils.lastMenuCard = lastMenuCard;
    }

    public String getLoyaltyName() throws CustomException {
        return isLoyaltyEnabled() ? getLoyaltyConfig().getPointName() : "";
    }

    public boolean getUserTrans(boolean isLoyaltySelected) throws CustomException {
        return isLoyaltySelected && isLoyaltyEnabled();
    }

    public String getCartPoints(CartWithLoyalty cart) throws CustomException {
        // A config carried by the cart replaces the stored one before the enabled check, so the
        // same cart can switch loyalty on or off for this and later calls.
        if (cart != null && cart.getLoyaltyConfig() != null) {
            updateLoyaltyConfig(cart.getLoyaltyConfig());
        }
        // Builds HTML with the points in bold; for example, 40 points and the name Stars give
        // "Complete this order to get <b>40 Stars.</b>".
        return isLoyaltyEnabled() && cart != null && cart.getUserTransactionData() != null && cart.getUserTransactionData() != null ? "Complete this order to get <b>" + cart.getUserTransactionData().getPointsToCredit() + " " + getLoyaltyName() + ".</b>" : "";
    }

    public String getLoyaltyRedeemPoints(CartWithLoyalty cart) throws CustomException {

        // The discount comes from getLoyaltyAmount: for example, 250 points at a rate of 0.1 give
        // 25.0, which Utils.getPriceText then formats as a price.
        return isLoyaltyEnabled() && cart != null && cart.getUserTransactionData() != null && cart.getUserTransactionData() != null ? "Use " + cart.getUserTransactionData().getPointsToRedeem() + " " + getLoyaltyName() + " to get " + Utils.getPriceText(getActivity(), String.valueOf(LoyaltyUtils.getLoyaltyAmount(cart.getUserTransactionData().getPointsToRedeem(), cart.getUserTransactionData().getPointConversionRate()))) + " Off" : "";

    }

    public String getOrderPointsText(OrderDetailResponseModel orderDetailResponseModel) throws CustomException {
        String content = "";
        // Only orders whose loyalty flag equals exactly 1 produce any text.
        if (isLoyaltyEnabled() && orderDetailResponseModel != null && orderDetailResponseModel.getOrder() != null && orderDetailResponseModel.getOrder().getLoyaltyEnabled() == 1) {
            int pointsInOrder = orderDetailResponseModel.getOrder().getEarnedLoyaltyPoints();
            // Zero or negative earned points leave out the earned sentence, but the feedback hint
            // can still be returned on its own.
            if (pointsInOrder > 0) {

                content = "You have earned " + pointsInOrder + " " + getLoyaltyName() + " on this order.";
            }

            // With no feedback model, the hint depends only on the feedback-loyalty check;
            // otherwise Utils.showFeedback must also allow feedback for this order.
            if (orderDetailResponseModel.getFeedbackModel() == null) {
                if (!checkCanShowFeedbackBasedLoyalty(true)) return content;
                return getLoyaltyConfig().getFeedbackPoints() > 0 ? content + " Get " + getLoyaltyConfig().getFeedbackPoints() + " more points by giving feedback." : content;
            } else {
                // The creation time is derived from the order's state history, client creation
                // time and current state before showFeedback uses it.
                long creationTime = Utils.getCreationTime(orderDetailResponseModel.getOrder().getOrderStates(), orderDetailResponseModel.getOrder().getClientCreationTime(), orderDetailResponseModel.getOrder().getCurrentState());
                if (Utils.showFeedback(getActivity(), orderDetailResponseModel.getFeedbackModel(), orderDetailResponseModel.getOrder().getOrderTypeId(), orderDetailResponseModel.getOrder().getIsPreorder(), orderDetailResponseModel.getOrder().getPreorderStartTime(), orderDetailResponseModel.getOrder().getPreorderEndTime(), creationTime, orderDetailResponseModel.getOrder().getDeliveryTime(), orderDetailResponseModel.getOrder().getCurrentState(), orderDetailResponseModel.isShowFeedBack())) {
                    if (!checkCanShowFeedbackBasedLoyalty(true)) return content;
                    return getLoyaltyConfig().getFeedbackPoints() > 0 ? content + " Get " + getLoyaltyConfig().getFeedbackPoints() + " more points by giving feedback." : content;
                }

            }
        }
        return content;
    }

    /**
     * True only when feedback points are positive and feedback is enabled in preferences. It then
     * also requires that either every feedback earns points, or the user's feedback count is at
     * most 0 when checkWithZero is set and at most 1 otherwise.
     */
    public boolean checkCanShowFeedbackBasedLoyalty(boolean checkWithZero) throws CustomException {
        boolean canFill = false;
        if (getLoyaltyConfig().getFeedbackPoints() > 0 && getActivity().getSharedPreferenceUtil().getFeedbackEnabled()) {
            if (checkWithZero)
                canFill = !getLoyaltyConfig().isOnlyForFirstFeedback() || getLoyaltyConfig().getUserInfo().getTotalFeedbackByUser() <= 0;
            else
                canFill = !getLoyaltyConfig().isOnlyForFirstFeedback() || getLoyaltyConfig().getUserInfo().getTotalFeedbackByUser() <= 1;

        }
        return canFill;
    }

    public boolean canApplyWithOffer() throws CustomException {
        // Disabled loyalty always yields false.
        return isLoyaltyEnabled() ? getLoyaltyConfig().getLoyaltyApplicableWithOffer() : false;
    }

    public static double getLoyaltyAmount(long pointsToRedeem, double pointConversionRate) {
        // Multiplies in double, then rounds half up to a whole number; for example, 7 points at
        // 1.5 give 10.5, which becomes 11.0.
        return BigDecimal.valueOf(pointsToRedeem * pointConversionRate).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public View onLoyaltyRedeem(CartWithLoyalty walletTransactionRequestModel) throws CustomException {
        // The cart, its loyalty config and the config's user info must all be present; otherwise a
        // CustomException is thrown instead of a view being returned.
        if (walletTransactionRequestModel != null && walletTransactionRequestModel.getLoyaltyConfig() != null &&
                walletTransactionRequestModel.getLoyaltyConfig().getUserInfo() != null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.loyalty_redeemed_alert, null);

            TextView pointsRedeemed = (TextView) view.findViewById(R.id.pointsRedeemedValue);
            TextView pointsAvailed = (TextView) view.findViewById(R.id.pointsAvailedValue);
            TextView pointsBalance = (TextView) view.findViewById(R.id.pointsBalanceValue);
            pointsRedeemed.setText(String.valueOf(walletTransactionRequestModel.getCart().getLoyaltyDiscountPoint()));
            pointsAvailed.setText(Utils.getPriceText(getActivity(), String.valueOf(walletTransactionRequestModel.getCart().getLoyaltyDiscountAmount())));
            // The balance is the user's current points minus the points used as a discount; for
            // example, 500 and 120 show 380.
            pointsBalance.setText(String.valueOf((walletTransactionRequestModel.getLoyaltyConfig().getUserInfo().getPoints() - walletTransactionRequestModel.getCart().getLoyaltyDiscountPoint())));

            return view;
        } else throw new CustomException("required data cannot be null");
    }
}
