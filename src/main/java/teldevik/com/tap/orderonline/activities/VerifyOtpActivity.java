package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.fragments.VerifyOtpFragment;

/**
 * Verification of an account with an OTP. Started with the extras "username", "otpPurpose" and
 * "otp" (true when an OTP must be sent on open).
 */
public class VerifyOtpActivity extends BaseActivity implements VerifyOtpFragment.VerifyOtpFragmentHelper {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.activity_account);
        setTitle(getString(R.string.title_verify_otp));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.account_container, new VerifyOtpFragment()).commit();
        }
    }

    @Override
    public String getUserName() {
        return getIntent().getStringExtra("username");
    }

    @Override
    public String getReason() {
        return getIntent().getStringExtra("otpPurpose");
    }

    @Override
    public boolean isUserExists() {
        return getIntent().getBooleanExtra("otp", false);
    }
}
