package teldevik.com.tap.profile.activity;

import static org.junit.Assert.*;
import static teldevik.com.tap.orderonline.activities.AccountSteps.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;

/** Edit profile, from the name on the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Test
    public void aNewNameIsSavedOnTheServerAndShowsOnTheProfile() throws Exception {
        ProfileActivity profile = ProfileActivityTest.profile();
        tap(profile.getWindow().getDecorView(), NAME);
        EditProfileActivity screen = AppFlow.follow(EditProfileActivity.class);
        AppFlow.idleUntil("the name", () -> AppFlow.visibleTexts(screen).contains(NAME));
        type(screen.findViewById(R.id.name), "Asha R. Rao");
        AppFlow.idleUntil("the Save action", () -> screen.findViewById(R.id.action_add) != null && screen.findViewById(R.id.action_add).isShown());
        screen.findViewById(R.id.action_add).performClick();

        AppFlow.idleUntil("the screen to close", screen::isFinishing);
        assertEquals("Asha R. Rao", store().user(MOBILE).fullName);
        AppFlow.resume(profile);
        AppFlow.idleUntil("the new name on the profile", () -> AppFlow.visibleTexts(profile).contains("Asha R. Rao"));
    }
}
