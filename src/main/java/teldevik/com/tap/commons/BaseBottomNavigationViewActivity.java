/*
 * Hosts the main screen's bottom bar and swaps one fragment per tab into a shared container.
 * onCreate builds the menu and the tabs list together, so each menu item's id equals its index in
 * tabs, and the selection listener uses that id to pick the fragment. Module tabs come from the
 * saved configuration and are mapped to screens by getFragment, while subclasses supply the Home
 * and More fragments.
 */
package teldevik.com.tap.commons;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.events.fragments.AllEventsFragment;
import teldevik.com.tap.gallery.fragments.GalleryOutletFragment;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.home.models.appconfiguration.Module;
import teldevik.com.tap.loyalty.fragments.LoyaltyProfileFragment;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.modules.ModulesEnum;
import teldevik.com.tap.storelocator.fragments.StoreLocatorFragment;

/**
 * Main screen with a bottom bar built from the configured modules: Home first, a tab for each of
 * the first three modules that have a screen, More last.
 */
public abstract class BaseBottomNavigationViewActivity extends BaseActivity {

    /**
     * Caps module tabs only; with Home and More the bar holds at most five items.
     */
    public static final int MAX_MODULE_TABS = 3;

    protected BottomNavigationView bottomNavigationView;
    /**
     * Fragment for each menu item, indexed by item id; rebuilt whenever buildTabs runs.
     */
    protected final List<Fragment> tabs = new ArrayList<Fragment>();

    /**
     * The screen of a configured module, or null when the module has none in the app (it then
     * has no tab and no More row).
     */
    public static Fragment getFragment(Integer moduleId) {
        // A null id matches nothing here and is mapped to 0 by the switch below, so the method
        // returns null for it.
        if (moduleId != null && moduleId == 1) {
            return new LocationFragment();
        }
        if (ModulesEnum.EVENTS.getModuleId().equals(moduleId)) return new AllEventsFragment();
        switch (moduleId == null ? 0 : moduleId) {
            case 3:
                return new GalleryOutletFragment();
            case 4:
                return new StoreLocatorFragment();
            case 5:
                return new LoyaltyProfileFragment();
        }
        return null;
    }

    protected abstract Fragment getHomeFragment();

    protected abstract Fragment getMoreFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTabFragmentActivity = true;
        showBackNavigation = false;
        setContentViewBase(R.layout.activity_bottom_navigation);
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        // Tabs must exist before the listener is set, as the listener indexes into them.
        buildTabs();
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                showTab(item.getItemId());
                return true;
            }
        });
    }

    private void buildTabs() {
        Menu menu = bottomNavigationView.getMenu();
        // Clearing both the menu and the list keeps ids and indexes in step if the bar is rebuilt.
        menu.clear();
        tabs.clear();
        addTab(menu, getString(R.string.title_home), R.drawable.ic_tab_home, getHomeFragment());
        Configurations configurations = getSharedPreferenceUtil().getConfigurations();
        if (configurations != null && configurations.getModules() != null) {
            int moduleTabs = 0;
            for (Module module : configurations.getModules()) {
                // Counts only modules that produced a screen, so with ids 3, 1, 4, 5 the tabs are
                // 3, 1 and 4, and 5 is dropped.
                if (moduleTabs == MAX_MODULE_TABS) break;
                Fragment fragment = getFragment(module.getModuleId());
                if (fragment != null) {
                    addTab(menu, module.getModuleName(), R.drawable.ic_tab_module, fragment);
                    moduleTabs++;
                }
            }
        }
        // Added last, so More always takes the highest index.
        addTab(menu, getString(R.string.title_more), R.drawable.ic_tab_more, getMoreFragment());
    }

    private void addTab(Menu menu, String title, int icon, Fragment fragment) {
        // The next index serves as both item id and order, so items appear in the order added and
        // showTab can map an id straight back to its fragment.
        int index = tabs.size();
        menu.add(Menu.NONE, index, index, title).setIcon(icon);
        tabs.add(fragment);
    }

    /**
     * Shows the tab at this index; an index out of range shows Home.
     */
    public void selectTab(int index) {
        // Out-of-range values fall back to Home, which always sits at index 0.
        if (index < 0 || index >= tabs.size()) index = 0;
        bottomNavigationView.setSelectedItemId(index);
        showTab(index);
    }

    private void showTab(int index) {
        // Replacing puts exactly one tab fragment in the container, and committing now while
        // allowing state loss shows it at once, even after state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tab_container, tabs.get(index), "tab" + index)
                .commitNowAllowingStateLoss();
    }
}
