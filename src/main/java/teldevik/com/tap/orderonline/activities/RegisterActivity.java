package teldevik.com.tap.orderonline.activities;

import teldevik.com.tap.commons.BaseActivity;

/**
 * Registration of a new account. Started from the login sheet with the extra "username", the
 * mobile number that was not found.
 */
public class RegisterActivity extends BaseActivity {

    public String getUserName() {
        return getIntent().getStringExtra("username");
    }
}
