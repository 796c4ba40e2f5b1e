/*
 * Supplies a BottomSheetDialogFragment for the offers popup by fetching an OffersPopupPresenter
 * from its provider and giving it to PresenterModule.providesFragmentOfferPopupPresenter. Whatever
 * the method name suggests, the value it returns here is the fragment, not a presenter. Each get()
 * call repeats the provider lookup and the module call.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.OffersPopupPresenter;

public final class PresenterModule_ProvidesFragmentOfferPopupPresenterFactory
    implements Factory<BottomSheetDialogFragment> {
  private final PresenterModule module;

  /**
   * Read on every get() call, so no presenter is obtained until a fragment is requested.
   */
  private final Provider<OffersPopupPresenter> presenterProvider;

  public PresenterModule_ProvidesFragmentOfferPopupPresenterFactory(
      PresenterModule module, Provider<OffersPopupPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BottomSheetDialogFragment get() {
    return Preconditions.checkNotNull(
        module.providesFragmentOfferPopupPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottomSheetDialogFragment> create(
      PresenterModule module, Provider<OffersPopupPresenter> presenterProvider) {
    return new PresenterModule_ProvidesFragmentOfferPopupPresenterFactory(module, presenterProvider);
  }
}
