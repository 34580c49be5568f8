/*
 * Drives the events module end to end under Robolectric against a local HTTP server started for
 * each test. The app is launched from SplashActivity and the Events tab opened, then taps on real
 * views walk through the event page, ticket selection, payment and My Events. The helpers chain in
 * that order: openEventsTab feeds open, selectTickets and openPayment, so every test starts from
 * the launcher. Outcomes are checked on screen through visible texts, toasts and dialogs, and on
 * the server through call, which queries its JSON endpoints directly. App and server bookings all
 * belong to user 101.
 */
package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.host.Host;
import standin.server.StandInServer;
import teldevik.com.tap.commons.RetryFragment;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.events.activities.EventsFAQActivity;
import teldevik.com.tap.events.activities.EventsGalleryActivity;
import teldevik.com.tap.events.activities.EventsPayNowActivity;
import teldevik.com.tap.events.activities.MyEventsActivity;
import teldevik.com.tap.events.activities.TermsAndConditionsActivity;
import teldevik.com.tap.orderonline.activities.PayserveActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.splash.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * Started before and stopped after each test; call builds every request URL from this server's
     * base URL.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        // isShowing is static, so it keeps its value across tests in the same JVM; clearing it
        // stops a retry dialog flagged by an earlier test from carrying into this one.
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
        // Finds the Events tab by its title rather than by a fixed index, since the tab order can
        // change with the server's module list. If no item has that title, the index runs past the
        // menu and getItem throws IndexOutOfBoundsException.
        int events = 0;
        while (!"Events".equals(tabs.getMenu().getItem(events).getTitle().toString())) events++;
        // Clicks the item's own view, found by its item id, so the navigation's selection handling
        // runs as it would for a user tap.
        tabs.findViewById(tabs.getMenu().getItem(events).getItemId()).performClick();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.events_list);
        // Waits for exactly three rows; the tests address events by row position 0, 1 and 2 in
        // this order.
        waitForRows(list, 3);
        return list;
    }

    /** Scrolls the list to the row and taps it: the screen the app opens. */
    private static Activity open(RecyclerView list, int row) {
        // A row that is off screen has no view holder, so findViewHolderForAdapterPosition would
        // return null; scrolling and then idling lets the layout pass bind the row first.
        list.scrollToPosition(row);
        Host.idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return Host.followStartedActivity();
    }

    private static void logIn(Activity activity) {
        // The brand user id here and the "101" key given to loginUser match the userId used by
        // bookingsOfUser and bookOnServer, so bookings made in the app and on the server belong to
        // the same user.
        UserVerifiedModel user = new Gson().fromJson(
                "{\"brandUserId\":101,\"userFullName\":\"Asha Rao\",\"userEmail\":\"asha@example.com\",\"userMobile\":\"9876543210\"}",
                UserVerifiedModel.class);
        SharedPreferenceUtil.getInstance(activity).loginUser("101", user);
    }

    private static void confirmDialog() {
        // Assumes the latest dialog is an AlertDialog; the positive button confirms, and idling
        // lets the work it starts run before the caller asserts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    private JsonObject call(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        // A null body sends no request body. An empty string, as in the cancel call, still marks
        // the request as having output and writes nothing.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for error status codes, so responses of 400 and above are read
        // from the error stream; this is how refusals such as the cancel error message reach the
        // assertions as JSON.
        InputStream stream = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try (Reader in = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** Tickets left of a ticket type on the server. */
    private int ticketsLeft(int event, int type) throws Exception {
        // event and type are positions in the server's result and ticketTypes arrays, not the ids
        // that bookOnServer sends to bookTickets.
        JsonObject e = call("GET", "/v1/events/getEvents", null).getAsJsonArray("result").get(event).getAsJsonObject();
        return e.getAsJsonArray("ticketTypes").get(type).getAsJsonObject().get("ticketsLeft").getAsInt();
    }

    private JsonArray bookingsOfUser() throws Exception {
        return call("GET", "/v1/events/myEvents?userId=101", null).getAsJsonArray("result");
    }

    private static View row(RecyclerView list, int row) {
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** From the event's page: Book, then + on the ticket type as often as given. */
    private static Activity selectTickets(Activity event, int type, int times) {
        ((ViewGroup) event.findViewById(R.id.button_container)).getChildAt(0).performClick();
        // Clicking the first child of button_container, the Book button, starts the ticket
        // selection screen followed here; openBookedTickets uses the second child instead.
        Activity selection = Host.followStartedActivity();
        RecyclerView tickets = (RecyclerView) selection.findViewById(R.id.container);
        // times may be 0, which only opens the selection. Idling after each tap lets that tap's
        // update finish before the next one.
        for (int i = 0; i < times; i++) {
            row(tickets, type).findViewById(R.id.add).performClick();
            Host.idle();
        }
        return selection;
    }

    private static void waitForRows(RecyclerView list, int rows) {
        // Requires an exact count, not a minimum; a list that settles on more or fewer rows makes
        // Host.waitFor return false and the assertion fail.
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows));
    }

    /** Logged in, from the Events tab: the event's page, Book, the tickets chosen, Pay Now. */
    private Activity openPayment(int event, int type, int count) {
        RecyclerView list = openEventsTab();
        // Logs in from the home activity before the event is opened, so the payment step finds a
        // logged-in user and shows that user's name.
        logIn((Activity) list.getContext());
        Activity selection = selectTickets(open(list, event), type, count);
        selection.findViewById(R.id.paynow).performClick();
        return Host.followStartedActivity();
    }

    /** Logged in, from the Events tab: My Events with one booking, its page and its tickets. */
    private Activity openBookedTickets(String... rowTexts) {
        RecyclerView list = openEventsTab();
        Activity home = (Activity) list.getContext();
        logIn(home);
        home.findViewById(R.id.my_events).performClick();
        Activity myEvents = Host.followStartedActivity();
        RecyclerView bookings = (RecyclerView) myEvents.findViewById(R.id.my_events_list);
        waitForRows(bookings, 1);
        // rowTexts are checked on the My Events list itself, before its single booking is opened.
        assertTrue(Host.visibleTexts(myEvents).containsAll(List.of(rowTexts)));
        Activity booking = open(bookings, 0);
        ((ViewGroup) booking.findViewById(R.id.button_container)).getChildAt(1).performClick();
        // The second child of the booking's button_container opens its tickets; idling lets them
        // show before the caller asserts on them.
        Host.idle();
        return booking;
    }

    /** Taps Pay Now / Book Now on the payment step and confirms. */
    private static void payAndConfirm(Activity payNow) {
        payNow.findViewById(R.id.paynow).performClick();
        Host.idle();
        // The confirmation dialog must be showing with this message before confirmDialog presses
        // its positive button.
        assertEquals("Confirm Booking?", dialogMessage());
        confirmDialog();
    }

    @Test
    public void eventsTabListsTheEventsAndOpensTheirDetails() {
        RecyclerView list = openEventsTab();
        // Row 0 is a public event priced from 500; row 2 further down is invite-only and sold out.
        Activity jazz = open(list, 0);

        assertTrue(jazz instanceof EventsDetailsActivity);
        assertTrue(Host.visibleTexts(jazz).containsAll(List.of("Jazz Night", "From 500", "Book Now")));
        assertFalse(Host.visibleTexts(jazz).contains("Invite only"));
        // Add to calendar fires an ACTION_INSERT intent carrying the event title; directions then
        // fire a geo URI with the venue's coordinates.
        jazz.findViewById(R.id.add_to_calendar).performClick();
        Intent calendar = shadowOf(jazz).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Jazz Night", calendar.getStringExtra(CalendarContract.Events.TITLE));
        jazz.findViewById(R.id.directions).performClick();
        assertTrue(shadowOf(jazz).getNextStartedActivity().getData().toString().startsWith("geo:0,0?q=12.9719,77.6412"));

        Activity wine = open(list, 2);
        assertTrue(Host.visibleTexts(wine).containsAll(List.of("Wine Tasting", "Invite only", "Sold Out")));
        ((ViewGroup) wine.findViewById(R.id.button_container)).getChildAt(0).performClick();
        // Book on a sold-out event shows a toast and starts nothing; the shorter wait passed to
        // followStartedActivity keeps the null check from stalling the test.
        assertEquals("Sold Out", ShadowToast.getTextOfLatestToast());
        assertNull(Host.followStartedActivity(300));
    }

    @Test
    public void optionsSheetOpensTheGalleryTheFaqAndTheTerms() {
        Activity jazz = open(openEventsTab(), 0);
        ArrayList<View> found = new ArrayList<View>();
        // The options sheet opens from the view whose content description is More options; that
        // same view is clicked again for each of the three options.
        jazz.getWindow().getDecorView().findViewsWithText(found, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        found.get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_gallery).performClick();
        Activity gallery = Host.followStartedActivity();
        assertTrue(gallery instanceof EventsGalleryActivity);
        RecyclerView images = (RecyclerView) gallery.findViewById(R.id.recycler_view);
        // The gallery holds three images, and tapping the second opens a dialog.
        assertEquals(3, images.getAdapter().getItemCount());
        row(images, 1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        found.get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_faq).performClick();
        Activity faq = Host.followStartedActivity();
        assertTrue(faq instanceof EventsFAQActivity);
        assertTrue(Host.visibleTexts(faq).contains("Is there parking?"));

        found.get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_terms).performClick();
        Activity terms = Host.followStartedActivity();
        assertTrue(terms instanceof TermsAndConditionsActivity);
        // Relies on visibleTexts listing the heading before the terms body.
        assertEquals("Terms and Conditions", Host.visibleTexts(terms).get(0));
        assertTrue(Host.visibleTexts(terms).get(1).startsWith("Tickets are valid for one entry."));
    }

    @Test
    public void ticketSelectionStopsAtTheTicketsLeftAndNeedsOneTicket() {
        Activity jazz = open(openEventsTab(), 0);
        Activity selection = selectTickets(jazz, 0, 0);

        // With zero tickets chosen, Pay Now shows a dialog and opens no payment screen.
        selection.findViewById(R.id.paynow).performClick();
        Host.idle();
        assertEquals("You need to select atleast one ticket to proceed.", dialogMessage());
        assertNull(Host.followStartedActivity(300));

        RecyclerView tickets = (RecyclerView) selection.findViewById(R.id.container);
        // Four taps against three tickets left: the fourth is refused with a toast, the count
        // stays 3 and the total is 3 × 500 = INR 1500.
        for (int i = 0; i < 4; i++) {
            row(tickets, 0).findViewById(R.id.add).performClick();
            Host.idle();
        }
        assertEquals("Only 3 ticket(s) are available", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.visibleTexts(selection).containsAll(List.of("3", "INR 1500")));

        selection.findViewById(R.id.paynow).performClick();
        assertTrue(Host.followStartedActivity() instanceof EventsPayNowActivity);
    }

    @Test
    public void freeEventIsBookedAtOnce() throws Exception {
        // Event row 1 is free, so the payment step shows Book Now and no vendor is picked before
        // confirming.
        Activity payNow = openPayment(1, 0, 2);
        assertTrue(Host.visibleTexts(payNow).containsAll(List.of("Asha Rao", "2 ticket(s)", "Book Now")));

        payAndConfirm(payNow);
        assertTrue(Host.waitFor(() -> "Your tickets are booked.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Host.followStartedActivity() instanceof MyEventsActivity);
        // Two tickets booked leaves 8 of this ticket type; the cancel test finds 10 at the same
        // row and type once its two tickets are returned.
        assertEquals(8, ticketsLeft(1, 0));
        JsonObject booking = bookingsOfUser().get(0).getAsJsonObject();
        assertEquals(2, booking.get("status").getAsInt());
        assertEquals(2, booking.get("noOfTickets").getAsInt());
    }

    @Test
    public void paidEventGoesThroughTheGatewayWhichLeavesItUnpaid() throws Exception {
        Activity payNow = openPayment(0, 0, 1);
        RecyclerView vendors = (RecyclerView) payNow.findViewById(R.id.payment_container);
        // The vendor list loads two rows. Row 0 switches the button to Pay Now, while row 1, used
        // in the next test, gives Book Now.
        waitForRows(vendors, 2);
        row(vendors, 0).performClick();
        assertEquals("Pay Now", ((TextView) payNow.findViewById(R.id.paynow)).getText().toString());

        payAndConfirm(payNow);
        Activity gateway = Host.followStartedActivity();
        assertTrue(gateway instanceof PayserveActivity);
        // The gateway screen finishes itself, and returnResult passes its result back to payNow,
        // which then shows a dialog containing TX1001 and records no booking for the user.
        assertTrue(Host.waitFor(gateway::isFinishing));
        Host.returnResult(payNow, gateway);
        assertTrue(Host.waitFor(() -> dialogMessage().contains("TX1001")));
        assertEquals(0, bookingsOfUser().size());
    }

    @Test
    public void bookingMoreTicketsThanAreLeftShowsTheServersRefusal() throws Exception {
        Activity payNow = openPayment(0, 0, 3);
        RecyclerView vendors = (RecyclerView) payNow.findViewById(R.id.payment_container);
        waitForRows(vendors, 2);
        // Another user, 102, books 2 of the 3 tickets left straight on the server after the app
        // has chosen 3, so only 1 remains when the app's booking arrives. The request is never
        // validated, yet the final check shows those tickets stay taken.
        call("POST", "/v1/events/bookTickets", "{\"eventId\":1,\"tickets\":[{\"ticketTypeId\":1,\"count\":2}],\"userDetails\":{\"userId\":102},\"vendorId\":2}");

        row(vendors, 1).performClick();
        assertEquals("Book Now", ((TextView) payNow.findViewById(R.id.paynow)).getText().toString());
        payAndConfirm(payNow);
        // The server's refusal names the single ticket left, and the failed app booking leaves
        // that count at 1.
        assertTrue(Host.waitFor(() -> dialogMessage().equals("Only 1 Regular ticket(s) are left")));
        assertEquals(1, ticketsLeft(0, 0));
    }

    /** Books through the server as another device would have. */
    private void bookOnServer(int event, int type, int count, Integer vendor) throws Exception {
        // The nullable vendor is concatenated into the JSON, so null is sent as a JSON null. The
        // result's transactionId is then needed by the validate call below.
        JsonObject result = call("POST", "/v1/events/bookTickets", "{\"eventId\":" + event + ",\"tickets\":[{\"ticketTypeId\":" + type
                + ",\"count\":" + count + "}],\"userDetails\":{\"userId\":101},\"vendorId\":" + vendor + "}").getAsJsonObject("result");
        // The amount is 0 without a vendor and 500 per ticket otherwise, e.g. count 1 with vendor
        // 2 validates 500.
        call("POST", "/v1/events/validate/" + result.get("transactionId").getAsString(), "{\"amount\":" + (vendor == null ? 0 : 500 * count) + "}");
    }

    @Test
    public void myEventsListsTheBookingsAndCancelsOne() throws Exception {
        // Event id 2, ticket type 3 and no vendor, two tickets as user 101; My Events then lists
        // this as its only booking.
        bookOnServer(2, 3, 2, null);
        Activity booking = openBookedTickets("Pasta Workshop", "2 Tickets Booked");
        assertTrue(Host.visibleTexts(booking).containsAll(List.of("2 ticket(s)", "Cancel Booking")));
        ArrayList<View> cancel = new ArrayList<View>();
        // Cancel Booking is found by its text in the booking screen's view tree.
        booking.getWindow().getDecorView().findViewsWithText(cancel, "Cancel Booking", View.FIND_VIEWS_WITH_TEXT);
        cancel.get(0).performClick();
        Host.idle();
        confirmDialog();

        assertTrue(Host.waitFor(() -> Host.visibleTexts(booking).contains("Booking Cancelled")));
        assertFalse(Host.visibleTexts(booking).contains("Cancel Booking"));
        // After the cancel, the user's booking reports status 5 and event row 1, type 0 has 10
        // tickets left.
        assertEquals(5, bookingsOfUser().get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(10, ticketsLeft(1, 0));
    }

    @Test
    public void bookingOfAnEventWithoutCancellationOffersNoCancel() throws Exception {
        // Event id 1, ticket type 1 and vendor 2, validated for 500.
        bookOnServer(1, 1, 1, 2);
        Activity booking = openBookedTickets("Jazz Night", "1 Ticket Booked");
        assertTrue(Host.visibleTexts(booking).contains("1 ticket(s)"));
        assertFalse(Host.visibleTexts(booking).contains("Cancel Booking"));
        // The server refuses the cancel itself too, not only the booking screen by hiding the
        // button.
        assertEquals("Bookings of this event cannot be cancelled",
                call("POST", "/v1/events/cancelBooking/1?userId=101", "").getAsJsonObject("error").get("message").getAsString());
    }
}
