package teldevik.com.tap.storelocator.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.orderonline.activities.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class StoreLocatorFragmentTest {

    @Test
    public void explore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.06);
        here.setLongitude(72.84);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        AppFlow.launch();
        HomeActivity home = AppFlow.follow(HomeActivity.class);
        AppFlow.idleUntil("home", () -> !AppFlow.visibleTexts(home).isEmpty());
        View tab = home.findViewById(2);
        System.out.println("TAB " + tab);
        tab.performClick();
        AppFlow.idleUntil("outlets", () -> AppFlow.visibleTexts(home).toString().contains("Tap Kitchen"));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("TEXTS " + AppFlow.visibleTexts(home));
    }
}
