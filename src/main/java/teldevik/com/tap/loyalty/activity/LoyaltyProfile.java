/*
 * Hosts LoyaltyProfileFragment in the shared more-container layout, with the title LoyaltyUtils
 * gives, which falls back to "Loyalty" when the stored config has no name.
 */
package teldevik.com.tap.loyalty.activity;

import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.fragments.LoyaltyProfileFragment;

/**
 * The user's loyalty profile (LoyaltyProfileFragment) under the programme's name.
 */
public class LoyaltyProfile extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.activity_more_container);
        setTitle(LoyaltyUtils.getInstance(this).getLoyaltyName());
        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would discard that fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.more_container, new LoyaltyProfileFragment()).commit();
        }
    }
}
