package teldevik.com.tap.orderonline.activities;

import teldevik.com.tap.commons.BaseActivity;

/**
 * The user's saved addresses.
 */
public class ChooseAddressActivity extends BaseActivity {
}
