package teldevik.com.tap.ordertracking.activity;

import teldevik.com.tap.commons.BaseActivity;

/**
 * The user's orders. Its screen comes with the checkout work.
 */
public class OrderTrackingActivity extends BaseActivity {
}
