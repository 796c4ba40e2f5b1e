/*
 * Item view model for one menu offer that tracks whether its coupon is the one applied to the
 * cart. It reads the cart's ObservableField from the hosting activity, computes the flag once and
 * then recomputes it on every cart change through a property callback. Clicks are reported to a
 * list listener.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableField;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.MenuOffers;

public class MenuOfferViewModel extends BaseViewModel<MenuOffers> {

    SharedPreferenceUtil sharedPreferenceUtil;
    public boolean isCouponApplied = false;
    public ObservableField<Cart> cartData;

    public MenuOfferViewModel(MenuOffers data, final BaseActivity context) {
        super(data, context);
        sharedPreferenceUtil = context.getSharedPreferenceUtil();
        // The activity passed in must implement ServiceFragment.ServiceFragmentHelper, or this
        // cast throws a ClassCastException.
        cartData = ((ServiceFragment.ServiceFragmentHelper) context).getCartServiceFragment().getCartData();
        // Called before the callback is attached so the flag is correct from the first bind.
        update();
        // The callback keeps a reference to this view model for as long as cartData holds it.
        cartData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                update();
            }
        });
    }

    @Bindable
    public boolean isCouponApplied() {
        return isCouponApplied;
    }

    public void setCouponApplied(boolean couponApplied) {
        isCouponApplied = couponApplied;
        notifyPropertyChanged(BR.couponApplied);
    }

    public void update() {
        if (cartData == null || cartData.get() == null || cartData.get().getOffers() == null) {
            setCouponApplied(false);

        } else {
            // The match ignores case, e.g. cart coupon "save10" marks offer "SAVE10" as applied; a
            // null cart coupon code marks it not applied.
            if (cartData.get().getOffers().getCouponCode() != null
                    && cartData.get().getOffers().getCouponCode().equalsIgnoreCase(getData().getCouponCode())) {
                setCouponApplied(true);
            } else {
                setCouponApplied(false);

            }
        }
    }

    @Override
    public MenuOffers getData() {
        return super.getData();
    }

    public boolean hasImage() {
        // An image is shown only when the offer's image value is neither null nor empty according
        // to Utils.checkNullOrEmpty.
        return !Utils.checkNullOrEmpty(getData().getOfferImage());
    }

    public void onClick(ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
    }
}
