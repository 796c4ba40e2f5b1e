package teldevik.com.tap.profile.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static teldevik.com.tap.orderonline.activities.AccountSteps.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.loyalty.activity.LoyaltyProfile;
import teldevik.com.tap.orderonline.activities.ChooseAddressActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.ordertracking.activity.OrderTrackingActivity;

/** The profile from the home toolbar for a logged-in user: details, points, its links, logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    static ProfileActivity profile() throws Exception {
        HomeActivity home = loggedInHome();
        home.findViewById(R.id.action_user).performClick();
        ProfileActivity profile = AppFlow.follow(ProfileActivity.class);
        AppFlow.idleUntil("the user", () -> AppFlow.visibleTexts(profile).contains(NAME));
        return profile;
    }

    static String opens(ProfileActivity profile, String text) {
        tap(profile.getWindow().getDecorView(), text);
        return shadowOf(profile).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void profileOpensItsScreens() throws Exception {
        ProfileActivity profile = profile();
        tap(profile.getWindow().getDecorView(), "My Addresses");
        Intent addresses = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChooseAddressActivity.class.getName(), addresses.getComponent().getClassName());
        assertTrue(addresses.getBooleanExtra("isMyaddresses", false));
        assertEquals(OrderTrackingActivity.class.getName(), opens(profile, "My Orders"));
        assertEquals(LoyaltyProfile.class.getName(), opens(profile, "Tap Points"));
        assertEquals(ChangePasswordActivity.class.getName(), opens(profile, "Change password"));
    }

    @Test
    public void pointsShowAfterTheAppStartsAgain() throws Exception {
        loggedInHome();
        store().user(MOBILE).points = 250;
        HomeActivity home = home();
        home.findViewById(R.id.action_user).performClick();
        ProfileActivity profile = AppFlow.follow(ProfileActivity.class);
        AppFlow.idleUntil("the points", () -> AppFlow.visibleTexts(profile).contains("250"));
    }

    @Test
    public void logoutAfterConfirmingEndsTheSession() throws Exception {
        ProfileActivity profile = profile();
        tap(profile.getWindow().getDecorView(), "Logout");
        Dialog confirm = dialogWith(android.R.id.button1);
        assertNotNull(withText(confirm.getWindow().getDecorView(), "Do you want to log out?"));
        confirm.findViewById(android.R.id.button1).performClick();

        AppFlow.idleUntil("the profile to close", profile::isFinishing);
        assertFalse(profile.getSharedPreferenceUtil().isUserLoggedIn());
    }
}
