/*
 * Hands Dagger the SharedPreferenceUtil from ApplicationModule.providesSharedPreferenceUtil on
 * each get. It throws NullPointerException with the fixed message if the module returns null, and
 * keeps no result between calls.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.commons.util.SharedPreferenceUtil;

public final class ApplicationModule_ProvidesSharedPreferenceUtilFactory
    implements Factory<SharedPreferenceUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesSharedPreferenceUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferenceUtil get() {
    return Preconditions.checkNotNull(
        module.providesSharedPreferenceUtil(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferenceUtil> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesSharedPreferenceUtilFactory(module);
  }
}
