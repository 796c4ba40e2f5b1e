package teldevik.com.tap.loyalty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.loyalty.activity.LoyaltyProfile;
import teldevik.com.tap.more.Screens;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuLoyaltyCardTest {

    /** Order Online, Pickup, the first outlet (Koregaon Park), pick up now: its menu. */
    static MenuActivity menu(HomeActivity home) {
        Screens.select(home, 1);
        Screens.tap(home, "Pickup");
        Screens.tap(home, "Select");
        AppFlow.idleUntil("the pickup sheet", () -> ShadowDialog.getLatestDialog() != null);
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pick up now");
        return AppFlow.follow(MenuActivity.class);
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aGuestIsInvitedToTheProgrammeAndCanCloseTheCard() throws Exception {
        MenuActivity menu = menu(Screens.home());
        AppFlow.idleUntil("the guest card", () -> AppFlow.visibleTexts(menu).contains("Log in to earn points on every order"));
        Screens.tap(menu, "Explore");
        Intent page = next();
        assertEquals(OpenLinkInBrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(TestMainApp.backend.url() + "/pages/loyalty", page.getStringExtra("url"));

        View card = Screens.first(menu.getWindow().getDecorView(), View.class,
                v -> v.getId() == R.id.loyalty_notification && Screens.texts(v).contains("Join Tap Points"));
        Screens.first(card, ImageView.class, close -> true).performClick();
        AppFlow.idleUntil("the card to close", () -> !AppFlow.visibleTexts(menu).contains("Join Tap Points"));
    }

    @Test
    public void aMemberSeesTheirPointsAndOpensTheProfile() throws Exception {
        HomeActivity home = Screens.home();
        Member.logIn(home);
        MenuActivity menu = menu(home);
        AppFlow.idleUntil("the member card", () -> AppFlow.visibleTexts(menu).contains("You have 100 Tap Points"));
        Screens.tap(menu, "View");
        assertEquals(LoyaltyProfile.class.getName(), next().getComponent().getClassName());
    }
}
