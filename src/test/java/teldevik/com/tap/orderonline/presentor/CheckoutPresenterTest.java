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
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.orderonline.OrderFlow;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.activities.NewAddressActivity;

/** The cart bar and the checkout sheet, up to where checkout hands over to login, address or payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CheckoutPresenterTest {

    @Test
    public void explore() throws Exception {
        TestMainApp.backend.store().addUser("Asha Rao", "asha@tap.example", "9876543210", "secret12");
        MenuActivity menu = OrderFlow.openMenu();
        View screen = menu.getWindow().getDecorView();
        OrderFlow.click(screen, "Starters");
        View page = OrderFlow.currentPage(menu);
        OrderFlow.click(OrderFlow.row(page, "Veg Spring Rolls"), "Add");
        AppFlow.idleUntil("the cart bar", () -> AppFlow.visibleTexts(menu).contains("Order total"));
        OrderFlow.click(screen, "Checkout");
        AppFlow.idleUntil("x", () -> true);
        System.out.println("FRAGS " + menu.getSupportFragmentManager().getFragments());
        View sheet = OrderFlow.latestDialog();
        System.out.println("SHEET " + AppFlow.visibleTexts(sheet));
        OrderFlow.click(sheet, "Checkout");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        OrderFlow.click(OrderFlow.row(sheet, "Veg Spring Rolls (Regular)"), "+");
        OrderFlow.awaitLoaded(sheet);
        AppFlow.idleUntil("x", () -> true);
        System.out.println("SHEET " + AppFlow.visibleTexts(sheet));
        OrderFlow.click(sheet, "Checkout");
        OrderFlow.logInThroughSheet("9876543210", "secret12");
        AppFlow.idleUntil("x", () -> true);
        System.out.println("AFTER " + AppFlow.visibleTexts(sheet) + " " + menu.getSupportFragmentManager().getFragments());
        OrderFlow.click(sheet, "Checkout");
        NewAddressActivity next = AppFlow.follow(NewAddressActivity.class);
        System.out.println("NEXT " + next.getIntent().getExtras());
    }
}
