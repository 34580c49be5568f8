package teldevik.com.tap.loyalty.activity;

import teldevik.com.tap.commons.BaseActivity;

/**
 * The user's loyalty profile. Its screen comes with the loyalty work.
 */
public class LoyaltyProfile extends BaseActivity {
}
