/*
 * Supplies the support-library FragmentManager returned by
 * LocationModule.providesLocationFragmentManager on every get. A null result becomes a
 * NullPointerException with the fixed message.
 */
package teldevik.com.tap.modules;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvidesLocationFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final LocationModule module;

  public LocationModule_ProvidesLocationFragmentManagerFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        module.providesLocationFragmentManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(LocationModule module) {
    return new LocationModule_ProvidesLocationFragmentManagerFactory(module);
  }
}
