package teldevik.com.tap.orderonline.activities;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.LoginPresenter;

/**
 * Sets the login bottom sheet and LoginPresenter fields of HomeActivity from their providers.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<BottomSheetDialogFragment> loginFragmentProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public HomeActivity_MembersInjector(
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    this.loginFragmentProvider = loginFragmentProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new HomeActivity_MembersInjector(loginFragmentProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginFragment = loginFragmentProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
