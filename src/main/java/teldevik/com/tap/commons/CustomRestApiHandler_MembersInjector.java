package teldevik.com.tap.commons;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.LoginPresenter;

/**
 * Sets the login bottom sheet and LoginPresenter fields of CustomRestApiHandler from their providers.
 */
public final class CustomRestApiHandler_MembersInjector implements MembersInjector<CustomRestApiHandler> {
  private final Provider<BottomSheetDialogFragment> loginFragmentProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public CustomRestApiHandler_MembersInjector(
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    this.loginFragmentProvider = loginFragmentProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<CustomRestApiHandler> create(
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new CustomRestApiHandler_MembersInjector(loginFragmentProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(CustomRestApiHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginFragment = loginFragmentProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
