/*
 * Lists the available offers and applies or removes coupon codes through the cart service
 * fragment. Tapping an applied offer removes it. Tapping a targeted offer while logged out prompts
 * a login and then repeats the tap. Any other tap applies the code. Applying first checks loyalty:
 * if loyalty is enabled, can't be combined with offers and the cart holds loyalty points, a dialog
 * asks for confirmation. The request is sent only if the user confirms. Every request calls the
 * callback's onApiCall before it is sent.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.DialogInterface;
import android.databinding.ViewDataBinding;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.RunApiAndCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.BindingHelper;
import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.MenuOffers;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.MenuOfferListViewModel;

public class OffersPresenter extends BasePresentor implements BindingHelper, ListViewModel.OnItemClickListener<MenuOfferViewModel> {
    public MenuOfferListViewModel listViewModel;
    List<MenuOffers> offers;
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    /**
     * Receives list taps' API events. applyCode and removeOffer can also be given another
     * callback.
     */
    RunApiAndCallBack<OfferResponse, CustomException> callBack;

    public OffersPresenter(BaseActivity activity, List<MenuOffers> offers, RunApiAndCallBack<OfferResponse, CustomException> callBack) {
        super(activity);
        this.callBack = callBack;
        this.offers = offers;
        serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) activity;
        listViewModel = new MenuOfferListViewModel(this, activity);
    }

    @Override
    public int getLayout() {
        return R.layout.offers_fragment;
    }

    /**
     * Clears before adding, so binding again does not duplicate the offers.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.offersModel, this);
        listViewModel.clear();
        try {
            listViewModel.addList(offers);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void applyCode(String code, RunApiAndCallBack<OfferResponse, CustomException> runApiAndCallBack) {
        if (validateCanApplyOffer(code, runApiAndCallBack)) {
            applyCodeAfterValidation(code, runApiAndCallBack);
        }

    }

    /**
     * Skips the loyalty check. onApiCall runs first so the caller can show its loader before the
     * request starts.
     */
    public void applyCodeAfterValidation(String code, RunApiAndCallBack<OfferResponse, CustomException> runApiAndCallBack) {
        runApiAndCallBack.onApiCall();
        serviceFragmentHelper.getCartServiceFragment().applyOffer(true, code, runApiAndCallBack);

    }


    /**
     * Builds a warning from the cart's loyalty points and discount amount. For example, 50 points
     * and 25.0 give "will remove 50 <loyalty name> Worth" followed by the price text of "25.0".
     * Nothing is shown for a null cart.
     */
    public void showLoyaltyWillRemoved(Cart cart, String code, RunApiAndCallBack<OfferResponse, CustomException> callBack) {
        if (cart != null) {
            int loyaltyDiscountPoint = cart.getLoyaltyDiscountPoint();
            String loyaltyAmountText = String.valueOf(cart.getLoyaltyDiscountAmount());
            try {
                LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
                CustomAlertDialogBuilder customAlertDialogBuilder = new CustomAlertDialogBuilder(getContext());
                customAlertDialogBuilder.setDefaultView();
                customAlertDialogBuilder.setTitle("Attention!");
                customAlertDialogBuilder.setDefaultViewMessage("Applying Offer <b>'" + code + "'</b> will remove <b>" + loyaltyDiscountPoint + " " + loyaltyUtils.getLoyaltyName() + "</b> Worth " + Utils.getPriceText(getContext(), loyaltyAmountText) + " . Do you want to Apply this offer.");
                customAlertDialogBuilder.setPositiveButton("Apply Offer", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirming goes straight to applyCodeAfterValidation, so the warning is
                        // not shown again. A failure in event logging is swallowed and does not
                        // undo the apply.
                        applyCodeAfterValidation(code, callBack);
                        try {
                            LogEvent.with(getApplicationContext()).name("LT LTY Apply in popup").submit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Cancel only closes the dialog. onApiCall is never called, so no loader appears.
                customAlertDialogBuilder.setNegativeButton("Cancel", null);
                customAlertDialogBuilder.show();

            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false only when the loyalty warning is shown instead of applying. If the loyalty
     * lookup throws, the exception is logged and true is returned, so the code is applied without
     * the warning.
     */
    public boolean validateCanApplyOffer(String code, RunApiAndCallBack<OfferResponse, CustomException> runApiAndCallBack) {
        try {
            LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
            Cart cart = ((ServiceFragment.ServiceFragmentHelper) getActivity()).getCartServiceFragment().getCartData().get();
            // All four conditions must hold. For example, a cart with 0 loyalty points applies the
            // offer without the dialog.
            if (loyaltyUtils.isLoyaltyEnabled() && cart != null && !loyaltyUtils.canApplyWithOffer() && cart.getLoyaltyDiscountPoint() > 0) {
                showLoyaltyWillRemoved(cart, code, runApiAndCallBack);
                return false;
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return true;
    }
    public void removeOffer(String code, RunApiAndCallBack<OfferResponse, CustomException> runApiAndCallBack) {
        runApiAndCallBack.onApiCall();
        serviceFragmentHelper.getCartServiceFragment().removeOffer(true, code, runApiAndCallBack);

    }

    @Override
    public void onItemClick(MenuOfferViewModel item) {
        MyLogger.debug("offer clicked" + item);
        SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance(getContext());
        if (item.isCouponApplied) {
            removeOffer(item.data.getCouponCode(), callBack);
        } else {
            // A non-null, non-zero target user marks an offer for selected users, which needs a
            // logged-in user.
            if (item.getData() != null && item.getData().getTargetUser() != null && item.getData().getTargetUser() != 0 && !sharedPreferenceUtil.isUserLoggedIn()) {
                try {
                    Utils.toast(getContext(), "Offer valid for Selected Users. Please Login first and try again.");
                    new CustomRestApiHandler(getActivity()).promptLogin(new LoginPresenter.LoginChangeListener() {
                        @Override
                        public void onUserLoggedIn(UserVerifiedModel userVerified) {
                            // Repeats the tap after login. The user is now logged in, so it
                            // reaches applyCode.
                            onItemClick(item);
                        }

                        @Override
                        public void onClose() {

                        }
                    });
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            } else {
                applyCode(item.data.getCouponCode(), callBack);
            }
        }
    }

    /**
     * The view stub this presenter's layout is placed into.
     */
    @Override
    public int getId() {
        return R.id.viewStub;
    }
}
