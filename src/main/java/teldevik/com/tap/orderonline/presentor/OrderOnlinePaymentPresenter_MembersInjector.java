/*
 * Fills the four @Inject fields of OrderOnlinePaymentPresenter from Dagger providers. It keeps one
 * Provider per field, and injectMembers assigns each field from that provider's get(). The
 * presenter's constructor triggers this through its app component's inject call before it uses
 * loginPresenter. The static inject methods each set a single field from a given provider.
 */
package teldevik.com.tap.orderonline.presentor;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderOnlinePaymentPresenter_MembersInjector implements MembersInjector<OrderOnlinePaymentPresenter> {
  /**
   * Both sheet providers have the same type, so the constructor's argument order alone decides
   * which sheet goes into cartPreviewBottomSheet and which into loginFragment.
   */
  private final Provider<BottomSheetDialogFragment> cartPreviewBottomSheetProvider;
  private final Provider<CartPreviewPresenter> cartPreviewPresenterProvider;
  private final Provider<BottomSheetDialogFragment> loginFragmentProvider;
  private final Provider<LoginPresenter> loginPresenterProvider;

  public OrderOnlinePaymentPresenter_MembersInjector(
      Provider<BottomSheetDialogFragment> cartPreviewBottomSheetProvider,
      Provider<CartPreviewPresenter> cartPreviewPresenterProvider,
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    this.cartPreviewBottomSheetProvider = cartPreviewBottomSheetProvider;
    this.cartPreviewPresenterProvider = cartPreviewPresenterProvider;
    this.loginFragmentProvider = loginFragmentProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  /**
   * Static factory that only forwards the four providers to the constructor in the same order.
   */
  public static MembersInjector<OrderOnlinePaymentPresenter> create(
      Provider<BottomSheetDialogFragment> cartPreviewBottomSheetProvider,
      Provider<CartPreviewPresenter> cartPreviewPresenterProvider,
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new OrderOnlinePaymentPresenter_MembersInjector(cartPreviewBottomSheetProvider, cartPreviewPresenterProvider, loginFragmentProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(OrderOnlinePaymentPresenter instance) {
    // A null instance fails at once with a clear message instead of a bare exception on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to get() returns whatever its provider supplies at that moment, and the four
    // fields are set in the order they are declared.
    instance.cartPreviewBottomSheet = cartPreviewBottomSheetProvider.get();
    instance.cartPreviewPresenter = cartPreviewPresenterProvider.get();
    instance.loginFragment = loginFragmentProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }

  /**
   * Each static helper sets just one field.
   */
  public static void injectCartPreviewBottomSheet(OrderOnlinePaymentPresenter instance, Provider<BottomSheetDialogFragment> cartPreviewBottomSheetProvider) {
    instance.cartPreviewBottomSheet = cartPreviewBottomSheetProvider.get();
  }

  public static void injectCartPreviewPresenter(OrderOnlinePaymentPresenter instance, Provider<CartPreviewPresenter> cartPreviewPresenterProvider) {
    instance.cartPreviewPresenter = cartPreviewPresenterProvider.get();
  }

  public static void injectLoginFragment(OrderOnlinePaymentPresenter instance, Provider<BottomSheetDialogFragment> loginFragmentProvider) {
    instance.loginFragment = loginFragmentProvider.get();
  }

  public static void injectLoginPresenter(OrderOnlinePaymentPresenter instance, Provider<LoginPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
