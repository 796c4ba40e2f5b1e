/*
 * Dagger members injector that fills DeliveryFragment's presenter field from a provider. A value
 * is taken from the provider on each injection, so whether fragments share a presenter depends on
 * how that binding is scoped.
 */
package teldevik.com.tap.orderonline.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;

public final class DeliveryFragment_MembersInjector
    implements MembersInjector<DeliveryFragment> {
  private final Provider<DeliveryPresenter> deliveryPresenterProvider;

  public DeliveryFragment_MembersInjector(
      Provider<DeliveryPresenter> deliveryPresenterProvider) {
    this.deliveryPresenterProvider = deliveryPresenterProvider;
  }

  public static MembersInjector<DeliveryFragment> create(
      Provider<DeliveryPresenter> deliveryPresenterProvider) {
    return new DeliveryFragment_MembersInjector(deliveryPresenterProvider);
  }

  @Override
  public void injectMembers(DeliveryFragment instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deliveryPresenter = deliveryPresenterProvider.get();
  }

  /**
   * Static single-field form: it writes the same field but does not check the instance for null.
   */
  public static void injectDeliveryPresenter(
      DeliveryFragment instance, Provider<DeliveryPresenter> deliveryPresenterProvider) {
    instance.deliveryPresenter = deliveryPresenterProvider.get();
  }
}
