package teldevik.com.tap.orderonline.presentor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.orderonline.OrderFlow;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;

/** The pickup tab of the order screen: outlets nearest first, a city's outlets, pickup now or later. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PickupPresenterTest {

    private static View pickupTab(HomeActivity home) {
        OrderFlow.click(home.getWindow().getDecorView(), "Pickup");
        View page = OrderFlow.currentPage(home);
        OrderFlow.find(page, "Tap Kitchen Koregaon Park");
        return page;
    }

    private static List<String> outlets(View page) {
        return AppFlow.visibleTexts(page).stream().filter(t -> t.startsWith("Tap Kitchen") || t.endsWith("Kms away")).collect(Collectors.toList());
    }

    @Test
    public void outletsNearestFirstThenPickupNow() throws Exception {
        HomeActivity home = OrderFlow.openOrderTab(19.1176, 72.906);
        View page = pickupTab(home);
        assertEquals(List.of("Tap Kitchen Powai", "0.3 Kms away", "Tap Kitchen Bandra", "10.5 Kms away",
                "Tap Kitchen Baner", "111.4 Kms away", "Tap Kitchen Koregaon Park", "122.3 Kms away"), outlets(page));
        OrderFlow.click(OrderFlow.row(page, "Tap Kitchen Bandra"), "Select");
        OrderFlow.click(OrderFlow.latestDialog(), "Pick up now");
        MenuActivity menu = AppFlow.follow(MenuActivity.class);
        assertEquals("Tap Kitchen Bandra", AppFlow.visibleTexts(menu).get(0));
        assertFalse(menu.getCartServiceFragment().getCartData().get().getPreorder());
    }

    @Test
    public void cityChosenBySearch() throws Exception {
        HomeActivity home = OrderFlow.openOrderTab(19.1176, 72.906);
        View page = pickupTab(home);
        OrderFlow.click(page, "Choose location");
        View sheet = OrderFlow.latestDialog();
        OrderFlow.find(sheet, "Pune"); // the cities come from the server
        assertEquals(List.of("Search city", "Mumbai", "Pune"), AppFlow.visibleTexts(sheet));
        OrderFlow.click(sheet, "Pune");
        AppFlow.idleUntil("Pune's outlets", () -> !AppFlow.visibleTexts(page).contains("Tap Kitchen Powai"));
        assertEquals(List.of("Tap Kitchen Baner", "111.4 Kms away", "Tap Kitchen Koregaon Park", "122.3 Kms away"), outlets(page));
        assertTrue(AppFlow.visibleTexts(page).contains("Pune"));
    }

    @Test
    public void closedOutletGoesStraightToPickupLater() throws Exception {
        OrderFlow.setBackendTime(23, 30);
        HomeActivity home = OrderFlow.openOrderTab(19.1176, 72.906);
        View page = pickupTab(home);
        View powai = OrderFlow.row(page, "Tap Kitchen Powai");
        assertTrue(AppFlow.visibleTexts(powai).toString(), AppFlow.visibleTexts(powai).get(0).startsWith("Opens at 08:00"));
        OrderFlow.click(powai, "PRE-ORDER");
        View sheet = OrderFlow.dialog(home, "DateTimePicker");
        assertEquals("Pick up later", AppFlow.visibleTexts(sheet).get(0));
        assertEquals("08:00 AM-08:30 AM", AppFlow.visibleTexts(sheet).get(3));
        OrderFlow.click(sheet, "Set pickup time");
        MenuActivity menu = AppFlow.follow(MenuActivity.class);
        assertTrue(menu.getCartServiceFragment().getCartData().get().getPreorder());
    }
}
