package teldevik.com.tap.cards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.feedback.PastOrder;
import teldevik.com.tap.feedback.activity.FeedbackActivity;
import teldevik.com.tap.loyalty.Member;
import teldevik.com.tap.more.Screens;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;
import teldevik.com.tap.ordertracking.activity.OrderTrackingActivity;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    /** Swipes the home cards to the one showing this text and taps it. */
    static void tapOnCard(HomeActivity home, String text) {
        AppFlow.idleUntil("the cards", () -> {
            ViewPager shown = home.findViewById(R.id.pager2);
            return shown != null && shown.isAttachedToWindow() && shown.getAdapter() != null && shown.getAdapter().getCount() > 0;
        });
        ViewPager cards = home.findViewById(R.id.pager2);
        for (int i = 0; i < cards.getAdapter().getCount(); i++) {
            cards.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (Screens.texts(cards).contains(text)) {
                Screens.tap(cards, text);
                return;
            }
        }
        throw new AssertionError("no card shows " + text + ": " + Screens.texts(cards));
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void promotionalCardsOpenOrderingDirectionsAndACall() throws Exception {
        HomeActivity home = Screens.home();
        tapOnCard(home, "Order now");
        assertEquals(1, home.getBottomNavigationView().getSelectedItemId());

        Screens.select(home, 0);
        tapOnCard(home, "Directions");
        Intent map = next();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:18.5367,73.893?q=18.5367,73.893(Tap%20Kitchen%20Koregaon%20Park)", map.getDataString());

        tapOnCard(home, "Call us");
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = next();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+912040001011", call.getDataString());
    }

    @Test
    public void orderCardsTrackViewAndAskForFeedback() throws Exception {
        HomeActivity home = Screens.home();
        Member.logIn(home);
        String delivered = PastOrder.place(home, 3);
        String placed = PastOrder.place(home, 0);
        Screens.select(home, -1);
        Screens.select(home, 0);
        AppFlow.idleUntil("the rate popup", () -> home.getSupportFragmentManager().findFragmentByTag("feedback") != null
                && home.getSupportFragmentManager().findFragmentByTag("feedback").getView() != null);
        home.getSupportFragmentManager().findFragmentByTag("feedback").getView().findViewById(R.id.navigation_icon).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        tapOnCard(home, "Track");
        OrderTrackingActivity orders = AppFlow.follow(OrderTrackingActivity.class);
        AppFlow.idleUntil("the order in the history", () -> AppFlow.visibleTexts(orders).contains("We have your order"));

        tapOnCard(home, "View details");
        Intent detail = next();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(placed, detail.getStringExtra(OrderDetailActivity.ORDER_ID));

        tapOnCard(home, "Feedback");
        AppFlow.idleUntil("the form", () -> {
            Intent form = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return form != null && FeedbackActivity.class.getName().equals(form.getComponent().getClassName());
        });
        assertEquals(TestMainApp.backend.url() + "/feedback/" + delivered, next().getStringExtra("url"));
    }
}
