package teldevik.com.tap.orderonline;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.commons.TabsFragment;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;

/** Shared steps of the ordering tests: the order tab at a place, finding and clicking what the user sees. */
public final class OrderFlow {
    private OrderFlow() {
    }

    /** Starts the app with the location permission granted and the device at lat/lng, and opens the order tab. */
    public static HomeActivity openOrderTab(double lat, double lng) throws Exception {
        HomeActivity home = launchAt(lat, lng);
        home.getBottomNavigationView().setSelectedItemId(1);
        return home;
    }

    /** Starts the app as openOrderTab does, up to the home screen. */
    public static HomeActivity launchAt(double lat, double lng) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        AppFlow.launch();
        HomeActivity home = AppFlow.follow(HomeActivity.class);
        AppFlow.idleUntil("the home screen", () -> !AppFlow.visibleTexts(home).isEmpty());
        return home;
    }

    /** Opens the menu of Koregaon Park for delivery to Koregaon Park, as a user starting the app there does. */
    public static MenuActivity openMenu() throws Exception {
        HomeActivity home = openOrderTab(18.5362, 73.8939);
        click(dialog(home, "auto detected"), "Koregaon Park");
        click(home.getWindow().getDecorView(), "Order now");
        MenuActivity menu = AppFlow.follow(MenuActivity.class);
        closeTerms(menu);
        return menu;
    }

    /** Closes the terms the menu shows on opening, with their close icon. */
    public static void closeTerms(MenuActivity menu) {
        dialog(menu, "tnc").findViewById(R.id.navigation_icon).performClick();
        awaitClosed(menu, "tnc");
    }

    /** Moves the backend's clock to the next hh:mm in the restaurant's time zone (outlets open and close by it). */
    public static void setBackendTime(int hour, int minute) {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Asia/Kolkata"));
        ZonedDateTime at = now.withHour(hour).withMinute(minute);
        TestMainApp.backend.store().advanceClock(Duration.between(now, at.isBefore(now) ? at.plusDays(1) : at).getSeconds());
    }

    /** Logs in through the login sheet the app shows (a user the backend knows). */
    public static void logInThroughSheet(String mobile, String password) {
        AppFlow.idleUntil("the login sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.phone_number) != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.phone_number)).setText(mobile);
        sheet.findViewById(R.id.login).performClick();
        AppFlow.idleUntil("the password field", () -> sheet.findViewById(R.id.password).isShown());
        ((EditText) sheet.findViewById(R.id.password)).setText(password);
        sheet.findViewById(R.id.login).performClick();
        AppFlow.idleUntil("the login", () -> SharedPreferenceUtil.getInstance(sheet.getContext()).isUserLoggedIn());
    }

    /** The view of the dialog fragment shown under the tag, once it shows. */
    public static View dialog(FragmentActivity activity, String tag) {
        AppFlow.idleUntil(tag, () -> showing(activity, tag) != null);
        return showing(activity, tag).getWindow().getDecorView();
    }

    /** Waits until the dialog fragment under the tag has closed. */
    public static void awaitClosed(FragmentActivity activity, String tag) {
        AppFlow.idleUntil(tag + " to close", () -> showing(activity, tag) == null);
    }

    private static Dialog showing(FragmentActivity activity, String tag) {
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f.getDialog() : null;
    }

    /** The window of the dialog shown last, once it shows (sheets shown without a tag). */
    public static View latestDialog() {
        AppFlow.idleUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The view of the page the tabs screen (order tab, menu) shows now. */
    public static View currentPage(FragmentActivity activity) {
        AppFlow.idleUntil("the tabs", () -> true);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabsFragment) {
                ViewPager pager = ((TabsFragment) f).getViewPager();
                return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            }
        }
        throw new AssertionError("no tabs shown");
    }

    /** The first visible text view under root showing the text, waiting for it. */
    public static View find(View root, String text) {
        View[] found = new View[1];
        AppFlow.idleUntil("\"" + text + "\" in " + AppFlow.visibleTexts(root), () -> (found[0] = first(root,
                v -> v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim()))) != null);
        return found[0];
    }

    /** Clicks the view showing the text, or the nearest clickable view (or list item) holding it. */
    public static void click(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Clicks the toolbar action with the id, as a tap on its icon does. */
    public static void clickAction(View root, int id) {
        first(root, v -> v instanceof ActionMenuItemView && ((ActionMenuItemView) v).getItemData().getItemId() == id).performClick();
    }

    /** The list row (the child of a RecyclerView or ListView) that shows the text. */
    public static View row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof AdapterView || v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Waits until no loader shows under root, i.e. the backend's replies have arrived. */
    public static void awaitLoaded(View root) {
        AppFlow.idleUntil("the loader to hide", () -> first(root, ProgressBar.class) == null);
    }

    public static <T extends View> T first(View root, Class<T> type) {
        return type.cast(first(root, type::isInstance));
    }

    /** The first visible view under root that matches. */
    public static View first(View root, Predicate<View> match) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = first(((ViewGroup) root).getChildAt(i), match);
            if (v != null) {
                return v;
            }
        }
        return null;
    }
}
