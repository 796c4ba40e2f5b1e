/*
 * Supplies the delivery city search bottom sheet. On each get it asks the provider for a
 * DeliverySearchCityPresenter and passes it to PresenterModule.provideDeliveryCityFragment, which
 * wraps it in a BottomSheetWithActionBar. A null fragment from the module raises a
 * NullPointerException with the fixed message.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.DeliverySearchCityPresenter;

public final class PresenterModule_ProvideDeliveryCityFragmentFactory
    implements Factory<BottomSheetDialogFragment> {
  private final PresenterModule module;

  /**
   * Resolved in get, not in the constructor, so the presenter is requested only when the sheet is.
   */
  private final Provider<DeliverySearchCityPresenter> deliverySearchCityPresenterProvider;

  public PresenterModule_ProvideDeliveryCityFragmentFactory(
      PresenterModule module,
      Provider<DeliverySearchCityPresenter> deliverySearchCityPresenterProvider) {
    this.module = module;
    this.deliverySearchCityPresenterProvider = deliverySearchCityPresenterProvider;
  }

  @Override
  public BottomSheetDialogFragment get() {
    // Nothing is cached in this class, so two get calls mean two provider lookups and two module
    // calls.
    return Preconditions.checkNotNull(
        module.provideDeliveryCityFragment(deliverySearchCityPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottomSheetDialogFragment> create(
      PresenterModule module,
      Provider<DeliverySearchCityPresenter> deliverySearchCityPresenterProvider) {
    return new PresenterModule_ProvideDeliveryCityFragmentFactory(
        module, deliverySearchCityPresenterProvider);
  }
}
