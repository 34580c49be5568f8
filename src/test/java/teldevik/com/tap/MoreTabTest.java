/*
 * Robolectric tests of the More tab, each run against a server started fresh in setUp and stopped
 * in tearDown. Most tests reach the tab through openMoreTab, which follows the splash screen to
 * Home and clicks the last bottom-navigation item. They then click a row or icon and check the
 * views, the intents the application started, and the analytics events collected in a static
 * EVENTS list. Tests that need other data edit the server's configuration or the saved preferences
 * before Home reads them.
 */
package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.host.Host;
import standin.server.StandInServer;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.more.activity.MoreContainerActivity;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.more.presenter.MorePresenter;
import teldevik.com.tap.orderonline.CleverTap;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;
import teldevik.com.tap.profile.activity.ProfileActivity;
import teldevik.com.tap.splash.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    /**
     * Store path shared by the market URI, the web fallback URL and the shared text, each of which
     * puts its own scheme and host in front.
     */
    private static final String STORE_ID = "details?id=teldevik.com.tap";

    private StandInServer server;

    /**
     * EVENTS is static, so it is cleared here; otherwise an event recorded by an earlier test
     * could satisfy a later contains check.
     */
    @Before
    public void setUp() {
        server = Host.startServer();
        CleverTap.EVENTS.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the launcher to Home, then a click on the last bottom-navigation item, More. */
    private static HomeActivity openMoreTab() {
        Host.launch(SplashActivity.class);
        HomeActivity home = (HomeActivity) Host.followStartedActivity();
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        Menu menu = navigation.getMenu();
        // size() - 1 picks the last menu item, so a tab added after More would change what this
        // opens. The click goes to the view whose id is that item's id.
        navigation.findViewById(menu.getItem(menu.size() - 1).getItemId()).performClick();
        Host.idle();
        return home;
    }

    private static List<Integer> socialIconVisibilities(Activity activity) {
        ViewGroup icons = activity.findViewById(R.id.social_icons_container);
        List<Integer> visibilities = new ArrayList<Integer>();
        for (int i = 0; i < icons.getChildCount(); i++) visibilities.add(icons.getChildAt(i).getVisibility());
        return visibilities;
    }

    /**
     * Each call removes and returns the oldest intent the application started, so successive calls
     * give successive intents, and null once none are left.
     */
    private static Intent nextStartedIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void moreTabListsTheFixedEntriesTheVersionAndTheConfiguredSocialIcons() {
        // Only the first seven visible texts are compared; anything laid out after the version
        // label is not checked.
        HomeActivity home = openMoreTab();

        // Store Locator and Loyalty are the modules with a screen beyond the first three, so they
        // are listed (the separator row after them has no text).
        assertEquals(List.of("More", "Store Locator", "Loyalty", "Profile", "Rate us", "Share", "3.1.1 (108)"), Host.visibleTexts(home).subList(0, 7));
        // facebook, twitter, googleplus, instagram: the configuration has no googleplus link.
        assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE), socialIconVisibilities(home));
    }

    @Test
    public void moreListsTheModulesWithAScreenBeyondTheFirstThreeThenASeparator() {
        // A module the app has no screen for gets neither a tab nor a row.
        JsonObject unknown = new JsonObject();
        unknown.addProperty("moduleId", 9);
        unknown.addProperty("moduleName", "Unknown");
        // The module is swapped into the configuration before the splash screen starts, so the
        // app's first fetch already contains it.
        server.state().config().getAsJsonArray("modules").set(1, unknown);
        Host.launch(SplashActivity.class);
        // Building the presenter directly on Home lets the test read its list model without
        // opening the tab.
        MorePresenter presenter = new MorePresenter((HomeActivity) Host.followStartedActivity());

        List<String> rows = new ArrayList<String>();
        for (ModuleViewItem item : presenter.listViewModel.items) rows.add(item.getName());
        // Order Online, Gallery and Store Locator have tabs; Events is replaced by the unknown module.
        assertEquals(Arrays.asList("Loyalty", null, "Profile", "Rate us", "Share"), rows);
    }

    @Test
    public void overflowModuleOpensUnderItsName() {
        Host.clickText(openMoreTab(), "Loyalty");
        MoreContainerActivity module = (MoreContainerActivity) Host.followStartedActivity();

        assertEquals("Loyalty", module.getSupportActionBar().getTitle());
        assertNotNull(module.getSupportFragmentManager().findFragmentById(R.id.more_container));
    }

    @Test
    public void rateUsOpensTheStoreApp() {
        Host.clickText(openMoreTab(), "Rate us");

        Intent market = nextStartedIntent();
        assertEquals(Uri.parse("market://" + STORE_ID), market.getData());
        // Masking the flags with the expected set checks that all three are set while ignoring any
        // others.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        assertEquals(flags, market.getFlags() & flags);
        assertTrue(CleverTap.EVENTS.contains("LT Click Rate Us"));
    }

    @Test
    public void rateUsWithoutAStoreAppOpensTheStoreWebPage() {
        HomeActivity home = openMoreTab();
        Uri web = Uri.parse("http://play.google.com/store/apps/" + STORE_ID);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL resolves to an activity. With checkActivities on, starting the
        // unresolvable market intent fails, and that failure is what sends Rate us to the web
        // page.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        Host.clickText(home, "Rate us");

        assertEquals(web, nextStartedIntent().getData());
    }

    @Test
    public void shareOffersTheStoreLinkToTheAppsThatSendText() {
        Host.clickText(openMoreTab(), "Share");

        // The inner send intent travels inside the chooser as EXTRA_INTENT.
        Intent chooser = nextStartedIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share On", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Hey, look what I found. https://play.google.com/store/apps/" + STORE_ID, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void socialIconOpensItsLinkInTheApp() {
        // Child 0 is the first icon in container order; the in-app web view is expected to load
        // the link configured for it.
        HomeActivity home = openMoreTab();
        ((ViewGroup) home.findViewById(R.id.social_icons_container)).getChildAt(0).performClick();
        OpenLinkInBrowserActivity browser = (OpenLinkInBrowserActivity) Host.followStartedActivity();

        assertEquals("https://example.com/facebook", shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(CleverTap.EVENTS.contains("LT Click Facebook"));
    }

    @Test
    public void profileRowOpensTheProfile() {
        Host.clickText(openMoreTab(), "Profile");

        assertTrue(Host.followStartedActivity() instanceof ProfileActivity);
    }

    @Test
    public void noConfiguredSocialTypeHidesTheIcons() {
        Host.launch(SplashActivity.class);
        SharedPreferenceUtil preferences = SharedPreferenceUtil.getInstance(Host.followStartedActivity());
        String links = "{\"contactDetails\":[{\"contactDetailType\":\"linkedin\",\"contactDetailValue\":\"https://example.com/in\"}]}";
        // The saved home screens are passed back unchanged, so only the contact details change.
        // linkedin is not among the four icon types: facebook, twitter, googleplus and instagram.
        preferences.saveConfigurations(new Gson().fromJson(links, Configurations.class), preferences.getHomeScreens());

        // Home is launched on its own with selected set to 1, the tab that holds the social icons
        // container, so no bottom-navigation click is needed.
        HomeActivity home = Host.launch(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("selected", 1));

        // With no matching type the whole container is GONE, not just each icon.
        assertEquals(View.GONE, home.findViewById(R.id.social_icons_container).getVisibility());
    }
}
