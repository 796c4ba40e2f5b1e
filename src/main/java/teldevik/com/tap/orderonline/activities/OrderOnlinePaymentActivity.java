package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.OrderOnlinePaymentFragment;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;

/**
 * Hosts OrderOnlinePaymentFragment. The web payment result (request 1) reaches the fragment through
 * BaseActivity.onActivityResult, as the fragment registers itself.
 */
public class OrderOnlinePaymentActivity extends BaseActivity implements ServiceFragment.ServiceFragmentHelper {

    ServiceFragment cartServiceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartServiceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag("cart_service_fragment");
        if (cartServiceFragment == null) {
            cartServiceFragment = new ServiceFragment();
            Utils.commitTransaction(getSupportFragmentManager().beginTransaction().add(cartServiceFragment, "cart_service_fragment"));
        }
        setContentViewBase(R.layout.content_fragment_container);
        if (savedInstanceState == null) {
            Utils.commitTransaction(getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new OrderOnlinePaymentFragment()));
        }
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        return cartServiceFragment;
    }
}
