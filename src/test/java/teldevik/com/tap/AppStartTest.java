/*
 * Checks how the app starts against a server started fresh for each test. The launcher loads the
 * configuration from the server into the preferences and opens Home with its bottom tabs. With the
 * server down it stays on the splash behind a retry dialog until a retry succeeds. Home also reads
 * intent extras that pick a tab or finish at once. RetryFragment's static showing flag is reset
 * before each test, so a dialog left from an earlier test does not carry over.
 */
package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.host.Host;
import standin.server.StandInServer;
import teldevik.com.tap.commons.RetryFragment;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.splash.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Reassigned in setUp and again inside the retry test, so tearDown stops whichever server was
     * started last.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        RetryFragment.isShowing = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> tabTitles(Activity home) {
        // Reads the menu items in their order, so the assertion also checks the order of the tabs.
        Menu menu = ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getMenu();
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }

    @Test
    public void launcherLoadsTheConfigurationAndOpensHomeWithItsTabs() {
        Host.launch(SplashActivity.class);
        Activity home = Host.followStartedActivity();

        assertTrue(home instanceof HomeActivity);
        // Every configured module has a screen in the app: the first three have tabs.
        assertEquals(List.of("Home", "Order Online", "Events", "Gallery", "More"), tabTitles(home));
        SharedPreferenceUtil preferences = SharedPreferenceUtil.getInstance(home);
        // Five modules and three home screens are configured; the country code stored here is the
        // "+91" that the account tests put before numbers.
        assertEquals(5, preferences.getConfigurations().getModules().size());
        assertEquals(3, preferences.getHomeScreens().homeScreen.size());
        assertEquals("+91", preferences.getCountryCode());
    }

    @Test
    public void unreachableServerKeepsTheSplashUntilRetryLoadsTheConfiguration() {
        // Stopped before the launch, so the first configuration request fails.
        server.stop();
        SplashActivity splash = Host.launch(SplashActivity.class);

        assertTrue(Host.waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag("retry") != null));
        // CustomRestApiHandler is the error handler of the app's server calls.
        assertEquals("Oops Something went wrong.", ShadowToast.getTextOfLatestToast());
        // No screen starts within 500 and nothing is stored, so the app stays on the splash.
        assertNull(Host.followStartedActivity(500));
        assertNull(SharedPreferenceUtil.getInstance(splash).getConfigurations());

        // Retry while the server is still down shows the retry dialog again.
        RetryFragment first = (RetryFragment) splash.getSupportFragmentManager().findFragmentByTag("retry");
        first.getView().findViewById(R.id.retry_button).performClick();
        // Two seconds let the retried request fail and the dialog come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The new dialog must be a different fragment under the same tag, which shows the first
        // one was replaced and not left in place.
        assertTrue(Host.waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag("retry") instanceof RetryFragment
                && splash.getSupportFragmentManager().findFragmentByTag("retry") != first));
        RetryFragment retry = (RetryFragment) splash.getSupportFragmentManager().findFragmentByTag("retry");
        assertTrue(retry.getDialog().isShowing());

        // The field is reassigned, so tearDown stops this server and not the one already stopped.
        server = Host.startServer();
        retry.getView().findViewById(R.id.retry_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Host.followStartedActivity() instanceof HomeActivity);
    }

    @Test
    public void homeExtrasPickTheTabOrCloseTheApp() {
        Host.launch(SplashActivity.class);
        Host.followStartedActivity();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);

        // The "selected" extra picks the tab whose item id is 1 and adds its fragment under the
        // tag "tab1".
        HomeActivity more = Host.launch(HomeActivity.class, intent.putExtra("selected", 1));
        assertEquals(1, ((BottomNavigationView) more.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertNotNull(more.getSupportFragmentManager().findFragmentByTag("tab1"));

        // putExtra changed intent in place, so this copy carries selected=1 as well; "Exit me"
        // still finishes Home.
        HomeActivity exit = Host.launch(HomeActivity.class, new Intent(intent).putExtra("Exit me", true));
        assertTrue(exit.isFinishing());
    }
}
