package teldevik.com.tap.orderonline.presentor;

import static org.junit.Assert.assertEquals;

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

/** Adding and removing menu items: one SKU at once, variants and add-ons through the picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MenuTabPresenterTest {

    /** The cart bar's texts: count, label, total, action (and the minimum-amount hint while it shows). */
    private static List<String> cartBar(MenuActivity menu) {
        List<String> texts = AppFlow.visibleTexts(menu);
        return texts.subList(texts.indexOf("Order total") - 1, texts.size());
    }

    private static View tab(MenuActivity menu, String title) {
        OrderFlow.click(menu.getWindow().getDecorView(), title);
        return OrderFlow.currentPage(menu);
    }

    @Test
    public void singleSkuAndVariantGoToTheCart() throws Exception {
        MenuActivity menu = OrderFlow.openMenu();
        View page = tab(menu, "Starters");
        OrderFlow.click(OrderFlow.row(page, "Veg Spring Rolls"), "Add");
        AppFlow.idleUntil("the cart bar", () -> AppFlow.visibleTexts(menu).contains("Order total"));
        assertEquals(List.of("Minimum order amount not reached", "₹ 200.00", "1", "Order total", "₹ 160.00", "Checkout"),
                AppFlow.visibleTexts(menu).subList(AppFlow.visibleTexts(menu).indexOf("Checkout") - 5, AppFlow.visibleTexts(menu).size()));
        OrderFlow.click(OrderFlow.row(page, "Paneer Tikka"), "Add");
        View picker = OrderFlow.dialog(menu, "checkout");
        assertEquals(List.of("Paneer Tikka", "Choose a variant", "Half", "₹ 180.00", "Full", "₹ 320.00"), AppFlow.visibleTexts(picker));
        OrderFlow.click(picker, "Full");
        OrderFlow.awaitClosed(menu, "checkout");
        AppFlow.idleUntil("two items", () -> cartBar(menu).get(0).equals("2"));
        assertEquals(List.of("2", "Order total", "₹ 480.00", "Checkout"), cartBar(menu));
        assertEquals(List.of("Paneer Tikka", "Starting from ₹ 180.00", "-", "1", "+"), AppFlow.visibleTexts(OrderFlow.row(page, "Paneer Tikka")).subList(1, 6));
    }

    @Test
    public void addonsWithinTheirLimits() throws Exception {
        MenuActivity menu = OrderFlow.openMenu();
        View page = tab(menu, "Mains");
        OrderFlow.click(OrderFlow.row(page, "Butter Chicken"), "Add");
        View picker = OrderFlow.dialog(menu, "checkout");
        for (String bread : new String[]{"Butter Naan", "Garlic Naan", "Tandoori Roti"}) {
            OrderFlow.click(picker, bread);
        }
        assertEquals("You can add maximum of 2 add-ons in Breads", ShadowToast.getTextOfLatestToast());
        OrderFlow.find(picker, "₹ 450.00");
        OrderFlow.click(picker, "Add to cart");
        OrderFlow.awaitClosed(menu, "checkout");
        OrderFlow.click(OrderFlow.row(page, "Veg Biryani"), "Add");
        picker = OrderFlow.dialog(menu, "checkout");
        OrderFlow.click(picker, "Add to cart");
        assertEquals("You should add minimum of 1 add-ons in Raita", ShadowToast.getTextOfLatestToast());
        OrderFlow.click(picker, "Mint Raita");
        OrderFlow.click(picker, "Add to cart");
        OrderFlow.awaitClosed(menu, "checkout");
        AppFlow.idleUntil("two items", () -> cartBar(menu).get(0).equals("2"));
        assertEquals(List.of("2", "Order total", "₹ 770.00", "Checkout"), cartBar(menu));
    }

    @Test
    public void removeByMinusAndByLine() throws Exception {
        MenuActivity menu = OrderFlow.openMenu();
        View page = tab(menu, "Starters");
        OrderFlow.click(OrderFlow.row(page, "Veg Spring Rolls"), "Add");
        OrderFlow.click(OrderFlow.row(page, "Veg Spring Rolls"), "+");
        AppFlow.idleUntil("two rolls", () -> AppFlow.visibleTexts(OrderFlow.row(page, "Veg Spring Rolls")).contains("2"));
        OrderFlow.click(OrderFlow.row(page, "Veg Spring Rolls"), "-");
        AppFlow.idleUntil("one roll", () -> AppFlow.visibleTexts(OrderFlow.row(page, "Veg Spring Rolls")).contains("1"));
        for (String variant : new String[]{"Half", "Full"}) {
            OrderFlow.click(OrderFlow.row(page, "Paneer Tikka"), AppFlow.visibleTexts(OrderFlow.row(page, "Paneer Tikka")).contains("+") ? "+" : "Add");
            OrderFlow.click(OrderFlow.dialog(menu, "checkout"), variant);
            OrderFlow.awaitClosed(menu, "checkout");
        }
        AppFlow.idleUntil("three items", () -> cartBar(menu).get(0).equals("3"));
        OrderFlow.click(OrderFlow.row(page, "Paneer Tikka"), "-");
        View lines = OrderFlow.latestDialog();
        assertEquals(List.of("Paneer Tikka", "Click item to remove", "Half", "1", "Full", "1"), AppFlow.visibleTexts(lines));
        OrderFlow.click(lines, "Full");
        AppFlow.idleUntil("two items", () -> cartBar(menu).get(0).equals("2"));
        assertEquals(List.of("2", "Order total", "₹ 340.00", "Checkout"), cartBar(menu));
    }
}
