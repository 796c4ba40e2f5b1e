package teldevik.com.tap.modules;

import dagger.Module;
import dagger.Provides;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.fragments.DeliveryFragment;
import teldevik.com.tap.orderonline.fragments.PickupFragment;
import teldevik.com.tap.scopes.PerActivity;

/**
 * Per-activity bindings for the delivery and pickup tabs of the location screen.
 */
@Module
public class FragmentModule {

    BaseActivity context;

    public FragmentModule(BaseActivity context) {
        this.context = context;
    }

    @PerActivity
    @Provides public DeliveryFragment provideDeliveryFragment() {
        return new DeliveryFragment();
    }

    @PerActivity
    @Provides public PickupFragment providesPickupFragment() {
        return new PickupFragment();
    }
}
