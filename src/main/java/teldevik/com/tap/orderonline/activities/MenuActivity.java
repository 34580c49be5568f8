package teldevik.com.tap.orderonline.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Menu;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;

/**
 * The menu of the chosen outlet; the menu comes as JSON in the extra "menu".
 */
public class MenuActivity extends BaseActivity implements ServiceFragment.ServiceFragmentHelper {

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
        serviceFragment = new ServiceFragment();
        getSupportFragmentManager().beginTransaction().add(serviceFragment, "service").commitNowAllowingStateLoss();
        isTabActivity = true;
        setContentViewBase(R.layout.activity_menu);
        showCategoryTabs();
    }

    /**
     * Until the menu's own tab screen is in the build: the title is the chosen locality (the
     * outlet's name for pickup) and leads back to the location screen; one tab per category that
     * has products or sub-categories.
     */
    private void showCategoryTabs() {
        OrderDetails orderDetails = getSharedPreferenceUtil().getLastOrderDetails();
        String title = orderDetails.getSuggestedLocations();
        if ((title == null || title.isEmpty() || orderDetails.getServiceId() == 1) && data.getOutlet() != null) {
            title = data.getOutlet().getOutletName();
        }
        setTitle(title);
        getToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        for (Menu menu : data.getMenu()) {
            if ((menu.getProductItem() != null && !menu.getProductItem().isEmpty())
                    || (menu.getChildCategories() != null && !menu.getChildCategories().isEmpty())) {
                tableLayout.addTab(tableLayout.newTab().setText(menu.getCategoryName()));
            }
        }
    }

    public MenuAggregatedDataModel getData() {
        return data;
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        return serviceFragment;
    }
}
