package teldevik.com.tap.orderonline.presentor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.orderonline.OrderFlow;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.models.menumodels.Cart;

/** The delivery tab of the order screen: where to deliver, then the menu now or for a slot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class DeliveryPresenterTest {

    @Test
    public void detectedLocationPicksTheLocalityAndOrdersNow() throws Exception {
        HomeActivity home = OrderFlow.openOrderTab(18.5362, 73.8939);
        View screen = home.getWindow().getDecorView();
        View popup = OrderFlow.dialog(home, "auto detected");
        assertEquals(List.of("Choose location", "Koregaon Park", "Kalyani Nagar"), AppFlow.visibleTexts(popup));
        assertEquals(List.of("Delivery", "Pickup"), AppFlow.visibleTexts(screen).subList(0, 2));
        OrderFlow.click(popup, "Kalyani Nagar");
        OrderFlow.click(screen, "Order now");
        MenuActivity menu = AppFlow.follow(MenuActivity.class);
        List<String> texts = AppFlow.visibleTexts(menu);
        assertEquals("Kalyani Nagar", texts.get(0));
        assertTrue(texts.toString(), texts.containsAll(List.of("Offers", "Starters", "Mains", "Desserts", "Beverages")));
    }

    @Test
    public void undeliveredPlaceThenManualCityAndLocality() throws Exception {
        HomeActivity home = OrderFlow.openOrderTab(19.1176, 72.906);
        View screen = home.getWindow().getDecorView();
        AppFlow.idleUntil("the not-found toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unable to fetch your location.", ShadowToast.getTextOfLatestToast());
        OrderFlow.click(OrderFlow.currentPage(home), "Choose location");
        View sheet = OrderFlow.latestDialog();
        OrderFlow.click(sheet, "Mumbai");
        OrderFlow.first(sheet, EditText.class).setText("Khar");
        OrderFlow.click(sheet, "Khar West");
        OrderFlow.find(screen, "Order now");
        assertEquals("Khar West", AppFlow.visibleTexts(OrderFlow.currentPage(home)).get(0));
    }

    @Test
    public void pincodeSearchWhenTheConfigEnablesIt() throws Exception {
        HomeActivity home = OrderFlow.launchAt(19.1176, 72.906);
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(home);
        Configurations config = prefs.getConfigurations();
        config.getDashboardKeys().setPincodeEnabled(true);
        prefs.setConfigurations(config);
        home.getBottomNavigationView().setSelectedItemId(1);
        OrderFlow.click(OrderFlow.currentPage(home), "Choose location");
        View sheet = OrderFlow.latestDialog();
        EditText pincode = OrderFlow.first(sheet, EditText.class);
        pincode.setText("4110");
        OrderFlow.click(sheet, "Search");
        OrderFlow.find(sheet, "Please ensure that you are using a valid Search for your locality as input");
        pincode.setText("411001");
        OrderFlow.click(sheet, "Search");
        OrderFlow.find(home.getWindow().getDecorView(), "Order now");
        assertEquals("Koregaon Park", AppFlow.visibleTexts(OrderFlow.currentPage(home)).get(0));
    }

    @Test
    public void orderLaterWithASlot() throws Exception {
        OrderFlow.setBackendTime(10, 0);
        HomeActivity home = OrderFlow.openOrderTab(18.5362, 73.8939);
        OrderFlow.click(OrderFlow.dialog(home, "auto detected"), "Koregaon Park");
        OrderFlow.click(home.getWindow().getDecorView(), "Order later");
        View sheet = OrderFlow.dialog(home, "datePicker");
        OrderFlow.click(sheet, AppFlow.visibleTexts(sheet).get(3));
        View slots = OrderFlow.latestDialog();
        String second = AppFlow.visibleTexts(slots).get(2);
        OrderFlow.click(slots, second);
        OrderFlow.find(sheet, second);
        OrderFlow.click(sheet, "Set delivery time");
        MenuActivity menu = AppFlow.follow(MenuActivity.class);
        Cart cart = menu.getCartServiceFragment().getCartData().get();
        assertTrue(cart.getPreorder());
        assertEquals(second.substring(0, 8), DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
                .withZone(ZoneId.of("Asia/Kolkata")).format(Instant.ofEpochSecond(cart.getPreorderStartTime())));
    }

    @Test
    public void closedOutletOrdersOnlyForLater() throws Exception {
        OrderFlow.setBackendTime(23, 30);
        HomeActivity home = OrderFlow.openOrderTab(18.559, 73.7868);
        View screen = home.getWindow().getDecorView();
        OrderFlow.click(OrderFlow.dialog(home, "auto detected"), "Baner");
        OrderFlow.click(screen, "OUTLET CLOSED");
        assertTrue(AppFlow.visibleTexts(screen).contains("Opens at 11:00"));
        OrderFlow.awaitLoaded(screen);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        OrderFlow.click(screen, "Order later");
        OrderFlow.click(OrderFlow.dialog(home, "datePicker"), "Set delivery time");
        assertTrue(AppFlow.follow(MenuActivity.class).getCartServiceFragment().getCartData().get().getPreorder());
    }
}
