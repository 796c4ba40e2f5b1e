/*
 * Dagger members injector for DeliveryPresenter. It holds one Provider for each @Inject field, and
 * injectMembers assigns the result of each provider's get() to searchCityPresenter,
 * searchFragment, searchPincodePresenter and pincodeFragment. The two BottomSheetDialogFragment
 * providers differ only in which field they fill, which matches the @Named qualifiers on the
 * presenter. The static inject methods each set one field from a supplied provider.
 */
package teldevik.com.tap.orderonline.presentor;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryPresenter_MembersInjector implements MembersInjector<DeliveryPresenter> {
  private final Provider<DeliverySearchCityPresenter> searchCityPresenterProvider;

  private final Provider<BottomSheetDialogFragment> searchFragmentProvider;

  private final Provider<SearchPincodePresenter> searchPincodePresenterProvider;

  private final Provider<BottomSheetDialogFragment> pincodeFragmentProvider;

  public DeliveryPresenter_MembersInjector(
      Provider<DeliverySearchCityPresenter> searchCityPresenterProvider,
      Provider<BottomSheetDialogFragment> searchFragmentProvider,
      Provider<SearchPincodePresenter> searchPincodePresenterProvider,
      Provider<BottomSheetDialogFragment> pincodeFragmentProvider) {
    this.searchCityPresenterProvider = searchCityPresenterProvider;
    this.searchFragmentProvider = searchFragmentProvider;
    this.searchPincodePresenterProvider = searchPincodePresenterProvider;
    this.pincodeFragmentProvider = pincodeFragmentProvider;
  }

  /**
   * Builds an injector over the four providers in the constructor's argument order.
   */
  public static MembersInjector<DeliveryPresenter> create(
      Provider<DeliverySearchCityPresenter> searchCityPresenterProvider,
      Provider<BottomSheetDialogFragment> searchFragmentProvider,
      Provider<SearchPincodePresenter> searchPincodePresenterProvider,
      Provider<BottomSheetDialogFragment> pincodeFragmentProvider) {
    return new DeliveryPresenter_MembersInjector(searchCityPresenterProvider, searchFragmentProvider, searchPincodePresenterProvider, pincodeFragmentProvider);
  }

  @Override
  public void injectMembers(DeliveryPresenter instance) {
    // A null target fails at once with a NullPointerException instead of partway through
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes whatever its provider's get() returns at injection time; a later call
    // fetches again.
    instance.searchCityPresenter = searchCityPresenterProvider.get();
    instance.searchFragment = searchFragmentProvider.get();
    instance.searchPincodePresenter = searchPincodePresenterProvider.get();
    instance.pincodeFragment = pincodeFragmentProvider.get();
  }

  /**
   * Sets only searchCityPresenter and leaves the other three fields untouched.
   */
  public static void injectSearchCityPresenter(DeliveryPresenter instance, Provider<DeliverySearchCityPresenter> searchCityPresenterProvider) {
    instance.searchCityPresenter = searchCityPresenterProvider.get();
  }

  public static void injectSearchFragment(DeliveryPresenter instance, Provider<BottomSheetDialogFragment> searchFragmentProvider) {
    instance.searchFragment = searchFragmentProvider.get();
  }

  public static void injectSearchPincodePresenter(DeliveryPresenter instance, Provider<SearchPincodePresenter> searchPincodePresenterProvider) {
    instance.searchPincodePresenter = searchPincodePresenterProvider.get();
  }

  public static void injectPincodeFragment(DeliveryPresenter instance, Provider<BottomSheetDialogFragment> pincodeFragmentProvider) {
    instance.pincodeFragment = pincodeFragmentProvider.get();
  }
}
