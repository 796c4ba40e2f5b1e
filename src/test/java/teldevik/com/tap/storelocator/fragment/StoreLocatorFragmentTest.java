package teldevik.com.tap.storelocator.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomMapView;
import teldevik.com.tap.orderonline.activities.HomeActivity;

/** The store locator tab: outlets nearest first with a location, all by city without; call; city search. */
@RunWith(RobolectricTestRunner.class)
public class StoreLocatorFragmentTest {

    /** The app started with the device near Bandra, Mumbai, and location allowed. */
    static HomeActivity homeNearBandra() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.06);
        here.setLongitude(72.84);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        return home();
    }

    static HomeActivity home() throws Exception {
        AppFlow.launch();
        HomeActivity home = AppFlow.follow(HomeActivity.class);
        AppFlow.idleUntil("the home screen", () -> home.findViewById(2) != null);
        return home;
    }

    /** Taps the bottom bar's Store Locator item (module id 2). */
    static void openStoreLocator(HomeActivity home) {
        home.findViewById(2).performClick();
    }

    static List<String> outlets(HomeActivity home) {
        List<String> names = new ArrayList<>();
        for (String t : AppFlow.visibleTexts(home)) if (t.startsWith("Tap Kitchen")) names.add(t);
        return names;
    }

    @Test
    public void withALocationTheNearestOutletsComeFirst() throws Exception {
        HomeActivity home = homeNearBandra();
        openStoreLocator(home);
        AppFlow.idleUntil("the outlets", () -> !outlets(home).isEmpty());
        assertEquals(List.of("Tap Kitchen Bandra", "Tap Kitchen Powai"), outlets(home).subList(0, 2));
        assertTrue(AppFlow.visibleTexts(home).contains("1.1 Kms away"));

        List<LatLng> markers = new ArrayList<>();
        ((CustomMapView) home.findViewById(R.id.map)).getMapAsync(map -> map.getMarkers().forEach(m -> markers.add(m.getPosition())));
        assertEquals(19.055, markers.get(0).latitude, 1e-6);
        assertEquals(72.831, markers.get(0).longitude, 1e-6);
    }

    @Test
    public void withLocationDeniedEveryCitysOutletsShow() throws Exception {
        HomeActivity home = home();
        openStoreLocator(home);
        AppFlow.idleUntil("the permission request", () -> shadowOf(home).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppFlow.idleUntil("the outlets", () -> !outlets(home).isEmpty());
        assertEquals(List.of("Tap Kitchen Koregaon Park", "Tap Kitchen Baner"), outlets(home).subList(0, 2));
        assertFalse(AppFlow.visibleTexts(home).toString().contains("Kms away"));
    }

    @Test
    public void theCallButtonDialsTheOutlet() throws Exception {
        HomeActivity home = homeNearBandra();
        openStoreLocator(home);
        AppFlow.idleUntil("the outlets", () -> !outlets(home).isEmpty());
        home.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+912240002011", dial.getDataString());
    }

    @Test
    public void theCitySearchNarrowsTheList() throws Exception {
        HomeActivity home = homeNearBandra();
        openStoreLocator(home);
        AppFlow.idleUntil("the outlets", () -> !outlets(home).isEmpty());
        home.findViewById(R.id.search).performClick();
        AppFlow.idleUntil("the cities", () -> shows(home, "Mumbai") != null);
        searchView(home.findViewById(R.id.search_container_layout)).setQuery("pun", false);
        AppFlow.idleUntil("the filtered cities", () -> shows(home, "Mumbai") == null);

        View row = shows(home, "Pune");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        AppFlow.idleUntil("Pune's outlets", () -> outlets(home).contains("Tap Kitchen Koregaon Park"));
        assertFalse(outlets(home).contains("Tap Kitchen Bandra"));
        assertFalse(outlets(home).contains("Tap Kitchen Powai"));
    }

    /** The view in the open city search that shows the text, or null. */
    static View shows(HomeActivity home, String text) {
        ArrayList<View> found = new ArrayList<>();
        View search = home.findViewById(R.id.search_container_layout);
        if (search != null) search.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    static SearchView searchView(View v) {
        if (v instanceof SearchView) return (SearchView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            SearchView s = searchView(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }
}
