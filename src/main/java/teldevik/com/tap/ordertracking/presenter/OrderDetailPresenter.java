/*
 * Fetches one order through OrderOnlineManager and turns the response into bindable state for the
 * order detail layout. onInit shows the loader and calls getData. Its success callback stores the
 * response, rebuilds the shared cart, customer details and step list, notifies the derived getters
 * and calls startTimer. The delayed run of startTimer calls getData again, so each successful load
 * schedules the next one. Most getters read the stored response and return a fallback value until
 * the first load arrives.
 */
package teldevik.com.tap.ordertracking.presenter;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.Views.step.StepViewItem;
import teldevik.com.tap.commons.Views.step.StepViewList;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.feedback.presenter.FeedbackPresenter;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.mydatabinding.OrderDetailView;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.OrderStates;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.CustomerDetails;
import teldevik.com.tap.orderonline.models.OrderStatesModel;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.presentor.CartListPresenter;
import teldevik.com.tap.orderonline.presentor.CustomerDetailsPresenter;
import teldevik.com.tap.orderonline.presentor.TaxesLayoutPresenter;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;
import teldevik.com.tap.ordertracking.models.OrderMetaData;
import teldevik.com.tap.ordertracking.models.OrderPayment;
import teldevik.com.tap.ordertracking.models.OrderState;

/**
 * Shows one order's detail screen. It loads the order by id, fills the cart, taxes, customer and
 * step views from the response, and then polls for a fresh copy every 10 seconds while the
 * activity is not finishing or destroyed.
 */
public class OrderDetailPresenter extends BasePresenterFragment {
    /**
     * One ObservableField is handed by the constructor to both the taxes and cart-list presenters;
     * each load sets a new cart into it and also pushes that cart to both through updateCart.
     */
    ObservableField<Cart> cart = new ObservableField<>();
    public TaxesLayoutPresenter taxesLayoutPresenter;
    /**
     * Null until the first successful load; the getters check it and return fallback values until
     * then.
     */
    OrderDetailResponseModel responseModel;
    public CartListPresenter cartListPresenter;
    CustomerDetailsPresenter customerDetailsPresenter;
    public boolean isTakeAway = false;
    public boolean isPreOrder = false;
    public boolean isNegativeState = false;
    /**
     * Starts true and is set false only by a load whose current-state lookup succeeds.
     */
    public boolean isLoading=true;
    OrderDetailView orderDetailView;
    String orderId;
    public String msg;
    /**
     * Created on the thread that builds the presenter, so the delayed refresh posted by startTimer
     * runs on that thread's looper.
     */
    final Handler handler = new Handler();
    private StepViewList stepViewList;
    /**
     * Resolves an OrderStatesModel from an order type and a state name; getData uses it for the
     * current state and initSteps uses it for each history entry.
     */
    OrderStates orderStates;
    /**
     * Receives each new response and is bound as its own layout variable in bindData.
     */
    private FeedbackPresenter feedbackPresenter;

    public OrderDetailPresenter(BaseActivity activity, String orderId) {
        super(activity);
        // The empty cart keeps the shared field non-null for the cart and taxes presenters before
        // the first response.
        Cart emptyCart = new Cart();
        this.orderId = orderId;
        cart.set(emptyCart);
        taxesLayoutPresenter = new TaxesLayoutPresenter(activity, cart);
        cartListPresenter = new CartListPresenter(activity, cart);
        cartListPresenter.setPreview(true);
        stepViewList = new StepViewList(activity);
        orderStates = OrderStates.getInstance(activity);
        taxesLayoutPresenter.showDivider = true;
        feedbackPresenter = new FeedbackPresenter(activity);
    }

    @Bindable
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        notifyPropertyChanged(BR.msg);
    }

    @Bindable
    public OrderMetaData getOrderData() {
        // Before the first load, or when the response has no order, the layout receives null.
        if (responseModel != null && responseModel.getOrder() != null)
            return responseModel.getOrder();
        return null;
    }


    @Bindable
    public boolean isPreOrder() {
        return isPreOrder;
    }

    @Bindable
    public boolean isNegativeState() {
        return isNegativeState;
    }

    public void setNegativeState(boolean negativeState) {
        isNegativeState = negativeState;
        notifyPropertyChanged(BR.negativeState);
    }


    @Bindable
    public boolean isTakeAway() {
        return isTakeAway;
    }

    public void setPreOrder(boolean preOrder) {
        isPreOrder = preOrder;
        notifyPropertyChanged(BR.preOrder);
    }

    public void setTakeAway(boolean takeAway) {
        isTakeAway = takeAway;
        notifyPropertyChanged(BR.takeAway);
    }

    public void setLoading(boolean isLoading){
        this.isLoading=isLoading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public boolean isLoading(){
        return isLoading;
    }

    @Bindable
    public CustomerDetailsPresenter getCustomerDetailsPresenter() {
        return customerDetailsPresenter;
    }

    public void setCustomerDetailsPresenter(CustomerDetailsPresenter customerDetailsPresenter) {
        this.customerDetailsPresenter = customerDetailsPresenter;
        notifyPropertyChanged(BR.customerDetailsPresenter);
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        // The loader is hidden again in both the success and error callbacks of getData.
        showLoader(true);
        getData(orderId);
    }

    /**
     * Refresh data to update in view
     */
    public void refreshData() {
        try {
            // Unlike onInit, a refresh does not show the loader, so a poll updates the screen
            // without a loading overlay.
            getData(orderId);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    /**
     * Start timer for 10 secs
     */
    public void startTimer() {
        // The 10000 ms delay counts from the success that called this method, so the gap between
        // polls is the request time plus ten seconds.
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    // Skipping the refresh once the activity is finishing or destroyed stops the
                    // chain, because no further success callback will schedule another run.
                    if(getActivity().isFinishing()==false && getActivity().isDestroyed()==false){
                        refreshData();
                    }
                } catch (CustomException e) {
                    e.printStackTrace();
                    // getActivity is declared to throw; if it does, the screen is closed instead
                    // of being polled again.
                    finish();
                }
            }
        }, 10000);  //the time is in miliseconds
    }

    public void Call(View view) {
        try{
            LogEvent.with(getApplicationContext()).name("LT Call from Order Tracking").submit();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Each link in the chain is checked, so a missing outlet, contact list or phone list, or
        // an empty phone list, skips the call. Only the first number is dialled.
        if (getOutlet() != null && getOutlet().getContactDetailsList() != null && getOutlet().getContactDetailsList().getPhone() != null && !getOutlet().getContactDetailsList().getPhone().isEmpty()) {
            try {
                Utils.Call(getActivity(), getOutlet().getContactDetailsList().getPhone().get(0));
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    public void Navigate(View view) {
        try{
            LogEvent.with(getApplicationContext()).name("LT Direction from Order Tracking").submit();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Both coordinates must be present before navigation is started with the outlet's name.
        if (getOutlet() != null && (getOutlet().getLatitude() != null & getOutlet().getLongitude() != null)) {
            Double lat = getOutlet().getLatitude();
            Double longit = getOutlet().getLongitude();
            try {
                Utils.navigate(lat, longit, getOutlet().getOutletName(), getActivity());
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    public void getData(final String orderId) throws CustomException {
        OrderOnlineManager.getInstance(getActivity()).getOrder(orderId, new ApiCallBack<OrderDetailResponseModel, CustomException>() {
            @Override
            public void onSuccess(OrderDetailResponseModel result) {
                // The loader is hidden first, so it is cleared even when a later step returns
                // early.
                showLoader(false);
                OrderDetailResponseModel model = result;
                // A new cart is built from the whole response on every load and replaces the
                // previous cart.
                cart.set(Utils.getCartFromOrderDetail(model));
                cartListPresenter.updateCart(cart.get());
                taxesLayoutPresenter.updateCart(cart.get());
                // The response is stored after the cart update; the bindable getters and initSteps
                // all read it from here.
                responseModel = model;
                try {
                    setMsg(LoyaltyUtils.getInstance(getActivity()).getOrderPointsText(result));
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                feedbackPresenter.setOrderDetails(responseModel);
                // The verified user and the address both come from the same order customer object.
                CustomerDetails customerDetails = new CustomerDetails();
                customerDetails.setUserVerifiedModel(responseModel.getOrder().getOrderCustomer());
                customerDetails.setAddress(responseModel.getOrder().getOrderCustomer());

                // Only the pickup case sets the flag. Other order types leave it at its current
                // value, and the same applies to the pre-order flag below.
                if (responseModel.getOrder().getOrderTypeId().intValue() == Constants.SERVICE_TYPE_PICKUP) {
                    setTakeAway(true);
                }

                String state = responseModel.getOrder().getCurrentState();
                OrderStatesModel orderStatesModel = null;
                try {
                    // If the current state can't be resolved, the callback returns before the
                    // loading flag is cleared, the steps are built, the getters are notified and
                    // startTimer is called. No further poll is scheduled from this response.
                    orderStatesModel = orderStates.get(responseModel.getOrder().getOrderTypeId(), state, true);
                } catch (CustomException e) {
                    e.printStackTrace();
                    return;
                }
                if (orderStatesModel == null) {
                    return;
                }

                // The negative flag is recomputed on every load.
                setNegativeState(orderStatesModel.isNegativeState());
                if (responseModel.getOrder().getIsPreorder()) {
                    setPreOrder(true);
                }
                setLoading(false);
                try {
                    // A new customer presenter is made on each load, and the notification makes
                    // the bound layout pick it up.
                    setCustomerDetailsPresenter(new CustomerDetailsPresenter(getActivity(), customerDetails));
                } catch (CustomException e) {
                    e.printStackTrace();
                }

                initSteps();
                // These notify the many derived getters, such as order data, outlet, time and
                // feedback, so that they are re-read from the new response.
                notifyPropertyChanged(BR.cartLabel);
                notifyPropertyChanged(BR.outlet);
                notifyPropertyChanged(BR.phoneNo);
                notifyPropertyChanged(BR.outletAddress);
                notifyPropertyChanged(BR.orderId);
                notifyPropertyChanged(BR.orderEstimatedTime);
                notifyPropertyChanged(BR.orderTime);
                notifyPropertyChanged(BR.orderComment);
                notifyPropertyChanged(BR.orderData);
                notifyPropertyChanged(BR.feedbackEnabled);
                notifyPropertyChanged(BR.ratingEnabled);
                notifyPropertyChanged(BR.rating);
                notifyPropertyChanged(BR.showTime);

                startTimer();
                try {
                    // Logs the order id and the formatted creation time from getOrderTime. A
                    // logging failure is caught so it can't stop the update.
                    LogEvent.with(getApplicationContext()).name("LT open Order Details")
                            .data("orderId",orderId)
                            .data("orderDate",getOrderTime())
                            .submit();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(CustomException error) {
                // No timer is started here, so a failed poll ends the refresh cycle until a retry
                // succeeds.
                showLoader(false);
            }


        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                // Retry repeats the request with the same id; a success from here starts the timer
                // chain again.
                try {
                    getData(orderId);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Bindable
    public boolean isFeedbackEnabled() {
        if (responseModel != null && responseModel.getFeedbackModel() != null && responseModel.getOrder() != null) {
            // Utils.getCreationTime derives the timestamp from the state history, the client
            // creation time and the current state. Utils.showFeedback then decides using the order
            // type, the pre-order window, the delivery time, the current state and the response's
            // show-feedback flag.
            long timeStamp = Utils.getCreationTime(responseModel.getOrder().getOrderStates(), responseModel.getOrder().getClientCreationTime(), responseModel.getOrder().getCurrentState());
            return Utils.showFeedback(getApplicationContext(), responseModel.getFeedbackModel(), responseModel.getOrder().getOrderTypeId(), responseModel.getOrder().getIsPreorder(), responseModel.getOrder().getPreorderStartTime(), responseModel.getOrder().getPreorderEndTime(), timeStamp, responseModel.getOrder().getDeliveryTime(), responseModel.getOrder().getCurrentState(), responseModel.isShowFeedBack());
        } else {
            return false;
        }
    }

    @Bindable
    public int getRating(){
        if (responseModel != null && responseModel.getFeedbackModel() != null) {
            // Returns the stored overall rating; it is 0 before a response arrives or when the
            // response has no feedback data.
            return responseModel.getFeedbackModel().getTeldevikOverallRating();
        }
        return 0;
    }

    @Bindable
    public boolean isRatingEnabled() {
        if (responseModel != null && responseModel.getFeedbackModel() != null && responseModel.getOrder() != null) {
            // Rating shows only when feedback entry is not offered and Utils reports the feedback
            // as given.
            if (!isFeedbackEnabled() && Utils.getFeedbackState(getApplicationContext(), responseModel.getFeedbackModel()) == Constants.FEEDBACK_STATE_FEEDBACK_GIVEN) {
                return true;
            }
        }
        return false;
    }


    /**
     * Builds the tracker rows. Each history state that resolves becomes an entry created with
     * true, and default steps created with false are then appended to fill up to four.
     */
    public void initSteps() {
        List<OrderState> orderStates = responseModel.getOrder().getOrderStates();
        ArrayList<StepViewItem> stepViewItemList = new ArrayList<StepViewItem>();
        for (OrderState state : orderStates) {
            OrderStatesModel orderStatesModel = null;
            try {
                // History states whose lookup throws or returns null are dropped, so the list can
                // be shorter than the order's history.
                orderStatesModel = this.orderStates.get(responseModel.getOrder().getOrderTypeId(), state.getState(), false);
            } catch (CustomException e) {
            }
            if (orderStatesModel!=null) {
                stepViewItemList.add(new StepViewItem(true, orderStatesModel.getDisplayName(), orderStatesModel, state));
            }
        }
        OrderStatesModel pending = null;
        OrderStatesModel accepted = null;
        OrderStatesModel dispatched = null;
        OrderStatesModel delivered = null;
        try {
            // The four default states are looked up by name for the order's type; if any lookup
            // throws, the method returns and the step view keeps its previous steps.
            pending = this.orderStates.get(responseModel.getOrder().getOrderTypeId(), "PENDING", false);
            accepted = this.orderStates.get(responseModel.getOrder().getOrderTypeId(), "ACCEPTED", false);
            dispatched = this.orderStates.get(responseModel.getOrder().getOrderTypeId(), "DISPATCHED", false);
            delivered = this.orderStates.get(responseModel.getOrder().getOrderTypeId(), "DELIVERED", false);
        } catch (CustomException e) {
            e.printStackTrace();
            return;
        }
        // pad the list with the remaining default steps unless the last state is negative
        if (stepViewItemList.size() < 4) {
            if (!stepViewItemList.isEmpty()) {
                // Padding depends only on the size, not on the names present, so any two resolved
                // states are followed by DISPATCHED and DELIVERED.
                StepViewItem item = stepViewItemList.get(stepViewItemList.size() - 1);
                if (!item.getOrderStates().isNegativeState()) {
                    switch (stepViewItemList.size()) {
                        case 1:
                            stepViewItemList.add(new StepViewItem(false, accepted.getDisplayName(), accepted, null));
                            stepViewItemList.add(new StepViewItem(false, dispatched.getDisplayName(), dispatched, null));
                            stepViewItemList.add(new StepViewItem(false, delivered.getDisplayName(), delivered, null));
                            break;

                        case 2:
                            stepViewItemList.add(new StepViewItem(false, dispatched.getDisplayName(), dispatched, null));
                            stepViewItemList.add(new StepViewItem(false, delivered.getDisplayName(), delivered, null));
                            break;

                        case 3:
                            stepViewItemList.add(new StepViewItem(false, delivered.getDisplayName(), delivered, null));
                            break;
                    }
                }
            } else {
                // With no resolvable history, all four default states are shown as false entries.
                stepViewItemList.add(new StepViewItem(false, pending.getDisplayName(), pending, null));
                stepViewItemList.add(new StepViewItem(false, accepted.getDisplayName(), accepted, null));
                stepViewItemList.add(new StepViewItem(false, dispatched.getDisplayName(), dispatched, null));
                stepViewItemList.add(new StepViewItem(false, delivered.getDisplayName(), delivered, null));
            }
        }
        // The order metadata is passed to the step view before the steps are set.
        stepViewList.setOrderMetaData(responseModel.getOrder());
        stepViewList.setSteps(stepViewItemList);
    }

    @Bindable
    public StepViewList getStepViewList() {
        return stepViewList;
    }

    @Bindable
    public OutletsWithDeliveryDetails getOutlet() {
        // Before the first load an empty outlet object is returned instead of null; after it, the
        // response's outlet is returned as it is, so callers still check for null.
        if (responseModel != null) {
            return responseModel.getOutlet();
        }

        return new OutletsWithDeliveryDetails();
    }

    @Bindable
    public String getOrderId() {
        if (responseModel != null && responseModel.getOrder() != null) {
            return responseModel.getOrder().getLtOrderId();
        }
        return "";
    }

    @Bindable
    public String getOrderComment() {
        if (responseModel != null && responseModel.getOrder() != null) {
            return responseModel.getOrder().getOrderComment();
        }
        return "";
    }

    @Bindable
    public String getOrderEstimatedTime(){
        if (responseModel != null && responseModel.getOrder() != null) {
            // Utils builds the text from the current state, the pre-order window, the order type,
            // and the delivery, preparation and client creation times.
            return Utils.getEstimatedTime(responseModel.getOrder().getCurrentState(), getApplicationContext(), responseModel.getOrder().getIsPreorder(),responseModel.getOrder().getOrderTypeId(), responseModel.getOrder().getPreorderStartTime(), responseModel.getOrder().getPreorderEndTime(), responseModel.getOrder().getDeliveryTime(), responseModel.getOrder().getPreparationTime(), responseModel.getOrder().getClientCreationTime());
        }

        return "0 minutes";
    }

    @Bindable
    public boolean isShowTime(){
        if (responseModel != null && responseModel.getOrder() != null) {
            String state = responseModel.getOrder().getCurrentState();
            // The state is compared case-insensitively with string resources. Only picked and
            // delivered hide the time, and with no response the time is shown.
            if(state.equalsIgnoreCase(Utils.getString(getApplicationContext(), R.string.state_picked))){
                return false;
            }else if(state.equalsIgnoreCase(Utils.getString(getApplicationContext(), R.string.state_delivered))){
                return false;
            }
        }
        return true;
    }

    @Bindable
    public String getOrderTime() {
        if (responseModel != null && responseModel.getOrder() != null) {
            // Formats the client creation time with DEFAULT_TIME_FORMAT5; the same value is sent
            // with the open-details log event.
            return Utils.getTime(getApplicationContext(), responseModel.getOrder().getClientCreationTime(), Utils.DEFAULT_TIME_FORMAT5);
        }
        return "";
    }

    @Bindable
    public String getPhoneNo() {
        if (getOutlet() != null && getOutlet().getContactDetailsList() != null && getOutlet().getContactDetailsList().getPhone() != null && !getOutlet().getContactDetailsList().getPhone().isEmpty()) {
            // Only the first phone number is shown, the same number that Call dials.
            return getOutlet().getContactDetailsList().getPhone().get(0);
        }
        return "";
    }

    @Bindable
    public String getOutletAddress() {
        if (getOutlet() != null && getOutlet().getAddress() != null){
            return getOutlet().getAddress();
        }
        return "";
    }

    @Bindable
    public String getCartLabel() {
        if(responseModel!=null && responseModel.getOrder()!=null && responseModel.getOrder().getOrderPayments()!=null && !responseModel.getOrder().getOrderPayments().isEmpty()){
            // The label comes from the first payment only; an order with no payments gets an empty
            // label.
            OrderPayment payment = responseModel.getOrder().getOrderPayments().get(0);
            return Utils.getCartLabel(payment);
        }
        return "";
    }

    @Override
    public void bindData(ViewDataBinding dataBinding) {
        // The layout reads this presenter as orderDetailModel and the feedback presenter as
        // feedbackModel.
        dataBinding.setVariable(BR.orderDetailModel, this);
        dataBinding.setVariable(BR.feedbackModel, feedbackPresenter);
        orderDetailView = (OrderDetailView) dataBinding;
        // The cast requires the binding to be an OrderDetailView, and the step list then draws
        // into that binding's horizontal container.
        stepViewList.setHorizontalStepView(orderDetailView.stepViewContainer.containerHV);
    }


    @Override
    public int getLayout() {
        return R.layout.content_order_detail;
    }


}
