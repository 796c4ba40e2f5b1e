package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

/**
 * Main screen: the bottom bar switches between Home, the configured modules and More. Extras:
 * "selected" picks the bar item to open, "Exit me" closes the app.
 */
public class HomeActivity extends BaseBottomNavigationViewActivity implements ServiceFragment.ServiceFragmentHelper {

    @Inject
    @Named("login_bottom_sheet")
    BottomSheetDialogFragment loginFragment;

    @Inject
    LoginPresenter loginPresenter;

    ServiceFragment cartServiceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showBackNavigation = false;
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("Exit me", false)) {
            finish();
            return;
        }
        getAppComponent().inject(this);

        // Delivery and pickup run their menu and cart calls through this headless fragment.
        cartServiceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag("cart_service_fragment");
        if (cartServiceFragment == null) {
            cartServiceFragment = new ServiceFragment();
            Utils.commitTransaction(getSupportFragmentManager().beginTransaction().add(cartServiceFragment, "cart_service_fragment"));
        }

        if (savedInstanceState == null) {
            int selected = getIntent().getIntExtra("selected", 0);
            if (getBottomNavigationView().getMenu().findItem(selected) == null) {
                selected = 0;
            }
            getBottomNavigationView().setSelectedItemId(selected);
        }
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        return cartServiceFragment;
    }
}
