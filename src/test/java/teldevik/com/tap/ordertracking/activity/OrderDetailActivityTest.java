package teldevik.com.tap.ordertracking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.commons.Views.step.HorizontalStepView;
import teldevik.com.tap.orderonline.OrderFlow;
import teldevik.com.tap.commons.Views.step.StateModel;
import teldevik.com.tap.orderonline.activities.HomeActivity;

/** One order's live detail: its steps, refreshed every 10 s, the outlet's call and directions. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    static OrderDetailActivity open(HomeActivity home, String id) {
        OrderDetailActivity.startOrderDetailActivity(home, id);
        return AppFlow.follow(OrderDetailActivity.class);
    }

    /** The steps the step view draws: name, and "+" for a step reached. */
    static List<String> steps(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof HorizontalStepView) {
            for (StateModel s : ((HorizontalStepView) v).states) out.add(s.text + (s.isEnabled ? "+" : ""));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(steps(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void theDetailMovesOnWhenTheOrderDoes() throws Exception {
        HomeActivity home = Orders.loggedInHome();
        String id = Orders.place(home);
        OrderDetailActivity detail = open(home, id);
        AppFlow.idleUntil("the order", () -> AppFlow.visibleTexts(detail).contains(id));
        assertTrue(AppFlow.visibleTexts(detail).containsAll(List.of("We have your order", "20 minutes", "Paneer Tikka (Half)",
                "Payment Mode : Cash on delivery", "Tap Kitchen Koregaon Park")));
        assertEquals(List.of("Placed+", "Accepted", "Ready", "Picked up"), steps(detail.getWindow().getDecorView()));

        TestMainApp.backend.store().advanceOrder(id);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppFlow.idleUntil("the next state", () -> AppFlow.visibleTexts(detail).contains("The kitchen is on it"));
        assertEquals(List.of("Placed+", "Accepted+", "Ready", "Picked up"), steps(detail.getWindow().getDecorView()));
    }

    @Test
    public void aDeclinedOrderEndsItsStepsThere() throws Exception {
        HomeActivity home = Orders.loggedInHome();
        String id = Orders.placeDeclined(home);
        OrderDetailActivity detail = open(home, id);
        AppFlow.idleUntil("the order", () -> AppFlow.visibleTexts(detail).contains("The order was not placed"));
        assertEquals(List.of("Placed+", "Declined+"), steps(detail.getWindow().getDecorView()));
        assertTrue(AppFlow.visibleTexts(detail).stream().noneMatch(t -> t.startsWith("You have earned")));
    }

    @Test
    public void callAndDirectionsReachTheOutlet() throws Exception {
        HomeActivity home = Orders.loggedInHome();
        OrderDetailActivity detail = open(home, Orders.place(home));
        AppFlow.idleUntil("the order", () -> AppFlow.visibleTexts(detail).contains("Call"));

        Orders.click(detail, "Call");
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+912040001011", dial.getDataString());
        Orders.click(detail, "Directions");
        assertTrue(shadowOf(detail).getNextStartedActivity().getDataString().startsWith("geo:18.5367,73.893"));
    }

    @Test
    public void anOrderTheServerDoesNotKnowShowsNoOrder() throws Exception {
        HomeActivity home = Orders.loggedInHome();
        OrderDetailActivity detail = open(home, "LT999");
        OrderFlow.awaitLoaded(detail.getWindow().getDecorView());
        assertFalse(AppFlow.visibleTexts(detail).contains("LT999"));
        assertTrue(AppFlow.visibleTexts(detail).contains("0 minutes"));
    }
}
