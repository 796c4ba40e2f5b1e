package teldevik.com.tap.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;

/**
 * Per-activity bindings for the activity context and its alert dialog builder.
 */
@Module
public class AppModule {

    BaseActivity context;

    public AppModule(BaseActivity context) {
        this.context = context;
    }

    @Provides
    public Context providesContext() {
        return context;
    }

    @Provides
    @Inject public CustomAlertDialogBuilder provideAlertBuilder(Context context) {
        return new CustomAlertDialogBuilder(context);
    }
}
