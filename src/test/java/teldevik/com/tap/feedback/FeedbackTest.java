package teldevik.com.tap.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.feedback.activity.FeedbackActivity;
import teldevik.com.tap.feedback.fragments.RateYourLastOrderFragment;
import teldevik.com.tap.feedback.fragments.ThankYouFeedbackPrompt;
import teldevik.com.tap.loyalty.Member;
import teldevik.com.tap.loyalty.activity.LoyaltyProfile;
import teldevik.com.tap.more.Screens;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    static View dialog(HomeActivity home, Class<? extends DialogFragment> type) {
        AppFlow.idleUntil(type.getSimpleName(), () -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag("feedback");
            return type.isInstance(f) && f.getView() != null;
        });
        return home.getSupportFragmentManager().findFragmentByTag("feedback").getView();
    }

    /** The next activity the app started for a result, of this type. */
    static ShadowActivity.IntentForResult startedForResult(Activity activity, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    String id;

    /** The member comes back to the home tab after a delivered order: the home cards reload. */
    HomeActivity homeAfterADeliveredOrder() throws Exception {
        HomeActivity home = Screens.home();
        Member.logIn(home);
        id = PastOrder.place(home, 3);
        Screens.select(home, -1);
        Screens.select(home, 0);
        return home;
    }

    @Test
    public void theHomeCardAsksToRateTheLastOrderAndRateOpensTheForm() throws Exception {
        HomeActivity home = homeAfterADeliveredOrder();
        View popup = dialog(home, RateYourLastOrderFragment.class);
        AppFlow.idleUntil("the order", () -> Screens.texts(popup).contains("Earn 20 Tap Points by giving feedback"));
        assertTrue(Screens.texts(popup).toString(), Screens.texts(popup).stream().anyMatch(t -> t.startsWith("TOTAL - ")));

        Screens.tap(popup, "Rate");
        ShadowActivity.IntentForResult form = startedForResult(home, FeedbackActivity.class);
        assertEquals(FeedbackActivity.FEEDBACK_REQUEST, form.requestCode);
        assertEquals(TestMainApp.backend.url() + "/feedback/" + id, form.intent.getStringExtra("url"));
        assertEquals(id, form.intent.getStringExtra("order_id"));
        AppFlow.idleUntil("the popup to close", () -> home.getSupportFragmentManager().findFragmentByTag("feedback") == null);
    }

    @Test
    public void theFormPollsUntilSubmittedThenThePointsEarnedShow() throws Exception {
        HomeActivity home = homeAfterADeliveredOrder();
        Screens.tap(dialog(home, RateYourLastOrderFragment.class), "Rate");
        ShadowActivity.IntentForResult started = startedForResult(home, FeedbackActivity.class);
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, started.intent).setup().get();
        Thread.sleep(1500);
        AppFlow.idleUntil("the first poll", () -> true);
        assertFalse("closed before the feedback was given", form.isFinishing());

        long points = TestMainApp.backend.store().user(Member.MOBILE).points;
        assertEquals(400, PastOrder.submitFeedback(id, ""));
        assertEquals(200, PastOrder.submitFeedback(id, "5"));
        AppFlow.idleUntil("the form to close after the next poll", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(id, shadowOf(form).getResultIntent().getStringExtra("order_id"));
        assertEquals(points + 20, TestMainApp.backend.store().user(Member.MOBILE).points);

        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        View thanks = dialog(home, ThankYouFeedbackPrompt.class);
        assertTrue(Screens.texts(thanks).toString(), Screens.texts(thanks).get(0).endsWith("You have earned 20 Tap Points."));
        Screens.tap(thanks, "OK");
        assertEquals(LoyaltyProfile.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppFlow.idleUntil("the popup to close", () -> home.getSupportFragmentManager().findFragmentByTag("feedback") == null);
    }

    @Test
    public void theOrdersFeedbackButtonOpensTheForm() throws Exception {
        HomeActivity home = homeAfterADeliveredOrder();
        dialog(home, RateYourLastOrderFragment.class);
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("feedback")).dismiss();
        Screens.tap(home, "Order " + id + " - Picked up");
        OrderDetailActivity detail = AppFlow.follow(OrderDetailActivity.class);
        AppFlow.idleUntil("the points text", () -> AppFlow.visibleTexts(detail)
                .contains("You have earned 9 Tap Points on this order. Get 20 more points by giving feedback."));
        Screens.tap(detail, "Rate your order");
        ShadowActivity.IntentForResult form = startedForResult(detail, FeedbackActivity.class);
        assertEquals(TestMainApp.backend.url() + "/feedback/" + id, form.intent.getStringExtra("url"));
        assertEquals(id, form.intent.getStringExtra(FeedbackActivity.ORDER_ID_KEY));
    }

    @Test
    public void whenOnlyTheFirstFeedbackEarnsPointsTheSecondPopupOffersNone() throws Exception {
        ((JsonObject) TestMainApp.backend.store().data("loyalty")).addProperty("onlyForFirstFeedback", true);
        HomeActivity home = Screens.home();
        Member.logIn(home);
        assertEquals(200, PastOrder.submitFeedback(PastOrder.place(home, 3), "5"));
        PastOrder.place(home, 3);
        Member.logIn(home);
        Screens.select(home, -1);
        Screens.select(home, 0);
        View popup = dialog(home, RateYourLastOrderFragment.class);
        AppFlow.idleUntil("the popup's text", () -> Screens.texts(popup).contains("We wish to know your experience to improve"));
    }
}
