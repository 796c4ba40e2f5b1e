/*
 * Sets RegisterPresentor's LoginManager field from a Dagger provider. injectMembers rejects a null
 * target with a NullPointerException, while injectManager makes the same assignment without that
 * check. The provider is asked again on each call, so any sharing of the manager depends on its
 * scope.
 */
package teldevik.com.tap.orderonline.presentor;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.manager.LoginManager;

public final class RegisterPresentor_MembersInjector
    implements MembersInjector<RegisterPresentor> {
  private final Provider<LoginManager> managerProvider;

  public RegisterPresentor_MembersInjector(Provider<LoginManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<RegisterPresentor> create(Provider<LoginManager> managerProvider) {
    return new RegisterPresentor_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(RegisterPresentor instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = managerProvider.get();
  }

  public static void injectManager(
      RegisterPresentor instance, Provider<LoginManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
