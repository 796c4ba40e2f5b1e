package teldevik.com.tap.events.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.events.fragments.AllEventsItemFragment;
import teldevik.com.tap.events.fragments.MyEventsFragment;
import teldevik.com.tap.orderonline.Constants;

/**
 * Events module (navigation id 9): upcoming events and the user's bookings in two tabs.
 */
public class EventActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTabActivity = true;
        setContentViewBase(R.layout.content_events);
        setTitle(BaseBottomNavigationViewActivity.getNavigationText(Constants.Modules.EVENTS, this));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new AllEventsItemFragment() : new MyEventsFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.title_all_events : R.string.title_my_events);
            }
        });
        tableLayout.setupWithViewPager(viewPager);
    }

    /**
     * Goes back to the events list, closing the screens above it; My Events reloads when shown.
     */
    public static void backToEvents(BaseActivity activity) {
        MyEventsFragment.isRefresh = true;
        Intent intent = new Intent(activity, EventActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startMyActivity(intent);
        activity.finish();
    }
}
