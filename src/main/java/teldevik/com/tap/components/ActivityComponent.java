package teldevik.com.tap.components;

import dagger.Component;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.modules.ActivityModule;
import teldevik.com.tap.scopes.PerActivity;

/**
 * The graph of one activity on top of the application component.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(BaseActivity activity);
}
