package teldevik.com.tap.orderonline.presentor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.orderonline.OrderFlow;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;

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
        OrderFlow.click(popup, "Kalyani Nagar");
        OrderFlow.click(screen, "Order now");
        MenuActivity menu = AppFlow.follow(MenuActivity.class);
        List<String> texts = AppFlow.visibleTexts(menu);
        assertEquals("Kalyani Nagar", texts.get(0));
        assertTrue(texts.toString(), texts.containsAll(List.of("Offers", "Starters", "Mains", "Desserts", "Beverages")));
    }

    @Test
    public void orderLaterWithASlot() throws Exception {
        HomeActivity home = OrderFlow.openOrderTab(18.559, 73.7868);
        View screen = home.getWindow().getDecorView();
        OrderFlow.click(OrderFlow.dialog(home, "auto detected"), "Baner");
        OrderFlow.click(screen, "Order later");
        View sheet = OrderFlow.dialog(home, "datePicker");
        System.out.println("LATER " + AppFlow.visibleTexts(sheet));
    }

    @Test
    public void undeliveredPlaceThenManualCityAndLocality() throws Exception {
        long t0 = System.currentTimeMillis();
        HomeActivity home = OrderFlow.openOrderTab(19.1176, 72.906);
        System.out.println("T open " + (System.currentTimeMillis() - t0));
        View screen = home.getWindow().getDecorView();
        AppFlow.idleUntil("the not-found toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unable to fetch your location.", ShadowToast.getTextOfLatestToast());
        System.out.println("T toast " + (System.currentTimeMillis() - t0));
        OrderFlow.click(screen, "Choose location");
        View sheet = OrderFlow.latestDialog();
        OrderFlow.click(sheet, "Mumbai");
        System.out.println("T sheet " + (System.currentTimeMillis() - t0));
        System.out.println("SHEET " + AppFlow.visibleTexts(sheet));
        OrderFlow.first(sheet, EditText.class).setText("Khar");
        OrderFlow.click(sheet, "Khar West");
        OrderFlow.find(screen, "Order now");
        System.out.println("SCREEN " + AppFlow.visibleTexts(screen));
    }
}
