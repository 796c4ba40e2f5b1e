package teldevik.com.tap.profile.activity;

import android.os.Bundle;
import android.view.View;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.presentor.ProfilePresenter;

/**
 * The user's profile: details, loyalty points, addresses, orders, password and logout.
 */
public class ProfileActivity extends BaseActivity {

    ProfilePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
        presenter = new ProfilePresenter(this);
        setContentViewBase(presenter);
    }

    /** The user's name opens Edit profile (android:onClick in activity_profile). */
    public void onEditProfile(View view) {
        startMyActivity(EditProfileActivity.class);
    }
}
