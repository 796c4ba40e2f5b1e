/*
 * Dagger members injector for LocationApi. Each injectMembers call rejects a null target and then
 * sets the package-visible builder field from the provider. The static injectBuilder makes the
 * same assignment without the null check.
 */
package teldevik.com.tap.commons;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;

public final class LocationApi_MembersInjector implements MembersInjector<LocationApi> {
  private final Provider<CustomAlertDialogBuilder> builderProvider;

  public LocationApi_MembersInjector(Provider<CustomAlertDialogBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static MembersInjector<LocationApi> create(
      Provider<CustomAlertDialogBuilder> builderProvider) {
    return new LocationApi_MembersInjector(builderProvider);
  }

  @Override
  public void injectMembers(LocationApi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a new builder or a shared one depends on how the provider is bound.
    instance.builder = builderProvider.get();
  }

  public static void injectBuilder(
      LocationApi instance, Provider<CustomAlertDialogBuilder> builderProvider) {
    instance.builder = builderProvider.get();
  }
}
