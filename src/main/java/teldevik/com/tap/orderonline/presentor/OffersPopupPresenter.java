/*
 * A bottom sheet for entering or choosing an offer code. It wraps an OffersPresenter built from
 * the cart service fragment's offers and passes itself as that presenter's callback. Both a typed
 * code and a tapped offer therefore report back here. onApiCall shows the loader. onSuccess stores
 * the returned cart and loyalty data, shows a toast and closes the sheet. onError only hides the
 * loader.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.OffersPopupView;
import teldevik.com.tap.R;
import teldevik.com.tap.RunApiAndCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBarPresentor;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.menumodels.PaymentValidation;

public class OffersPopupPresenter extends BottomSheetWithActionBarPresentor implements RunApiAndCallBack<OfferResponse, CustomException> {

    OffersPopupView binding;
    OffersPresenter offersPresenter;
    BaseActivity activity;
    /**
     * The code sent by the apply button. It starts empty, so applying before a code is set shows
     * the empty-offer error.
     */
    public String offerCodeApplied = "";
    ServiceFragment.ServiceFragmentHelper helper;

    public OffersPopupPresenter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        this.helper = (ServiceFragment.ServiceFragmentHelper) activity;
        offersPresenter = new OffersPresenter(this.activity, helper.getCartServiceFragment().getOffers(), this);
    }


    @Bindable
    public OffersPresenter getOffersPresenter() {
        return offersPresenter;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.offersPopupModel, this);
        this.binding = (OffersPopupView) binding;
    }


    /**
     * The button handler. It reads binding.coupoun, so bindData must have run first.
     */
    public void applyCode(View view) {
        applyCode(offerCodeApplied, binding.coupoun, this);
    }

    /**
     * A null or empty code only sets an error on the field, when one is given. Any other code goes
     * to OffersPresenter.applyCode, which may first ask the user to confirm losing loyalty points.
     */
    public void applyCode(String code, MaterialEditText editText,RunApiAndCallBack<OfferResponse, CustomException> runApiAndCallBack) {
        if (code == null || code.isEmpty()) {
            if (editText != null)
                editText.setError(Utils.getString(getContext(), R.string.message_offer_empty));
        } else {
            offersPresenter.applyCode(code,runApiAndCallBack);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.offers_popup;
    }

    @Override
    public String getTitle() {
        return Utils.getString(getContext(), R.string.title_offers);
    }

    @Override
    public void onSuccess(OfferResponse offerResponse) {
        showLoader(false);
        // Without a cart in the response, the sheet stays open with the loader hidden.
        if (offerResponse.getCartWithLoyalty() != null && offerResponse.getCartWithLoyalty().getCart() != null) {
            helper.getCartServiceFragment().setCartWithLoyalty(offerResponse.getCartWithLoyalty());
            // A cart with offers counts as applied, but the toast shows only when its payment
            // validation equals ALL, ignoring case. A cart without offers counts as the offer
            // removed.
            if (offerResponse.getCartWithLoyalty().getCart().getOffers() != null) {
                if (offerResponse.getCartWithLoyalty().getCart().getOffers().getPaymentValidation().equalsIgnoreCase(PaymentValidation.ALL.name()))
                    Utils.toast(getContext(), R.string.message_offer_applied);

            } else {
                Utils.toast(getContext(), R.string.message_offer_removed);
            }
            dismiss();
        }
    }

    @Override
    public void onError(CustomException e) {
        showLoader(false);
    }

    @Override
    public void onApiCall() {
        showLoader(true);
    }

    @Override
    public void onClose() {

    }
}
