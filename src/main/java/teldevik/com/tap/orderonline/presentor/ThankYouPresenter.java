/*
 * Backs the order thank-you screen. The hosting activity must implement ThankyouHelper, which
 * reports whether the order failed. The presenter owns an ErrorPresenter and a
 * CartPreviewPresenter and binds both, along with itself, into the layout. When loyalty is
 * enabled, it converts the last saved order into OrderMetaData through a Gson round trip to build
 * the points message. Its buttons lead home or to the detail screen of that order.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.google.gson.Gson;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.mydatabinding.ThankYouView;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.CreateOrderResponseModel;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;
import teldevik.com.tap.ordertracking.models.OrderMetaData;

public class ThankYouPresenter extends BasePresentor {


    ThankyouHelper helper;

    public ErrorPresenter errorPresenter;

    public CartPreviewPresenter cartPreviewPresenter;


    @Bindable
    public boolean isHasError() {
        return hasError;
    }


    ThankYouView binding;


    @Override
    public void bindData(ViewDataBinding binding) {
        // The cast comes first so that errorContainer can be handed to errorPresenter.
        this.binding = (ThankYouView)binding;

        binding.setVariable(BR.cartPreviewModel, cartPreviewPresenter);
        binding.setVariable(BR.thankyoutModel,this);

        binding.setVariable(BR.errorModel,errorPresenter);

        errorPresenter.bindData(this.binding.errorContainer);

    }

    public String msg;


    public boolean hasError = false;

    @Override
    public int getLayout() {
        return R.layout.fragment_thankyou;
    }

    public ThankYouPresenter(BaseActivity activity) {
        super(activity);
        // The activity is cast, so one that does not implement ThankyouHelper throws
        // ClassCastException.
        helper = (ThankyouHelper) activity;

        errorPresenter = new ErrorPresenter(activity);

        cartPreviewPresenter = new CartPreviewPresenter(activity);
        // Read once at construction; nothing notifies the binding if it changes later.
        hasError = helper.hasError();
        // The saved order details must exist here; only the response model inside them is
        // null-checked.
        OrderDetails orderdetails = activity.getSharedPreferenceUtil().getLastOrderDetails();
        LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(activity);
        CreateOrderResponseModel createorder = orderdetails.getCreateOrderResponseModel();
        if (createorder != null) {
            try {
                if (createorder.getOrder() != null && loyaltyUtils.isLoyaltyEnabled()) {
                    OrderDetailResponseModel orderModel = new OrderDetailResponseModel();
                    // Serialising to JSON and back copies the order into OrderMetaData by matching
                    // field names; fields with no counterpart are dropped.
                    orderModel.setOrder(gson.fromJson(gson.toJson(createorder.getOrder()), OrderMetaData.class));
                    setMsg(LoyaltyUtils.getInstance(getActivity()).getOrderPointsText(orderModel));
                }
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    public void onHomeClicked(View v) {

        try {
            LogEvent.with(getContext()).name("LT Back to Home from Thank You").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Intent settingsIntent = new Intent(getActivity(), HomeActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing HomeActivity, and
            // finish closes this screen as well.
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            settingsIntent.putExtra("selected",0);
            getActivity().startMyActivity(settingsIntent);
            getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Bindable
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        notifyPropertyChanged(BR.msg);
    }

    public void onTrack(View v) {

        try {
            // If any step of the chain down to getLtOrderId is null, the generic catch absorbs the
            // error and nothing is launched. The event is logged only after the activity starts.
            OrderDetails orderdetails = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("orderid", orderdetails.getCreateOrderResponseModel()
                    .getOrder().getLtOrderId());
            getActivity().startMyActivity(intent);
            LogEvent.with(getContext()).name("LT Track your Order From Thank You").submit();
        } catch (CustomException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Java runs field initialisers right after super(), so this is ready before the constructor
     * body uses it.
     */
    Gson gson = new Gson();


    /**
     * Implemented by the hosting activity; hasError is read once in the constructor.
     */
    public interface ThankyouHelper {

        boolean hasError();

    }
}
