/*
 * Hosts the registration layout and passes the username from the launching Intent to
 * RegisterActivityFragment through RegisterHelper.
 */
package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.fragments.RegisterActivityFragment;

public class RegisterActivity extends BaseActivity implements RegisterActivityFragment.RegisterHelper {

    public String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set, so getUserName already has it for whatever the layout
        // creates; it is null if the extra is absent.
        username = getIntent().getStringExtra("username");
        setContentViewBase(R.layout.content_register);
    }

    @Override
    public String getUserName() {
        return username;
    }
}
