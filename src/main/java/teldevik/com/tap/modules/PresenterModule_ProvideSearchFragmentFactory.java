/*
 * Supplies the city search bottom sheet by fetching a SearchCityPresenter from its provider at
 * each get and handing it to PresenterModule.provideSearchFragment. A null result from the module
 * raises a NullPointerException with the fixed message.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.SearchCityPresenter;

public final class PresenterModule_ProvideSearchFragmentFactory
    implements Factory<BottomSheetDialogFragment> {
  private final PresenterModule module;

  /**
   * Only the plain SearchCityPresenter is used here. The delivery city sheet has its own presenter
   * type and its own factory.
   */
  private final Provider<SearchCityPresenter> searchCityPresenterProvider;

  public PresenterModule_ProvideSearchFragmentFactory(
      PresenterModule module, Provider<SearchCityPresenter> searchCityPresenterProvider) {
    this.module = module;
    this.searchCityPresenterProvider = searchCityPresenterProvider;
  }

  @Override
  public BottomSheetDialogFragment get() {
    return Preconditions.checkNotNull(
        module.provideSearchFragment(searchCityPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottomSheetDialogFragment> create(
      PresenterModule module, Provider<SearchCityPresenter> searchCityPresenterProvider) {
    // Static entry point, equivalent to the constructor; neither the module nor the provider is
    // called until get.
    return new PresenterModule_ProvideSearchFragmentFactory(module, searchCityPresenterProvider);
  }
}
