/*
 * Exposes the pickup or delivery time of the last saved order to the pickup_time_view layout,
 * where bindData registers this presenter as pickupTimeModel. The order is read from shared
 * preferences once, in the constructor, so a later saved order only shows through a new presenter.
 * With no stored order, or a stored order without a pre-order slot, the flag is false and the text
 * getters return an empty string rather than null.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;

public class PickupTimeViewPresenter extends BasePresentor {


    OrderDetails orderDetails;

    public PickupTimeViewPresenter(BaseActivity activity) {
        super(activity);
        orderDetails = activity.getSharedPreferenceUtil().getLastOrderDetails();
    }

    @Bindable
    public boolean isPreOrder(){
       // False both when no order is stored and when the stored order is not a pre-order.
       return orderDetails != null && orderDetails.isPreorder();
    }

    @Bindable
    public String getTime(){

        if(orderDetails == null || orderDetails.getPreOrderSlot() == null)
            return "";

        // The slot's display string is a CharSequence, so it is converted for the String-typed
        // binding.
        return orderDetails.getPreOrderSlot().getDisplayString(getContext()).toString();
    }

    @Bindable
    public String getDate(){

        // Like getTime, returns an empty string when there is no order or no pre-order slot.
        if(orderDetails == null || orderDetails.getPreOrderSlot() == null)
            return "";

        // Turns the slot's calendar date into a Date and formats it with
        // Utils.DEFAULT_TIME_FORMAT1.
        return Utils.formatDate(orderDetails.getPreOrderSlot().getCalendarDate(getContext()).getTime(), Utils.DEFAULT_TIME_FORMAT1);
    }

    public String getTitle() {
        if(orderDetails == null)
            return "";
        // delivery is shown as a delivery time, every other service as a pickup time
        if(orderDetails.getServiceId() != Constants.SERVICE_TYPE_DELIVERY) {
            return Utils.getString(getContext(), R.string.title_pickup_time);
        } else {
            return Utils.getString(getContext(), R.string.title_delivery_time);
        }
    }


    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.pickupTimeModel, this);
    }

    @Override
    public int getLayout() {
        return R.layout.pickup_time_view;
    }
}
