package teldevik.com.tap.orderonline.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.more.fragment.MoreFragment;
import teldevik.com.tap.orderonline.fragments.HomeFragment;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.storelocator.fragment.StoreLocatorFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void barTapsOpenEachModulesScreen() throws Exception {
        HomeActivity home = AppFlow.startHome();
        assertNotNull(((ImageView) home.findViewById(R.id.caret)).getDrawable());

        assertEquals(LocationFragment.class, tap(home, 1).getClass());
        assertEquals(StoreLocatorFragment.class, tap(home, 2).getClass());
        assertEquals(MoreFragment.class, tap(home, 4).getClass());
        assertEquals(HomeFragment.class, tap(home, 0).getClass());
        assertEquals(List.of("Home", "Order Online", "Store Locator", "Events", "More"), AppFlow.visibleTexts(home.getBottomNavigationView()));
    }

    @Test
    public void startersOpenTheTabTheyNameOrCloseTheApp() throws Exception {
        HomeActivity home = AppFlow.startHome();

        HomeActivity afterPayment = Robolectric.buildActivity(HomeActivity.class,
                new Intent(home, HomeActivity.class).putExtra("selected", 1)).setup().get();
        AppFlow.idleUntil("the order online tab", () -> afterPayment.getSupportFragmentManager()
                .findFragmentById(R.id.navigation_fragment_container) instanceof LocationFragment);
        assertEquals(1, afterPayment.getBottomNavigationView().getSelectedItemId());

        HomeActivity exit = Robolectric.buildActivity(HomeActivity.class,
                new Intent(home, HomeActivity.class).putExtra("Exit me", true)).setup().get();
        assertTrue(exit.isFinishing());
    }

    static Fragment tap(HomeActivity home, int index) {
        BottomNavigationMenuView items = (BottomNavigationMenuView) home.getBottomNavigationView().getChildAt(0);
        items.getChildAt(index).performClick();
        AppFlow.idleUntil("the tab's screen", () -> true);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container);
        assertNotNull(shown.getView());
        return shown;
    }
}
