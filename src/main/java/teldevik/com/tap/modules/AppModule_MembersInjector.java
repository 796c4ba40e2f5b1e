/*
 * Performs members injection on an AppModule by calling its provideAlertBuilder method with a
 * Context taken from the provider. The returned builder is discarded.
 */
package teldevik.com.tap.modules;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppModule_MembersInjector implements MembersInjector<AppModule> {
  private final Provider<Context> contextProvider;

  public AppModule_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AppModule> create(Provider<Context> contextProvider) {
    return new AppModule_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(AppModule instance) {
    // A null module is rejected before the context provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.provideAlertBuilder(contextProvider.get());
  }
}
