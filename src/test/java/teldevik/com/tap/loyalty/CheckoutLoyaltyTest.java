package teldevik.com.tap.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.more.Screens;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;

@RunWith(RobolectricTestRunner.class)
public class CheckoutLoyaltyTest {

    /** A member's cart with one Paneer Tikka of this variant, opened from the menu's cart bar. */
    static View cart(String variant) throws Exception {
        HomeActivity home = Screens.home();
        Member.logIn(home);
        MenuActivity menu = MenuLoyaltyCardTest.menu(home);
        Screens.tap(menu, "Add");
        AppFlow.idleUntil("the variants", () -> Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), variant) != null);
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), variant);
        Screens.tap(menu, "Checkout");
        AppFlow.idleUntil("the cart", () -> Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "My cart") != null);
        View cart = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppFlow.idleUntil("the points", () -> Screens.texts(cart).stream().anyMatch(t -> t.startsWith("Complete this order")));
        return cart;
    }

    static AppCompatCheckBox redeemBox(View cart) {
        return Screens.first(cart, AppCompatCheckBox.class, box -> true);
    }

    @Test
    public void theCartTellsThePointsToEarnAndRedeemingShowsTheBalance() throws Exception {
        View cart = cart("Full");
        List<String> texts = Screens.texts(cart);
        assertTrue(texts.toString(), texts.contains("Complete this order to get 16 Tap Points."));
        assertTrue(texts.contains("Use 100 Tap Points to get ₹ 50.00 Off"));
        assertFalse(texts.contains("Loyalty Discount"));

        Dialog cartDialog = ShadowDialog.getLatestDialog();
        redeemBox(cart).performClick();
        AppFlow.idleUntil("the redeemed alert", () -> ShadowDialog.getLatestDialog() != cartDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.pointsBalanceValue) != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("100", ((TextView) alert.findViewById(R.id.pointsRedeemedValue)).getText().toString());
        assertEquals("₹ 50.00", ((TextView) alert.findViewById(R.id.pointsAvailedValue)).getText().toString());
        assertEquals("0", ((TextView) alert.findViewById(R.id.pointsBalanceValue)).getText().toString());
        assertTrue(redeemBox(cart).isChecked());
        AppFlow.idleUntil("the discount", () -> Screens.texts(cart).contains("₹ -50.00"));
        List<String> bill = Screens.texts(cart);
        assertEquals(List.of("Loyalty Discount", "₹ -50.00", "Total", "₹ 283.50"), bill.subList(bill.indexOf("Loyalty Discount"), bill.size() - 1));

        redeemBox(cart).performClick();
        AppFlow.idleUntil("the discount removed", () -> !Screens.texts(cart).contains("Loyalty Discount"));
        assertFalse(redeemBox(cart).isChecked());
    }

    @Test
    public void pointsCannotBeRedeemedBelowTheProgrammesMinimumOrder() throws Exception {
        View cart = cart("Half");
        assertTrue(Screens.texts(cart).contains("Complete this order to get 9 Tap Points."));
        assertFalse(Screens.texts(cart).stream().anyMatch(t -> t.startsWith("Use ")));
        assertNull(redeemBox(cart));
    }
}
