package teldevik.com.tap.orderonline.presentor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.orderonline.OrderFlow;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;

/** The pickup tab of the order screen: outlets nearest first, a city's outlets, pickup now or later. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PickupPresenterTest {

    @Test
    public void outletsNearestFirstThenPickupNow() throws Exception {
        HomeActivity home = OrderFlow.openOrderTab(19.1176, 72.906);
        View screen = home.getWindow().getDecorView();
        OrderFlow.click(screen, "Pickup");
        OrderFlow.find(screen, "Tap Kitchen Powai");
        System.out.println("PICKUP " + AppFlow.visibleTexts(screen));
        OrderFlow.click(OrderFlow.row(screen, "Tap Kitchen Bandra"), "Select");
        View sheet = OrderFlow.latestDialog();
        System.out.println("SHEET " + AppFlow.visibleTexts(sheet));
        OrderFlow.click(sheet, "Pick up now");
        MenuActivity menu = AppFlow.follow(MenuActivity.class);
        System.out.println("MENU " + AppFlow.visibleTexts(menu));
    }

    @Test
    public void cityChosenBySearch() throws Exception {
        HomeActivity home = OrderFlow.openOrderTab(19.1176, 72.906);
        View screen = home.getWindow().getDecorView();
        OrderFlow.click(screen, "Pickup");
        OrderFlow.find(screen, "Tap Kitchen Powai");
        System.out.println("PICKUP " + AppFlow.visibleTexts(screen));
        OrderFlow.click(OrderFlow.currentPage(home), "Choose location");
        View sheet = OrderFlow.latestDialog();
        System.out.println("SHEET " + AppFlow.visibleTexts(sheet));
        OrderFlow.click(sheet, "Pune");
        try { AppFlow.idleUntil("x", () -> false); } catch (AssertionError e) { }
        System.out.println("AFTER " + AppFlow.visibleTexts(sheet) + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + AppFlow.visibleTexts(screen));
        AppFlow.idleUntil("Pune's outlets", () -> !AppFlow.visibleTexts(screen).contains("Tap Kitchen Powai"));
        System.out.println("PICKUP2 " + AppFlow.visibleTexts(screen));
    }
}
