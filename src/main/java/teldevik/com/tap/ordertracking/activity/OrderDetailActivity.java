package teldevik.com.tap.ordertracking.activity;

import android.content.Intent;
import android.os.Bundle;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.ordertracking.presenter.OrderDetailPresenter;

/**
 * Live state of one order, given by the extra "orderid".
 */
public class OrderDetailActivity extends BaseActivity implements ServiceFragment.ServiceFragmentHelper {

    public static final String ORDER_ID = "orderid";

    /**
     * Set when the app was opened from an order notification; back then leads to the home screen,
     * once.
     */
    public static boolean isFromNotification;

    OrderDetailPresenter presenter;
    ServiceFragment cartServiceFragment;

    public static void startOrderDetailActivity(BaseActivity activity, String ltOrderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(ORDER_ID, ltOrderId);
        activity.startMyActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order's cart list (CartListPresenter) works through the activity's cart service.
        cartServiceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag("cart_service_fragment");
        if (cartServiceFragment == null) {
            cartServiceFragment = new ServiceFragment();
            Utils.commitTransaction(getSupportFragmentManager().beginTransaction().add(cartServiceFragment, "cart_service_fragment"));
        }
        presenter = new OrderDetailPresenter(this, getIntent().getStringExtra(ORDER_ID));
        setContentViewBase(presenter);
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        return cartServiceFragment;
    }

    @Override
    public void onBackPressed() {
        if (isFromNotification) {
            isFromNotification = false;
            startMyActivity(HomeActivity.class);
        }
        super.onBackPressed();
    }
}
