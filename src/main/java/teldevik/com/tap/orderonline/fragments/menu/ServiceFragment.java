/*
 * Holds the cart, loyalty, offer and menu state without any UI, and is the single entry point for
 * cart, menu, offer and loyalty requests to OrderOnlineManager and LoginManager. onCreate retains
 * the instance and onCreateView returns null, so the observable fields persist across
 * configuration changes. onAttach rebinds the activity and managers and notifies registered
 * ServiceFragmentLifeCycleHelper listeners, and onDetach nulls the activity and managers. Most
 * request methods pass the caller's callback along with a retry handler that reissues the same
 * call with the same arguments. Cart results reach observers through setCartWithLoyalty, which
 * also copies the inner cart into cartData.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.modules.ModulesEnum;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.Menu;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.MenuOffers;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.presentor.MenuTabPresenter;

public class ServiceFragment extends BaseFragment {

    /**
     * Observable, so bound views refresh whenever setCartData replaces the cart.
     */
    public ObservableField<Cart> cartData = new ObservableField<>();
    public ObservableField<CartWithLoyalty> cartWithLoyalty = new ObservableField<>();
    /**
     * Set to 0 by the constructor; observers decide what each value selects.
     */
    public ObservableField<Integer> filterBy = new ObservableField<>();

    /**
     * notifyChange after set makes observers fire even when the same value is set again, because
     * set alone does not notify for an unchanged value.
     */
    public void setFilterBy(int filterBy) {
        this.filterBy.set(filterBy);
        this.filterBy.notifyChange();
    }

    public ServiceFragment() {
        this.filterBy.set(0);
    }

    Gson gson = new Gson();
    /**
     * Listeners stay for the life of the instance and nothing here removes them; each one is
     * called on every onAttach.
     */
    List<ServiceFragmentLifeCycleHelper> lifeCycleHelpers = new ArrayList<>();
    List<MenuOffers> offers = new ArrayList<>();
    List<Menu> menus = new ArrayList<>();


    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public void setMenus(List<Menu> menus) {
        this.menus = menus;
    }


    /**
     * Creates the LoginManager lazily if onAttach has not set it. A CustomException from starting
     * the request is printed and is not passed to back.
     */
    public void getUserAddresses(ApiCallBack<UserDetailsResponseModel, CustomException> back) {
        try {
            if (loginManager == null)
                loginManager = LoginManager.getInstance((BaseActivity) getActivity());

            loginManager.getUserDetails(back);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void getPaymentVendorsPresenter(ApiCallBack<PaymentResponseModel, CustomException> back, RetryView.RetryInterfaceHandler retryInterfaceHandler) {
        try {
            // The outlet id comes from the last order stored in shared preferences. Any failure
            // while reading it, such as a null last order, is caught by the outer handler, and no
            // request is made.
            int outletId = getParentActivity().getSharedPreferenceUtil().getLastOrderDetails().getOutletId();
            try {
                orderOnlineManager.getVendors(outletId, ModulesEnum.OO.getModuleName(), back, retryInterfaceHandler);
            } catch (CustomException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A listener that registers while the fragment is attached runs at once, so it sees an attach
     * whether it registers before or after one. A listener registered before attach runs when
     * onAttach fires.
     */
    public void registerOnAttachListener(ServiceFragmentLifeCycleHelper serviceFragmentLifeCycleHelper) {
        this.lifeCycleHelpers.add(serviceFragmentLifeCycleHelper);
        if (this.activity != null) {
            serviceFragmentLifeCycleHelper.onAttach();
        }

    }


    public List<MenuOffers> getOffers() {
        return offers;
    }

    public void setOffers(List<MenuOffers> offers) {
        this.offers = offers;
    }

    public ObservableField<Cart> getCartData() {
        return cartData;
    }

    /**
     * Stores the cart, then shows its error message if there is a non-empty one; a null or empty
     * message shows nothing.
     */
    public void setCartData(Cart cartData) {
        MyLogger.debug("cart changed ...");
        this.cartData.set(cartData);

        // Prefers the live getActivity() and falls back to the activity saved in onAttach; both
        // branches skip the toast while that activity is finishing.
        if (this.getActivity() != null && cartData != null && cartData.getErrorMessage() != null && !cartData.getErrorMessage().isEmpty() && !this.getActivity().isFinishing()) {
            Utils.toast(this.getActivity(), cartData.getErrorMessage(), 4000);
        } else if (activity != null && cartData != null && cartData.getErrorMessage() != null && !cartData.getErrorMessage().isEmpty() && !activity.isFinishing()) {
            Utils.toast(activity, cartData.getErrorMessage(), 4000);
        }
    }

    /**
     * Stores the wrapper only when it carries user transaction data, but pushes its cart into
     * cartData whenever the wrapper is non-null. For example, a response with a cart and null
     * transaction data keeps the old cartWithLoyalty and updates cartData. notifyChange then fires
     * even when nothing was stored, including for a null argument.
     */
    public void setCartWithLoyalty(CartWithLoyalty cartWithLoyalty) {
        if (cartWithLoyalty != null && cartWithLoyalty.getUserTransactionData() != null) {
            MyLogger.debug("cartwithloyalty  changed ...");
            this.cartWithLoyalty.set(cartWithLoyalty);
        } else {
            MyLogger.debug("cartwithloyalty not changed ...");
        }
        if (cartWithLoyalty != null) {
            this.setCartData(cartWithLoyalty.getCart());
        }
        this.cartWithLoyalty.notifyChange();
    }

    public ObservableField<CartWithLoyalty> getCartWithLoyalty() {
        return cartWithLoyalty;
    }

    /**
     * Set in onAttach and nulled in onDetach; getMenu and getMenuSlotBased check it and quietly
     * skip the request when it is null.
     */
    OrderOnlineManager orderOnlineManager;
    LoginManager loginManager;
    BaseActivity activity;


    public void getMenu(final int serviceId, final int outletId, final int serviceLocationId, final ApiCallBack<MenuAggregatedDataModel, CustomException> menuModelApiCallBack) {
        if (orderOnlineManager != null) {
            try {
                // On retry the handler shows the loader and calls getMenu again with the same
                // arguments, so each attempt gets a retry handler of its own.
                orderOnlineManager.getMenu(serviceId, outletId, serviceLocationId, menuModelApiCallBack, new RetryView.RetryInterfaceHandler() {
                    @Override
                    public void onRetryClicked() throws Exception {
                        ServiceFragment.this.getParentActivity().showLoader();
                        getMenu(serviceId, outletId, serviceLocationId, menuModelApiCallBack);

                    }
                });
            } catch (CustomException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Works like getMenu, with slotTime passed to the manager ahead of the other ids.
     */
    public void getMenuSlotBased(final long slotTime, final int serviceId, final int outletId, final int serviceLocationId, final ApiCallBack<MenuAggregatedDataModel, CustomException> menuModelApiCallBack) {
        if (orderOnlineManager != null) {
            try {
                orderOnlineManager.getMenuSlotBased(slotTime, serviceId, outletId, serviceLocationId, menuModelApiCallBack, new RetryView.RetryInterfaceHandler() {
                    @Override
                    public void onRetryClicked() throws Exception {
                        ServiceFragment.this.getParentActivity().showLoader();
                        getMenuSlotBased(slotTime, serviceId, outletId, serviceLocationId, menuModelApiCallBack);

                    }
                });
            } catch (CustomException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) getActivity();
        orderOnlineManager = OrderOnlineManager.getInstance(activity);
        loginManager = LoginManager.getInstance(activity);
        // Listeners run after both managers are fetched, so a listener can start requests from its
        // onAttach.
        if (lifeCycleHelpers != null && lifeCycleHelpers.size() > 0) {
            for (ServiceFragmentLifeCycleHelper helper : lifeCycleHelpers) {
                helper.onAttach();
            }
        }
        MyLogger.debug("On Attach Called");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLogger.debug("On destroy Called");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Later callbacks that touch activity, such as those in getCart, check it for null because
        // it is cleared here.
        activity = null;
        orderOnlineManager = null;
        loginManager = null;
        MyLogger.debug("On detach Called");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retaining the instance keeps the listeners, offers, menus and cart fields across
        // configuration changes, while onAttach binds the new activity.
        setRetainInstance(true);
        MyLogger.debug(" On create called");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyLogger.debug("On create view called");

        // Returns no view; the fragment exists only for shared state and requests.
        return null;
    }

    public void addCartItem(boolean returnLoyalty, final AddCartItem cartItem, final ApiCallBack<CartWithLoyalty, CustomException> ApiCallBack) {
        try {
            orderOnlineManager.addCartItem(returnLoyalty, cartItem, ApiCallBack, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() throws Exception {
                    ServiceFragment.this.getParentActivity().showLoader();
                    addCartItem(returnLoyalty, cartItem, ApiCallBack);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void addSelectionBaseOfferItem(boolean returnLoyalty, final String offerCode, final AddCartItem cartItem, final ApiCallBack<OfferResponse, CustomException> ApiCallBack) {
        try {
            // Both results of the selection-based offer request are forwarded unchanged to the
            // caller's callback.
            orderOnlineManager.applySelectionBasedOffer(returnLoyalty, cartItem, offerCode, new ApiCallBack<OfferResponse, CustomException>() {
                @Override
                public void onSuccess(OfferResponse offerResponse) {
                    ApiCallBack.onSuccess(offerResponse);
                }

                @Override
                public void onError(CustomException e) {
                    ApiCallBack.onError(e);
                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() throws Exception {
                    ServiceFragment.this.getParentActivity().showLoader();
                    addSelectionBaseOfferItem(returnLoyalty, offerCode, cartItem, ApiCallBack);

                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Manages the loader itself and hides it on either result while still attached. On success the
     * result goes through setCartWithLoyalty, so callers observe the fields instead of passing a
     * callback.
     */
    public void getCart(boolean returnLoyalty) {
        try {
            activity.showLoader();

            orderOnlineManager.getCart(returnLoyalty, new ApiCallBack<CartWithLoyalty, CustomException>() {
                @Override
                public void onSuccess(CartWithLoyalty cartWithLoyalty) {
                    if (activity != null)
                        activity.hideLoader();
                    setCartWithLoyalty(cartWithLoyalty);

                }

                @Override
                public void onError(CustomException e) {
                    if (activity != null)
                        activity.hideLoader();
                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() throws Exception {
                    ServiceFragment.this.getParentActivity().showLoader();
                    getCart(returnLoyalty);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller supplies both the callback and the retry handler, and nothing is written to the
     * cart fields here.
     */
    public void getCart(boolean returnLoyalty, ApiCallBack<CartWithLoyalty, CustomException> callBack, RetryView.RetryInterfaceHandler retryInterfaceHandler) {
        try {
            orderOnlineManager.getCart(returnLoyalty, callBack, retryInterfaceHandler);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void applyLoyalty(final ApiCallBack<CartWithLoyalty, CustomException> callBack) {
        try {
            // Unlike most other retries here, this one does not show the loader before reissuing
            // the request.
            orderOnlineManager.applyLoyalty(callBack, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    applyLoyalty(callBack);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void removeLoyalty(final ApiCallBack<CartWithLoyalty, CustomException> callBack) {
        try {
            orderOnlineManager.removeLoyalty(callBack, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    removeLoyalty(callBack);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's callback gets the response first. If the response has a selection menu, a
     * picker dialog is shown, and the SKU the user picks is added through
     * addSelectionBaseOfferItem with the same offer code and callback, so callBack receives a
     * second result. Trace: applyOffer succeeds with a menu, callBack.onSuccess runs, the user
     * picks SKU 42, AddCartItem(null, 42) is sent, and callBack.onSuccess runs again.
     */
    public void applyOffer(final boolean returnLoyalty, final String offerCode, final ApiCallBack<OfferResponse, CustomException> callBack) {

        ApiCallBack<OfferResponse, CustomException> apiCallBack = new ApiCallBack<OfferResponse, CustomException>() {
            @Override
            public void onSuccess(OfferResponse offerResponse) {
                callBack.onSuccess(offerResponse);
                if (offerResponse.getSelectionMenu() != null) {
                    final VariantAddonPickerDialogFragment productVariantAddonSelector = new VariantAddonPickerDialogFragment(offerResponse.getSelectionMenu(), new VariantAddonPickerDialogFragment.CartAddHelper() {
                        @Override
                        public void addItem(ProductSkuList productSku) {
                            AddCartItem addCartItem = new AddCartItem(null, productSku.getOutletProductSkuId());
                            addSelectionBaseOfferItem(returnLoyalty, offerCode, addCartItem, callBack);

                        }

                        ;
                    }, true, offerCode);

                    // Failures while showing the picker, for example a null getActivity() after
                    // detach, are caught silently; by then the callback has already been told of
                    // success.
                    try {
                        productVariantAddonSelector
                        .show(getActivity().getSupportFragmentManager(), "checkout");
                        productVariantAddonSelector.setHelperInterface(new MenuTabPresenter.FragmentHelperInterface() {
                            @Override
                            public void onClose() {

                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(CustomException e) {
                callBack.onError(e);
            }
        };
        try {
            orderOnlineManager.applyOffer(returnLoyalty, offerCode, apiCallBack, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() throws Exception {
                    ServiceFragment.this.getParentActivity().showLoader();
                    // The retry passes the caller's original callBack, and the repeated applyOffer
                    // builds a new wrapper, so the picker step still applies to the retried
                    // response.
                    applyOffer(returnLoyalty, offerCode, callBack);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void removeOffer(final boolean returnLoyalty, final String offerCode, final ApiCallBack<OfferResponse, CustomException> callBack) {
        try {
            orderOnlineManager.removeOffer(returnLoyalty, offerCode, callBack, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() throws Exception {
                    ServiceFragment.this.getParentActivity().showLoader();
                    removeOffer(returnLoyalty, offerCode, callBack);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Host activities implement this so that child fragments such as OffersFragment can reach the
     * shared instance.
     */
    public interface ServiceFragmentHelper {
        ServiceFragment getCartServiceFragment();
    }

    public interface ServiceFragmentLifeCycleHelper {
        void onAttach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyLogger.debug("On destroy view called");
    }

    /**
     * This overload, keyed by SKU id, uses increaseItem and lets a CustomException from starting
     * the request reach the caller. Exceptions inside its retry handler are only printed.
     */
    public void addCartItem(final boolean returnLoyalty, final int outletProductSkuId, final ApiCallBack<CartWithLoyalty, CustomException> callBack) throws CustomException {
        orderOnlineManager.increaseItem(returnLoyalty, outletProductSkuId, callBack, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                try {
                    getParentActivity().showLoader();
                    addCartItem(returnLoyalty, outletProductSkuId, callBack);
                } catch (CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirrors the SKU-id addCartItem, using decreaseItem, and likewise throws a start-up
     * CustomException to the caller.
     */
    public void subtractCartItem(final boolean returnLoyalty, final int outletProductSkuId, final ApiCallBack<CartWithLoyalty, CustomException> callBack) throws CustomException {
        orderOnlineManager.decreaseItem(returnLoyalty, outletProductSkuId, callBack, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                try {
                    getParentActivity().showLoader();
                    subtractCartItem(returnLoyalty, outletProductSkuId, callBack);
                } catch (CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
