package teldevik.com.tap.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import teldevik.com.tap.commons.BaseActivity;

/**
 * Bindings of one activity for the activity component.
 */
@Module
public class ActivityModule {

    BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    public Context providesActivityContext() {
        return activity;
    }
}
