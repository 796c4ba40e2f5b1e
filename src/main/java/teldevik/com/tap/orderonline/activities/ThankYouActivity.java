/*
 * Ends the ordering flow on either a thank-you or a failure screen. The presence of a cart extra
 * means success: loyalty points and amount from the last stored order response are copied onto the
 * cart, and a revenue event is logged. Without it a failure event is logged instead. A view-less
 * ServiceFragment holding the cart is added once under a tag, found again by that tag after
 * recreation, and exposed through getCartServiceFragment.
 */
package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;
import android.view.View;

import java.math.BigDecimal;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.responsemodel.CreateOrderResponseModel;
import teldevik.com.tap.orderonline.presentor.ThankYouPresenter;

public class ThankYouActivity extends BaseActivity implements ServiceFragment.ServiceFragmentHelper, ThankYouPresenter.ThankyouHelper {

    ServiceFragment cartServiceFragment;
    private long onRecentBackPressedTime;
    Cart cart = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before calling super.onCreate, so the base setup already sees that the back arrow is
        // off.
        showBackNavigation = false;
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra("cart")) {
            cart = getIntent().getParcelableExtra("cart");
            // getLastOrderDetails is dereferenced without a null check, so a last order must be
            // stored whenever a cart is passed.
            CreateOrderResponseModel createOrderResponseModel = getSharedPreferenceUtil().getLastOrderDetails().getCreateOrderResponseModel();
            if (createOrderResponseModel != null && createOrderResponseModel.getOrder() != null) {
                int loyaltyPoints = createOrderResponseModel.getOrder().getLoyaltyPoints();
                BigDecimal loyaltyAmount = createOrderResponseModel.getOrder().getLoyaltyAmount();
                cart.setLoyaltyDiscountPoint(loyaltyPoints);
                // When an order exists, its loyalty amount must be non-null, since doubleValue is
                // called on it directly.
                cart.setLoyaltyDiscountAmount(loyaltyAmount.doubleValue());
            }

            try {
                LogEvent.with(this)
                        .name("LT Thank you")
                        .data("amount", String.valueOf(cart.getPayableAmount()))
                        .logRevenue(cart)
                        .data("orderId", String.valueOf(cart.getOrderId()))
                        .data("success", "true")
                        .submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                LogEvent.with(this)
                        .name("LT Order Failure")
                        .data("success", "false")
                        .submit();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        if (savedInstanceState != null) {
            // After recreation the fragment manager restores the fragment under its tag, and the
            // cart from the Intent is set on it again.
            cartServiceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag("cart_service_fragment");
            if (cart != null) {
                cartServiceFragment.setCartData(cart);
            }
        } else {
            cartServiceFragment = new ServiceFragment();
            if (cart != null) {
                cartServiceFragment.setCartData(cart);
            }
            // Added with a tag but no container, so the fragment has no view and serves only as a
            // shared holder for the cart.
            Utils.commitTransaction(getSupportFragmentManager().beginTransaction().add(cartServiceFragment, "cart_service_fragment"));
        }
        setContentViewBase(R.layout.activity_thankyou);
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(R.color.light_status_bar_color);
    }

    @Override
    public void onBackPressed() {
        // Without an error, a second press within 3 seconds is needed to leave
        if (hasError() || (System.currentTimeMillis() - onRecentBackPressedTime <= 3000)) {
            try {
                LogEvent.with(this)
                        .name("LT App Killed")
                        .submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onBackPressed();
        } else {
            // The first press only starts the window: a second press 2500 ms later exits, while
            // one at 3500 ms just restarts the window and shows the toast again.
            onRecentBackPressedTime = System.currentTimeMillis();
            Utils.toast(this, "Please press again to exit");
        }
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        return cartServiceFragment;
    }

    @Override
    public boolean hasError() {
        // Uses the same test as onCreate, so a missing cart extra means the failure path.
        return !getIntent().hasExtra("cart");
    }
}
