/*
 * Supplies SearchCityPresenter's manager field from a provider of OrderOnlineManager.
 * injectMembers rejects a null instance with a NullPointerException, then assigns manager from the
 * provider. injectManager makes the same assignment without the null check, and create is a static
 * factory around the constructor.
 */
package teldevik.com.tap.orderonline.presentor;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.manager.OrderOnlineManager;

public final class SearchCityPresenter_MembersInjector
    implements MembersInjector<SearchCityPresenter> {
  private final Provider<OrderOnlineManager> managerProvider;

  public SearchCityPresenter_MembersInjector(Provider<OrderOnlineManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<SearchCityPresenter> create(
      Provider<OrderOnlineManager> managerProvider) {
    return new SearchCityPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(SearchCityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = managerProvider.get();
  }

  public static void injectManager(
      SearchCityPresenter instance, Provider<OrderOnlineManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
