package teldevik.com.tap.orderonline.presentor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.orderonline.OrderFlow;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.activities.NewAddressActivity;
import teldevik.com.tap.orderonline.activities.OrderOnlinePaymentActivity;

/** The cart bar and the checkout sheet, up to where checkout hands over to login, address or payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CheckoutPresenterTest {
    static final String MOBILE = "9876543210", PASSWORD = "secret12";

    /** Adds the item from the Starters tab and opens the checkout sheet from the cart bar. */
    static View checkoutWith(MenuActivity menu, String item) {
        View screen = menu.getWindow().getDecorView();
        OrderFlow.click(screen, "Starters");
        OrderFlow.click(OrderFlow.row(OrderFlow.currentPage(menu), item), "Add");
        AppFlow.idleUntil("the cart bar", () -> AppFlow.visibleTexts(menu).contains("Order total"));
        OrderFlow.click(screen, "Checkout");
        AppFlow.idleUntil("the checkout sheet", () -> AppFlow.visibleTexts(OrderFlow.latestDialog()).contains("My cart"));
        return OrderFlow.latestDialog();
    }

    @Test
    public void deliveryCheckoutAsksMinimumThenLoginThenAnAddress() throws Exception {
        TestMainApp.backend.store().addUser("Asha Rao", "asha@tap.example", MOBILE, PASSWORD).points = 100;
        MenuActivity menu = OrderFlow.openMenu();
        View sheet = checkoutWith(menu, "Veg Spring Rolls");
        assertEquals(List.of("My cart", "Veg Spring Rolls (Regular)", "-", "1", "+", "₹ 160.00", "Check Offers",
                "Subtotal", "₹ 160.00", "CGST", "₹ 4.00", "SGST", "₹ 4.00", "Delivery Charge", "₹ 40.00", "Total", "₹ 208.00", "Checkout"),
                AppFlow.visibleTexts(sheet));
        OrderFlow.click(sheet, "Checkout");
        assertEquals("Minimum amount of ₹ 200.00 not reached.", ShadowToast.getTextOfLatestToast());
        OrderFlow.click(OrderFlow.row(sheet, "Veg Spring Rolls (Regular)"), "+");
        AppFlow.idleUntil("two rolls", () -> AppFlow.visibleTexts(sheet).contains("₹ 320.00"));
        assertEquals(List.of("My cart", "Veg Spring Rolls (Regular)", "-", "2", "+", "₹ 320.00", "Check Offers",
                "Subtotal", "₹ 320.00", "CGST", "₹ 8.00", "SGST", "₹ 8.00", "Delivery Charge", "₹ 40.00", "Total", "₹ 376.00", "Checkout"),
                AppFlow.visibleTexts(sheet));
        OrderFlow.click(sheet, "Checkout");
        OrderFlow.logInThroughSheet(MOBILE, PASSWORD);
        AppFlow.idleUntil("the member's cart", () -> OrderFlow.first(sheet, CompoundButton.class) != null);
        OrderFlow.click(sheet, "Checkout");
        NewAddressActivity next = AppFlow.follow(NewAddressActivity.class);
        assertTrue(next.getIntent().getBooleanExtra("first_address", false));
    }

    @Test
    public void pickupCheckoutOfALoggedInUserGoesToPayment() throws Exception {
        TestMainApp.backend.store().addUser("Asha Rao", "asha@tap.example", MOBILE, PASSWORD);
        HomeActivity home = OrderFlow.openOrderTab(19.1176, 72.906);
        OrderFlow.click(home.getWindow().getDecorView(), "Pickup");
        View page = OrderFlow.currentPage(home);
        OrderFlow.click(OrderFlow.row(page, "Tap Kitchen Bandra"), "Select");
        OrderFlow.click(OrderFlow.latestDialog(), "Pick up now");
        MenuActivity menu = AppFlow.follow(MenuActivity.class);
        OrderFlow.closeTerms(menu);
        View sheet = checkoutWith(menu, "Veg Spring Rolls");
        OrderFlow.click(OrderFlow.row(sheet, "Veg Spring Rolls (Regular)"), "+");
        AppFlow.idleUntil("two rolls", () -> AppFlow.visibleTexts(sheet).contains("₹ 320.00"));
        OrderFlow.click(sheet, "Checkout");
        OrderFlow.logInThroughSheet(MOBILE, PASSWORD);
        OrderFlow.click(sheet, "Checkout");
        AppFlow.follow(OrderOnlinePaymentActivity.class);
    }

    @Test
    public void typedCodeRefusedThenOfferTakenFromTheOffersSheet() throws Exception {
        MenuActivity menu = OrderFlow.openMenu();
        View sheet = checkoutWith(menu, "Veg Spring Rolls");
        OrderFlow.click(OrderFlow.row(sheet, "Veg Spring Rolls (Regular)"), "+");
        AppFlow.idleUntil("two rolls", () -> AppFlow.visibleTexts(sheet).contains("₹ 320.00"));
        EditText coupon = OrderFlow.first(sheet, EditText.class);
        coupon.setText("BOGUS");
        OrderFlow.click(sheet, "Apply");
        AppFlow.idleUntil("the refusal", () -> "Invalid coupon code".equals(ShadowToast.getTextOfLatestToast()));
        coupon.setText("");
        OrderFlow.click(sheet, "Check Offers");
        AppFlow.idleUntil("the offers sheet", () -> AppFlow.visibleTexts(OrderFlow.latestDialog()).contains("Use code TAP10"));
        View popup = OrderFlow.latestDialog();
        OrderFlow.click(OrderFlow.row(popup, "10% off"), "Apply");
        AppFlow.idleUntil("the discount", () -> !AppFlow.visibleTexts(sheet).contains("₹ 376.00"));
        List<String> texts = AppFlow.visibleTexts(sheet);
        assertEquals(List.of("'TAP10' applied", "Subtotal", "₹ 320.00", "CGST", "₹ 7.20", "SGST", "₹ 7.20", "Delivery Charge", "₹ 40.00",
                "Coupon Discount", "₹ -32.00", "Total", "₹ 342.40", "Checkout"), texts.subList(texts.indexOf("'TAP10' applied"), texts.size()));
    }

    @Test
    public void emptyingTheCartClosesTheSheet() throws Exception {
        MenuActivity menu = OrderFlow.openMenu();
        checkoutWith(menu, "Veg Spring Rolls");
        Dialog sheet = ShadowDialog.getLatestDialog();
        OrderFlow.click(OrderFlow.row(sheet.getWindow().getDecorView(), "Veg Spring Rolls (Regular)"), "-");
        AppFlow.idleUntil("the sheet to close", () -> !sheet.isShowing());
        assertFalse(AppFlow.visibleTexts(menu).contains("Order total"));
        assertEquals(List.of("Veg Spring Rolls", "₹ 160.00", "Add"), AppFlow.visibleTexts(OrderFlow.row(OrderFlow.currentPage(menu), "Veg Spring Rolls")).subList(1, 4));
    }
}
