package teldevik.com.tap.modules;

import android.app.Application;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import teldevik.com.tap.commons.util.SharedPreferenceUtil;

/**
 * Application-wide bindings, built around the application object.
 */
@Module
public class ApplicationModule {

    Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public SharedPreferenceUtil providesSharedPreferenceUtil() {
        return SharedPreferenceUtil.getInstance(application);
    }
}
