/*
 * Fills the manager field of a SendOtpPresenter from a Provider<LoginManager>. injectMembers
 * throws NullPointerException for a null instance, while the static injectManager writes the field
 * with no such check. get() is called once per injection, so whether the instance is shared
 * depends on the provider.
 */
package teldevik.com.tap.orderonline.presentor;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.manager.LoginManager;

public final class SendOtpPresenter_MembersInjector implements MembersInjector<SendOtpPresenter> {
  private final Provider<LoginManager> managerProvider;

  public SendOtpPresenter_MembersInjector(Provider<LoginManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<SendOtpPresenter> create(Provider<LoginManager> managerProvider) {
    return new SendOtpPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(SendOtpPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = managerProvider.get();
  }

  public static void injectManager(SendOtpPresenter instance, Provider<LoginManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
