package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.ForgotChangePasswordActivityFragment;

/**
 * Resets the password of the user named in the extra "username" (OTP plus new password).
 */
public class ForgotChangePasswordActivity extends BaseActivity implements ForgotChangePasswordActivityFragment.ForgotPasswordHelper {

    String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        username = getIntent().getStringExtra("username");
        setContentViewBase(R.layout.content_fragment_container);
        if (savedInstanceState == null) {
            Utils.commitTransaction(getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ForgotChangePasswordActivityFragment()));
        }
    }

    @Override
    public String getUserName() {
        return username;
    }
}
