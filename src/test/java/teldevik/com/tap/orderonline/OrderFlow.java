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
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import teldevik.com.tap.commons.TabsFragment;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.orderonline.activities.HomeActivity;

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

    /** Moves the backend's clock to the next hh:mm in the restaurant's time zone (outlets open and close by it). */
    public static void setBackendTime(int hour, int minute) {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Asia/Kolkata"));
        ZonedDateTime at = now.withHour(hour).withMinute(minute);
        if (at.isBefore(now)) {
            at = at.plusDays(1);
        }
        TestMainApp.backend.store().advanceClock(Duration.between(now, at).getSeconds());
    }

    /** The view of the dialog fragment shown under the tag, once it shows. */
    public static View dialog(FragmentActivity activity, String tag) {
        AppFlow.idleUntil(tag, () -> {
            DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getDialog() != null && f.getDialog().isShowing();
        });
        Dialog d = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        return d.getWindow().getDecorView();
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

    /** The window of the dialog shown last, once it shows (sheets shown without a tag). */
    public static View latestDialog() {
        AppFlow.idleUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first visible text view under root whose text is the given one, waiting for it. */
    public static TextView find(View root, String text) {
        TextView[] found = new TextView[1];
        AppFlow.idleUntil("\"" + text + "\" in " + AppFlow.visibleTexts(root), () -> (found[0] = search(root, text)) != null);
        return found[0];
    }

    /** Clicks the view showing the text, or the nearest clickable view holding it. */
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

    /** The first visible view of the type under root. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = first(((ViewGroup) root).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Waits until no loader shows under root, i.e. the backend's replies have arrived. */
    public static void awaitLoaded(View root) {
        AppFlow.idleUntil("the loader to hide", () -> first(root, ProgressBar.class) == null);
    }

    /** The list row (the child of a RecyclerView or ListView) that shows the text. */
    public static View row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof AdapterView || v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static TextView search(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = search(((ViewGroup) view).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
