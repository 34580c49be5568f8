package teldevik.com.tap.orderonline.activities;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;

/**
 * The menu of the chosen outlet; the menu comes as JSON in the extra "menu".
 */
public class MenuActivity extends BaseActivity implements MenuTabsContainerFragment.MenuHelper, ServiceFragment.ServiceFragmentHelper {

    private static final String EXTRA_MENU = "menu";

    /**
     * Set by the login sheet when a user logs in while a listener waits for it.
     */
    public static boolean isUserLoggedIn;

    private ServiceFragment serviceFragment;
    private MenuAggregatedDataModel data;

    public static void startMenuActivity(BaseActivity from, MenuAggregatedDataModel data) {
        Intent intent = new Intent(from, MenuActivity.class);
        intent.putExtra(EXTRA_MENU, new Gson().toJson(data));
        from.startMyActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = new Gson().fromJson(getIntent().getStringExtra(EXTRA_MENU), MenuAggregatedDataModel.class);
        serviceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag("service");
        if (serviceFragment == null) {
            serviceFragment = new ServiceFragment();
            serviceFragment.setMenuData(data);
            getSupportFragmentManager().beginTransaction().add(serviceFragment, "service").commitNowAllowingStateLoss();
        } else {
            serviceFragment.setMenuData(data);
        }
        // The menu screen brings its own toolbar, tabs and pager.
        setContentView(R.layout.activity_menu);
        getSupportFragmentManager().beginTransaction().replace(R.id.menu_container, new MenuTabsContainerFragment()).commitNowAllowingStateLoss();
    }

    @Override
    public MenuAggregatedDataModel getData() {
        return data;
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        return serviceFragment;
    }

    /**
     * The delivery address chosen at checkout leads on to the payment screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CheckoutPresenter.CHOOSE_ADDRESS_REQUEST_CODE && resultCode == RESULT_OK) {
            startMyActivity(OrderOnlinePaymentActivity.class);
        }
    }
}
