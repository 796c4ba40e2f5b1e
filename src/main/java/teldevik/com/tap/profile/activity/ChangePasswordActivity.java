/*
 * Hosts the change-password screen. Its content view comes from the presenter, and so do both menu
 * callbacks, so the presenter must exist before the menu is built. The add menu item is inflated
 * hidden and handed to the presenter, which also sees every options selection.
 */
package teldevik.com.tap.profile.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.presentor.ChangePasswordPresenter;

public class ChangePasswordActivity extends BaseActivity {

    ChangePasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ChangePasswordPresenter(this);
        setContentViewBase(presenter);
    }

    MenuItem addItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.add_menu, menu);
        addItem = menu.findItem(R.id.action_add);
        // The item starts hidden; the presenter keeps the reference and is the only other place it
        // can be changed.
        addItem.setVisible(false);
        presenter.setAddItem(addItem);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The presenter sees the item first; its result is ignored and the base class still
        // handles the item.
        presenter.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }
}
