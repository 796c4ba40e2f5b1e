/*
 * Supplies a DeliveryFragment from FragmentModule.provideDeliveryFragment each time get is called.
 * Preconditions.checkNotNull turns a null return into a NullPointerException.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.fragments.DeliveryFragment;

public final class FragmentModule_ProvideDeliveryFragmentFactory
    implements Factory<DeliveryFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideDeliveryFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public DeliveryFragment get() {
    return Preconditions.checkNotNull(
        module.provideDeliveryFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, equivalent to the constructor; the module is not called until get.
   */
  public static Factory<DeliveryFragment> create(FragmentModule module) {
    return new FragmentModule_ProvideDeliveryFragmentFactory(module);
  }
}
