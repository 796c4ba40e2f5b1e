/*
 * Supplies the activity Context from ActivityModule to Dagger. If the module returns null, get
 * throws a NullPointerException carrying the fixed message.
 */
package teldevik.com.tap.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidesActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvidesActivityContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.providesActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ActivityModule_ProvidesActivityContextFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get applies.
   */
  public static Context proxyProvidesActivityContext(ActivityModule module) {
    return module.providesActivityContext();
  }
}
