package teldevik.com.tap.profile.activity;

import static org.junit.Assert.*;
import static teldevik.com.tap.orderonline.activities.AccountSteps.*;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;

/** Change password from the profile: Save shows once the fields are valid; the server checks the current one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void aWrongCurrentPasswordChangesNothingAndTheRightOneChangesIt() throws Exception {
        ProfileActivity profile = ProfileActivityTest.profile();
        tap(profile.getWindow().getDecorView(), "Change password");
        ChangePasswordActivity screen = AppFlow.follow(ChangePasswordActivity.class);
        assertTrue(masked(screen.findViewById(R.id.old_password)) && masked(screen.findViewById(R.id.password))
                && masked(screen.findViewById(R.id.confirm_password)));
        assertEquals("Old password, New password, Confirm new password", ((EditText) screen.findViewById(R.id.old_password)).getHint() + ", "
                + ((EditText) screen.findViewById(R.id.password)).getHint() + ", " + ((EditText) screen.findViewById(R.id.confirm_password)).getHint());
        type(screen.findViewById(R.id.old_password), "not-mine");
        type(screen.findViewById(R.id.password), "abc");
        assertEquals("Password should be atleast 6 characters long", ((EditText) screen.findViewById(R.id.password)).getError().toString());
        type(screen.findViewById(R.id.password), "changed1");
        type(screen.findViewById(R.id.confirm_password), "changed1");
        AppFlow.idleUntil("the Save action", () -> screen.findViewById(R.id.action_add) != null && screen.findViewById(R.id.action_add).isShown());
        screen.findViewById(R.id.action_add).performClick();
        settle();
        assertFalse(screen.isFinishing());
        assertEquals("Current password is wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(Store.checksum(PASSWORD, MOBILE), store().user(MOBILE).checksum);

        type(screen.findViewById(R.id.old_password), PASSWORD);
        screen.findViewById(R.id.action_add).performClick();
        AppFlow.idleUntil("the screen to close", screen::isFinishing);
        assertEquals(Store.checksum("changed1", MOBILE), store().user(MOBILE).checksum);
    }
}
