/*
 * Shows the offers menu through OffersPresenter and feeds the outcome of offer requests back into
 * the shared cart. onAttach takes the host activity both as an ActivityContainer and as a
 * ServiceFragmentHelper, so the host must implement that interface. onCreateView reads the offer
 * list from the shared ServiceFragment through that helper and passes this fragment to the
 * presenter as its RunApiAndCallBack. onApiCall, onSuccess and onError toggle the loader, and a
 * successful response is pushed into the ServiceFragment with a toast about whether the offer was
 * applied or removed.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.RunApiAndCallBack;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.presenter.MenuNotificationPresenter;
import teldevik.com.tap.mydatabinding.OffersMenuView;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.menumodels.PaymentValidation;
import teldevik.com.tap.orderonline.presentor.OffersPresenter;

public class OffersFragment extends BaseFragment implements RunApiAndCallBack<OfferResponse,CustomException>{

    /**
     * Arguments key for a boolean that keeps the loyalty notification banner visible; when the key
     * is absent or false, the banner is hidden.
     */
    public static final String NOTIFICATION_ARG = "notification_arg";
    ActivityContainer container;
    ServiceFragment.ServiceFragmentHelper helper;
    /**
     * Stays false until onCreateView reads the arguments, so it only reflects the argument once
     * the view has been created.
     */
    public boolean showNotification = false;
    OffersMenuView view;

    public OffersFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host extends BaseActivity; any other host throws ClassCastException
        // here.
        container = new ActivityContainer((BaseActivity) getActivity());
        // The host activity must implement ServiceFragmentHelper; onCreateView and onSuccess reach
        // the shared cart fragment through it.
        helper = (ServiceFragment.ServiceFragmentHelper) getActivity();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Both references are dropped on detach; onSuccess checks helper for null, so a response
        // that arrives after detach leaves the cart untouched.
        container = null;
        helper = null;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // helper is used without a null check, so this only works while the fragment is attached.
        OffersPresenter presenter = new OffersPresenter((BaseActivity) getActivity(), helper.getCartServiceFragment().getOffers(), OffersFragment.this);
        view = DataBindingUtil.inflate(inflater, R.layout.offers_menu_fragment, container, false);
        MenuNotificationPresenter notificationPresenter = null;

        try {
            notificationPresenter = new MenuNotificationPresenter(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If MenuNotificationPresenter construction throws, the exception is only printed and the
        // banner is left unbound and hidden.
        if (notificationPresenter != null) {
            notificationPresenter.bindData(view.loyaltyNotification);
            view.loyaltyNotification.setLoyaltyNotificationModel(notificationPresenter);
        }
        if(getArguments()!=null){
            showNotification = getArguments().getBoolean(NOTIFICATION_ARG,false);
        }
        // The banner stays visible only when the argument asked for it and a presenter was bound
        // to it; either condition failing hides it.
        if(!showNotification || notificationPresenter == null) {
            view.loyaltyNotification.loyaltyNotification.setVisibility(View.GONE);
        }
        // The offers are bound last, after the banner's visibility has been settled.
        presenter.bindData(view);

             return view.getRoot();
    }

    @Override
    public void onSuccess(OfferResponse offerResponse) {
        hideLoader();
        // The cart is replaced only when every link from helper down to the inner cart is
        // non-null; otherwise the call just hides the loader.
        if(helper!=null&&helper.getCartServiceFragment()!=null&&offerResponse!=null&&
                offerResponse.getCartWithLoyalty()!=null&&offerResponse.getCartWithLoyalty().getCart()!=null){
            helper.getCartServiceFragment().setCartWithLoyalty(offerResponse.getCartWithLoyalty());
            // Non-null offers whose payment validation matches PaymentValidation.ALL's name,
            // ignoring case, give the applied toast; for example, "all" matches. Other validation
            // values give no toast, and null offers give the removed toast.
            if(offerResponse.getCartWithLoyalty().getCart().getOffers()!=null) {
                if(offerResponse.getCartWithLoyalty().getCart().getOffers().getPaymentValidation().equalsIgnoreCase(PaymentValidation.ALL.name()))
                Utils.toast(getContext(),R.string.message_offer_applied);
            }else {
                Utils.toast(getContext(),R.string.message_offer_removed);
            }
        }
    }

    @Override
    public void onError(CustomException e) {
        // A failed request only hides the loader and leaves the cart as it was.
        hideLoader();
    }

    @Override
    public void onApiCall() {
        showLoader();
    }
}
