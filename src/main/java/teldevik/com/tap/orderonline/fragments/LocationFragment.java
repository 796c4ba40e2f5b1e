/*
 * Tab container for the delivery and pickup pages. Both child fragments are injected and given
 * this fragment as their parent. The adapter shows one or two pages depending on which modes the
 * stored configuration enables. With only one page, the tab indicator is hidden.
 */
package teldevik.com.tap.orderonline.fragments;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import javax.inject.Inject;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.LocationHelper;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.TabsFragment;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;

public class LocationFragment extends TabsFragment {
    @Inject
    DeliveryFragment deliveryFragment;

    @Inject
    PickupFragment pickupFragment;

    protected LocationHelper locationHelper;

    boolean mLocationFetched = false;
    protected Location mLocation = null;
    OrderOnlineManager orderOnlineManager;

    @Inject
    CustomAlertDialogBuilder builder;

    @Override
    public FragmentPagerAdapter getAdapter() {
        return new LocationFragmentAdapter(getContext(), getChildFragmentManager());
    }


    @Override
    public void onCustomCreateView(View parentView) throws Exception {
        super.onCustomCreateView(parentView);
        tooBarVisibility(false);

        // Must run before the two attach calls, because the child fragment fields are null until
        // it does.
        getAppComponent().inject(this);
        // Each child passes this link to its presenter now if the presenter exists, or later when
        // its view is created.
        deliveryFragment.attachParentFragment(this);
        pickupFragment.attachParentFragment(this);

        orderOnlineManager = OrderOnlineManager.getInstance(getParentActivity());

        SharedPreferenceUtil util = SharedPreferenceUtil.getInstance(getContext());

        // If either mode is off there is only one tab, so its indicator is given zero height.
        if (!util.getConfigurations().isDeliveryEnabled()
                || !util.getConfigurations().isTakeawayEnabled()) {
            tabLayout.setSelectedTabIndicatorHeight(0);
        }
    }

    /**
     * Inner class, so it returns the same injected child instances that were attached to this
     * fragment.
     */
    public class LocationFragmentAdapter extends FragmentPagerAdapter {
        SharedPreferenceUtil util;

        public LocationFragmentAdapter(Context context, FragmentManager fragmentManager) {
            super(fragmentManager);
            util = SharedPreferenceUtil.getInstance(context);
        }

        @Override
        public Fragment getItem(int position) {
            // Example: delivery off and takeaway on gives a count of 1, and position 0 returns
            // pickup. With both modes off the count is still 1, and delivery is shown.
            if (getCount() == 1) {
                if (util.getConfigurations().isTakeawayEnabled()) {
                    return pickupFragment;
                } else {
                    return deliveryFragment;
                }
            } else {
                // Two pages: position 0 is delivery, and any other position is pickup.
                switch (position) {
                    case 0:
                        return deliveryFragment;
                    default:
                        return pickupFragment;
                }
            }
        }

        @Override
        public int getCount() {
            // Two pages only when both delivery and takeaway are enabled; otherwise one.
            return (util.getConfigurations().isDeliveryEnabled() && util.getConfigurations().isTakeawayEnabled()) ? 2 : 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Mirrors getItem so that each title matches its page.
            if (getCount() == 1) {
                if (util.getConfigurations().isTakeawayEnabled()) {
                    return getString(R.string.title_pickup);
                } else {
                    return getString(R.string.title_delivery);
                }
            } else {
                switch (position) {
                    case 0:
                        return getString(R.string.title_delivery);
                    case 1:
                        return getString(R.string.title_pickup);
                    default:
                        return null;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the call; the result is not acted on here.
        MyLogger.debug("activity result called");
    }
}
