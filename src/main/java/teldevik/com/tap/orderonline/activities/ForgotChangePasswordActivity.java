package teldevik.com.tap.orderonline.activities;

import teldevik.com.tap.commons.BaseActivity;

/**
 * Reset of a forgotten password with an OTP. Started from the login sheet with the extra
 * "username".
 */
public class ForgotChangePasswordActivity extends BaseActivity {
}
