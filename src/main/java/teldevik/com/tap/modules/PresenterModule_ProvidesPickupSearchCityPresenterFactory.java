/*
 * Supplies a BottomSheetDialogFragment by taking a PickupSearchCityPresenter from its provider and
 * handing it to PresenterModule.providesPickupSearchCityPresenter, whose return type here is the
 * fragment rather than a presenter. Construction only stores the module and the provider. Each
 * get() call repeats the lookup and the module call.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.PickupSearchCityPresenter;

public final class PresenterModule_ProvidesPickupSearchCityPresenterFactory
    implements Factory<BottomSheetDialogFragment> {
  private final PresenterModule module;

  private final Provider<PickupSearchCityPresenter> presenterProvider;

  public PresenterModule_ProvidesPickupSearchCityPresenterFactory(
      PresenterModule module, Provider<PickupSearchCityPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BottomSheetDialogFragment get() {
    // The presenter is fetched before the module runs; a null fragment raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesPickupSearchCityPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottomSheetDialogFragment> create(
      PresenterModule module, Provider<PickupSearchCityPresenter> presenterProvider) {
    return new PresenterModule_ProvidesPickupSearchCityPresenterFactory(module, presenterProvider);
  }
}
