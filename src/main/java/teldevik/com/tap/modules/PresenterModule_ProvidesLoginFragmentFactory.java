/*
 * Supplies a login BottomSheetDialogFragment by obtaining a LoginPresenter from its provider and
 * passing it to PresenterModule.providesLoginFragment. Construction stores both dependencies. Each
 * get() call resolves the presenter, builds the fragment through the module and rejects a null
 * result.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.LoginPresenter;

public final class PresenterModule_ProvidesLoginFragmentFactory
    implements Factory<BottomSheetDialogFragment> {
  private final PresenterModule module;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public PresenterModule_ProvidesLoginFragmentFactory(
      PresenterModule module, Provider<LoginPresenter> loginPresenterProvider) {
    this.module = module;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public BottomSheetDialogFragment get() {
    // Argument evaluation order matters: the presenter is requested first, so a failure there
    // stops the call before the module method runs.
    return Preconditions.checkNotNull(
        module.providesLoginFragment(loginPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottomSheetDialogFragment> create(
      PresenterModule module, Provider<LoginPresenter> loginPresenterProvider) {
    return new PresenterModule_ProvidesLoginFragmentFactory(module, loginPresenterProvider);
  }
}
