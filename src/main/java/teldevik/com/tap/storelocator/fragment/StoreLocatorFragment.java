package teldevik.com.tap.storelocator.fragment;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BaseNavCenteredTitle;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.storelocator.presentor.StoreLocatorPresenter;

/**
 * Store locator tab: outlets near the user, with a city search (menu item R.id.search) that opens
 * in the layout's search_container_layout.
 */
public class StoreLocatorFragment extends BaseNavCenteredTitle {

    StoreLocatorPresenter presenter;

    public StoreLocatorFragment() {
    }

    @Override
    public void onCustomViewCreated(View view) throws Exception {
        super.onCustomViewCreated(view);
        setTitle(BaseBottomNavigationViewActivity.getNavigationText(Constants.Modules.STORE_LOCATOR, getContext()));
        presenter = new StoreLocatorPresenter(getParentActivity(), this);
        // The search hides this toolbar while it is open.
        presenter.searchLocatorPresenter.setToolbar(toolbar);
        setContentViewBase(presenter);
        setMenu(R.menu.search_city_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                presenter.onOptionsItemSelected(item);
                return true;
            }
        });
    }
}
