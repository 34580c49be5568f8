/*
 * Checks the home tab under Robolectric against a local server started for each test, launching
 * from SplashActivity into HomeActivity. The tests reach the home fragment's data binding, tagged
 * tab0, to drive the banner pager, the cards strip and the timeline sheet with its paging. They
 * change the server state or the shadow connectivity to cover module order, a missing module,
 * refresh, a failed page and offline retry. Started activities are read from the application
 * shadow, so banner taps and the exit are checked through their intents.
 */
package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.host.Host;
import standin.server.StandInServer;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.RetryFragment;
import teldevik.com.tap.mydatabinding.HomeFragmentView;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.splash.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        // isShowing is static and survives between tests in the same JVM, so each test starts with
        // it cleared.
        RetryFragment.isShowing = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static HomeActivity openHome() {
        Host.launch(SplashActivity.class);
        return (HomeActivity) Host.followStartedActivity();
    }

    private static HomeFragmentView homeBinding(Activity home) {
        // Tab fragments are tagged tab plus their index; tab0 is the home tab, whose root view
        // carries the HomeFragmentView binding.
        View tab = ((HomeActivity) home).getSupportFragmentManager().findFragmentByTag("tab0").getView();
        return (HomeFragmentView) DataBindingUtil.getBinding(tab);
    }

    private static int timelineCount(HomeFragmentView binding) {
        // The timeline adapter is absent until a first page arrives, and that case counts as 0.
        return binding.timeLineContainerView.timelineRv.getAdapter() == null ? 0
                : binding.timeLineContainerView.timelineRv.getAdapter().getItemCount();
    }

    private static void setNetwork(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline; otherwise a connected Wi-Fi network is reported.
        shadowOf(manager).setActiveNetworkInfo(!connected ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static View firstCard(ViewGroup group) {
        // Depth-first search for the first BaseCardView, returning null if the subtree has none.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof BaseCardView) return child;
            if (child instanceof ViewGroup && firstCard((ViewGroup) child) != null) return firstCard((ViewGroup) child);
        }
        return null;
    }

    @Test
    public void bannersWrapAroundAndATapOpensTheOrderOnlineTab() {
        // Gallery, Events, Order Online, ...: Order Online's tab still comes right after Home.
        JsonArray modules = server.state().config().getAsJsonArray("modules");
        // Swaps modules 0 and 2, so Order Online is no longer first in the list.
        JsonElement orderOnline = modules.get(0);
        modules.set(0, modules.get(2));
        modules.set(2, orderOnline);
        HomeActivity home = openHome();
        HomeFragmentView binding = homeBinding(home);
        assertEquals(3, binding.pager.getAdapter().getCount());

        // Selecting the page two before the end appends the next stored banner, from the start.
        binding.pager.setCurrentItem(1);
        // 3 pages, and page 1 is count − 2, so one page is appended to make 4; item 3 shows the
        // image of item 0.
        assertEquals(4, binding.pager.getAdapter().getCount());
        assertEquals(binding.getHomeModel().bannerImageModel.items.get(0).getImage(),
                binding.getHomeModel().bannerImageModel.items.get(3).getImage());
        // From 4 pages, 200 selections of the page two before the end would reach 204 without a
        // cap; the pager stops at 100.
        for (int i = 0; i < 200; i++) {
            binding.pager.setCurrentItem(binding.pager.getAdapter().getCount() - 2, false);
        }
        assertEquals(100, binding.pager.getAdapter().getCount());

        // Tapping a banner card starts HomeActivity with selected set to 1 and finishes this one;
        // launching with that intent shows LocationFragment under tag tab1.
        firstCard(binding.pager).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("selected", 0));
        assertTrue(home.isFinishing());
        HomeActivity orderOnlineTab = Host.launch(HomeActivity.class, next);
        assertTrue(orderOnlineTab.getSupportFragmentManager().findFragmentByTag("tab1") instanceof LocationFragment);
    }

    @Test
    public void bannerTapStaysWithoutTheOrderOnlineModule() {
        JsonArray modules = server.state().config().getAsJsonArray("modules");
        // Removing module 0, the Order Online entry, leaves a banner tap with nowhere to go:
        // nothing is started and Home stays open.
        modules.remove(0);
        HomeActivity home = openHome();

        firstCard(homeBinding(home).pager).performClick();
        Host.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void cardsStripShowsTheServersCardsAndPullToRefreshReloadsThem() throws Exception {
        HomeActivity home = openHome();
        // Waits for a card from the server before the server's card list is changed.
        assertTrue(Host.waitFor(() -> Host.visibleTexts(home).contains("Earn points on every order")));

        JsonObject card = new JsonObject();
        card.addProperty("title", "Happy hour 5-7 pm");
        server.state().cards().add(card);
        SwipeRefreshLayout refresh = homeBinding(home).mySwipeRefreshLayout;
        // The refresh listener is read from the private mListener field by reflection and called
        // directly, in place of a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();

        // The adapter reaching 4 shows that the added card was fetched; isRefreshing being false
        // shows the spinner stopped after the reload.
        assertTrue(Host.waitFor(() -> homeBinding(home).cardsContainer.pager2.getAdapter().getCount() == 4));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void timelineSheetShowsOnceAPageArrivesAndScrollingLoadsTheNextPage() {
        HomeActivity home = openHome();
        HomeFragmentView binding = homeBinding(home);
        // The first page brings 10 posts, and the bottom sheet is visible once it has arrived.
        assertTrue(Host.waitFor(() -> timelineCount(binding) == 10));
        assertEquals(View.VISIBLE, binding.designBottomSheet.getVisibility());
        assertTrue(Host.visibleTexts(home).contains("Post 1"));

        Host.idle();
        // Idling first lets the list lay out, so the large scroll reaches its end and triggers the
        // next page: 10 + 3 = 13 posts.
        binding.timeLineContainerView.timelineRv.scrollBy(0, 100000);
        assertTrue(Host.waitFor(() -> timelineCount(binding) == 13));

        // A failed page keeps what is shown.
        server.stop();
        // With the server stopped, page 3 fails; waiting for loading to clear shows the failure
        // ended the load, and the count stays at 13.
        binding.timeLineContainerView.getTimelineModel().onLoadMore(3);
        assertTrue(Host.waitFor(() -> !binding.timeLineContainerView.getTimelineModel().loading));
        assertEquals(13, timelineCount(binding));
    }

    @Test
    public void withoutNetworkHomeOffersRetryAndBackTwiceExits() {
        Host.launch(SplashActivity.class);
        // The network goes down after SplashActivity launches but before HomeActivity is followed,
        // so Home loads offline and adds the retry fragment.
        setNetwork(false);
        HomeActivity home = (HomeActivity) Host.followStartedActivity();
        assertTrue(Host.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("retry") != null));
        RetryFragment retry = (RetryFragment) home.getSupportFragmentManager().findFragmentByTag("retry");
        View retryButton = retry.getView().findViewById(R.id.retry_button);

        // Still offline, Retry stays.
        retryButton.performClick();
        // idleFor advances the main looper's clock by 2 s, so work the tap delays also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(retry.isAdded());
        assertEquals(0, timelineCount(homeBinding(home)));

        setNetwork(true);
        retryButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Back online, Retry loads the first 10 posts and removes the fragment.
        assertTrue(Host.waitFor(() -> timelineCount(homeBinding(home)) == 10));
        assertFalse(retry.isAdded());

        // Offline again: back once warns, back twice within 3 s leaves through HomeActivity.
        setNetwork(false);
        // Loading the next page while offline brings the retry fragment back.
        homeBinding(home).getHomeModel().timeLinePresenter.onLoadMore(2);
        assertTrue(Host.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("retry") != null));
        RetryFragment again = (RetryFragment) home.getSupportFragmentManager().findFragmentByTag("retry");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // Back goes to the retry dialog: the first press only shows a toast, and the second starts
        // HomeActivity with the Exit me extra set and finishes this one.
        again.getDialog().dispatchKeyEvent(back);
        assertEquals("Please press again to exit", ShadowToast.getTextOfLatestToast());
        again.getDialog().dispatchKeyEvent(back);
        Intent exit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("Exit me", false));
        assertTrue(home.isFinishing());
    }
}
