/*
 * Supplies LoginPresenter instances by taking a CustomAlertDialogBuilder from its provider and
 * passing it to PresenterModule.providesLoginPresentor. Each get() call fetches the builder, runs
 * the module method and throws a NullPointerException if that method returns null.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

public final class PresenterModule_ProvidesLoginPresentorFactory
    implements Factory<LoginPresenter> {
  private final PresenterModule module;

  /**
   * Resolved inside get() rather than in the constructor, so a builder is only obtained when a
   * presenter is requested.
   */
  private final Provider<CustomAlertDialogBuilder> builderProvider;

  public PresenterModule_ProvidesLoginPresentorFactory(
      PresenterModule module, Provider<CustomAlertDialogBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public LoginPresenter get() {
    return Preconditions.checkNotNull(
        module.providesLoginPresentor(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenter> create(
      PresenterModule module, Provider<CustomAlertDialogBuilder> builderProvider) {
    return new PresenterModule_ProvidesLoginPresentorFactory(module, builderProvider);
  }
}
