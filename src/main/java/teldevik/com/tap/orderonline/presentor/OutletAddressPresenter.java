/*
 * Exposes the outlet stored with the last saved order details to outlet_address_layout. Each
 * getter returns an empty string when no outlet is known, and show() reports whether one exists.
 * bindData does nothing, so values reach the layout only through these getters.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;

public class OutletAddressPresenter extends BasePresentor {

    public OutletModel outletModel;

    public OutletAddressPresenter(BaseActivity activity) {
        super(activity);
        // Without saved last order details the outlet model stays null.
        OrderDetails orderDetails = activity.getSharedPreferenceUtil().getLastOrderDetails();
        this.outletModel = orderDetails != null ? orderDetails.getOutletModel() : null;
    }

    public boolean show(){
        return outletModel != null;
    }

    public String getOutletName(){
        if (outletModel != null){
            return outletModel.getOutletName();
        }
        return "";
    }

    public String getOutletPhoneNo(){
        // Each link of the chain is checked so that a missing contact list or an empty phone list
        // yields an empty string. Otherwise only the first number in the list is returned.
        if (outletModel != null && outletModel.getContactDetailsList() != null && outletModel.getContactDetailsList().getPhone() != null && !outletModel.getContactDetailsList().getPhone().isEmpty()){
            return  outletModel.getContactDetailsList().getPhone().get(0);
        }
        return "";
    }

    public String getOutletAddress(){
        if (outletModel != null){
            return outletModel.getAddress();
        }
        return "";
    }

    @Override
    public int getLayout() {
        return R.layout.outlet_address_layout;
    }

    @Override
    public void bindData(ViewDataBinding binding) {

    }
}
