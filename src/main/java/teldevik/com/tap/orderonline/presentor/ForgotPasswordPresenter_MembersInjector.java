/*
 * Implements Dagger's MembersInjector for ForgotPasswordPresenter. It holds a LoginManager
 * Provider and, on injectMembers, assigns provider.get() to the presenter's manager field. A null
 * instance throws NullPointerException, and create builds the same injector as the constructor.
 */
package teldevik.com.tap.orderonline.presentor;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.manager.LoginManager;

public final class ForgotPasswordPresenter_MembersInjector
    implements MembersInjector<ForgotPasswordPresenter> {
  private final Provider<LoginManager> managerProvider;

  public ForgotPasswordPresenter_MembersInjector(Provider<LoginManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<ForgotPasswordPresenter> create(
      Provider<LoginManager> managerProvider) {
    return new ForgotPasswordPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = managerProvider.get();
  }
}
