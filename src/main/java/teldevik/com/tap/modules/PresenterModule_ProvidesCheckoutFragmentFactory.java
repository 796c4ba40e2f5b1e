/*
 * Supplies a BottomSheetDialogFragment for checkout by taking a CheckoutPresenter from its
 * provider and passing it to PresenterModule.providesCheckoutFragment. Construction only stores
 * the module and the provider, and get() does all the work on every call.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;

public final class PresenterModule_ProvidesCheckoutFragmentFactory
    implements Factory<BottomSheetDialogFragment> {
  private final PresenterModule module;

  private final Provider<CheckoutPresenter> checkoutPresenterProvider;

  public PresenterModule_ProvidesCheckoutFragmentFactory(
      PresenterModule module, Provider<CheckoutPresenter> checkoutPresenterProvider) {
    this.module = module;
    this.checkoutPresenterProvider = checkoutPresenterProvider;
  }

  @Override
  public BottomSheetDialogFragment get() {
    // The provider's get() runs first because it is the module method's argument, so if obtaining
    // the presenter throws, the module is never called. A null fragment raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesCheckoutFragment(checkoutPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottomSheetDialogFragment> create(
      PresenterModule module, Provider<CheckoutPresenter> checkoutPresenterProvider) {
    return new PresenterModule_ProvidesCheckoutFragmentFactory(module, checkoutPresenterProvider);
  }
}
