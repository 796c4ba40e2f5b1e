/*
 * Screen that only sets the loyalty profile layout after the base activity's creation, with no
 * logic of its own.
 */
package teldevik.com.tap.loyalty.activity;

import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;

public class LoyaltyProfile extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_loyalty_profile);
    }
}
