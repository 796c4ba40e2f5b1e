/*
 * Builds a BottomSheetDialogFragment for dependency injection by pulling a SearchPincodePresenter
 * from its provider and passing it to PresenterModule.provideSearchPincodeFragment. Construction
 * only stores the module and the provider. Each get() call resolves the presenter first, then asks
 * the module for the fragment, and rejects a null result.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.SearchPincodePresenter;

public final class PresenterModule_ProvideSearchPincodeFragmentFactory
    implements Factory<BottomSheetDialogFragment> {
  private final PresenterModule module;

  /**
   * Queried on every get() call rather than at construction, so a presenter is resolved only when
   * a fragment is requested.
   */
  private final Provider<SearchPincodePresenter> presenterProvider;

  public PresenterModule_ProvideSearchPincodeFragmentFactory(
      PresenterModule module, Provider<SearchPincodePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BottomSheetDialogFragment get() {
    return Preconditions.checkNotNull(
        module.provideSearchPincodeFragment(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottomSheetDialogFragment> create(
      PresenterModule module, Provider<SearchPincodePresenter> presenterProvider) {
    return new PresenterModule_ProvideSearchPincodeFragmentFactory(module, presenterProvider);
  }
}
