package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.ChooseAddressFragment;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;

/**
 * Hosts ChooseAddressFragment. Extras: "isMyaddresses" (manage the saved addresses from the
 * profile) and "my_addresses_data" (addresses already loaded by checkout). The new-address result
 * reaches the fragment through BaseActivity.onActivityResult.
 */
public class ChooseAddressActivity extends BaseActivity implements ServiceFragment.ServiceFragmentHelper {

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
            Utils.commitTransaction(getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ChooseAddressFragment()));
        }
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        return cartServiceFragment;
    }
}
