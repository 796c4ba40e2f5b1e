package teldevik.com.tap.orderonline.presentor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.orderonline.OrderFlow;
import teldevik.com.tap.orderonline.activities.MenuActivity;

/** The offers tab: apply and remove a code, a selection-based offer, offers for selected users. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class OffersPresenterTest {

    @Test
    public void explore() throws Exception {
        MenuActivity menu = OrderFlow.openMenu();
        View screen = menu.getWindow().getDecorView();
        OrderFlow.click(screen, "Starters");
        View starters = OrderFlow.currentPage(menu);
        OrderFlow.click(OrderFlow.row(starters, "Veg Spring Rolls"), "Add");
        AppFlow.idleUntil("the cart bar", () -> AppFlow.visibleTexts(menu).contains("Order total"));
        OrderFlow.click(screen, "Offers");
        View offers = OrderFlow.currentPage(menu);
        OrderFlow.click(OrderFlow.row(offers, "10% off"), "Apply");
        OrderFlow.awaitLoaded(screen);
        System.out.println("REFUSED " + ShadowToast.getTextOfLatestToast() + " " + AppFlow.visibleTexts(screen));
        OrderFlow.click(OrderFlow.row(starters, "Veg Spring Rolls"), "+");
        OrderFlow.awaitLoaded(screen);
        OrderFlow.click(OrderFlow.row(offers, "10% off"), "Apply");
        OrderFlow.awaitLoaded(screen);
        System.out.println("APPLIED " + ShadowToast.getTextOfLatestToast() + " " + AppFlow.visibleTexts(screen));
        OrderFlow.click(OrderFlow.row(offers, "Free dessert"), "Apply");
        OrderFlow.awaitLoaded(screen);
        AppFlow.idleUntil("x", () -> true);
        System.out.println("SWEET " + ShadowToast.getTextOfLatestToast() + " " + menu.getSupportFragmentManager().getFragments());
        OrderFlow.click(OrderFlow.row(offers, "Flat 75 off"), "Apply");
        AppFlow.idleUntil("x", () -> true);
        System.out.println("FLAT " + ShadowToast.getTextOfLatestToast() + " " + menu.getSupportFragmentManager().getFragments());
    }
}
