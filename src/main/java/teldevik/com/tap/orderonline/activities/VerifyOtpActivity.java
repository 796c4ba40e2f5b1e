/*
 * Reads the username, an existence flag and an OTP purpose from the launching Intent and serves
 * them to VerifyOtpFragment through VerifyOtpFragmentHelper. It logs an analytics event when the
 * screen opens for a user who does not yet exist, and another when the user backs out.
 */
package teldevik.com.tap.orderonline.activities;

import android.content.Intent;
import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.orderonline.fragments.VerifyOtpFragment;

public class VerifyOtpActivity extends BaseActivity implements VerifyOtpFragment.VerifyOtpFragmentHelper {

    String username;
    boolean isExists;
    String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        this.username = intent.getStringExtra("username");
        // Stored as isExists with a default of false, so a missing otp extra is treated as the
        // registration case.
        isExists = intent.getBooleanExtra("otp", false);
        reason = getIntent().getStringExtra("otpPurpose");

        setContentViewBase(R.layout.content_verify_otp);

        // This brace-less if governs the whole try/catch, so the event is logged only when
        // isExists is false.
        if (!isExists)
            try {
                LogEvent.with(getApplicationContext())
                        .name("LT Did open OTP for Register")
                        .submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first; the drop event is logged afterward, and any logging failure
        // is only printed.
        super.onBackPressed();
        try {
            LogEvent.with(this)
                    .name("LT OTP DROP")
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getUserName() {
        return username;
    }

    @Override
    public boolean isUserExists() {
        return isExists;
    }

    @Override
    public String getReason() {
        return reason;
    }
}
