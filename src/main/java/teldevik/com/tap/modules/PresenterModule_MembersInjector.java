/*
 * Performs Dagger members injection on a PresenterModule by calling each of its @Inject-marked
 * provides methods with a value drawn from the matching provider. The constructor and create only
 * store the nine providers. injectMembers then pulls one value from each, invokes the module
 * method and discards whatever it returns. As a result, the login presenter method and the eight
 * bottom-sheet methods each run once per injection, on top of any calls the component's factories
 * make.
 */
package teldevik.com.tap.modules;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.orderonline.presentor.CartPreviewPresenter;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.presentor.DeliverySearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.orderonline.presentor.OffersPopupPresenter;
import teldevik.com.tap.orderonline.presentor.PickupSearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.SearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.SearchPincodePresenter;

public final class PresenterModule_MembersInjector implements MembersInjector<PresenterModule> {
  /**
   * Feeds providesLoginPresentor. Each of the other eight providers feeds the one bottom-sheet
   * method that takes its presenter type.
   */
  private final Provider<CustomAlertDialogBuilder> builderProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<CheckoutPresenter> checkoutPresenterProvider;

  private final Provider<SearchCityPresenter> searchCityPresenterProvider;

  private final Provider<DeliverySearchCityPresenter> deliverySearchCityPresenterProvider;

  private final Provider<SearchPincodePresenter> searchPincodePresenterProvider;

  private final Provider<PickupSearchCityPresenter> pickupSearchCityPresenterProvider;

  private final Provider<OffersPopupPresenter> offersPopupPresenterProvider;

  private final Provider<CartPreviewPresenter> cartPreviewPresenterProvider;

  public PresenterModule_MembersInjector(
      Provider<CustomAlertDialogBuilder> builderProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<CheckoutPresenter> checkoutPresenterProvider,
      Provider<SearchCityPresenter> searchCityPresenterProvider,
      Provider<DeliverySearchCityPresenter> deliverySearchCityPresenterProvider,
      Provider<SearchPincodePresenter> searchPincodePresenterProvider,
      Provider<PickupSearchCityPresenter> pickupSearchCityPresenterProvider,
      Provider<OffersPopupPresenter> offersPopupPresenterProvider,
      Provider<CartPreviewPresenter> cartPreviewPresenterProvider) {
    this.builderProvider = builderProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.checkoutPresenterProvider = checkoutPresenterProvider;
    this.searchCityPresenterProvider = searchCityPresenterProvider;
    this.deliverySearchCityPresenterProvider = deliverySearchCityPresenterProvider;
    this.searchPincodePresenterProvider = searchPincodePresenterProvider;
    this.pickupSearchCityPresenterProvider = pickupSearchCityPresenterProvider;
    this.offersPopupPresenterProvider = offersPopupPresenterProvider;
    this.cartPreviewPresenterProvider = cartPreviewPresenterProvider;
  }

  /**
   * Static entry point, equivalent to the constructor. The providers are stored as given and not
   * asked for values until injectMembers.
   */
  public static MembersInjector<PresenterModule> create(
      Provider<CustomAlertDialogBuilder> builderProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<CheckoutPresenter> checkoutPresenterProvider,
      Provider<SearchCityPresenter> searchCityPresenterProvider,
      Provider<DeliverySearchCityPresenter> deliverySearchCityPresenterProvider,
      Provider<SearchPincodePresenter> searchPincodePresenterProvider,
      Provider<PickupSearchCityPresenter> pickupSearchCityPresenterProvider,
      Provider<OffersPopupPresenter> offersPopupPresenterProvider,
      Provider<CartPreviewPresenter> cartPreviewPresenterProvider) {
    return new PresenterModule_MembersInjector(
        builderProvider,
        loginPresenterProvider,
        checkoutPresenterProvider,
        searchCityPresenterProvider,
        deliverySearchCityPresenterProvider,
        searchPincodePresenterProvider,
        pickupSearchCityPresenterProvider,
        offersPopupPresenterProvider,
        cartPreviewPresenterProvider);
  }

  @Override
  public void injectMembers(PresenterModule instance) {
    // Null is rejected before any provider is asked for a value, so no presenter or sheet is built
    // for a null module.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The LoginPresenter built here is discarded. It is a separate object from the one passed to
    // providesLoginFragment below, which comes from loginPresenterProvider.
    instance.providesLoginPresentor(builderProvider.get());
    // Each sheet call hands its presenter to BottomSheetWithActionBar.getInstance, and the
    // returned fragment is dropped. Any lasting effect therefore lies in getInstance itself and in
    // the provider lookup.
    instance.providesLoginFragment(loginPresenterProvider.get());
    instance.providesCheckoutFragment(checkoutPresenterProvider.get());
    instance.provideSearchFragment(searchCityPresenterProvider.get());
    instance.provideDeliveryCityFragment(deliverySearchCityPresenterProvider.get());
    instance.provideSearchPincodeFragment(searchPincodePresenterProvider.get());
    instance.providesPickupSearchCityPresenter(pickupSearchCityPresenterProvider.get());
    instance.providesFragmentOfferPopupPresenter(offersPopupPresenterProvider.get());
    instance.providesCartPreviewBottomSheet(cartPreviewPresenterProvider.get());
  }
}
