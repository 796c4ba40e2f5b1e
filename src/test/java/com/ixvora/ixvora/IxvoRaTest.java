package com.ixvora.ixvora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.design.widget.BottomNavigationView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.function.Predicate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.splash.activity.SplashActivity;

/** The referral SDK, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IxvoRaTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("IxvoRa", Context.MODE_PRIVATE);

    @Test
    public void startDownloadsTheCampaignAndTheFingerprintFindsTheReferrer() throws Exception {
        AppFlow.idleUntil("the campaign settings", () -> prefs.getBoolean("WidgetFileWritten", false));
        JSONObject settings = IxvoRaApi.getInstance(app).getFileDetails("ir_widget_1.txt");
        assertEquals(1, settings.getJSONArray("campaigns").getJSONObject(0).getInt("campaignID"));

        String code = friendsCode();
        get("/r/" + code);
        IxvoRaApi.getInstance(app).track_fp(null);
        AppFlow.idleUntil("the thank-you message", () -> prefs.getString("thankYouMessage", null) != null);
        assertEquals(code, prefs.getString("referrer", null));
        assertEquals("Thanks for joining through a friend!", prefs.getString("thankYouMessage", null));
    }

    @Test
    public void deepLinkAndInstallReferrerAreStored() throws Exception {
        Intent link = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .setData(Uri.parse("https://tap.example/open?ir_ref=LINK1&ir_code=C9"));
        Robolectric.buildActivity(SplashActivity.class, link).create();
        assertEquals("LINK1", prefs.getString("referrer", null));
        assertEquals("C9", prefs.getString("referrer_code", null));

        String code = friendsCode();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setClass(app, InviteReferrerBroadcastReceiver.class)
                .putExtra("referrer", "utm_source%3Dfriend%26ir_ref%3D" + code));
        AppFlow.idleUntil("the install referrer", () -> code.equals(prefs.getString("referrer", null)));
        AppFlow.idleUntil("the thank-you message", () -> prefs.getString("thankYouMessage", null) != null);
    }

    @Test
    @Config(application = BackgroundStart.class)
    public void anAppStartedInTheBackgroundSetsUpWhenItIsOpenedWithALink() throws Exception {
        runAs(app, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        Intent link = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .setData(Uri.parse("https://tap.example/open?ir_ref=LINK1&ir_code=C9"));
        Robolectric.buildActivity(SplashActivity.class, link).create();
        assertEquals("LINK1", prefs.getString("referrer", null));
        AppFlow.idleUntil("the campaign settings", () -> prefs.getBoolean("WidgetFileWritten", false));
    }

    @Test
    public void userDetailsLogsTheUserInAndAnswersTheListener() throws Exception {
        AppFlow.idleUntil("the campaign settings", () -> prefs.getBoolean("WidgetFileWritten", false));
        JSONObject[] answer = new JSONObject[1];
        IxvoRaApi api = IxvoRaApi.getInstance(app);
        api.userDetailListener(response -> answer[0] = response);

        api.userDetails("Asha", "asha@mail.example", "", 0, "", "");
        AppFlow.idleUntil("the listener", () -> answer[0] != null);
        assertEquals("7", answer[0].getString("ErrorType"));

        answer[0] = null;
        api.userDetails("Asha", "asha@mail.example", "9876543210", 0, "", "");
        AppFlow.idleUntil("the listener", () -> answer[0] != null && prefs.getBoolean("UserFileWritten", false));
        assertEquals("success", answer[0].getString("Authentication"));
        JSONObject user = api.getFileDetails("ir_user_1.txt");
        assertTrue(user.getJSONObject("userStats2").getJSONObject("1").getString("referral_link").startsWith(TestMainApp.backend.url() + "/r/TAP"));

        answer[0] = null;
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        api.userDetails("Asha", "asha@mail.example", "9876543210", 0, "", "");
        AppFlow.idleUntil("the listener", () -> answer[0] != null);
        assertEquals("8", answer[0].getString("ErrorType"));
    }

    @Test
    public void referAFriendLogsInOnTheCampaignScreenAndCountsAShare() throws Exception {
        TestMainApp.backend.store().setDashboardKey("v6_referral_enabled", new JsonPrimitive(true));
        TestMainApp.backend.store().setDashboardKey("v6_referral_campaign_id", new JsonPrimitive("1"));
        installed("com.whatsapp");
        AppFlow.launch();
        HomeActivity home = AppFlow.follow(HomeActivity.class);
        ((BottomNavigationView) home.findViewById(teldevik.com.tap.R.id.bottom_navigation)).setSelectedItemId(-1);
        click(view(home, v -> v instanceof TextView && "Refer a friend".equals(((TextView) v).getText().toString())));
        CampaignLogin login = AppFlow.follow(CampaignLogin.class);
        Button register = (Button) view(login, v -> v instanceof Button && "Register".equals(((Button) v).getText().toString()));

        field(login, "Mobile number (10 digits)").setText("12345");
        click(register);
        assertEquals("Enter Mobile Number", ShadowToast.getTextOfLatestToast());

        field(login, "Enter Name").setText("Ravi");
        field(login, "Enter Email Address").setText("ravi@mail.example");
        field(login, "Mobile number (10 digits)").setText("9812345678");
        click(register);
        ShareScreen share = AppFlow.follow(ShareScreen.class);
        String link = ((TextView) view(share, v -> v instanceof TextView
                && ((TextView) v).getText().toString().startsWith(TestMainApp.backend.url() + "/r/TAP"))).getText().toString();
        click(shareButtons(share).get(0));
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("Order from Tap Kitchen with my code " + link.substring(link.lastIndexOf('/') + 1) + ":\n" + link + "?r=wa",
                send.getStringExtra(Intent.EXTRA_TEXT));
        JsonObject invite = awaitReferral("invite");
        assertEquals("watsapp", invite.get("source").getAsString());
        assertEquals("1", invite.get("campaignID").getAsString());
    }

    @Test
    public void shareScreenWithNoUserFileFetchesTheUserAndShowsTheLink() throws Exception {
        AppFlow.idleUntil("the campaign settings", () -> prefs.getBoolean("WidgetFileWritten", false));
        prefs.edit().putBoolean("autoLogin", true).putString("fname", "Asha").putString("email", "asha@mail.example")
                .putString("mobile", "9876543210").commit();
        IxvoRaApi.getInstance(app).inline_btn(1);
        ShareScreen share = AppFlow.follow(ShareScreen.class);
        view(share, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(TestMainApp.backend.url() + "/r/TAP"));
    }

    @Test
    public void contactsIconUploadsTheAddressBookAndDoneClosesTheShareScreen() throws Exception {
        installed("com.android.providers.contacts");
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);

        AppFlow.idleUntil("the campaign settings", () -> prefs.getBoolean("WidgetFileWritten", false));
        IxvoRaApi api = IxvoRaApi.getInstance(app);
        api.userDetails("Asha", "asha@mail.example", "9876543210", 1, "", "");
        AppFlow.idleUntil("the user file", () -> prefs.getBoolean("UserFileWritten", false));
        api.inline_btn(1);
        ShareScreen share = AppFlow.follow(ShareScreen.class);
        click(shareButtons(share).get(0));
        JsonObject upload = awaitReferral("contacts");
        assertTrue(upload.get("body").getAsString().contains("9820011223"));

        View done = view(share, v -> v instanceof TextView && "Done".equals(((TextView) v).getText().toString()));
        Drawable bar = ((View) done.getParent()).getBackground();
        assertEquals(app.getColor(teldevik.com.tap.R.color.colorPrimary), ((ColorDrawable) bar).getColor());
        click(done);
        assertTrue(share.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** A friend already in the campaign: their app logged them in, so the stand-in knows their code. */
    private static String friendsCode() throws Exception {
        return new JSONObject(get("/campaign/mobile_app/userDetails?bid=1&bid_e=local&email=friend@mail.example&mobile=9000000001&fname=Friend"))
                .getString("unique_code");
    }

    private static String get(String path) {
        try (InputStream in = new URL(TestMainApp.backend.url() + path).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void installed(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The first view on the activity's screen that matches, once it shows. */
    private static View view(Activity activity, Predicate<View> match) {
        View[] found = new View[1];
        AppFlow.idleUntil("a view", () -> (found[0] = first(activity.getWindow().getDecorView(), match)) != null);
        return found[0];
    }

    private static View first(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest view around it that takes taps (a list row's tap area). */
    private static void click(View view) {
        View target = null;
        for (View v = view; target == null; v = (View) v.getParent()) target = first(v, View::hasOnClickListeners);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText field(Activity activity, String hint) {
        return (EditText) view(activity, v -> v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint())));
    }

    /** The share grid's buttons (rows of three cells), once their taps are set. */
    private static List<View> shareButtons(Activity activity) {
        List<View> buttons = new ArrayList<>();
        AppFlow.idleUntil("the share buttons", () -> {
            buttons.clear();
            first(activity.getWindow().getDecorView(), v -> {
                if (v instanceof ImageView && v.hasOnClickListeners() && v.getParent() instanceof LinearLayout
                        && ((LinearLayout) v.getParent()).getWeightSum() == 3f) buttons.add(v);
                return false;
            });
            return !buttons.isEmpty();
        });
        return buttons;
    }

    private static JsonObject awaitReferral(String type) {
        JsonObject[] found = new JsonObject[1];
        AppFlow.idleUntil(type, () -> (found[0] = TestMainApp.backend.store().referrals().stream()
                .filter(r -> type.equals(r.get("type").getAsString())).findFirst().orElse(null)) != null);
        return found[0];
    }

    /** The app's process as a push starts it: in the background. */
    public static class BackgroundStart extends TestMainApp {
        @Override
        public void onCreate() {
            runAs(this, ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE);
            super.onCreate();
        }
    }

    /** The app's process, as the system lists it, has the given importance. */
    private static void runAs(Context app, int importance) {
        String name = app.getPackageName();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(name, 1, new String[]{name});
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /** The phone's address book: one contact with a mobile number. */
    public static class AddressBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.getPath().startsWith("/contacts")) {
                MatrixCursor people = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER});
                people.addRow(new Object[]{"1", "Meera", "1"});
                return people;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE});
            if (uri.getPath().startsWith("/data/phones")) phones.addRow(new Object[]{"9820011223", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE});
            return phones;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
