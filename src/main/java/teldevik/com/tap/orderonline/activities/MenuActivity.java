package teldevik.com.tap.orderonline.activities;

import android.content.Intent;
import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;

/**
 * Menu of the chosen outlet: the tabs, cart and checkout live in MenuTabsContainerFragment; the
 * menu's offers and cart are handed to the cart service fragment.
 */
public class MenuActivity extends BaseActivity implements ServiceFragment.ServiceFragmentHelper, MenuTabsContainerFragment.MenuHelper {

    private static final String MENU_DATA = "menu_data";

    /**
     * Set when the user logs in; the cart is then fetched again for that user.
     */
    public static boolean isUserLoggedIn;

    MenuAggregatedDataModel data;
    ServiceFragment cartServiceFragment;

    public static void startMenuActivity(BaseActivity activity, MenuAggregatedDataModel data) {
        Intent intent = new Intent(activity, MenuActivity.class);
        intent.putExtra(MENU_DATA, data);
        activity.startMyActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showBackNavigation = false;
        super.onCreate(savedInstanceState);
        data = getIntent().getParcelableExtra(MENU_DATA);

        cartServiceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag("cart_service_fragment");
        if (cartServiceFragment == null) {
            cartServiceFragment = new ServiceFragment();
            if (data != null) {
                cartServiceFragment.setOffers(data.getOffers());
                cartServiceFragment.setCartData(data.getCart());
            }
            Utils.commitTransaction(getSupportFragmentManager().beginTransaction().add(cartServiceFragment, "cart_service_fragment"));
        }

        // The tabs fragment brings its own app bar.
        isTabFragmentActivity = true;
        setContentViewBase(R.layout.content_fragment_container);
        if (savedInstanceState == null) {
            Utils.commitTransaction(getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new MenuTabsContainerFragment()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isUserLoggedIn) {
            isUserLoggedIn = false;
            cartServiceFragment.getCart(true);
        }
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        return cartServiceFragment;
    }

    @Override
    public MenuAggregatedDataModel getData() {
        return data;
    }
}
