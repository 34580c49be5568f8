/*
 * Drives the order-online tab under Robolectric against a local server whose clock is pinned. Each
 * test checks which requests the app sends and which texts it shows for delivery, pickup,
 * pre-order slots and the menu. setUp starts the server and fixes the clock before every test, and
 * tearDown stops it. A test that needs another time resets the clock before it opens the app.
 * deviceAt supplies permission and a GPS fix, openOrderOnline walks from the splash screen to the
 * order-online tab, and find, tap, sheetShowing and page locate views by their visible text or by
 * fragment type.
 */
package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

import standin.host.Host;
import standin.server.StandInServer;
import teldevik.com.tap.commons.LocationHelper;
import teldevik.com.tap.commons.RetryFragment;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.orderonline.fragments.PickupFragment;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.splash.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    // 14:00 in the brand's time zone (+05:30): Indiranagar Kitchen (10:00-23:00) is open,
    // Koramangala Kitchen (18:00-23:30, pre-order only) is closed.
    private static final Instant AFTERNOON = Instant.parse("2026-12-17T08:30:00Z");
    /**
     * Latitude first, then longitude, the order deviceAt reads them in; the asserted request paths
     * carry them as 12.979 and 77.64.
     */
    static final double[] INDIRANAGAR = {12.9790, 77.6400};

    /**
     * Created fresh in setUp for each test; tests edit its state() (clock, location data) before
     * the app is launched so the app sees the changed values.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        // Pinning the clock makes open/closed status and slot times repeatable: 08:30 UTC plus the
        // +05:30 offset gives 14:00.
        server.state().setClock(Clock.fixed(AFTERNOON, ZoneOffset.UTC));
        // This field is static, so it keeps whatever an earlier test in the same run left in it;
        // clearing it gives each test the same start.
        RetryFragment.isShowing = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Grants fine location, enables the GPS provider, then pushes one fix stamped with the current
     * time; it must run before the app asks for a location, which is why the denied-permission
     * test calls it only after the dialog appears.
     */
    private static void deviceAt(double[] latLng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latLng[0]);
        location.setLongitude(latLng[1]);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /** From the launcher to the order-online tab. */
    private static AppCompatActivity openOrderOnline() {
        // The splash activity starts the home activity, which followStartedActivity returns.
        Host.launch(SplashActivity.class);
        AppCompatActivity home = (AppCompatActivity) Host.followStartedActivity();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(1);
        Host.idle();
        return home;
    }

    /** The delivery tab of the detected place, once its outlet is shown. */
    static AppCompatActivity deliveryAt(double[] latLng, String locality) {
        deviceAt(latLng);
        AppCompatActivity home = openOrderOnline();
        // The locality name appearing is the sign that the outlet lookup has finished; the assert
        // fails the test if waitFor gives up first.
        assertTrue(Host.waitFor(() -> Host.visibleTexts(home).contains(locality)));
        return home;
    }

    /**
     * Prefix match over every recorded request line, so callers can leave off trailing query
     * parameters, as the denied-permission test does after serviceType=2.
     */
    private boolean asked(String request) {
        for (String r : server.requests()) {
            if (r.startsWith(request)) return true;
        }
        return false;
    }

    /** The last shown view with this text. */
    private static View find(View view, String text) {
        // A hidden or gone view ends the search for its whole subtree, so text inside an invisible
        // container never matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Every child is searched and a later match overwrites an earlier one, so the result is
        // the last visible match in traversal order, unlike MenuCartTest.find, which returns the
        // first.
        View found = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inChild = find(((ViewGroup) view).getChildAt(i), text);
                if (inChild != null) found = inChild;
            }
        }
        return found;
    }

    /** Taps the last shown text (or the row or tab that holds it). */
    static void tap(View root, String text) {
        View view = find(root, text);
        // On failure, the message lists the texts that were visible, which shows what was on
        // screen instead.
        assertTrue("no " + text + " in " + Host.visibleTexts(root), view != null);
        while (!view.hasOnClickListeners() && !view.isClickable()) view = (View) view.getParent();
        // The loop above climbs from the matched label to the first ancestor that is clickable or
        // has a listener, so tapping an outlet name clicks its whole row.
        view.performClick();
        // Idling lets the click's effects, such as a new sheet or an activity start, happen before
        // the test's next step.
        Host.idle();
    }

    /** The open bottom sheet (the last one shown), waiting until it shows the text. */
    static View sheetShowing(AppCompatActivity activity, String text) {
        // A one-element array lets the polling lambda hand back the root, because a captured local
        // must be effectively final.
        View[] root = new View[1];
        assertTrue(text, Host.waitFor(() -> {
            // Each poll rescans the fragments and keeps the last DialogFragment whose dialog is
            // showing, so when two sheets are open the later one in the list wins.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    root[0] = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                }
            }
            // The wait ends only when that sheet holds the text; after tapping Bengaluru, for
            // example, polling continues until Koramangala replaces the city list.
            return root[0] != null && find(root[0], text) != null;
        }));
        return root[0];
    }

    /** The page of the order-online tab held by a fragment of this type. */
    private static View page(AppCompatActivity home, Class<?> type) {
        // The delivery and pickup pages are children of LocationFragment, so only its child
        // fragment manager is searched; the first fragment of the requested type supplies the
        // view.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof LocationFragment) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(f)) return f.getView();
                }
            }
        }
        // Reached when no child of the wanted type exists yet, for example before the tab has been
        // opened.
        throw new AssertionError("no page " + type);
    }

    private static View delivery(AppCompatActivity home) {
        return page(home, LocationFragment.DeliveryTabFragment.class);
    }

    private static void chooseInLatestDialog(int item) {
        // Clicks a list item by index in the latest framework AlertDialog; index 0 picks the first
        // date or the first time slot.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(item);
        Host.idle();
    }

    private static OrderDetails lastOrder(Activity activity) {
        // The order details that Order now and the slot picker save in shared preferences before
        // the menu opens.
        return SharedPreferenceUtil.getInstance(activity).getLastOrderDetails();
    }

    /**
     * The texts of the tab layout in display order, one per category tab.
     */
    private static List<String> menuTabs(Activity menu) {
        return Host.visibleTexts(menu.findViewById(R.id.tab_layout));
    }

    @Test
    public void deliveryFindsTheOutletOfTheDetectedLocation() {
        AppCompatActivity home = deliveryAt(INDIRANAGAR, "Indiranagar");

        // Delivery is serviceType 2; the outlet is looked up by the device coordinates.
        assertTrue(asked("GET /v1/location/brands/1/outlets/lat-long?serviceType=2&lat=12.979&lng=77.64"));
        List<String> texts = Host.visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("Delivery", "Pickup", "35 mins", "Order now", "Order for later")));
    }

    @Test
    public void deniedLocationPermissionAsksAgainFromTheDialogThenFindsTheOutlet() {
        AppCompatActivity home = openOrderOnline();
        // The permission is marked as needing a rationale, and the denial is then delivered by
        // hand with the request code LocationHelper uses, leading to the Location access denied
        // dialog.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        home.onRequestPermissionsResult(LocationHelper.LOCATION_PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        Host.idle();

        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.visibleTexts(dialog.getWindow().getDecorView()).contains("Location access denied"));
        // The permission and fix are supplied only now, so the later lookup shows that the
        // dialog's positive button retried the request.
        deviceAt(INDIRANAGAR);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();

        assertTrue(Host.waitFor(() -> Host.visibleTexts(home).contains("Indiranagar")));
        assertTrue(asked("GET /v1/location/brands/1/outlets/lat-long?serviceType=2"));
    }

    @Test
    public void deliveryToAChosenCityAndLocalityThenDetectedAgainFromTheSheet() {
        AppCompatActivity home = openOrderOnline();
        // With no device location, the delivery page offers Choose location, and the sheet's city
        // list comes from the areas request.
        tap(delivery(home), "Choose location");
        View sheet = sheetShowing(home, "Mumbai");
        assertTrue(asked("GET /v1/location/brands/1/areas?serviceType=2"));
        tap(sheet, "Bengaluru");
        // Edit goes back to the cities.
        tap(sheetShowing(home, "Koramangala"), "Edit");
        tap(sheetShowing(home, "Mumbai"), "Bengaluru");
        // Koramangala Kitchen (outlet 102) is closed at 14:00 and takes pre-orders only, so the
        // open check leads to Pre-order rather than Order now.
        tap(sheetShowing(home, "Koramangala"), "Koramangala");

        assertTrue(Host.waitFor(() -> Host.visibleTexts(home).contains("Pre-order")));
        assertTrue(asked("GET /v1/location/outlets/102/is-outlet-open?locationId=12&serviceType=2"));
        assertFalse(Host.visibleTexts(home).contains("Order now"));
        // The chosen city is kept in shared preferences.
        assertEquals("Bengaluru", SharedPreferenceUtil.getInstance(home).getCity().getCityName());

        // With a fix at Indiranagar, tapping the current locality reopens the sheet, and Detect
        // switches delivery to the open Indiranagar outlet.
        deviceAt(INDIRANAGAR);
        tap(delivery(home), "Koramangala");
        tap(sheetShowing(home, "Detect my location"), "Detect my location");
        assertTrue(Host.waitFor(() -> Host.visibleTexts(home).contains("Order now")));
        assertTrue(Host.visibleTexts(home).contains("Indiranagar"));
    }

    @Test
    public void orderNowSavesTheOrderAndOpensTheMenuWithItsCategoryTabs() {
        AppCompatActivity home = deliveryAt(INDIRANAGAR, "Indiranagar");
        tap(delivery(home), "Order now");

        Activity menu = Host.followStartedActivity();
        assertTrue(menu instanceof MenuActivity);
        // Order now asks for the menu with serviceId 2, outlet 101 and location 11, the values the
        // outlet lookup returned.
        assertTrue(asked("GET /v1/menu/brand/1?serviceId=2&outletId=101&locationId=11"));
        // The empty Desserts category gets no tab; the offers page comes last.
        assertEquals(List.of("Starters", "Mains", "Offers"), menuTabs(menu));
        assertTrue(Host.visibleTexts(menu).contains("Indiranagar"));
        OrderDetails order = lastOrder(menu);
        assertEquals(2, order.getServiceId());
        assertEquals(101, order.getOutletId());
        assertFalse(order.isPreorder());
    }

    @Test
    public void orderLaterPicksASlotAndOpensTheMenuForThatTime() {
        AppCompatActivity home = deliveryAt(INDIRANAGAR, "Indiranagar");
        tap(delivery(home), "Order for later");
        View picker = sheetShowing(home, "Set delivery time");
        tap(picker, "Choose a date");
        chooseInLatestDialog(0);
        tap(picker, "Choose a time");
        // The first slot starts an hour from now at the earliest: 15:00 in the brand's zone.
        chooseInLatestDialog(0);
        tap(picker, "Set delivery time");

        assertTrue(Host.followStartedActivity() instanceof MenuActivity);
        // 09:30 UTC is 15:00 at +05:30, one hour after the pinned 14:00; the menu request carries
        // that instant in epoch milliseconds as timeStamp.
        long firstSlot = Instant.parse("2026-12-17T09:30:00Z").toEpochMilli();
        assertTrue(asked("GET /v1/menu/brand/1?timeStamp=" + firstSlot + "&serviceId=2&outletId=101&locationId=11"));
        assertTrue(lastOrder(home).isPreorder());
    }

    @Test
    public void deliveryNotAvailableSwitchesToPickupNearestFirst() {
        // Whitefield Cafe takes pickup orders only.
        AppCompatActivity home = deliveryAt(new double[]{12.9698, 77.7500}, "Whitefield");
        // No outlet delivers to the Whitefield fix, so the delivery page suggests pickup instead
        // of offering Order now.
        assertTrue(Host.visibleTexts(home).contains("We don't deliver to this place yet. You can pick up your order from an outlet."));
        tap(delivery(home), "Pickup");

        assertTrue(Host.waitFor(() -> Host.visibleTexts(home).contains("Whitefield Cafe")));
        // Pickup is serviceType 1; the outlet list is fetched by coordinates and ordered nearest
        // first, which the indexOf comparison checks.
        assertTrue(asked("GET /v1/location/brands/1/outlets-cities?latitude=12.9698&longitude=77.75&serviceType=1"));
        List<String> texts = Host.visibleTexts(home);
        assertTrue(texts.toString(), texts.indexOf("Whitefield Cafe") < texts.indexOf("Indiranagar Kitchen"));
    }

    @Test
    public void pickupListsTheSavedCityNearestFirstThenAnotherCityFromTheSheet() {
        AppCompatActivity home = deliveryAt(INDIRANAGAR, "Indiranagar");
        // The Pickup tab is tapped through the whole window rather than the delivery page.
        tap(home.getWindow().getDecorView(), "Pickup");

        assertTrue(Host.waitFor(() -> Host.visibleTexts(home).contains("Koramangala Kitchen")));
        // Besides the coordinates, the request carries the saved city's id, limiting the list to
        // that city.
        assertTrue(asked("GET /v1/location/brands/1/outlets-cities?latitude=12.979&longitude=77.64&cityIds=1&serviceType=1"));
        List<String> texts = Host.visibleTexts(home);
        assertTrue(texts.toString(), texts.indexOf("Indiranagar Kitchen") < texts.indexOf("Koramangala Kitchen"));
        assertTrue(texts.contains("0.8 Kms away"));

        // The pickup page's choose_location control opens the city sheet; picking Mumbai replaces
        // the Bengaluru outlets.
        page(home, PickupFragment.class).findViewById(R.id.choose_location).performClick();
        tap(sheetShowing(home, "Mumbai"), "Mumbai");
        assertTrue(Host.waitFor(() -> Host.visibleTexts(home).contains("Bandra Kitchen")));
        assertFalse(Host.visibleTexts(home).contains("Indiranagar Kitchen"));

        // Detect finds the nearest city of the device.
        page(home, PickupFragment.class).findViewById(R.id.choose_location).performClick();
        tap(sheetShowing(home, "Detect my location"), "Detect my location");
        assertTrue(Host.waitFor(() -> Host.visibleTexts(home).contains("Indiranagar Kitchen")));
        // Detect asks for the nearest location by device coordinates and brings the Bengaluru
        // outlets back.
        assertTrue(asked("GET /v1/location/nearest-location?latitude=12.979&longitude=77.64"));
    }

    /**
     * The page is looked up once, straight after the tap, so the pickup fragment must already
     * exist by then; only the wait for the outlet name polls.
     */
    static View pickupAfterDeliveryAt(AppCompatActivity home, String outlet) {
        tap(home.getWindow().getDecorView(), "Pickup");
        View pickup = page(home, PickupFragment.class);
        assertTrue(Host.waitFor(() -> Host.visibleTexts(pickup).contains(outlet)));
        return pickup;
    }

    @Test
    public void outletRowsOpenThePickupSheetOrTheSlotPickerAsTheOutletAllows() {
        AppCompatActivity home = deliveryAt(INDIRANAGAR, "Indiranagar");
        View pickup = pickupAfterDeliveryAt(home, "Koramangala Kitchen");
        // At 14:00, Koramangala Kitchen shows the closed notice and a pre-order badge.
        assertTrue(Host.visibleTexts(pickup).containsAll(List.of("Outlet is currently closed. You can Pre-Order Now.", "PRE-ORDER", "Select")));

        // Closed and pre-order only: straight to the slot picker.
        tap(pickup, "Koramangala Kitchen");
        View picker = sheetShowing(home, "Set pickup time");
        // The pickup open check sends serviceType 1 and no locationId.
        assertTrue(asked("GET /v1/location/outlets/102/is-outlet-open?serviceType=1"));
        // Closes the slot picker so the next step starts with no sheet open.
        picker.findViewById(R.id.btn_close).performClick();
        Host.idle();

        // The nearest outlet's map.
        pickup.findViewById(R.id.map).performClick();
        Host.idle();
        // The map opens the now-or-later sheet for the nearest, open outlet.
        View nowOrLater = sheetShowing(home, "Pickup now");
        assertTrue(Host.visibleTexts(nowOrLater).contains("Pickup later"));
        tap(nowOrLater, "Pickup now");
        Activity menu = Host.followStartedActivity();
        // Pickup menus are requested with locationId 0 and serviceId 1.
        assertTrue(asked("GET /v1/menu/brand/1?serviceId=1&outletId=101&locationId=0"));
        assertTrue(Host.visibleTexts(menu).contains("Indiranagar Kitchen"));
        assertEquals(1, lastOrder(menu).getServiceId());
    }

    @Test
    public void tappingTheMenuTitleGoesBackToChangeTheLocation() {
        AppCompatActivity home = deliveryAt(INDIRANAGAR, "Indiranagar");
        tap(delivery(home), "Order now");
        Activity menu = Host.followStartedActivity();

        tap(menu.findViewById(R.id.toolbar), "Indiranagar");
        // Tapping the locality in the toolbar finishes the menu, returning to the home screen to
        // change the location.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aClosedOutletTakesNoOrderNowAndPreOrdersOnlyWhileSlotsAreLeft() {
        // 23:30 in the brand's zone: Indiranagar Kitchen closed at 23:00.
        server.state().setClock(Clock.fixed(Instant.parse("2026-12-17T18:00:00Z"), ZoneOffset.UTC));
        // The clock is already at 23:30 before launch, so the first lookup already sees the outlet
        // as closed.
        AppCompatActivity home = deliveryAt(INDIRANAGAR, "Indiranagar");
        List<String> texts = Host.visibleTexts(delivery(home));
        assertTrue(texts.toString(), texts.containsAll(List.of("Outlet closed", "The outlet is closed now. It takes orders from 10:00 to 23:00.", "Order for later")));
        // Order now is still laid out but is not clickable.
        assertFalse(delivery(home).findViewById(R.id.order_now).isClickable());

        // Slots only for today, and none of today's is left.
        server.state().location().addProperty("preOrderDays", 1);
        // After preOrderDays is set to 1, re-detecting reloads the outlet so the new value
        // applies; at 23:30 no slot is left today, so Order for later disappears.
        tap(delivery(home), "Indiranagar");
        tap(sheetShowing(home, "Detect my location"), "Detect my location");
        assertTrue(Host.waitFor(() -> !Host.visibleTexts(delivery(home)).contains("Order for later")));
        assertTrue(Host.visibleTexts(delivery(home)).contains("Outlet closed"));
    }

    @Test
    public void aPreOrderOnlyOutletWithNoSlotsLeftCannotBeOrderedFrom() {
        server.state().setClock(Clock.fixed(Instant.parse("2026-12-17T18:00:00Z"), ZoneOffset.UTC));
        server.state().location().addProperty("preOrderDays", 1);
        AppCompatActivity home = deliveryAt(INDIRANAGAR, "Indiranagar");
        View pickup = pickupAfterDeliveryAt(home, "Koramangala Kitchen");

        tap(pickup, "Koramangala Kitchen");
        // With no slot left, the pre-order-only outlet cannot open the picker, and the toast is
        // the only feedback.
        assertTrue(Host.waitFor(() -> "Sorry we don't have enough data to process your request.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(asked("GET /v1/location/outlets/102/is-outlet-open?serviceType=1"));
    }
}
