/*
 * Cart view model for the applied offer, exposing whether an offer is present and an HTML snippet
 * naming its coupon code.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.orderonline.models.menumodels.Offer;

public class CartOfferViewModel extends BaseViewModel<Offer>{

    public CartOfferViewModel(Offer data, Context context) {
        super(data, context);
    }

    @Override
    public void setData(Offer data) {
        // Both dependent bindables are notified because isOffer and the coupon text are derived
        // from data and would otherwise stay stale.
        super.setData(data);
        notifyPropertyChanged(BR.offer);
        notifyPropertyChanged(BR.appliedCoupunText);
    }

    @Bindable
    public boolean isOffer(){
        return data!=null;
    }

    @Bindable
    public String getAppliedCoupunText(){
        // Returns markup, e.g. coupon SAVE10 gives "<b>'SAVE10'</b> applied", so the view has to
        // render it as HTML for the bold to show.
        return data!=null? "<b>"+"'"+data.getCouponCode()+"'</b> applied":"";
    }
}
