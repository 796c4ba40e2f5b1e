package teldevik.com.tap.orderonline.presentor;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.OrderFlow;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.models.menumodels.Cart;

/** The offers tab: apply and remove a code, a selection-based offer, offers for selected users, points or offer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class OffersPresenterTest {

    /** Adds that many more rolls from the Starters tab and returns the Offers tab's page. */
    private static View rollsThenOffers(MenuActivity menu, int more) {
        View screen = menu.getWindow().getDecorView();
        OrderFlow.click(screen, "Starters");
        View starters = OrderFlow.currentPage(menu);
        for (int i = 0; i < more; i++) {
            View row = OrderFlow.row(starters, "Veg Spring Rolls");
            boolean first = AppFlow.visibleTexts(row).contains("Add");
            String count = first ? "1" : String.valueOf(Integer.parseInt(AppFlow.visibleTexts(row).get(4)) + 1);
            OrderFlow.click(row, first ? "Add" : "+");
            AppFlow.idleUntil(count + " rolls", () -> AppFlow.visibleTexts(OrderFlow.row(starters, "Veg Spring Rolls")).contains(count));
        }
        OrderFlow.click(screen, "Offers");
        return OrderFlow.currentPage(menu);
    }

    private static String action(View offers, String offer) {
        return AppFlow.visibleTexts(OrderFlow.row(offers, offer)).get(3);
    }

    @Test
    public void codeRefusedBelowItsMinimumThenAppliedAndRemoved() throws Exception {
        MenuActivity menu = OrderFlow.openMenu();
        View offers = rollsThenOffers(menu, 1);
        OrderFlow.click(OrderFlow.row(offers, "10% off"), "Apply");
        AppFlow.idleUntil("the refusal", () -> ShadowToast.showedToast("Add items worth 140.0 more to use this offer"));
        assertEquals("Apply", action(offers, "10% off"));
        offers = rollsThenOffers(menu, 1);
        OrderFlow.click(OrderFlow.row(offers, "10% off"), "Apply");
        View page = offers;
        AppFlow.idleUntil("the offer", () -> action(page, "10% off").equals("Remove"));
        assertEquals("Offer applied", ShadowToast.getTextOfLatestToast());
        assertEquals(32.0, menu.getCartServiceFragment().getCartData().get().getTotalDiscount(), 0.001);
        OrderFlow.click(OrderFlow.row(offers, "10% off"), "Remove");
        AppFlow.idleUntil("the removal", () -> action(page, "10% off").equals("Apply"));
        assertEquals("Offer removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectionOfferAddsTheChosenDessertFree() throws Exception {
        MenuActivity menu = OrderFlow.openMenu();
        View offers = rollsThenOffers(menu, 3);
        OrderFlow.click(OrderFlow.row(offers, "Free dessert"), "Apply");
        View picker = OrderFlow.dialog(menu, "checkout");
        assertEquals(List.of("Free dessert", "Choose a variant", "Gulab Jamun Two pieces", "₹ 90.00", "Kulfi Malai", "₹ 110.00"),
                AppFlow.visibleTexts(picker));
        OrderFlow.click(picker, "Kulfi Malai");
        AppFlow.idleUntil("the offer", () -> action(offers, "Free dessert").equals("Remove"));
        Cart cart = menu.getCartServiceFragment().getCartData().get();
        assertEquals(4, Utils.getTotalCartItems(cart));
        assertEquals(110.0, cart.getTotalDiscount(), 0.001);
    }

    @Test
    public void offerForSelectedUsersAsksForALoginFirst() throws Exception {
        TestMainApp.backend.store().addUser("Asha Rao", "asha@tap.example", "9876543210", "secret12");
        MenuActivity menu = OrderFlow.openMenu();
        View offers = rollsThenOffers(menu, 4);
        OrderFlow.click(OrderFlow.row(offers, "Flat 75 off"), "Apply");
        assertEquals("Offer valid for Selected Users. Please Login first and try again.", ShadowToast.getTextOfLatestToast());
        OrderFlow.logInThroughSheet("9876543210", "secret12");
        AppFlow.idleUntil("the offer", () -> action(offers, "Flat 75 off").equals("Remove"));
        assertEquals(75.0, menu.getCartServiceFragment().getCartData().get().getTotalDiscount(), 0.001);
    }

    @Test
    public void pointsInUseAreReplacedByAnOfferOnlyAfterAsking() throws Exception {
        TestMainApp.backend.store().addUser("Asha Rao", "asha@tap.example", "9876543210", "secret12").points = 100;
        MenuActivity menu = OrderFlow.openMenu();
        View offers = rollsThenOffers(menu, 2);
        OrderFlow.click(menu.getWindow().getDecorView(), "Checkout");
        AppFlow.idleUntil("the checkout sheet", () -> AppFlow.visibleTexts(OrderFlow.latestDialog()).contains("My cart"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        OrderFlow.click(sheet.getWindow().getDecorView(), "Checkout");
        OrderFlow.logInThroughSheet("9876543210", "secret12");
        AppFlow.idleUntil("the points box", () -> OrderFlow.first(sheet.getWindow().getDecorView(), CompoundButton.class) != null);
        OrderFlow.first(sheet.getWindow().getDecorView(), CompoundButton.class).performClick();
        AppFlow.idleUntil("the points", () -> AppFlow.visibleTexts(sheet.getWindow().getDecorView()).contains("Loyalty Discount"));
        sheet.onBackPressed();
        OrderFlow.click(OrderFlow.row(offers, "10% off"), "Apply");
        View attention = OrderFlow.latestDialog();
        assertEquals(List.of("Attention!", "Applying Offer 'TAP10' will remove 100 Tap Points Worth ₹ 50.00 . Do you want to Apply this offer.",
                "Cancel", "Apply Offer"), AppFlow.visibleTexts(attention));
        OrderFlow.click(attention, "Apply Offer");
        AppFlow.idleUntil("the offer", () -> action(offers, "10% off").equals("Remove"));
        assertEquals(0, menu.getCartServiceFragment().getCartData().get().getLoyaltyDiscountPoint());
    }
}
