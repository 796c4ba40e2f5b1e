/*
 * Supplies SearchCityPresenter instances by delegating each get() call to
 * PresenterModule.providesSearchCityPresenter.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.presentor.SearchCityPresenter;

public final class PresenterModule_ProvidesSearchCityPresenterFactory
    implements Factory<SearchCityPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesSearchCityPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchCityPresenter get() {
    // Returns a non-null result unchanged and throws a NullPointerException with this message on
    // null, so the failure shows up where the binding is resolved.
    return Preconditions.checkNotNull(
        module.providesSearchCityPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SearchCityPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesSearchCityPresenterFactory(module);
  }
}
