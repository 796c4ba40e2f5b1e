/*
 * Fills ProfilePresenter's two injected fields, the login bottom sheet and the login presenter,
 * from Dagger providers. Each call to injectMembers asks both providers again, so whether
 * instances are shared depends on the providers' scopes. injectLoginFragment sets only the bottom
 * sheet.
 */
package teldevik.com.tap.orderonline.presentor;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector
    implements MembersInjector<ProfilePresenter> {
  private final Provider<BottomSheetDialogFragment> loginFragmentProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public ProfilePresenter_MembersInjector(
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    this.loginFragmentProvider = loginFragmentProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new ProfilePresenter_MembersInjector(loginFragmentProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // A null target fails immediately with a NullPointerException instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, which needs them to be non-private and in this same
    // package.
    instance.loginFragment = loginFragmentProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static void injectLoginFragment(
      ProfilePresenter instance, Provider<BottomSheetDialogFragment> loginFragmentProvider) {
    instance.loginFragment = loginFragmentProvider.get();
  }
}
