/*
 * Drives orders from the menu through the cart, the login sheet, the address chooser, the payment
 * screen and the thank-you or failure screen. Every test has its own server whose clock is fixed
 * in setUp; placeCashOrderAt moves it to test an expired login and a closed outlet. The test
 * reuses the helpers of AccountTest, MenuCartTest and LocationTest and checks the server's orders
 * under 1001, its carts, and the order lists and loyalty history the app shows. The static flags
 * of RetryFragment, LoginPresenter and LoyaltyUtils are reset before each test.
 */
package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

import standin.host.Host;
import standin.server.StandInServer;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.RetryFragment;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.activities.OrderOnlinePaymentActivity;
import teldevik.com.tap.orderonline.activities.ThankYouActivity;
import teldevik.com.tap.orderonline.models.ordermodels.PaymentResponse;

/**
 * Checkout, each job from the menu (see MenuCartTest): a cart of one Paneer Tikka, delivered to
 * Asha's home address, paid on the payment screen and ended on the thank-you screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CheckoutTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        // A fixed clock keeps order times deterministic, so the My Orders row can be matched by
        // its exact time text.
        server.state().setClock(Clock.fixed(Instant.parse("2026-12-17T08:30:00Z"), ZoneOffset.UTC));
        RetryFragment.isShowing = false;
        teldevik.com.tap.orderonline.presentor.LoginPresenter.isShowingLogin = false;
        // Cleared with the other static flags so no menu card is carried over from an earlier
        // test.
        teldevik.com.tap.loyalty.LoyaltyUtils.lastMenuCard = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs Asha in on the login sheet that checkout opened. */
    private static void logIn(AppCompatActivity activity) {
        BottomSheetWithActionBar[] sheet = new BottomSheetWithActionBar[1];
        assertTrue(Host.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof BottomSheetWithActionBar && ((BottomSheetWithActionBar) f).isShowing
                        && f.getView() != null && f.getView().findViewById(R.id.sheet_content) != null
                        && DataBindingUtil.getBinding(((ViewGroup) f.getView().findViewById(R.id.sheet_content)).getChildAt(0)) instanceof LoginView) {
                    sheet[0] = (BottomSheetWithActionBar) f;
                }
            }
            return sheet[0] != null;
        }));
        LoginView form = DataBindingUtil.getBinding(((ViewGroup) sheet[0].getView().findViewById(R.id.sheet_content)).getChildAt(0));
        assertTrue(AccountTest.enterNumber(form, "+91" + AccountTest.ASHA));
        form.password.setText("secret1");
        form.login.performClick();
        // Waits on the sheet's own flag, because the activity here need not be a ProfileActivity
        // as sheet() requires.
        assertTrue(Host.waitFor(() -> !sheet[0].isShowing));
    }

    /** From the menu with one Paneer Tikka, through checkout, login and the address, to payment. */
    private static OrderOnlinePaymentActivity openPayment() {
        return openPayment(false);
    }

    /** As openPayment(), or logged in first, redeeming the points in the cart. */
    private static OrderOnlinePaymentActivity openPayment(boolean redeemPoints) {
        if (redeemPoints) AccountTest.loggedInProfile();
        MenuActivity menu = MenuCartTest.openMenu();
        MenuCartTest.clickInRow(menu, "Paneer Tikka", "Add", "1");
        Host.clickText(menu.findViewById(R.id.checkout), "Checkout");
        View cart = MenuCartTest.dialogShowing(menu, "My Cart");
        if (redeemPoints) {
            cart.findViewById(R.id.loyalty_applied).performClick();
            assertTrue(Host.waitFor(() -> Host.visibleTexts(cart).contains("Loyalty Discount ")));
        }
        Host.clickText(cart, "Checkout");
        if (!redeemPoints) logIn(menu);
        Activity chooser = Host.followStartedActivity();
        // The chooser loads saved addresses from the server, so it waits for the home address
        // before picking it.
        assertTrue(Host.waitFor(() -> Host.visibleTexts(chooser).toString().contains("12 Lake Road")));
        Host.clickText(chooser, "Home");
        assertTrue(chooser.isFinishing());
        // The chooser's result goes back to the menu, which then starts the payment screen.
        Host.returnResult(menu, chooser);
        OrderOnlinePaymentActivity payment = (OrderOnlinePaymentActivity) Host.followStartedActivity();
        assertTrue(Host.waitFor(() -> Host.visibleTexts(payment).contains("Cash on Delivery")));
        return payment;
    }

    /** The texts of My Orders, opened from More → Profile once its first page is shown. */
    private static List<String> myOrders() {
        Host.clickText(AccountTest.openProfile(), "My Orders");
        Activity orders = Host.followStartedActivity();
        // Waits for a row starting with "LT1012 " as the sign that the list's first page has
        // loaded, then reads all of its texts once.
        assertTrue(Host.waitFor(() -> Host.visibleTexts(orders).stream().anyMatch(text -> text.startsWith("LT1012 "))));
        return Host.visibleTexts(orders);
    }

    /** The order the server made last. */
    private JsonObject lastOrder() {
        List<JsonObject> orders = server.orders().orders(1001);
        // Throws IndexOutOfBoundsException when 1001 has no orders.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void checkoutLogsInChoosesTheAddressAndShowsThePaymentScreen() {
        OrderOnlinePaymentActivity payment = openPayment();
        List<String> texts = Host.visibleTexts(payment);
        // The message argument prints every visible text if any expected one is missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("Total payable", "INR 231.0", "Pay Online", "Cash on Delivery", "Place Order")));
        Host.clickText(payment, "View Summary");
        assertTrue(Host.visibleTexts(MenuCartTest.dialogShowing(payment, "Order Summary")).contains("Paneer Tikka"));
    }

    @Test
    public void cashOnDeliveryAsksForChangeThenPlacesTheOrderAndThanks() {
        OrderOnlinePaymentActivity payment = openPayment();
        int before = server.orders().orders(1001).size();
        Host.clickText(payment, "Cash on Delivery");
        Host.clickText(payment, "Place Order");
        View change = MenuCartTest.dialogShowing(payment, "Bring Change for (Optional)");
        assertTrue(Host.visibleTexts(change).containsAll(List.of("INR 500", "INR 1000", "INR 2000", "Skip")));
        Host.clickText(change, "INR 500");

        ThankYouActivity thanks = (ThankYouActivity) Host.followStartedActivity();
        assertTrue(Host.waitFor(() -> Host.visibleTexts(thanks).containsAll(List.of("Thank you for your order!", "Track your Order"))));
        assertTrue(payment.isFinishing());
        // One new order exists, with the chosen change amount, the total shown on the payment
        // screen, and serviceType 2; the pickup test below gets 1 and no address.
        assertEquals(before + 1, server.orders().orders(1001).size());
        JsonObject order = lastOrder();
        assertEquals("12", order.get("vendorId").getAsString());
        assertEquals("500", order.get("changeAmountKey").getAsString());
        assertEquals(231.0, order.get("amount").getAsDouble(), 0.001);
        assertEquals(2, order.get("serviceType").getAsInt());
        // Placing the order emptied the server-side cart.
        assertTrue(server.cart().carts().values().iterator().next().lines.isEmpty());

        assertTrue(Host.visibleTexts(thanks).contains("You earn Tap Rewards points on order " + order.get("ltOrderId").getAsString() + "."));
        List<String> orders = myOrders();
        int row = orders.indexOf(order.get("ltOrderId").getAsString() + " · 17 Dec 2026, 8:30 AM");
        // A row is its id and time line, one more entry, then total and service, so the two
        // entries from row + 2 are read.
        assertEquals(List.of("Total 231.0", "Delivery · Indiranagar Kitchen"), orders.subList(row + 2, row + 4));

        Host.clickText(thanks, "Track your Order");
        Activity details = Host.followStartedActivity();
        assertTrue(details instanceof teldevik.com.tap.ordertracking.activity.OrderDetailActivity);
        assertEquals(order.get("ltOrderId").getAsString(), details.getIntent().getStringExtra("orderid"));
        Host.clickText(thanks, "Back to Home");
        Activity home = Host.followStartedActivity();
        assertTrue(home instanceof teldevik.com.tap.orderonline.activities.HomeActivity);
        // Back to Home asks for tab 0, the first tab.
        assertEquals(0, home.getIntent().getIntExtra("selected", -1));
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void skippingTheChangePlacesTheOrderWithoutIt() {
        OrderOnlinePaymentActivity payment = openPayment();
        Host.clickText(payment, "Cash on Delivery");
        Host.clickText(payment, "Place Order");
        Host.clickText(MenuCartTest.dialogShowing(payment, "Bring Change for (Optional)"), "Skip");
        assertTrue(Host.followStartedActivity() instanceof ThankYouActivity);
        // A skipped change leaves the key out, or sets it to JSON null.
        assertTrue(lastOrder().get("changeAmountKey") == null || lastOrder().get("changeAmountKey").isJsonNull());
    }

    /** Places a cash order without change once the server's clock reads this instant. */
    private void placeCashOrderAt(OrderOnlinePaymentActivity payment, String instant) {
        // Set before the clicks, so the server checks the login and outlet hours at this instant.
        server.state().setClock(Clock.fixed(Instant.parse(instant), ZoneOffset.UTC));
        Host.clickText(payment, "Cash on Delivery");
        Host.clickText(payment, "Place Order");
        Host.clickText(MenuCartTest.dialogShowing(payment, "Bring Change for (Optional)"), "Skip");
    }

    @Test
    public void aLoginThatEndedBeforePlaceOrderLogsInAgainAndPlacesTheOrder() {
        OrderOnlinePaymentActivity payment = openPayment();
        int before = server.orders().orders(1001).size();
        // More than a day after setUp's instant, so the login has expired. A new login lets the
        // order go through, and it is placed once.
        placeCashOrderAt(payment, "2026-12-18T08:31:00Z");
        assertTrue(Host.waitFor(() -> "Please login again".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        logIn(payment);
        assertTrue(Host.followStartedActivity() instanceof ThankYouActivity);
        assertEquals(before + 1, server.orders().orders(1001).size());
    }

    @Test
    public void placingAnOrderAfterTheOutletClosedGoesBackToChooseTheLocation() {
        OrderOnlinePaymentActivity payment = openPayment();
        int before = server.orders().orders(1001).size();
        // The outlet is closed at this hour: the app goes to Home on tab 1, Order Online, and no
        // order is made.
        placeCashOrderAt(payment, "2026-12-17T18:00:00Z");
        Activity home = Host.followStartedActivity();
        assertTrue(home instanceof teldevik.com.tap.orderonline.activities.HomeActivity);
        assertEquals(1, home.getIntent().getIntExtra("selected", 0));
        assertTrue(payment.isFinishing());
        assertEquals(before, server.orders().orders(1001).size());
    }

    @Test
    public void aPickupOrderGoesFromTheCartToPaymentWithoutAnAddress() {
        AppCompatActivity home = LocationTest.deliveryAt(LocationTest.INDIRANAGAR, "Indiranagar");
        // Pickup comes from the location screens; after the cart, the payment screen opens with no
        // address chooser.
        LocationTest.pickupAfterDeliveryAt(home, "Koramangala Kitchen").findViewById(R.id.map).performClick();
        LocationTest.tap(LocationTest.sheetShowing(home, "Pickup now"), "Pickup now");
        MenuActivity menu = (MenuActivity) Host.followStartedActivity();
        MenuCartTest.clickInRow(menu, "Paneer Tikka", "Add", "1");
        Host.clickText(menu.findViewById(R.id.checkout), "Checkout");
        Host.clickText(MenuCartTest.dialogShowing(menu, "My Cart"), "Checkout");
        logIn(menu);
        OrderOnlinePaymentActivity payment = (OrderOnlinePaymentActivity) Host.followStartedActivity();
        assertTrue(Host.waitFor(() -> Host.visibleTexts(payment).contains("Cash on Delivery")));
        placeCashOrderAt(payment, "2026-12-17T08:30:00Z");
        assertTrue(Host.followStartedActivity() instanceof ThankYouActivity);
        assertEquals(1, lastOrder().get("serviceType").getAsInt());
        // A pickup order carries serviceType 1 and no address field.
        assertTrue(lastOrder().get("address") == null);
    }

    @Test
    public void placingAnOrderWithoutAPaymentMethodIsRefused() {
        OrderOnlinePaymentActivity payment = openPayment();
        int before = server.orders().orders(1001).size();
        Host.clickText(payment, "Place Order");
        android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // With no method chosen, an alert refuses the order; nothing reaches the server and
        // payment stays open.
        assertTrue(Host.visibleTexts(alert.getWindow().getDecorView()).containsAll(List.of("Choose a payment method", "Please choose how you want to pay for the order.")));
        assertEquals(before, server.orders().orders(1001).size());
        assertTrue(!payment.isFinishing());
    }

    /** Pay Online, Place Order: the gateway's page opens for the order made, and answers. */
    private Activity payOnline(OrderOnlinePaymentActivity payment) {
        Host.clickText(payment, "Pay Online");
        // The order is created on the server before the gateway opens, so its ltOrderId is the
        // reference passed to the gateway page.
        Host.clickText(payment, "Place Order");
        Activity gateway = Host.followStartedActivity();
        assertTrue(gateway instanceof teldevik.com.tap.orderonline.activities.PayserveActivity);
        assertEquals(lastOrder().get("ltOrderId").getAsString(), gateway.getIntent().getStringExtra("reference"));
        // The signature is "sig-" followed by the order id.
        assertEquals("sig-" + lastOrder().get("ltOrderId").getAsString(), gateway.getIntent().getStringExtra("signature"));
        assertTrue(Host.waitFor(gateway::isFinishing));
        // The stand-in gateway answers unpaid.
        PaymentResponse answer = org.robolectric.Shadows.shadowOf(gateway).getResultIntent().getParcelableExtra("payserve_result_key");
        assertEquals(false, answer.getStatus());
        return gateway;
    }

    @Test
    public void anUnpaidOnlinePaymentShowsTheFailureAndRetryPaysAgain() {
        OrderOnlinePaymentActivity payment = openPayment();
        Activity gateway = payOnline(payment);
        Host.returnResult(payment, gateway);

        // An unpaid answer opens ThankYouActivity in its failure state, with Retry and no thanks,
        // while payment stays open.
        ThankYouActivity failure = (ThankYouActivity) Host.followStartedActivity();
        assertTrue(Host.waitFor(() -> Host.visibleTexts(failure).contains("Retry")));
        assertTrue(!Host.visibleTexts(failure).contains("Thank you for your order!"));
        assertTrue(!payment.isFinishing());
        Host.clickText(failure, "Retry");
        assertTrue(failure.isFinishing());

        // The cart is kept for the unpaid order, so the payment is tried again; a paid answer thanks.
        Activity again = payOnline(payment);
        // A retry creates a new order with a new reference instead of paying the first one again.
        assertTrue(!again.getIntent().getStringExtra("reference").equals(gateway.getIntent().getStringExtra("reference")));
        // A paid answer is fed straight into payment, in place of the gateway's unpaid one.
        org.robolectric.Shadows.shadowOf(payment).receiveResult(again.getIntent(), Activity.RESULT_OK,
                new android.content.Intent().putExtra("payserve_result_key", new PaymentResponse(true)));
        ThankYouActivity thanks = (ThankYouActivity) Host.followStartedActivity();
        assertTrue(Host.waitFor(() -> Host.visibleTexts(thanks).contains("Thank you for your order!")));
        // Neither order is listed while it awaits the gateway's payment.
        List<String> orders = myOrders();
        assertTrue(orders.stream().noneMatch(text -> text.startsWith(gateway.getIntent().getStringExtra("reference") + " ")
                || text.startsWith(again.getIntent().getStringExtra("reference") + " ")));
    }

    @Test
    public void aCashOrderWithPointsRedeemedTakesThemOffTheUsersPoints() {
        OrderOnlinePaymentActivity payment = openPayment(true);
        // Redeeming lowers the total from 231.0 to 171.0.
        assertTrue(Host.visibleTexts(payment).contains("INR 171.0"));
        placeCashOrderAt(payment, "2026-12-17T08:30:00Z");
        assertTrue(Host.followStartedActivity() instanceof ThankYouActivity);

        Activity loyalty = Host.openModule("Loyalty");
        assertTrue(Host.waitFor(() -> Host.visibleTexts(loyalty).contains("0 points")));
        List<String> history = Host.visibleTexts(loyalty);
        int newest = history.indexOf("Redeemed on order " + lastOrder().get("ltOrderId").getAsString());
        // The history row for this order is followed by one entry, then the points taken off and
        // the balance after.
        assertEquals(List.of("-120", "Balance 0"), history.subList(newest + 2, newest + 4));
        // Profile shows the points that the next login brings.
        teldevik.com.tap.profile.activity.ProfileActivity profile = AccountTest.openProfile();
        // Logs out through bc3 and its confirmation so that the next login loads the points again.
        AccountTest.profilePage(profile).content.bc3.performClick();
        AccountTest.confirm();
        List<String> texts = Host.visibleTexts(AccountTest.loggedInProfile());
        // The points value is the text right after its label.
        assertEquals("0", texts.get(texts.indexOf("Tap Rewards") + 1));
    }

    @Test
    public void theGatewayPageRecreatedDuringThePaymentPostsItOnce() throws Exception {
        OrderOnlinePaymentActivity payment = openPayment();
        Host.clickText(payment, "Pay Online");
        Host.clickText(payment, "Place Order");
        android.content.Intent[] page = new android.content.Intent[1];
        // The one-element array keeps the intent found in the lambda; intents with no component
        // are skipped.
        assertTrue(Host.waitFor(() -> (page[0] = org.robolectric.Shadows.shadowOf(payment.getApplication()).getNextStartedActivity()) != null
                && page[0].getComponent() != null));
        // A gateway site that holds each payment posted to it unanswered.
        Activity gateway;
        // Port 0 takes a free local port. The socket accepts connections but never answers, so a
        // posted payment stays pending.
        try (java.net.ServerSocket site = new java.net.ServerSocket(0)) {
            // The extra is set before the page is built, so both the first and the recreated page
            // post to this socket.
            page[0].putExtra("payserv url", "http://127.0.0.1:" + site.getLocalPort() + "/payserv/pay");
            gateway = org.robolectric.Robolectric.buildActivity(teldevik.com.tap.orderonline.activities.PayserveActivity.class, page[0])
                    .setup().recreate().get();
            // Set after setup, and it also bounds the first accept: the first post must arrive
            // within 1000 ms.
            site.setSoTimeout(1000);
            try (java.net.Socket posted = site.accept()) {
                // A second connection would mean the recreated page posted the payment again; a
                // timeout shows it did not.
                org.junit.Assert.assertThrows(java.net.SocketTimeoutException.class, site::accept);
            }
        }
        // The recreated page gets the answer of the one payment.
        assertTrue(Host.waitFor(gateway::isFinishing));
    }
}
