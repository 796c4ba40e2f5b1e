/*
 * Supplies the OrderOnlineManager from PresenterModule.getOrderOnlineManager on each get. A null
 * result becomes a NullPointerException with the fixed message, and the factory keeps no instance.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.manager.OrderOnlineManager;

public final class PresenterModule_GetOrderOnlineManagerFactory
    implements Factory<OrderOnlineManager> {
  private final PresenterModule module;

  public PresenterModule_GetOrderOnlineManagerFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OrderOnlineManager get() {
    return Preconditions.checkNotNull(
        module.getOrderOnlineManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderOnlineManager> create(PresenterModule module) {
    return new PresenterModule_GetOrderOnlineManagerFactory(module);
  }
}
