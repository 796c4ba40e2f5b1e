/*
 * Fills the injected fields of a PickupPresenter from five providers. The create factory and the
 * constructor only store the providers; injectMembers reads each one and writes the matching
 * field. It assigns the fields directly, so they cannot be private in PickupPresenter. The static
 * inject helpers each set a single field from a provider, so one dependency can be set without the
 * others.
 */
package teldevik.com.tap.orderonline.presentor;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.manager.OrderOnlineManager;

public final class PickupPresenter_MembersInjector implements MembersInjector<PickupPresenter> {
    private final Provider<PickupSearchCityPresenter> searchCityPresenterProvider;

    /**
     * This provider and pincodeFragmentProvider share a type. Only argument order tells the pickup
     * search sheet from the pincode sheet, so swapping them compiles but swaps the sheets.
     */
    private final Provider<BottomSheetDialogFragment> searchFragmentProvider;

    private final Provider<SearchPincodePresenter> searchPincodePresenterProvider;

    private final Provider<BottomSheetDialogFragment> pincodeFragmentProvider;

    private final Provider<OrderOnlineManager> managerProvider;

    public PickupPresenter_MembersInjector(
            Provider<PickupSearchCityPresenter> searchCityPresenterProvider,
            Provider<BottomSheetDialogFragment> searchFragmentProvider,
            Provider<SearchPincodePresenter> searchPincodePresenterProvider,
            Provider<BottomSheetDialogFragment> pincodeFragmentProvider,
            Provider<OrderOnlineManager> managerProvider) {
        this.searchCityPresenterProvider = searchCityPresenterProvider;
        this.searchFragmentProvider = searchFragmentProvider;
        this.searchPincodePresenterProvider = searchPincodePresenterProvider;
        this.pincodeFragmentProvider = pincodeFragmentProvider;
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<PickupPresenter> create(
            Provider<PickupSearchCityPresenter> searchCityPresenterProvider,
            Provider<BottomSheetDialogFragment> searchFragmentProvider,
            Provider<SearchPincodePresenter> searchPincodePresenterProvider,
            Provider<BottomSheetDialogFragment> pincodeFragmentProvider,
            Provider<OrderOnlineManager> managerProvider) {
        return new PickupPresenter_MembersInjector(
                searchCityPresenterProvider,
                searchFragmentProvider,
                searchPincodePresenterProvider,
                pincodeFragmentProvider,
                managerProvider);
    }

    /**
     * Throws on a null instance before touching any provider. Each provider's get is called once
     * per injection, so whether instances are shared depends on the providers themselves.
     */
    @Override
    public void injectMembers(PickupPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.searchCityPresenter = searchCityPresenterProvider.get();
        instance.searchFragment = searchFragmentProvider.get();
        instance.searchPincodePresenter = searchPincodePresenterProvider.get();
        instance.pincodeFragment = pincodeFragmentProvider.get();
        instance.manager = managerProvider.get();
    }

    /**
     * There is no such helper for searchCityPresenter; only injectMembers sets that field.
     */
    public static void injectSearchFragment(
            PickupPresenter instance, Provider<BottomSheetDialogFragment> searchFragmentProvider) {
        instance.searchFragment = searchFragmentProvider.get();
    }

    public static void injectSearchPincodePresenter(
            PickupPresenter instance,
            Provider<SearchPincodePresenter> searchPincodePresenterProvider) {
        instance.searchPincodePresenter = searchPincodePresenterProvider.get();
    }

    public static void injectPincodeFragment(
            PickupPresenter instance, Provider<BottomSheetDialogFragment> pincodeFragmentProvider) {
        instance.pincodeFragment = pincodeFragmentProvider.get();
    }

    public static void injectManager(
            PickupPresenter instance, Provider<OrderOnlineManager> managerProvider) {
        instance.manager = managerProvider.get();
    }
}
