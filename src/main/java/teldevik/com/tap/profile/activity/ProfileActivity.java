package teldevik.com.tap.profile.activity;

import teldevik.com.tap.commons.BaseActivity;

/**
 * The user's profile screen (opened from More); its content comes with the account work.
 */
public class ProfileActivity extends BaseActivity {
}
