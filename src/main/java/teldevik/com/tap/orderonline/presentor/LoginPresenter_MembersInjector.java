/*
 * Dagger member injector for LoginPresenter. It holds a LoginManager provider, and injectMembers
 * sets the presenter's public manager field from it, throwing NullPointerException for a null
 * presenter.
 */
package teldevik.com.tap.orderonline.presentor;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.manager.LoginManager;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LoginManager> managerProvider;

  public LoginPresenter_MembersInjector(Provider<LoginManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<LoginManager> managerProvider) {
    return new LoginPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the instance received depends on the provider's
    // scope.
    instance.manager = managerProvider.get();
  }
}
