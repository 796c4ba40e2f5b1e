/*
 * Provides the LocationHelper.LocationCallback that LocationModule returns, calling the module
 * anew on each get. A null result fails with a NullPointerException.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.commons.LocationHelper;

public final class LocationModule_ProvidesLocationCallbackFactory
    implements Factory<LocationHelper.LocationCallback> {
  private final LocationModule module;

  public LocationModule_ProvidesLocationCallbackFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationHelper.LocationCallback get() {
    return Preconditions.checkNotNull(
        module.providesLocationCallback(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module in a new factory; nothing is called on the module until get.
   */
  public static Factory<LocationHelper.LocationCallback> create(LocationModule module) {
    return new LocationModule_ProvidesLocationCallbackFactory(module);
  }
}
