/*
 * Supplies a CustomAlertDialogBuilder to Dagger by asking the context provider for a Context on
 * every get and passing it to AppModule.provideAlertBuilder. A null builder from the module raises
 * a NullPointerException with the fixed message.
 */
package teldevik.com.tap.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;

public final class AppModule_ProvideAlertBuilderFactory
    implements Factory<CustomAlertDialogBuilder> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAlertBuilderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomAlertDialogBuilder get() {
    // This class keeps no instance, so each get makes a new provider lookup and a new module call.
    return Preconditions.checkNotNull(
        module.provideAlertBuilder(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomAlertDialogBuilder> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAlertBuilderFactory(module, contextProvider);
  }
}
