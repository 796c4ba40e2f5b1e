/*
 * Runs the online-order payment screen: it shows the cart's payable amount, lists the payment
 * vendors and turns the chosen vendor into an order. The constructor subscribes to cart changes
 * and to the "activity:resume" event. On that event refreshCart reloads the cart and then asks the
 * cart service fragment for vendors, which arrive in onSuccess(PaymentResponseModel) and fill
 * listViewModel and paymentResponseModel. onItemClick stores the tapped mode, and the checkout
 * button sends it either through bringChange or straight to proceedCheckout(mode, changeId), which
 * creates the order and then opens either the online payment screen or the thank-you screen. The
 * last order details kept in shared preferences carry state between checkout, the payment result
 * handlers and onAttach.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.commons.EventListener;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.commons.PaymentCallBack;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.commons.util.payment.PaymentModesPresenter;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.mydatabinding.OrderOnlinePaymentView;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.ServiceGenerator;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.PayserveActivity;
import teldevik.com.tap.orderonline.activities.ThankYouActivity;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.menumodels.PaymentValidation;
import teldevik.com.tap.orderonline.models.ordermodels.CreateOrderRequestModel;
import teldevik.com.tap.orderonline.models.ordermodels.OrderCustomer;
import teldevik.com.tap.orderonline.models.ordermodels.OrderPayment;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.models.responsemodel.CreateOrderResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.PaymentListViewModel;

public class OrderOnlinePaymentPresenter extends BasePresentor implements ApiCallBack<PaymentResponseModel, CustomException>, ListViewModel.OnItemClickListener<PaymentViewModel>, OnListFragmentInteractionListener<PaymentModesPresenter>,  RetryView.RetryInterfaceHandler, ServiceFragment.ServiceFragmentLifeCycleHelper {
    /**
     * Request code used when startPaymentOnline launches PayserveActivity, so the returned result
     * can be matched to that launch.
     */
    public static final int PAYSERVE_REQUEST_CODE = 1;
    /**
     * After a login, replays the checkout that login() saved, using lastPaymentModeSelected and
     * lastChangeId; if no mode was saved nothing happens, and closing the sheet is ignored.
     */
    public final LoginPresenter.LoginChangeListener listener = new LoginPresenter.LoginChangeListener() {
        @Override
        public void onUserLoggedIn(UserVerifiedModel user) {
            if(lastPaymentModeSelected != null) {
                proceedCheckout(lastPaymentModeSelected, lastChangeId);
            }
        }

        @Override
        public void onClose() {

        }
    };
    BaseFragment parentFragment;
    /**
     * Text form of the cart's payable amount, read by data binding through getTotalPayable; it
     * stays "0" until a non-null cart is seen.
     */
    public String totalPayable = "0";
    /**
     * Sent unchanged as the order comment in proceedCheckout, null included.
     */
    public String orderComments;
    public PaymentListViewModel listViewModel;
    /**
     * Vendor response stored by onSuccess; startPaymentOnline reads its callback, webhook and
     * payserv values, so it must be set before an online checkout runs.
     */
    PaymentResponseModel paymentResponseModel;
    /**
     * Cart shared with the cart service fragment; the callback added in the constructor keeps
     * totalPayable in step with it.
     */
    ObservableField<Cart> cart;
    @Inject
    @Named("cart_preview_bottom_sheet")
    BottomSheetDialogFragment cartPreviewBottomSheet;
    @Inject
    CartPreviewPresenter cartPreviewPresenter;
    @Inject
    @Named("login_bottom_sheet")
    BottomSheetDialogFragment loginFragment;
    @Inject
    LoginPresenter loginPresenter;
    private ActivityContainer container;
    private OrderOnlinePaymentView binding;
    private OrderOnlineManager orderOnlineManager;
    private ServiceFragment.ServiceFragmentHelper helper;
    EventListener eventListener;
    /**
     * Change id kept alongside lastPaymentModeSelected so the login listener can resume checkout
     * with the same arguments.
     */
    protected String lastChangeId;
    /**
     * Mode set by onItemClick or login; proceedCheckout(View) and the login listener both read it.
     */
    protected PaymentModesPresenter lastPaymentModeSelected;

    public OrderOnlinePaymentPresenter(BaseActivity context, BaseFragment fragment) {
        super(context);
        parentFragment = fragment;

        // A logged-out user ends the activity and the constructor returns at once, so
        // listViewModel, helper, cart and the injected fields stay null for this instance.
        if(!context.getSharedPreferenceUtil().isUserLoggedIn()) {
            context.finish();
            return;
        }

        listViewModel = new PaymentListViewModel(new ObservableArrayList<PaymentViewModel>(), this, context);
        orderOnlineManager = OrderOnlineManager.getInstance(context);
        // Injection has to come before the next line, because loginPresenter is one of the
        // injected fields.
        context.getAppComponent().inject(this);

        loginPresenter.setLoginChangeListener(listener);
        container = new ActivityContainer(context);
        // The loader is hidden later by onSuccess or onError of the vendor callback.
        try {
            getActivity().showLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        // The hosting activity must implement ServiceFragmentHelper, or this cast throws
        // ClassCastException.
        helper = (ServiceFragment.ServiceFragmentHelper) context;
        cart = helper.getCartServiceFragment().getCartData();
        // With no cart yet, totalPayable keeps its "0" default until the change callback below
        // fires.
        if(cart.get() != null) {
            totalPayable = String.valueOf(cart.get().getPayableAmount());
        }

        // Each cart change recomputes the total and notifies BR.totalPayable so the bound view
        // redraws; a change to a null cart leaves the previous total shown.
        cart.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(OrderOnlinePaymentPresenter.this.cart.get() != null) {
                    totalPayable = String.valueOf(OrderOnlinePaymentPresenter.this.cart.get().getPayableAmount());
                    notifyPropertyChanged(BR.totalPayable);
                }
            }
        });

        eventListener = EventListener.getInstance(context);
        try {
            // Each resume of the activity reloads the cart and the vendor list, so returning to
            // this screen shows fresh data.
            eventListener.on("activity:resume", new EventListener.EventCallback() {
                @Override
                public void onEvent(String event) {
                    refreshCart();
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loader and reloads the cart; on success it stores the cart with loyalty and then
     * requests payment vendors, passing this presenter as both callback and retry handler, so the
     * vendors land in onSuccess or onError below.
     */
    public void refreshCart() {
        showLoader(true);
        helper.getCartServiceFragment().getCart(true, new ApiCallBack<CartWithLoyalty, CustomException>() {
            @Override
            public void onSuccess(CartWithLoyalty result) {
                showLoader(false);
                try {
                    if (helper != null) {
                        helper.getCartServiceFragment().setCartWithLoyalty(result);
                        helper.getCartServiceFragment().getPaymentVendorsPresenter(OrderOnlinePaymentPresenter.this, OrderOnlinePaymentPresenter.this);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(CustomException error) {
                showLoader(false);
            }
        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                refreshCart();
            }
        });
    }

    @Bindable
    public String getTotalPayable() {
        return totalPayable;
    }

    /**
     * Logs the summary click and then opens the cart preview bottom sheet on the current activity.
     */
    public void showSummary(View view) {
        try {
            LogEvent.with(getContext()).name("LT Click on View Summary").submit();

            cartPreviewPresenter.show(cartPreviewBottomSheet, container.getActivity());
        } catch (CustomException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checkout button handler; it uses the mode last tapped in the list, and with no mode selected
     * it shows the choose-payment alert instead of creating an order.
     */
    public void proceedCheckout(View view) {

        final PaymentModesPresenter selectedMode = lastPaymentModeSelected;

        if(selectedMode != null) {
            // Change is requested only when the mode has change data and sub payment option equals
            // 1; for example a mode with change data but sub option 2 or null goes straight to
            // checkout with a null change id.
            if((selectedMode.getChange() != null) && (selectedMode.getSubPaymentOption() != null) && (selectedMode.getSubPaymentOption() == 1)) {
                bringChange(selectedMode);
            } else {
                proceedCheckout(selectedMode, null);
            }
        } else {
            parentFragment.showAlert(Utils.getString(getContext(), R.string.title_choose_payment), Utils.getString(getContext(), R.string.message_choose_payment));
        }
    }

    /**
     * Builds the order request from the saved last order details: one payment entry holding the
     * mode's id, the change key (possibly null), the preorder flag and slot, the comment and the
     * address id with an empty second field.
     */
    public void proceedCheckout(final PaymentModesPresenter selectedMode, final String changeId) {
        try {
            final OrderDetails orderDetails = getActivity().getSharedPreferenceUtil().getLastOrderDetails();

            CreateOrderRequestModel orderRequest = new CreateOrderRequestModel();
            List<OrderPayment> paymentList = new ArrayList<>();
            paymentList.add(new OrderPayment(String.valueOf(selectedMode.getId())));
            orderRequest.setChangeAmountKey(changeId);
            orderRequest.setIsPreorder(orderDetails.isPreorder());

            orderRequest.setPreOrderSlots(orderDetails.getPreOrderSlot());
            orderRequest.setOrderComment(orderComments);
            orderRequest.setOrderCustomer(new OrderCustomer(orderDetails.getBrandUserAddressId(), ""));
            orderRequest.setOrderPayments(paymentList);

            getActivity().showLoader();
            // The payment type is saved into the stored order details before the request, so it is
            // already recorded while the order call is in flight.
            orderDetails.setPayment_mode(selectedMode.getPaymentType());
            getActivity().getSharedPreferenceUtil().setLastOrderDetails(orderDetails);
            orderOnlineManager.createOrder(orderRequest, new PaymentCallBack<CreateOrderResponseModel, CustomException>() {
                @Override
                public void onSuccess(final CreateOrderResponseModel result, String signature) {
                    try {
                        getActivity().hideLoader();

                        // The returned cart and response are saved so onPaymentSuccess can rebuild
                        // the thank-you screen after the payment screen returns.
                        orderDetails.setCart(result.getCart());
                        orderDetails.setCreateOrderResponseModel(result);
                        container.getActivity().getSharedPreferenceUtil().setLastOrderDetails(orderDetails);

                        // An online payment type goes to online payment. Any other type is treated
                        // as completed at order creation.
                        if(selectedMode.getPaymentType() == Constants.VENDOR_ISONLINE) {
                            startPaymentOnline(result, signature, selectedMode);
                        } else {
                            showThankYou(result.getCart());
                        }
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(CustomException error) {
                    try {
                        getActivity().hideLoader();
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }

                    // Unauthorized errors end here with only the loader hidden.
                    if(error.getStatus() == CustomRestApiHandler.STATUS_UNAUTHORIZED) {
                        return;
                    }

                    // Developer code REDIRECT101, matched case-insensitively, sends the user to
                    // location selection; any other developer code returns silently; only errors
                    // with no developer code reach onPaymentFailure.
                    if ((error != null) && (error.getError() != null) && (error.getError().error != null) && (error.getError().error.getDeveloperCode() != null) && (error.getError().error.getDeveloperCode().equalsIgnoreCase("REDIRECT101"))) {
                        goToLocation();
                    } else if ((error != null) && (error.getError() != null) && (error.getError().error != null) && (error.getError().error.getDeveloperCode() != null)) {
                        return;
                    } else {
                        onPaymentFailure();
                    }
                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    proceedCheckout(selectedMode, changeId);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens HomeActivity with extra "selected" set to 1 and FLAG_ACTIVITY_CLEAR_TOP, then finishes
     * the current activity.
     */
    public void goToLocation() {
        try {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("selected", 1);
            getActivity().startMyActivity(intent);
            getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the mode and change id first so the login listener can resume checkout with them, and
     * resets the login presenter before showing the sheet.
     */
    public void login(PaymentModesPresenter selectedMode, String changeId) {
        lastPaymentModeSelected = selectedMode;
        lastChangeId = changeId;
        loginPresenter.reset();
        try {
            loginFragment.show(getActivity().getSupportFragmentManager(), loginFragment.getTag());
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    /**
     * Launches PayserveActivity for a result with the order amount, outlet id, signature, vendor
     * id and URLs built from paymentResponseModel; for example a callback path "/pay/cb" becomes
     * BASE_URL + "/v1/pay/cb".
     */
    public void startPaymentOnline(CreateOrderResponseModel result, String signature, PaymentModesPresenter selectedMode) {

        try {
            OrderDetails lastOrderDetails = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            Intent intent = new Intent(getActivity(), PayserveActivity.class);

            intent.putExtra("amount", String.valueOf(result.getOrder().getAmount()));

            intent.putExtra("callback_url", ServiceGenerator.BASE_URL + "/v1" + paymentResponseModel.getCallback());
            intent.putExtra("server_callback_url", ServiceGenerator.BASE_URL + "/v1" + paymentResponseModel.getWebhook());
            intent.putExtra("payserv url", paymentResponseModel.getPayserv());
            intent.putExtra("location_id", lastOrderDetails.getOutletId());
            // The same order id is passed as both reference and request_id.
            intent.putExtra("reference", result.getOrder().getLtOrderId());
            intent.putExtra("request_id", result.getOrder().getLtOrderId());
            intent.putExtra("signature", signature);
            intent.putExtra("subchannel", 1);
            intent.putExtra("vendor_id", selectedMode.getId());

            getActivity().startActivityForResult(intent, PAYSERVE_REQUEST_CODE);

            // Analytics errors are caught here so they never reach the outer handler after the
            // payment screen has already been started.
            try {
                LogEvent.with(getContext().getApplicationContext()).name("LT Pay Online Started").data("vendorId", selectedMode.getId()).data("amount", result.getOrder().getAmount()).data("orderId", result.getOrder().getLtOrderId()).data("location", Integer.valueOf(lastOrderDetails.getOutletId())).submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (CustomException e) {
            MyLogger.error(e.getMessage());
        }
    }

    /**
     * Reads the order details saved after order creation and shows the thank-you screen with that
     * cart, then logs the amount and order id.
     */
    public void onPaymentSuccess() {
        try {
            OrderDetails lastOrderDetails = container.getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            showThankYou(lastOrderDetails.getCart());
            try {
                LogEvent.with(getContext().getApplicationContext()).name("LT Pay Success").data("amount", lastOrderDetails.getCart().getPayableAmount()).data("orderId", lastOrderDetails.getCreateOrderResponseModel().getOrder().getLtOrderId()).submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the loader and opens ThankYouActivity without a cart extra and without finishing the
     * current activity, then logs the failure with the saved payable amount.
     */
    public void onPaymentFailure() {
        try {
            OrderDetails lastOrderDetails = container.getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            container.getActivity().hideLoader();
            Intent intent = new Intent(getActivity(), ThankYouActivity.class);
            container.getActivity().startMyActivity(intent);
            try {
                LogEvent.with(getContext().getApplicationContext()).name("LT Failure").data("amount", lastOrderDetails.getCart().getPayableAmount()).submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * The new-task and clear-task flags make the thank-you screen the only activity in its task,
     * so back cannot return to checkout; the cart travels as extra "cart".
     */
    public void showThankYou(Cart cart) {
        try {
            container.getActivity().hideLoader();
            Intent intent = new Intent(getActivity(), ThankYouActivity.class);
            intent.putExtra("cart", cart);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            container.getActivity().startMyActivity(intent);
            container.getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a change-request bottom sheet built from the mode's change data; onNext continues
     * checkout with the chosen id and onSkip continues with a null id.
     */
    public void bringChange(final PaymentModesPresenter selectedMode) {
        try {
            RequestChangePresenter requestChangePresenter = new RequestChangePresenter(getActivity(), selectedMode.getChange(), new RequestChangePresenter.OnNextListener() {
                @Override
                public void onNext(String id) {
                    proceedCheckout(selectedMode, id);
                }

                @Override
                public void onSkip() {
                    proceedCheckout(selectedMode, null);
                }
            });
            // The sheet binds the presenter to its layout through the BR.requestChangeModel
            // variable.
            BottomSheetDialogFragment requestChangeFragment = CustomBottomSheetDialogFragment.getInstance(requestChangePresenter.getLayout(), BR.requestChangeModel, requestChangePresenter);
            requestChangeFragment.show(getActivity().getSupportFragmentManager(), requestChangeFragment.getTag());
        } catch (CustomException e) {
            MyLogger.debug(e.getMessage());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.order_online_payment_fragment;
    }

    public void onListFragmentInteraction(final PaymentModesPresenter mItem) {

    }

    /**
     * Skipped while the activity is finishing; otherwise it makes this presenter the binding's
     * model and registers for the cart service fragment's onAttach callback.
     */
    @Override
    public void bindData(ViewDataBinding view) {

        try {
            if (!container.getActivity().isFinishing()) {
                binding = (OrderOnlinePaymentView) view;
                binding.setOrderOnlinePaymentModel(this);

                helper.getCartServiceFragment().registerOnAttachListener(this);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onSuccess(PaymentResponseModel result) {
        // Validation defaults to ALL and is replaced by the offers' value only when the cart has
        // offers; it is passed along with the vendors to build the grouped list.
        String paymentValidation = PaymentValidation.ALL.name();
        if((cart.get() != null) && (cart.get().getOffers() != null)) {
            paymentValidation = cart.get().getOffers().getPaymentValidation();
        }
        try {
            listViewModel.addListItems(PaymentListViewModel.getGroupingList(result.getVendors(), getActivity(), paymentValidation));
        } catch (CustomException e) {
            e.printStackTrace();
        }
        // Stored for startPaymentOnline, which needs its callback, webhook and payserv values.
        paymentResponseModel = result;
        try {
            getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * A vendor load error only hides the loader; the list is left as it was.
     */
    @Override
    public void onError(CustomException error) {
        try {
            getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetryClicked() {

    }

    /**
     * Pushes the cart from the saved order details into the cart service fragment after clearing
     * its error message.
     */
    @Override
    public void onAttach() {
        try {
            OrderDetails orderDetails = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            Cart cart = orderDetails.getCart();
            cart.setErrorMessage(null);
            helper.getCartServiceFragment().setCartData(cart);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Category headers and items without data are ignored, so the previous selection stays in
     * place.
     */
    @Override
    public void onItemClick(PaymentViewModel item) {
        if((item != null) && (!item.isCategory) && (item.data != null)) {
            lastPaymentModeSelected = item.data;
        }
    }
}
