package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.host.Host;
import standin.server.StandInServer;
import teldevik.com.tap.commons.RetryFragment;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.splash.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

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

    /** Launcher, Home, then the Events tab: the list of events once it has loaded. */
    private RecyclerView openEventsTab() {
        Host.launch(SplashActivity.class);
        HomeActivity home = (HomeActivity) Host.followStartedActivity();
        BottomNavigationView tabs = (BottomNavigationView) home.findViewById(R.id.bottom_navigation);
        assertEquals("Events", tabs.getMenu().getItem(1).getTitle().toString());
        tabs.findViewById(1).performClick();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.events_list);
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        return list;
    }

    /** Scrolls the list to the row and taps it: the screen the app opens. */
    private static Activity open(RecyclerView list, int row) {
        list.scrollToPosition(row);
        Host.idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return Host.followStartedActivity();
    }

    private static void logIn(Activity activity) {
        UserVerifiedModel user = new Gson().fromJson(
                "{\"brandUserId\":101,\"userFullName\":\"Asha Rao\",\"userEmail\":\"asha@example.com\",\"userMobile\":\"9876543210\"}",
                UserVerifiedModel.class);
        SharedPreferenceUtil.getInstance(activity).loginUser("101", user);
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    private JsonObject get(String path) throws Exception {
        try (Reader in = new InputStreamReader(new URL(server.baseUrl() + path).openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    @Test
    public void eventsTabListsTheEventsAndOpensTheirDetails() {
        RecyclerView list = openEventsTab();
        Activity jazz = open(list, 0);

        assertTrue(jazz instanceof EventsDetailsActivity);
        assertTrue(Host.visibleTexts(jazz).containsAll(java.util.List.of("Jazz Night", "From 500", "Book Now")));
        assertFalse(Host.visibleTexts(jazz).contains("Invite only"));

        Activity wine = open(list, 2);
        assertTrue(Host.visibleTexts(wine).containsAll(java.util.List.of("Wine Tasting", "Invite only", "Sold Out")));
        ((ViewGroup) wine.findViewById(R.id.button_container)).getChildAt(0).performClick();
        assertEquals("Sold Out", ShadowToast.getTextOfLatestToast());
        assertNull(Host.followStartedActivity(300));
    }
}
