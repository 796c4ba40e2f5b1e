package teldevik.com.tap.components;

import javax.inject.Singleton;

import dagger.Component;

import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.modules.ApplicationModule;

/**
 * The application-wide graph; ActivityComponent depends on it.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    SharedPreferenceUtil util();
}
