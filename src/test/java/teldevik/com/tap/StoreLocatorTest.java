/*
 * Tests the Store Locator module, opened from the launcher through Host.openModule, against a
 * fresh server each test. openCity picks a city through the search field. The tests then check
 * which outlets are listed, that a tapped outlet shows its address, and the intents behind Call
 * and Directions. Two tests change outlet data in server.state() before the screen opens, so the
 * app loads the changed data.
 */
package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SearchView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.host.Host;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StoreLocatorTest {

    private StandInServer server;

    @Before
    public void setUp() {
        // A fresh server per test means outlet edits made by one test are gone in the next.
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent nextStartedIntent() {
        // Each call takes the next intent off the application's started-activity queue, so it
        // returns the one started by the latest click.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the store locator and picks a city in its search: types the start, taps the city. */
    private Activity openCity(String typed, String city) {
        Activity screen = Host.openModule("Store Locator");
        // Waiting until the default outlets show ensures the first load has finished before the
        // city list replaces it.
        assertTrue(Host.waitFor(() -> Host.visibleTexts(screen).contains("Indiranagar Kitchen")));
        Host.clickText(screen, "All cities");
        assertTrue(Host.waitFor(() -> Host.visibleTexts(screen).contains(city)));
        ((SearchView) screen.findViewById(R.id.search_view)).setQuery(typed, false);
        Host.idle();
        Host.clickText(screen, city);
        return screen;
    }

    @Test
    public void cityChosenInTheSearchListsItsOutletsAndCallDialsTheOutlet() {
        // The fourth entry of the served "outlets" array; it is changed before openCity so the
        // screen loads the edited phone.
        JsonObject bandra = server.state().location().getAsJsonArray("outlets").get(3).getAsJsonObject();
        JsonArray phone = new JsonArray();
        phone.add("+919811111111");
        bandra.add("phone", phone);
        Activity screen = openCity("mum", "Mumbai");

        assertTrue(Host.waitFor(() -> Host.visibleTexts(screen).contains("Bandra Kitchen")));
        List<String> texts = Host.visibleTexts(screen);
        assertTrue(texts.contains("Mumbai"));
        assertFalse(texts.contains("Indiranagar Kitchen"));
        // clickText presses the first visible view reading "Call", or the nearest ancestor of it
        // that has a click listener.
        Host.clickText(screen, "Call");
        Intent dial = nextStartedIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The single number from the phone array becomes the tel: URI of a dial intent.
        assertEquals("tel:+919811111111", dial.getData().toString());
    }

    @Test
    public void aTapShowsTheOutletsAddressAndDirectionsOpenTheWayThere() {
        Activity screen = openCity("mum", "Mumbai");
        assertTrue(Host.waitFor(() -> Host.visibleTexts(screen).contains("Bandra Kitchen")));
        // The address stays hidden until the outlet is tapped.
        assertFalse(Host.visibleTexts(screen).contains("Hill Road, Bandra West"));

        Host.clickText(screen, "Bandra Kitchen");
        assertTrue(Host.visibleTexts(screen).contains("Hill Road, Bandra West"));
        Host.clickText(screen, "Directions");
        Intent way = nextStartedIntent();
        assertEquals(Intent.ACTION_VIEW, way.getAction());
        // The geo query starts with the outlet's latitude, 19.055, then a comma and its longitude.
        assertTrue(way.getData().toString().startsWith("geo:0,0?q=19.055,"));
    }

    @Test
    public void outletWithoutAPhoneOffersDirectionsButNoCall() {
        // An empty phone array, checked below, hides the Call button but keeps Directions.
        server.state().location().getAsJsonArray("outlets").get(3).getAsJsonObject().add("phone", new JsonArray());
        Activity screen = openCity("mum", "Mumbai");

        assertTrue(Host.waitFor(() -> Host.visibleTexts(screen).contains("Bandra Kitchen")));
        assertTrue(Host.visibleTexts(screen).contains("Directions"));
        assertFalse(Host.visibleTexts(screen).contains("Call"));
    }

    @Test
    public void searchMatchingNoCitySaysSo() {
        Activity screen = Host.openModule("Store Locator");
        Host.clickText(screen, "All cities");
        assertTrue(Host.waitFor(() -> Host.visibleTexts(screen).contains("Mumbai")));
        ((SearchView) screen.findViewById(R.id.search_view)).setQuery("xyz", false);
        Host.idle();

        // The message quotes the typed query, and no city is listed alongside it.
        assertTrue(Host.visibleTexts(screen).contains("No location found matching \"xyz\""));
        assertFalse(Host.visibleTexts(screen).contains("Mumbai"));
    }
}
