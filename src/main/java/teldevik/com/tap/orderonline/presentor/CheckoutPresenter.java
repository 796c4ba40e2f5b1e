/*
 * Drives the checkout bottom sheet for an online order. It mirrors the cart and loyalty data held
 * by the activity's cart service fragment, applies or removes loyalty points and coupon codes, and
 * sends the user to login, address entry or payment on checkout. The constructor subscribes to the
 * shared cart and cart-with-loyalty observables: a non-empty cart refreshes the offer view model
 * and the cart list and taxes child presenters, an empty cart dismisses the sheet, and a loyalty
 * change goes through updateLoyalty into bindable fields. Server calls show a loader and write
 * their results back into the service fragment. bindData must run before any coupon handling,
 * because the coupon field, button label and loyalty checkbox are reached through the binding.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.MyCartView;
import teldevik.com.tap.R;
import teldevik.com.tap.RunApiAndCallBack;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBarPresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.activities.ChooseAddressActivity;
import teldevik.com.tap.orderonline.activities.NewAddressActivity;
import teldevik.com.tap.orderonline.activities.OrderOnlinePaymentActivity;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.viewmodels.item.CartOfferViewModel;

/**
 * Implements ApiCallBack so that offersCallback can forward offer results to this presenter's own
 * onSuccess and onError.
 */
public class CheckoutPresenter extends BottomSheetWithActionBarPresentor implements ApiCallBack<CartWithLoyalty, CustomException> {

    @Inject
    LoginPresenter loginPresenter;
    @Inject
    @Named("login_bottom_sheet")
    BottomSheetDialogFragment loginFragment;

    /**
     * Reused for each dialog this presenter opens and replaced every time one is shown.
     */
    CustomAlertDialogBuilder builder;
    public String msg = "";
    public String pointsToRedeem = "";
    /**
     * Starts as true, then the constructor replaces it with the value from LoyaltyUtils.
     */
    public boolean isLoyaltyEnabled = true;
    public boolean hasLoyaltyPointsToRedeem = false;
    ActivityContainer container;
    /**
     * Shared with the cart service fragment and passed to both child presenters, so all three read
     * the same observable.
     */
    ObservableField<Cart> cart;
    ObservableField<CartWithLoyalty> cartWithLoyalty;
    public CartOfferViewModel cartOfferViewModel;
    public CartListPresenter cartListPresenter;
    public TaxesLayoutPresenter taxesLayoutPresenter;
    @Inject
    public OffersPopupPresenter offersPopupPresenter;

    @Inject
    @Named("offers_bottom_sheet")
    public BottomSheetDialogFragment offerFragment;
    /**
     * The code that applyCode sends; clearCoupon resets it to empty and writes that into the
     * coupon field.
     */
    public String offerApplied = "";

    /**
     * These bindable getters read public fields. Assigning a field directly skips
     * notifyPropertyChanged and leaves the layout stale, so changes should go through the setters.
     */
    @Bindable
    public boolean isHasLoyaltyPointsToRedeem() {
        return hasLoyaltyPointsToRedeem;
    }

    @Bindable
    public boolean isLoyaltyEnabled() {
        return isLoyaltyEnabled;
    }

    public void setLoyaltyEnabled(boolean loyaltyEnabled) {
        isLoyaltyEnabled = loyaltyEnabled;
        notifyPropertyChanged(BR.loyaltyEnabled);
    }

    public void setHasLoyaltyPointsToRedeem(boolean hasLoyaltyPointsToRedeem) {
        this.hasLoyaltyPointsToRedeem = hasLoyaltyPointsToRedeem;
        notifyPropertyChanged(BR.hasLoyaltyPointsToRedeem);
    }

    @Bindable
    public String getPointsToRedeem() {
        return pointsToRedeem;
    }

    public void setPointsToRedeem(String pointsToRedeem) {
        this.pointsToRedeem = pointsToRedeem;
        notifyPropertyChanged(BR.pointsToRedeem);
    }

    @Bindable
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        notifyPropertyChanged(BR.msg);
    }

    public CheckoutPresenter(BaseActivity activity) {
        super(activity);
        // Injection has to come first, because the injected presenters and fragments are used
        // later in this presenter.
        activity.getAppComponent().inject(this);
        container = new ActivityContainer(activity);
        LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(activity);
        // If any step throws CustomException, the remaining steps are skipped and cart, the
        // observers and the child presenters stay unset.
        try {
            setLoyaltyEnabled(loyaltyUtils.isLoyaltyEnabled());
            cart = getServiceFragmentHelper().getCartServiceFragment().getCartData();
            cartWithLoyalty = getServiceFragmentHelper().getCartServiceFragment().getCartWithLoyalty();
            // Any change to the loyalty cart reruns updateLoyalty, which keeps the points message,
            // the redeem flag and the checkbox in step with the server.
            cartWithLoyalty.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    updateLoyalty(cartWithLoyalty.get());
                }
            });

            // The offer view model is seeded with the current cart's offers, or with null when no
            // cart is loaded yet.
            if (cart.get() != null) {
                cartOfferViewModel = new CartOfferViewModel(cart.get().getOffers(), getContext());

            } else {
                cartOfferViewModel = new CartOfferViewModel(null, getContext());
            }

            cartListPresenter = new CartListPresenter(activity, cart);
            cartListPresenter.setParentPresenter(this);
            taxesLayoutPresenter = new TaxesLayoutPresenter(activity, cart);
            cart.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    // Refreshes only when the cart has at least one item; a null cart or an empty
                    // item list falls to the dismiss branch.
                    if(cart!=null && cart.get()!=null && cart.get().getCartItems()!=null && !cart.get().getCartItems().isEmpty()){
                        cartOfferViewModel.setData(cart.get().getOffers());
                        cartListPresenter.updateCart(cart.get());
                        taxesLayoutPresenter.updateCart(cart.get());
                        if(binding !=null){
                            // Reapplies the button label, since an offer may have been added or
                            // removed by this cart change.
                            updateCheckOfferText(binding.coupoun.getText().toString());
                        }
                        if (binding != null) {
                        }

                    }else{
                        // an empty cart closes the checkout sheet
                        dismiss();
                    }
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * By the time this runs, the checkbox already shows the user's new choice, so checked means
     * apply and unchecked means remove. Views that are not an AppCompatCheckBox are ignored.
     */
    public void toggleApplyPoints(View view) {
        if(view instanceof AppCompatCheckBox){
            AppCompatCheckBox checkBox = (AppCompatCheckBox) view;
            // Failed validation puts the box back to unchecked, and no server call is made.
            if(checkBox.isChecked() && !validateCanApplyLoyalty(checkBox)){
                checkBox.setChecked(false);
                return;
            }
            if(checkBox.isChecked()){
                applyLoyaltyPoints(checkBox);
            }else{
                removeLoyaltyPoints(checkBox);
            }
        }

    }

    public void applyLoyaltyPoints(final AppCompatCheckBox view){
        try {
            // Logging sits in its own try block, so an analytics failure cannot stop the points
            // from being applied.
            LogEvent.with(view.getContext()).name("LT LTY Apply Points").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            showLoader(true);
            getServiceFragmentHelper().getCartServiceFragment().applyLoyalty(new ApiCallBack<CartWithLoyalty, CustomException>() {
                @Override
                public void onSuccess(CartWithLoyalty cartWithLoyalty) {
                    try {
                        getServiceFragmentHelper().getCartServiceFragment().setCartWithLoyalty(cartWithLoyalty);
                        if (cartWithLoyalty.getLoyaltyConfig() != null) {
                            LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
                            loyaltyUtils.updateLoyaltyConfig(cartWithLoyalty.getLoyaltyConfig());
                        }
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                    showLoader(false);
                    // Checks the box explicitly, because the confirmation dialog calls this method
                    // while the box is still unchecked after validation.
                    view.setChecked(true);
                    showLoyaltyPointsAlert(cartWithLoyalty);

                }

                @Override
                public void onError(CustomException err) {
                    showLoader(false);
                    // On failure the box returns to unchecked, so it always reflects what the
                    // server holds.
                    view.setChecked(false);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void removeLoyaltyPoints(final AppCompatCheckBox view){
        try {
            LogEvent.with(view.getContext()).name("LT LTY Remove Points").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            showLoader(true);
            getServiceFragmentHelper().getCartServiceFragment().removeLoyalty(new ApiCallBack<CartWithLoyalty, CustomException>() {
                @Override
                public void onSuccess(CartWithLoyalty cartWithLoyalty) {
                    showLoader(false);
                    view.setChecked(false);
                    try {
                        getServiceFragmentHelper().getCartServiceFragment().setCartWithLoyalty(cartWithLoyalty);
                        if (cartWithLoyalty.getLoyaltyConfig() != null) {
                            LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
                            loyaltyUtils.updateLoyaltyConfig(cartWithLoyalty.getLoyaltyConfig());
                        }
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(CustomException err) {
                    showLoader(false);
                    // On failure the box goes back to checked, because the points are still
                    // applied.
                    view.setChecked(true);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when no cart is loaded. On a CustomException it returns true and lets the
     * apply go ahead.
     */
    public boolean validateCanApplyLoyalty(AppCompatCheckBox view){
        try {
            LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
            if(cart.get()==null) return false;

            // Example: tax-inclusive subtotal 250, total discount 60 and minimum 200. Then 250 −
            // 60 = 190, which is below 200, so the toast is shown and false is returned.
            double cartTotal = (cart.get().isTaxInclusive() ? cart.get().getTaxInclusiveSubTotal() : cart.get().getSubTotal());
            if (loyaltyUtils.isLoyaltyEnabled() && loyaltyUtils.getLoyaltyConfig().getMinimumTransactionAmount() > (cartTotal - cart.get().getTotalDiscount())) {
                Utils.toast(getContext(), "The minimum order amount to redeem " + loyaltyUtils.getLoyaltyName() + " is " + Utils.getPriceText(getContext(), String.valueOf(loyaltyUtils.getLoyaltyConfig().getMinimumTransactionAmount())), Toast.LENGTH_LONG);
                return false;
            } else if (!loyaltyUtils.canApplyWithOffer() && cart.get().getOffers() != null) {
                showOfferWillRemoved(view);
                return false;
            }
            return true;
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return true;
    }

    public void showOfferWillRemoved(final AppCompatCheckBox view){
        if(cart.get()==null || cart.get().getOffers() == null) return;
        // Reads cartWithLoyalty and its transaction data without a null check, so a loyalty cart
        // must already be loaded.
        int pointsNeedToRedeem = cartWithLoyalty.get().getUserTransactionData().getPointsToRedeem();
        // The discount is points times the conversion rate. For example, 100 points at 0.5 gives
        // 50.0, which is then formatted by getPriceText.
        double discountValue = (cartWithLoyalty.get().getUserTransactionData().getPointsToRedeem() * cartWithLoyalty.get().getUserTransactionData().getPointConversionRate());
        String redeemDiscount = String.valueOf(discountValue);
        try {
            LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
            builder = new CustomAlertDialogBuilder(getContext());
            builder.setDefaultView();
            builder.setTitle("Attention!");
            // The message embeds HTML bold tags around the offer name, the discount and the
            // current balance.
            String msg = "Redeeming "+loyaltyUtils.getLoyaltyName()+" will remove the offer <b>'"+cart.get().getOffers().getOfferName()+"'</b>." +
                    " Do you want to redeem "+pointsNeedToRedeem+" "+loyaltyUtils.getLoyaltyName()+" to get <b>" +Utils.getPriceText(getContext(), redeemDiscount)+"</b> off? \n<b>Current Balance : "+
                    loyaltyUtils.getLoyaltyConfig().getUserInfo().getPoints()+"</b>";
            builder.setDefaultViewMessage(msg);
            builder.setPositiveButton("Redeem", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Called with the box that validation unchecked; a successful apply checks it
                    // again.
                    applyLoyaltyPoints(view);
                    try {
                        LogEvent.with(view.getContext()).name("LT LTY Redeem in popup").submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", null);
            builder.show();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown after a successful apply, using a view that LoyaltyUtils builds from the returned
     * loyalty cart.
     */
    public void showLoyaltyPointsAlert(CartWithLoyalty cartWithLoyalty){
        try {
            LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
            builder = new CustomAlertDialogBuilder(getContext());
            builder.setCustomView(loyaltyUtils.onLoyaltyRedeem(cartWithLoyalty));
            builder.setPositiveButton("Ok", null);
            builder.show();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }



    /**
     * Does nothing for a null cart or when loyalty is disabled. It updates the message and points
     * text first, then the redeem flag and the checkbox.
     */
    public void updateLoyalty(CartWithLoyalty cartWithLoyalty) {
        MyLogger.debug("loyalty changed ...");
        if(cartWithLoyalty!=null && isLoyaltyEnabled()){
            try {
                LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
                setMsg(loyaltyUtils.getCartPoints(cartWithLoyalty));
                setPointsToRedeem(loyaltyUtils.getLoyaltyRedeemPoints(cartWithLoyalty));
                if (cartWithLoyalty.getUserTransactionData() != null){
                    // With zero points to redeem, the flag is cleared only when the cart carries
                    // no loyalty discount. If points are already applied, the flag keeps its
                    // previous value.
                    if(cartWithLoyalty.getUserTransactionData().getPointsToRedeem() == 0){
                        if(cart.get()!=null && cart.get().getLoyaltyDiscountPoint() == 0){
                            setHasLoyaltyPointsToRedeem(false);
                        }
                    }else{
                        setHasLoyaltyPointsToRedeem(true);
                    }
                    if (binding != null){
                        // The checkbox follows the cart's loyalty discount points: more than zero
                        // means checked. This covers changes that arrive from the server, such as
                        // points being dropped.
                        if(cart.get()!=null && cart.get().getLoyaltyDiscountPoint()>0){
                            binding.loyaltyApplied.setChecked(true);
                        }else{
                            binding.loyaltyApplied.setChecked(false);
                        }
                    }
                }
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    public TaxesLayoutPresenter getTaxesLayoutPresenter() {
        return taxesLayoutPresenter;
    }

    /**
     * Null until bindData runs. The methods that check it become no-ops before then.
     */
    MyCartView binding;

    public void onClickGetOffers(){
        if(binding !=null){
            // When a code has been typed and no offer is applied yet, the button acts as Apply,
            // which matches the label chosen in updateCheckOfferText.
            if(!binding.coupoun.getText().toString().trim().isEmpty() && !cartOfferViewModel.isOffer()){
                applyCode();
                return;
            }
        }
        try {
            // Opens the offers popup only when the service fragment has a non-empty offer list;
            // otherwise a toast explains that there are no offers.
            if(getServiceFragmentHelper().getCartServiceFragment().getOffers()!=null && !getServiceFragmentHelper().getCartServiceFragment().getOffers().isEmpty()) {
                offersPopupPresenter.show(offerFragment,getActivity());
            }else{
                Utils.toast(getContext(), R.string.error_empty_offer);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: typing "SAVE10" with no offer applied gives "Apply". An empty or blank field, or an
     * already applied offer, gives "Check Offers".
     */
    public void updateCheckOfferText(String charSequence) {
        if (binding == null) return;

        if (charSequence.trim().isEmpty() || cartOfferViewModel.isOffer())
            binding.checkOffers.setText("Check Offers");
        else
            binding.checkOffers.setText("Apply");
    }

    @Override
    public void bindData(ViewDataBinding viewDataBinding) {
        binding = (MyCartView) viewDataBinding;
        // Makes the keyboard's action key read Apply and submit as Done.
        binding.coupoun.setImeActionLabel("Apply",KeyEvent.KEYCODE_ENTER);
        binding.coupoun.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.coupoun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateCheckOfferText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        binding.coupoun.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Action ids that match DONE, NEXT or the KEYCODE_ENTER constant submit the code
                // and consume the event. Any other id is passed on.
                switch (i){
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_ACTION_NEXT:
                    case KeyEvent.KEYCODE_ENTER:
                        applyCode();
                        return true;
                    default:
                        return false;
                }
            }
        });

        // Fills the loyalty fields right away, because the observer only fires on later changes.
        if (cartWithLoyalty.get() != null){
            updateLoyalty(cartWithLoyalty.get());
        }

        try {
            // Fetches the cart again and pushes it to both child presenters, so the sheet shows
            // current data even when no change has fired since construction.
            cart = getServiceFragmentHelper().getCartServiceFragment().getCartData();
            cartListPresenter.updateCart(cart.get());
            taxesLayoutPresenter.updateCart(cart.get());
        } catch (CustomException e) {
            e.printStackTrace();
        }
        // Exposes this presenter to the layout, which reads the bindable properties and calls the
        // click handlers.
        viewDataBinding.setVariable(BR.mycartview,this);
    }

    /**
     * Uses binding without a check, so it must only run after bindData. It sends offerApplied, not
     * the field's text.
     */
    public void applyCode() {
        Utils.hideSoftKeyboard(getContext(),binding.coupoun);
        offersPopupPresenter.applyCode(offerApplied, null, offersCallback);
    }

    /**
     * Shared by applyCode and clearCoupon. It shows the loader when the call starts and hides it
     * on either outcome.
     */
    public final RunApiAndCallBack<OfferResponse, CustomException> offersCallback = new RunApiAndCallBack<OfferResponse, CustomException>() {
        @Override
        public void onApiCall() {
            showLoader(true);
        }

        @Override
        public void onSuccess(OfferResponse offers) {
            showLoader(false);
            // Forwards the result only when both the loyalty cart and its inner cart are present;
            // otherwise the response is ignored.
            if(offers.getCartWithLoyalty()!=null && offers.getCartWithLoyalty().getCart()!=null)
                CheckoutPresenter.this.onSuccess(offers.getCartWithLoyalty());
        }

        @Override
        public void onError(CustomException err) {
            showLoader(false);
            CheckoutPresenter.this.onError(err);
        }
    };

    @Override
    public BaseActivity getActivity() throws CustomException {
        return container.getActivity();
    }

    public ServiceFragment.ServiceFragmentHelper getServiceFragmentHelper() throws CustomException {
        // The hosting activity must implement ServiceFragment.ServiceFragmentHelper, or this cast
        // throws ClassCastException.
        return ((ServiceFragment.ServiceFragmentHelper) getActivity());
    }

    /**
     * Must run after bindData. Clearing the field also triggers the text watcher, which resets the
     * button label.
     */
    public void clearCoupon(View view) {
        offerApplied = "";
        binding.coupoun.setText(offerApplied);
        // The server is only called when an offer is currently applied. If the call cannot be
        // started, the loader is hidden here.
        if(cartOfferViewModel != null && cartOfferViewModel.data != null) {
            showLoader(true);
            try {
                getServiceFragmentHelper().getCartServiceFragment().removeOffer(true, cartOfferViewModel.data.getCouponCode(), offersCallback);
            } catch (CustomException e) {
                showLoader(false);
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getLayout() {
        return R.layout.checkout_layout;
    }

    @Override
    public String getTitle() {
        return Utils.getString(getContext(),R.string.title_my_cart);
    }



        public void Checkout(View view){
            try {
                OrderDetails orderDetails = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
                // Compares the plain subtotal with the stored minimum. For example, subtotal 150
                // against minimum 200 shows a toast and stops. The check is skipped when no order
                // details are stored.
                if(orderDetails!=null && cart.get()!=null && cart.get().getSubTotal()<orderDetails.getMinimumAmount()){
                    Utils.toast(getContext(),"Minimum amount of "+Utils.getPriceText(getContext(), String.valueOf(orderDetails.getMinimumAmount()))+" not reached.");
                    return;
                }
                if (getActivity().getSharedPreferenceUtil().isUserLoggedIn()){
                    onUserLoggedIn();
                }else{
                    onUserNotLoggedIn();
                }
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }

        /**
         * Resets the login sheet and shows it. The login callback does nothing here, and closing
         * the sheet reloads the cart with getCart(true).
         */
        public void onUserNotLoggedIn(){
            try {
                loginPresenter.reset();
                loginPresenter.setLoginChangeListener(new LoginPresenter.LoginChangeListener() {
                    @Override
                    public void onUserLoggedIn(UserVerifiedModel userVerifiedModel) {

                    }

                    @Override
                    public void onClose() {
                        try {
                            getServiceFragmentHelper().getCartServiceFragment().getCart(true);
                        } catch (CustomException e) {
                            e.printStackTrace();
                        }
                    }
                });
                loginPresenter.show(loginFragment,getActivity());
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }

        /**
         * Fetches the user's addresses behind the loader. An error only hides the loader, so the
         * user stays on the sheet.
         */
        public void onUserLoggedIn(){
            try {
                showLoader(true);
                getServiceFragmentHelper().getCartServiceFragment().getUserAddresses(new ApiCallBack<UserDetailsResponseModel, CustomException>() {
                    @Override
                    public void onSuccess(UserDetailsResponseModel userDetailsResponseModel) {
                        showLoader(false);
                        onGetAddress(userDetailsResponseModel);
                    }

                    @Override
                    public void onError(CustomException err) {
                        showLoader(false);
                    }
                });
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }

        public void onGetAddress(UserDetailsResponseModel userDetailsResponseModel){
            try {
                OrderDetails orderDetails = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
                if (orderDetails != null) {
                    // Saves the current cart into the stored order details before leaving, so the
                    // following screens read it from shared preferences.
                    orderDetails.setCart(cart.get());
                    getActivity().getSharedPreferenceUtil().setLastOrderDetails(orderDetails);
                    // A pickup order goes straight to payment without choosing an address. Other
                    // services need a valid address for the order's location.
                    if (orderDetails.getServiceId() == Constants.SERVICE_TYPE_PICKUP) {
                        getActivity().startMyActivity(OrderOnlinePaymentActivity.class);
                    } else {
                        // With no valid address for the order's location, the user is sent to
                        // create one. has_other_address is set when the filter run with true still
                        // finds addresses.
                        if (Utils.filteredValidAddresses(userDetailsResponseModel,false, orderDetails.getLocationId()).isEmpty()) {
                            Intent i = new Intent(getActivity(), NewAddressActivity.class);
                            i.putExtra("first_address",true);
                            if (!Utils.filteredValidAddresses(userDetailsResponseModel,true, orderDetails.getLocationId()).isEmpty()) {
                                i.putExtra("has_other_address",true);
                            }
                            getActivity().startMyActivity(i);
                        } else {
                            // At least one usable address exists, so the full address response is
                            // passed on for the user to choose from.
                            Intent i = new Intent(getActivity(), ChooseAddressActivity.class);
                            i.putExtra("my_addresses_data",userDetailsResponseModel);
                            getActivity().startMyActivity(i);
                        }
                    }

                }else{
                    // Without stored order details there is nothing to check out, so the activity
                    // is closed.
                    getActivity().finish();
                }
            } catch (CustomException e) {
                e.printStackTrace();
            }catch (Exception e){

            }
        }

    /**
     * Closing the sheet needs no cleanup in this presenter.
     */
    @Override
    public void onClose() {

    }

    /**
     * Receives offer results from offersCallback. It hides the loader and stores the returned
     * loyalty cart in the service fragment.
     */
    @Override
    public void onSuccess(CartWithLoyalty cartWithLoyalty) {
        try {
            showLoader(false);
            getServiceFragmentHelper().getCartServiceFragment().setCartWithLoyalty(cartWithLoyalty);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides the loader and logs the message; nothing is shown to the user.
     */
    @Override
    public void onError(CustomException err) {
        showLoader(false);
        MyLogger.error(err.getMessage());
    }
}
