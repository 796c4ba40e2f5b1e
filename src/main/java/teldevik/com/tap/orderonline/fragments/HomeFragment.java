/*
 * Home screen with a centered title. onCustomViewCreated builds HomePresenter, sets it as the
 * content, sets up the toolbar menu with a profile action, and registers a network receiver. When
 * the network is available again, the receiver reloads the card and timeline sections only if they
 * are still empty. onResume refreshes the user icon and reloads the cards. onDestroy unregisters
 * the receiver.
 */
package teldevik.com.tap.orderonline.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseNavCenteredTitle;
import teldevik.com.tap.commons.NetworkAvailability;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.presentor.HomePresenter;
import teldevik.com.tap.profile.activity.ProfileActivity;

public class HomeFragment extends BaseNavCenteredTitle {
    HomePresenter presenter;

    @Override
    public void onCustomViewCreated(View view) throws Exception {
        super.onCustomViewCreated(view);
        setTitle("Home");
        presenter = new HomePresenter(getParentActivity(), this);
        setContentViewBase(presenter);
        hideShadow();
        getParentActivity().registerBaseFragment(this);
        // Clearing the window background means nothing is drawn behind the home content.
        getParentActivity().getWindow().setBackgroundDrawable(null);
        setMenu(presenter.getHomeToolbar(), R.menu.home_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only the user action does anything, but every menu click is reported as handled
                // by returning true.
                if (menuItem.getItemId() == R.id.action_user) {
                    try {
                        getParentActivity().startMyActivity(ProfileActivity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        // The same receiver instance is passed to unregister in onDestroy.
        NetworkAvailability.getInstance().registerNetworkAvailability(getParentActivity(), receiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregister errors are logged so that destroy still completes.
            NetworkAvailability.getInstance().unregisterNetworkAvailability(getParentActivity(), receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created along with the fragment, so registration and unregistration use one object.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (NetworkAvailability.isAvailable(context)) {
                    if (presenter != null) {
                        // Only empty lists are reloaded, so content that is already loaded is not
                        // fetched again when the network comes back.
                        if (presenter.cardPresenter != null && presenter.cardPresenter.cardImageModel.items.isEmpty()) {
                            presenter.cardPresenter.onInit();
                        }
                        if (presenter.timeLinePresenter != null && presenter.timeLinePresenter.listView.items.isEmpty()) {
                            presenter.timeLinePresenter.onInit();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a change made elsewhere, such as on the profile screen, shows
        // in the icon when the user returns.
        if (presenter != null && presenter.getHomeToolbar() != null) {
            MenuItem item = presenter.getHomeToolbar().getMenu().findItem(R.id.action_user);
            if (item != null) {
                item.setIcon(Utils.getUserIcon(getContext()));
            }
        }
        // Unlike the receiver, this reloads the cards on every resume, even if they are already
        // loaded.
        if (presenter != null && presenter.cardPresenter != null && presenter.cardPresenter.cardImageModel != null) {
            try {
                presenter.cardPresenter.onInit();
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
