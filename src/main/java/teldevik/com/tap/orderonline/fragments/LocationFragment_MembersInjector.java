/*
 * Dagger members injector for LocationFragment. It assigns three fields, the delivery fragment,
 * the pickup fragment and the dialog builder, each from its own provider. Static helpers set one
 * field at a time.
 */
package teldevik.com.tap.orderonline.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;

public final class LocationFragment_MembersInjector
    implements MembersInjector<LocationFragment> {
  /**
   * The providers are kept for the injector's lifetime and are asked for a value on every
   * injection.
   */
  private final Provider<DeliveryFragment> deliveryFragmentProvider;

  private final Provider<PickupFragment> pickupFragmentProvider;

  private final Provider<CustomAlertDialogBuilder> builderProvider;

  public LocationFragment_MembersInjector(
      Provider<DeliveryFragment> deliveryFragmentProvider,
      Provider<PickupFragment> pickupFragmentProvider,
      Provider<CustomAlertDialogBuilder> builderProvider) {
    this.deliveryFragmentProvider = deliveryFragmentProvider;
    this.pickupFragmentProvider = pickupFragmentProvider;
    this.builderProvider = builderProvider;
  }

  public static MembersInjector<LocationFragment> create(
      Provider<DeliveryFragment> deliveryFragmentProvider,
      Provider<PickupFragment> pickupFragmentProvider,
      Provider<CustomAlertDialogBuilder> builderProvider) {
    return new LocationFragment_MembersInjector(
        deliveryFragmentProvider, pickupFragmentProvider, builderProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in order: delivery, pickup, then builder. If a provider throws, the
    // fields after it are left unset.
    instance.deliveryFragment = deliveryFragmentProvider.get();
    instance.pickupFragment = pickupFragmentProvider.get();
    instance.builder = builderProvider.get();
  }

  /**
   * The static helpers have no null check: a null instance fails on the field write.
   */
  public static void injectDeliveryFragment(
      LocationFragment instance, Provider<DeliveryFragment> deliveryFragmentProvider) {
    instance.deliveryFragment = deliveryFragmentProvider.get();
  }

  public static void injectPickupFragment(
      LocationFragment instance, Provider<PickupFragment> pickupFragmentProvider) {
    instance.pickupFragment = pickupFragmentProvider.get();
  }

  public static void injectBuilder(
      LocationFragment instance, Provider<CustomAlertDialogBuilder> builderProvider) {
    instance.builder = builderProvider.get();
  }
}
