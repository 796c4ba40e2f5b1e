package teldevik.com.tap.profile.activity;

import static org.junit.Assert.*;
import static teldevik.com.tap.orderonline.activities.AccountSteps.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.orderonline.activities.HomeActivity;

/** Edit profile: nothing in the app starts it (gaps/start.md §4 item 9), so it is opened by its intent. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Test
    public void aNewNameIsSavedOnTheServerAndInTheSession() throws Exception {
        HomeActivity home = loggedInHome();
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(home, EditProfileActivity.class)).setup().get();
        AppFlow.idleUntil("the name", () -> AppFlow.visibleTexts(screen).contains(NAME));
        type(screen.findViewById(R.id.name), "Asha R. Rao");
        AppFlow.idleUntil("the Save action", () -> screen.findViewById(R.id.action_add) != null && screen.findViewById(R.id.action_add).isShown());
        screen.findViewById(R.id.action_add).performClick();

        AppFlow.idleUntil("the screen to close", screen::isFinishing);
        assertEquals("Asha R. Rao", store().user(MOBILE).fullName);
        assertEquals("Asha R. Rao", screen.getSharedPreferenceUtil().getUserData().getUserFullName());
    }
}
