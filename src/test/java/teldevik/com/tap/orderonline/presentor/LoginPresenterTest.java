package teldevik.com.tap.orderonline.presentor;

import static org.junit.Assert.*;
import static teldevik.com.tap.orderonline.activities.AccountSteps.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.orderonline.OrderFlow;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.RegisterActivity;
import teldevik.com.tap.orderonline.activities.VerifyOtpActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;

/** The login sheet from the profile icon: user lookup, password, unknown and unverified users. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    static boolean loggedIn() {
        return SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).isUserLoggedIn();
    }

    static void password(Dialog sheet, String password) {
        AppFlow.idleUntil("the password step", () -> sheet.findViewById(R.id.password).isShown());
        type(sheet.findViewById(R.id.password), password);
        sheet.findViewById(R.id.login).performClick();
    }

    @Test
    public void knownUserLogsInWithThePasswordAndTheProfileShowsThem() throws Exception {
        store().addUser(NAME, EMAIL, MOBILE, PASSWORD);
        Dialog sheet = loginSheet(home());
        enterUsername(sheet, MOBILE);
        password(sheet, PASSWORD);

        AppFlow.idleUntil("the sheet to close", () -> !sheet.isShowing());
        assertTrue(loggedIn());
        AppFlow.idleUntil("the user and points on the profile", () -> AppFlow.visibleTexts(sheet.getOwnerActivity())
                .containsAll(Arrays.asList(NAME, MOBILE, EMAIL, "100")));
    }

    @Test
    public void emptyUsernameEmptyPasswordAndAWrongPasswordAreShownOnTheirFields() throws Exception {
        store().addUser(NAME, EMAIL, MOBILE, PASSWORD);
        Dialog sheet = loginSheet(home());
        enterUsername(sheet, "");
        assertNotNull(((EditText) sheet.findViewById(R.id.phone_number)).getError());
        assertFalse(sheet.findViewById(R.id.password).isShown());

        enterUsername(sheet, MOBILE);
        password(sheet, "");
        EditText password = sheet.findViewById(R.id.password);
        assertEquals("Please enter Password", password.getError().toString());
        assertTrue(masked(password));
        password(sheet, "wrong-one");
        AppFlow.idleUntil("the wrong password", () -> "Invalid Password".equals(String.valueOf(password.getError())));
        assertTrue(sheet.isShowing());
        assertFalse(loggedIn());
    }

    @Test
    public void unknownUserIsSentToRegistration() throws Exception {
        Dialog sheet = loginSheet(home());
        enterUsername(sheet, "9123456789");
        assertEquals("9123456789", AppFlow.follow(RegisterActivity.class).getIntent().getStringExtra("username"));
        AppFlow.idleUntil("the sheet to close", () -> !sheet.isShowing());
    }

    @Test
    public void unverifiedUserVerifiesByOtpAndIsLoggedIn() throws Exception {
        store().addUser(NAME, EMAIL, MOBILE, PASSWORD).verified = false;
        Dialog sheet = loginSheet(home());
        enterUsername(sheet, MOBILE);
        password(sheet, PASSWORD);

        VerifyOtpActivity otpScreen = AppFlow.follow(VerifyOtpActivity.class);
        assertEquals("VERIFY", otpScreen.getIntent().getStringExtra("otpPurpose"));
        // The OTP sent on opening: its answer hides the loader. Not the 30 s countdown it starts: each frame drawn moves
        // the test's clock, so the countdown can run out between two looks.
        OrderFlow.awaitLoaded(otpScreen.getWindow().getDecorView());
        assertFalse(loggedIn());
        type(otpScreen.findViewById(R.id.otp), store().lastOtp());
        otpScreen.findViewById(R.id.login).performClick();

        ProfileActivity back = AppFlow.follow(ProfileActivity.class);
        assertTrue((back.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(loggedIn());
        assertTrue(store().user(MOBILE).verified);
    }
}
