package teldevik.com.tap.orderonline.activities;

import teldevik.com.tap.commons.BaseActivity;

/**
 * The menu of the chosen outlet.
 */
public class MenuActivity extends BaseActivity {

    /**
     * Set by the login sheet when a user logs in while a listener waits for it.
     */
    public static boolean isUserLoggedIn;
}
