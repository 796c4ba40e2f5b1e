/*
 * Wraps one order response as a list row model and derives the row's texts (state subtext, order
 * time, item count, total, payment mode), its state icon, and whether rating or feedback is shown.
 * The constructor looks up a display state model once, from the order's type id and current state,
 * and keeps it in `model`. If that lookup throws, `model` stays null and the getters fall back to
 * an empty string or a default drawable. Clicks pass this row model itself to the listener.
 */
package teldevik.com.tap.ordertracking.viewmodels.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.feedback.activity.FeedbackActivity;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.OrderStates;
import teldevik.com.tap.orderonline.models.OrderStatesModel;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.ordertracking.models.OrderMetaData;
import teldevik.com.tap.ordertracking.models.OrdersResponseModel;

public class OrderMetaDataViewModel extends BaseViewModel<OrdersResponseModel> {

    OrderStates states;
    OrderStatesModel model;
    public OrderMetaDataViewModel(OrdersResponseModel data, Context context) {
        super(data, context);
        states= OrderStates.getInstance(context);
        try {
            // On CustomException only the stack trace is printed, so `model` stays null and every
            // later use of it is guarded.
            model=states.get(data.getOrder().getOrderTypeId(),data.getOrder().getCurrentState(),true);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public String getCurrentState()
    {

        // Empty text rather than null when no state model was found.
        if(model!=null)
        {
            return   model.getHeaderSubText();
        }

        return "";
    }

    public void onClick(ListViewModel.OnItemClickListener listener)
    {
        // The listener receives this whole row model, not just the order, so it can reach the
        // response through it.
        listener.onItemClick(this);
    }

    public void showFeedBackView(View view)
    {
        // Opens the feedback screen with the feedback URL and order id only when both the feedback
        // and the order are present; otherwise the click does nothing.
        if(data.getFeedback()!=null&&data.getOrder()!=null) {
            FeedbackActivity.startFeedBackActivity(getContext(), data.getFeedback().getUrl(), data.getOrder().getLtOrderId());
        }
    }

    public Drawable getDrawable()
    {
        if(model!=null) {

            return  Utils.getDrawable(model.getImage(),getContext());
        }
        // Default icon used whenever the state lookup failed.
        return  Utils.getDrawable("ic_oder_pending",getContext());

    }

    public String getOrderTime()
    {
        return  Utils.getTime(getContext(),data.getOrder().getClientCreationTime(),Utils.DEFAULT_TIME_FORMAT4);
    }

    public String getOrderCount()
    {
        int count=0;
        // Sums quantities rather than counting lines: items with quantities 2 and 3 give "5 item",
        // and no items give "0 item".
        if(data!=null&&data.getOrder().getOrderItems()!=null)
        {
            for (CartItem cartItem:data.getOrder().getOrderItems())
            {
                count=count+cartItem.getItemQuantity();
            }
        }
        return  count+" item";
    }

    public String total()
    {
        // The payable amount is turned into a string and formatted by the price helper, giving
        // "Total : " plus that text; a null amount yields "".
        if(data!=null&&data.getOrder().getPayableAmount()!=null)
        return   "Total : "+Utils.getPriceText(getContext(),String.valueOf(data.getOrder().getPayableAmount()));

        return  "";
    }

    public String orderType()
    {
        if(data!=null&&data.getOrder().getOrderPayments()!=null&&!data.getOrder().getOrderPayments().isEmpty())
        {
            // Only the first payment's mode is shown, even when there are several payments.
            return  data.getOrder().getOrderPayments().get(0).getPaymentMode();
        }


        return "";
    }

    public boolean showRating()
    {
        // The rating is shown only when the helper reports the feedback as given; without feedback
        // it is never shown.
        return  data.getFeedback()!=null&& Utils.getFeedbackState(getContext(), data.getFeedback()) == Constants.FEEDBACK_STATE_FEEDBACK_GIVEN;

    }

    public int  getRating()
    {
        if(data.getFeedback()!=null)
        {
            return  data.getFeedback().getTeldevikOverallRating();
        }

        // Zero stands for no rating when no feedback exists.
        return  0;


    }


    public boolean showFeedback()
    {

        if(data.getOrder()==null) {
            return false;
        }
        OrderMetaData metaData=data.getOrder();
        // The creation time passed on is worked out by the helper from the state history, the
        // client creation time and the current state.
        long creationTime=Utils.getCreationTime(metaData.getOrderStates(),metaData.getClientCreationTime(),metaData.getCurrentState());
        // The whole decision is made by the helper from the feedback, preorder window, times,
        // current state and the response's own show flag.
        if(Utils.showFeedback(getContext(),data.getFeedback(),
                data.getOrder().getOrderTypeId(),data.getOrder().getIsPreorder(),data.getOrder().getPreorderStartTime(),data.getOrder().getPreorderEndTime()
        ,creationTime,data.getOrder().getDeliveryTime(),data.getOrder().getCurrentState(),data.isShowFeedBack()))
        {
            return  true;
        }
        return  false;

    }
}
