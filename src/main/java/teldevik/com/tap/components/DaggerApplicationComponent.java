package teldevik.com.tap.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.modules.ApplicationModule;
import teldevik.com.tap.modules.ApplicationModule_ProvidesSharedPreferenceUtilFactory;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<SharedPreferenceUtil> providesSharedPreferenceUtilProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // @Singleton, so one SharedPreferenceUtil is handed out for the life of the component.
    this.providesSharedPreferenceUtilProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesSharedPreferenceUtilFactory.create(builder.applicationModule));
  }

  @Override
  public SharedPreferenceUtil util() {
    return providesSharedPreferenceUtilProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
