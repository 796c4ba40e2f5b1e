package teldevik.com.tap.modules;

import android.support.v4.app.FragmentManager;

import dagger.Module;
import dagger.Provides;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.LocationHelper;

/**
 * Bindings for a LocationHelper: the callback it reports to and the fragment manager it is added
 * to.
 */
@Module
public class LocationModule {

    BaseActivity activity;
    LocationHelper.LocationCallback callback;

    public LocationModule(BaseActivity activity, LocationHelper.LocationCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Provides
    public LocationHelper.LocationCallback providesLocationCallback() {
        return callback;
    }

    @Provides
    public FragmentManager providesLocationFragmentManager() {
        return activity.getSupportFragmentManager();
    }
}
