/*
 * Keeps one headless ServiceFragment under the tag "service" for the cart, supplies the Home and
 * More tab fragments to the base class, and selects the tab given by the intent.
 */
package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.home.fragments.HomeFragment;
import teldevik.com.tap.more.fragments.MoreFragment;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;

/**
 * The main screen with the bottom tabs. Extras: "selected" (int) is the tab to show, "Exit me"
 * (boolean) closes the app.
 */
public class HomeActivity extends BaseBottomNavigationViewActivity implements ServiceFragment.ServiceFragmentHelper {

    private ServiceFragment serviceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored fragment is reused, so recreation does not create a second cart service.
        serviceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag("service");
        if (serviceFragment == null) {
            serviceFragment = new ServiceFragment();
            // Committed immediately, so getCartServiceFragment returns an added fragment to tabs
            // created right after.
            getSupportFragmentManager().beginTransaction().add(serviceFragment, "service").commitNowAllowingStateLoss();
        }
        // Checked after the service fragment is added; the return skips tab selection.
        if (getIntent().getBooleanExtra("Exit me", false)) {
            finish();
            return;
        }
        // Without the extra, tab 0 is selected.
        selectTab(getIntent().getIntExtra("selected", 0));
    }

    @Override
    protected Fragment getHomeFragment() {
        return new HomeFragment();
    }

    @Override
    protected Fragment getMoreFragment() {
        return new MoreFragment();
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        return serviceFragment;
    }
}
