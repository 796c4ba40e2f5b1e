/*
 * Sets the package-private LoginManager field of OtpVerifyPresentor from a Provider. injectMembers
 * rejects a null instance and calls get once per injection, and the static injectManager does the
 * same assignment for a given instance without the null check.
 */
package teldevik.com.tap.orderonline.presentor;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.manager.LoginManager;

public final class OtpVerifyPresentor_MembersInjector implements MembersInjector<OtpVerifyPresentor> {
  private final Provider<LoginManager> managerProvider;

  public OtpVerifyPresentor_MembersInjector(Provider<LoginManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<OtpVerifyPresentor> create(Provider<LoginManager> managerProvider) {
    return new OtpVerifyPresentor_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(OtpVerifyPresentor instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = managerProvider.get();
  }

  public static void injectManager(
      OtpVerifyPresentor instance, Provider<LoginManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
