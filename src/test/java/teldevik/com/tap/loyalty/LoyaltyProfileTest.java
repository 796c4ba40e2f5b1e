package teldevik.com.tap.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;
import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.loyalty.activity.LoyaltyHistoryActivity;
import teldevik.com.tap.loyalty.activity.LoyaltyProfile;
import teldevik.com.tap.more.Screens;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyProfileTest {

    /** From the launcher: log in, More, My Profile, the points entry. */
    static LoyaltyProfile openProfile(HomeActivity home) {
        Screens.select(home, -1);
        Screens.tap(home, "My Profile");
        ProfileActivity profile = AppFlow.follow(ProfileActivity.class);
        Screens.tap(profile, "Tap Points");
        return AppFlow.follow(LoyaltyProfile.class);
    }

    static boolean shows(android.app.Activity activity, String part) {
        return AppFlow.visibleTexts(activity).stream().anyMatch(t -> t.contains(part));
    }

    @Test
    public void profileShowsTheServersPointsAndLeadsToHistoryAndTheProgramme() throws Exception {
        HomeActivity home = Screens.home();
        Store.User user = Member.logIn(home);
        user.points = 300;
        LoyaltyProfile profile = openProfile(home);
        AppFlow.idleUntil("the points from the server", () -> AppFlow.visibleTexts(profile).contains("300"));
        assertTrue(AppFlow.visibleTexts(profile).contains("₹ 150.00"));
        assertTrue(shows(profile, "Your Tap Points will expire on "));
        assertEquals(300, LoyaltyUtils.getInstance(profile).getLoyaltyConfig().getUserInfo().getPoints());

        Screens.tap(profile, "History");
        LoyaltyHistoryActivity history = AppFlow.follow(LoyaltyHistoryActivity.class);
        AppFlow.idleUntil("the history", () -> shows(history, "Welcome points"));
        assertTrue(AppFlow.visibleTexts(history).contains("100"));

        Screens.tap(profile, "Explore Loyalty Program");
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OpenLinkInBrowserActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(TestMainApp.backend.url() + "/pages/loyalty", link.getStringExtra("url"));
    }

    @Test
    public void aMemberWithoutPointsSeesTheEmptyProfileAndHistory() throws Exception {
        ((JsonObject) TestMainApp.backend.store().data("loyalty")).addProperty("signupPoints", 0);
        HomeActivity home = Screens.home();
        Member.logIn(home);
        LoyaltyProfile profile = openProfile(home);
        AppFlow.idleUntil("the empty profile", () -> shows(profile, "It looks like you do not have any Tap Points at this moment"));

        Screens.tap(profile, "History");
        LoyaltyHistoryActivity history = AppFlow.follow(LoyaltyHistoryActivity.class);
        AppFlow.idleUntil("the empty history", () -> shows(history, "It looks like you do not have any Tap Points at this moment"));
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.loyalty_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void historyLoadsTheNextPageAsTheListScrollsAndStopsAtTheEnd() throws Exception {
        HomeActivity home = Screens.home();
        Store.User user = Member.logIn(home);
        for (int i = 1; i <= 24; i++) {
            TestMainApp.backend.store().credit(user, "ORDER", "Earned on order " + i, 10);
        }
        LoyaltyProfile profile = openProfile(home);
        Screens.tap(profile, "History");
        LoyaltyHistoryActivity history = AppFlow.follow(LoyaltyHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.loyalty_recyclerview);
        for (int expected : new int[]{10, 20, 25, 25}) {
            AppFlow.idleUntil(expected + " rows", () -> list.getAdapter().getItemCount() == expected);
            list.scrollToPosition(expected - 1);
            Thread.sleep(300);
            AppFlow.idleUntil("the scroll", () -> true);
        }
        assertTrue(shows(history, "Earned on order 1"));
    }
}
