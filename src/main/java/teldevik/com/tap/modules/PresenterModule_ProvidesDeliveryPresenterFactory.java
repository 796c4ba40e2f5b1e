/*
 * Supplies DeliveryPresenter instances by delegating each get() call to
 * PresenterModule.providesDeliveryPresenter, with no inputs of its own.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;

public final class PresenterModule_ProvidesDeliveryPresenterFactory
    implements Factory<DeliveryPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesDeliveryPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public DeliveryPresenter get() {
    // Returns the module's value unchanged when it is non-null; a null throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesDeliveryPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<DeliveryPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesDeliveryPresenterFactory(module);
  }
}
