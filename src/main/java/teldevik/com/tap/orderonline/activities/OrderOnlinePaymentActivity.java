/*
 * Sets up a single headless cart ServiceFragment first, then lays out the screen and adds
 * OrderOnlinePaymentFragment, which reaches the service through getCartServiceFragment.
 */
package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.fragments.OrderOnlinePaymentFragment;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;

/**
 * The payment screen of an order: the cart service and the payment fragment.
 */
public class OrderOnlinePaymentActivity extends BaseActivity implements ServiceFragment.ServiceFragmentHelper {
    private ServiceFragment serviceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the fragment restored under "service" and adds a new one only when none exists.
        serviceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag("service");
        if (serviceFragment == null) {
            serviceFragment = new ServiceFragment();
            getSupportFragmentManager().beginTransaction().add(serviceFragment, "service").commitNowAllowingStateLoss();
        }
        setContentViewBase(R.layout.activity_order_online);
        setTitle(getString(R.string.title_payment));
        // On recreation the payment fragment is restored rather than added again.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.order_online_container, new OrderOnlinePaymentFragment()).commitNowAllowingStateLoss();
        }
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        return serviceFragment;
    }
}
