package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.fragments.ThankYouFragment;
import teldevik.com.tap.orderonline.presentor.ThankYouPresenter;

/**
 * The end of an order: thanks when it came with its "cart", the error screen when it did not.
 */
public class ThankYouActivity extends BaseActivity implements ThankYouPresenter.ThankyouHelper {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.activity_order_online);
        setTitle(getString(R.string.title_thank_you));
        getSupportFragmentManager().beginTransaction().replace(R.id.order_online_container, new ThankYouFragment()).commitNowAllowingStateLoss();
    }

    @Override
    public boolean hasError() {
        return !getIntent().hasExtra("cart");
    }
}
