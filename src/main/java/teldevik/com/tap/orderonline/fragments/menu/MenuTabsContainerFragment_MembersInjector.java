/*
 * Dagger members injector that fills the two injected fields of MenuTabsContainerFragment from
 * their providers. injectMembers rejects a null target with NullPointerException, then sets
 * checkoutFragment and checkoutPresenter from each provider's get. The static helpers each set one
 * field.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;

public final class MenuTabsContainerFragment_MembersInjector
    implements MembersInjector<MenuTabsContainerFragment> {
  private final Provider<BottomSheetDialogFragment> checkoutFragmentProvider;

  private final Provider<CheckoutPresenter> checkoutPresenterProvider;

  public MenuTabsContainerFragment_MembersInjector(
      Provider<BottomSheetDialogFragment> checkoutFragmentProvider,
      Provider<CheckoutPresenter> checkoutPresenterProvider) {
    this.checkoutFragmentProvider = checkoutFragmentProvider;
    this.checkoutPresenterProvider = checkoutPresenterProvider;
  }

  public static MembersInjector<MenuTabsContainerFragment> create(
      Provider<BottomSheetDialogFragment> checkoutFragmentProvider,
      Provider<CheckoutPresenter> checkoutPresenterProvider) {
    return new MenuTabsContainerFragment_MembersInjector(
        checkoutFragmentProvider, checkoutPresenterProvider);
  }

  @Override
  public void injectMembers(MenuTabsContainerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment's fields are package-private, so this class in the same package can assign them
    // directly.
    instance.checkoutFragment = checkoutFragmentProvider.get();
    instance.checkoutPresenter = checkoutPresenterProvider.get();
  }

  public static void injectCheckoutFragment(
      MenuTabsContainerFragment instance,
      Provider<BottomSheetDialogFragment> checkoutFragmentProvider) {
    instance.checkoutFragment = checkoutFragmentProvider.get();
  }

  public static void injectCheckoutPresenter(
      MenuTabsContainerFragment instance, Provider<CheckoutPresenter> checkoutPresenterProvider) {
    instance.checkoutPresenter = checkoutPresenterProvider.get();
  }
}
