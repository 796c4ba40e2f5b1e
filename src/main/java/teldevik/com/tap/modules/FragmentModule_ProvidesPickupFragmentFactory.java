/*
 * Supplies a PickupFragment to Dagger by calling FragmentModule.providesPickupFragment on every
 * get. It fails with a NullPointerException when the module returns null.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.fragments.PickupFragment;

public final class FragmentModule_ProvidesPickupFragmentFactory implements Factory<PickupFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvidesPickupFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public PickupFragment get() {
    return Preconditions.checkNotNull(
        module.providesPickupFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PickupFragment> create(FragmentModule module) {
    return new FragmentModule_ProvidesPickupFragmentFactory(module);
  }
}
