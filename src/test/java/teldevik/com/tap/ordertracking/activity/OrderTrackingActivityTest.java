package teldevik.com.tap.ordertracking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.feedback.activity.FeedbackActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;

/** Order history: the list of the user's orders, paged by ten, each opening its detail or feedback. */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackingActivityTest {

    /** From the home screen's profile icon, then "My Orders". */
    static OrderTrackingActivity openFromProfile(HomeActivity home) {
        home.findViewById(R.id.action_user).performClick();
        ProfileActivity profile = AppFlow.follow(ProfileActivity.class);
        Orders.click(profile, "My Orders");
        return AppFlow.follow(OrderTrackingActivity.class);
    }

    static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    @Test
    public void scrollingToTheEndLoadsTheSecondPage() throws Exception {
        HomeActivity home = Orders.loggedInHome();
        for (int i = 0; i < 12; i++) Orders.place(home);
        OrderTrackingActivity orders = openFromProfile(home);
        RecyclerView rows = list(orders.getWindow().getDecorView());
        AppFlow.idleUntil("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals(10, rows.getAdapter().getItemCount());

        rows.scrollToPosition(9);
        AppFlow.idleUntil("the second page", () -> rows.getAdapter().getItemCount() > 10);
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void aRowOpensThatOrdersDetail() throws Exception {
        HomeActivity home = Orders.loggedInHome();
        Orders.place(home);
        String newest = Orders.place(home);
        OrderTrackingActivity orders = openFromProfile(home);
        AppFlow.idleUntil("the orders", () -> AppFlow.visibleTexts(orders).contains("View details"));
        assertTrue(AppFlow.visibleTexts(orders).containsAll(java.util.List.of("We have your order", "1 item", "Total : ₹ 189.00", "Cash on delivery")));

        Orders.click(orders, "View details");
        OrderDetailActivity detail = AppFlow.follow(OrderDetailActivity.class);
        AppFlow.idleUntil("the order", () -> AppFlow.visibleTexts(detail).contains(newest));
    }

    @Test
    public void aDeliveredOrderOffersFeedbackInTheList() throws Exception {
        HomeActivity home = Orders.loggedInHome();
        String id = Orders.place(home);
        for (int i = 0; i < 3; i++) TestMainApp.backend.store().advanceOrder(id);
        OrderTrackingActivity orders = openFromProfile(home);
        AppFlow.idleUntil("the orders", () -> AppFlow.visibleTexts(orders).contains("Enjoy your meal"));

        Orders.click(orders, "Feedback");
        Intent feedback = shadowOf(orders).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(TestMainApp.backend.url() + "/feedback/" + id, feedback.getStringExtra(FeedbackActivity.URL_KEY));
    }

    @Test
    public void noOrdersShowsTheEmptyView() throws Exception {
        OrderTrackingActivity orders = openFromProfile(Orders.loggedInHome());
        AppFlow.idleUntil("the empty view", () -> AppFlow.visibleTexts(orders).contains("You have not placed any orders yet."));
    }
}
