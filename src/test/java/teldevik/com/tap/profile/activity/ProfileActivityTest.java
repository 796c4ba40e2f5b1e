package teldevik.com.tap.profile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

    static Intent started(ProfileActivity profile) {
        Intent next = shadowOf(profile).getNextStartedActivity();
        return next;
    }

    @Test
    public void profileShowsTheUserAndPointsAndOpensItsScreens() throws Exception {
        ProfileActivity profile = profile();
        assertTrue(AppFlow.visibleTexts(profile).containsAll(java.util.Arrays.asList(MOBILE, EMAIL, "Tap Points", "100")));
        View screen = profile.getWindow().getDecorView();

        tap(screen, "My Addresses");
        Intent addresses = started(profile);
        assertEquals(ChooseAddressActivity.class.getName(), addresses.getComponent().getClassName());
        assertTrue(addresses.getBooleanExtra("isMyaddresses", false));
        tap(screen, "My Orders");
        assertEquals(OrderTrackingActivity.class.getName(), started(profile).getComponent().getClassName());
        tap(screen, "Tap Points");
        assertEquals(LoyaltyProfile.class.getName(), started(profile).getComponent().getClassName());
        tap(screen, "Change password");
        assertEquals(ChangePasswordActivity.class.getName(), started(profile).getComponent().getClassName());
    }

    @Test
    public void logoutAfterConfirmingEndsTheSession() throws Exception {
        ProfileActivity profile = profile();
        tap(profile.getWindow().getDecorView(), "Logout");
        Dialog confirm = dialogWith(android.R.id.button1);
        assertTrue(withText(confirm.getWindow().getDecorView(), "Do you want to log out?") != null);
        confirm.findViewById(android.R.id.button1).performClick();

        AppFlow.idleUntil("the profile to close", profile::isFinishing);
        assertFalse(profile.getSharedPreferenceUtil().isUserLoggedIn());
    }
}
