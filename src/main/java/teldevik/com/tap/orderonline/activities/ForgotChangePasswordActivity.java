/*
 * Hosts the password-reset fragment in the account layout and gives it the username from the
 * starting intent through ForgotPasswordHelper.
 */
package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.fragments.ForgotChangePasswordActivityFragment;

/**
 * Reset of a forgotten password with an OTP. Started from the login sheet with the extra
 * "username".
 */
public class ForgotChangePasswordActivity extends BaseActivity implements ForgotChangePasswordActivityFragment.ForgotPasswordHelper {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.activity_account);
        setTitle(getString(R.string.title_forgot_password));
        // After recreation the fragment manager restores the fragment, so it is added only on a
        // fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.account_container, new ForgotChangePasswordActivityFragment()).commit();
        }
    }

    @Override
    public String getUserName() {
        // Null when the extra is missing.
        return getIntent().getStringExtra("username");
    }
}
