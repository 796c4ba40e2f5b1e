package teldevik.com.tap.orderonline.presentor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static teldevik.com.tap.orderonline.activities.AccountSteps.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.RegisterActivity;
import teldevik.com.tap.orderonline.activities.VerifyOtpActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;

/** The login sheet opened from the profile icon: user lookup, password, unknown and unverified users. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private static SharedPreferenceUtil prefs() {
        return SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void knownUserLogsInWithPasswordAndTheProfileShowsThem() throws Exception {
        store().addUser(NAME, EMAIL, MOBILE, PASSWORD);
        HomeActivity home = home();
        Dialog sheet = loginSheet(home);
        ProfileActivity profile = (ProfileActivity) sheet.getOwnerActivity();
        enterUsername(sheet, MOBILE);
        AppFlow.idleUntil("the password step", () -> sheet.findViewById(R.id.password).isShown());
        type(sheet.findViewById(R.id.password), PASSWORD);
        sheet.findViewById(R.id.login).performClick();

        AppFlow.idleUntil("the sheet to close", () -> !sheet.isShowing());
        assertTrue(prefs().isUserLoggedIn());
        assertEquals(NAME, prefs().getUserData().getUserFullName());
        AppFlow.idleUntil("the user and points on the profile",
                () -> AppFlow.visibleTexts(profile).containsAll(java.util.Arrays.asList(NAME, MOBILE, EMAIL, "100")));
    }

    @Test
    public void wrongPasswordIsShownOnThePasswordField() throws Exception {
        store().addUser(NAME, EMAIL, MOBILE, PASSWORD);
        Dialog sheet = loginSheet(home());
        enterUsername(sheet, MOBILE);
        AppFlow.idleUntil("the password step", () -> sheet.findViewById(R.id.password).isShown());
        type(sheet.findViewById(R.id.password), "wrong-one");
        sheet.findViewById(R.id.login).performClick();

        EditText password = sheet.findViewById(R.id.password);
        AppFlow.idleUntil("the password error", () -> password.getError() != null);
        assertEquals("Invalid Password", password.getError().toString());
        assertTrue(sheet.isShowing());
        assertFalse(prefs().isUserLoggedIn());
    }

    @Test
    public void emptyUsernameAsksForOneAndAnEmptyPasswordTooBeforeAnyLogin() throws Exception {
        store().addUser(NAME, EMAIL, MOBILE, PASSWORD);
        Dialog sheet = loginSheet(home());
        enterUsername(sheet, "");
        EditText username = sheet.findViewById(R.id.phone_number);
        assertTrue(username.getError() != null);
        assertFalse(sheet.findViewById(R.id.password).isShown());

        enterUsername(sheet, MOBILE);
        AppFlow.idleUntil("the password step", () -> sheet.findViewById(R.id.password).isShown());
        sheet.findViewById(R.id.login).performClick();
        assertEquals("Please enter Password", ((EditText) sheet.findViewById(R.id.password)).getError().toString());
        assertFalse(prefs().isUserLoggedIn());
    }

    @Test
    public void unknownUserIsSentToRegistration() throws Exception {
        Dialog sheet = loginSheet(home());
        enterUsername(sheet, "9123456789");

        RegisterActivity register = AppFlow.follow(RegisterActivity.class);
        assertEquals("9123456789", register.getIntent().getStringExtra("username"));
        AppFlow.idleUntil("the sheet to close", () -> !sheet.isShowing());
    }

    @Test
    public void unverifiedUserVerifiesByOtpAndIsLoggedIn() throws Exception {
        store().addUser(NAME, EMAIL, MOBILE, PASSWORD).verified = false;
        Dialog sheet = loginSheet(home());
        enterUsername(sheet, MOBILE);
        AppFlow.idleUntil("the password step", () -> sheet.findViewById(R.id.password).isShown());
        type(sheet.findViewById(R.id.password), PASSWORD);
        sheet.findViewById(R.id.login).performClick();

        VerifyOtpActivity otpScreen = AppFlow.follow(VerifyOtpActivity.class);
        assertEquals("VERIFY", otpScreen.getIntent().getStringExtra("otpPurpose"));
        assertFalse(prefs().isUserLoggedIn());
        AppFlow.idleUntil("the OTP sent on opening and its timer", () -> ((android.widget.TextView) otpScreen.findViewById(R.id.timer2)).getText().toString().startsWith("00:"));
        type(otpScreen.findViewById(R.id.otp), store().lastOtp());
        otpScreen.findViewById(R.id.login).performClick();

        ProfileActivity back = AppFlow.follow(ProfileActivity.class);
        assertTrue((back.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(prefs().isUserLoggedIn());
        assertTrue(store().user(MOBILE).verified);
        assertTrue(otpScreen.isFinishing());
    }
}
