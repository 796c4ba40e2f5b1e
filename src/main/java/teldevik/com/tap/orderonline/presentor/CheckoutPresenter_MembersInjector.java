/*
 * Fills a CheckoutPresenter's four injected fields from four providers. create or the constructor
 * keeps the providers, and injectMembers calls each provider's get once and assigns the result to
 * the matching field. Two static helpers set just the login fragment or just the login presenter
 * from a given provider and leave the other fields as they are.
 */
package teldevik.com.tap.orderonline.presentor;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutPresenter_MembersInjector
    implements MembersInjector<CheckoutPresenter> {
  private final Provider<BottomSheetDialogFragment> offerFragmentProvider;

  private final Provider<OffersPopupPresenter> offersPopupPresenterProvider;

  private final Provider<BottomSheetDialogFragment> loginFragmentProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  /**
   * The offer and login providers share the BottomSheetDialogFragment type, so only the argument
   * order tells them apart; swapping the first and third arguments still compiles but puts each
   * sheet in the other's field.
   */
  public CheckoutPresenter_MembersInjector(
      Provider<BottomSheetDialogFragment> offerFragmentProvider,
      Provider<OffersPopupPresenter> offersPopupPresenterProvider,
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    this.offerFragmentProvider = offerFragmentProvider;
    this.offersPopupPresenterProvider = offersPopupPresenterProvider;
    this.loginFragmentProvider = loginFragmentProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<CheckoutPresenter> create(
      Provider<BottomSheetDialogFragment> offerFragmentProvider,
      Provider<OffersPopupPresenter> offersPopupPresenterProvider,
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new CheckoutPresenter_MembersInjector(
        offerFragmentProvider, offersPopupPresenterProvider, loginFragmentProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(CheckoutPresenter instance) {
    // A null target is rejected before any provider is called, so no provider work is done for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, and each one gets whatever instance its provider
    // returns on this call.
    instance.offerFragment = offerFragmentProvider.get();
    instance.offersPopupPresenter = offersPopupPresenterProvider.get();
    instance.loginFragment = loginFragmentProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check on the target.
   */
  public static void injectLoginFragment(
      CheckoutPresenter instance, Provider<BottomSheetDialogFragment> loginFragmentProvider) {
    instance.loginFragment = loginFragmentProvider.get();
  }

  public static void injectLoginPresenter(
      CheckoutPresenter instance, Provider<LoginPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
