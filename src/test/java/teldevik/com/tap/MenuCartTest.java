/*
 * Exercises the menu and cart of the outlet that delivers to Indiranagar. It covers rows and
 * sub-categories, add/increase/decrease, variant and add-on sheets, search, the veg filter,
 * activity recreation, coupons and offers, loyalty redemption and the loyalty card. openMenu walks
 * from the splash screen to the menu in each test, and setUp starts a fresh server, so every test
 * begins with no cart. Assertions compare what is on screen with the server's cart lines read
 * through server.cart(). The helpers find, row, clickInRow and dialogShowing locate views by text
 * and wait for replies.
 */
package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

import standin.host.Host;
import standin.server.CartApi;
import standin.server.StandInServer;
import teldevik.com.tap.commons.RetryFragment;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.splash.activity.SplashActivity;

/**
 * The menu and the cart, each job from the launcher through the order-online tab (delivery at
 * Indiranagar, order now) into the menu of Indiranagar Kitchen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MenuCartTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        // 14:00 in the brand's zone: Indiranagar Kitchen is open.
        server.state().setClock(Clock.fixed(Instant.parse("2026-12-17T08:30:00Z"), ZoneOffset.UTC));
        // These static fields keep values between tests; resetting them gives each test the same
        // start.
        RetryFragment.isShowing = false;
        teldevik.com.tap.orderonline.presentor.LoginPresenter.isShowingLogin = false;
        teldevik.com.tap.loyalty.LoyaltyUtils.lastMenuCard = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the launcher to the menu of the outlet delivering to Indiranagar. */
    static MenuActivity openMenu() {
        // Repeats LocationTest's deviceAt and openOrderOnline steps inline with the Indiranagar
        // coordinates, then follows Order now into the menu.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(12.9790);
        location.setLongitude(77.6400);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
        Host.launch(SplashActivity.class);
        AppCompatActivity home = (AppCompatActivity) Host.followStartedActivity();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(1);
        Host.idle();
        // Order now appearing is the sign that the outlet lookup has finished.
        assertTrue(Host.waitFor(() -> Host.visibleTexts(home).contains("Order now")));
        Host.clickText(home, "Order now");
        return (MenuActivity) Host.followStartedActivity();
    }

    /** The menu row (card) that shows this product. */
    private static View row(Activity menu, String product) {
        return row(menu.getWindow().getDecorView(), product);
    }

    private static View row(View root, String product) {
        // The matched label is then climbed to its nearest BaseCardView ancestor, which is the
        // whole row.
        View view = find(root, product);
        assertTrue("no " + product + " in " + Host.visibleTexts(root), view != null);
        while (!(view instanceof teldevik.com.tap.commons.BaseCardView)) view = (View) view.getParent();
        return view;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // Returns the first visible match in depth-first order, unlike LocationTest.find, which
        // keeps the last.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks in the row of a product and waits until the row shows the count the server gave. */
    static void clickInRow(Activity menu, String product, String text, String count) {
        Host.clickText(row(menu, product), text);
        // The row is looked up again on every poll, because the row shown after the server's reply
        // may not be the view that was clicked.
        assertTrue(product + " " + count, Host.waitFor(() -> Host.visibleTexts(row(menu, product)).contains(count)));
    }

    /** The root of the dialog or sheet shown last that shows this text. */
    static View dialogShowing(AppCompatActivity activity, String text) {
        View[] root = new View[1];
        assertTrue(text, Host.waitFor(() -> {
            // Each poll keeps the last showing dialog, so a sheet opened on top of another is the
            // one searched.
            for (Fragment f : dialogsShowing(activity)) {
                root[0] = ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
            return root[0] != null && find(root[0], text) != null;
        }));
        return root[0];
    }

    /** The only cart on the server: its lines as "skuId x quantity". */
    private List<String> serverCart() {
        // Exactly one cart must exist on the server; a second cart fails here.
        assertEquals(1, server.cart().carts().size());
        CartApi.Cart cart = server.cart().carts().values().iterator().next();
        // One "skuId x quantity" string per line, in the server's line order.
        return cart.lines.stream().map(l -> l.skuId + " x " + l.quantity).collect(java.util.stream.Collectors.toList());
    }

    private static List<String> cartBar(Activity menu) {
        // Texts inside the checkout bar only, so row counts elsewhere cannot match.
        return Host.visibleTexts(menu.findViewById(R.id.checkout));
    }

    @Test
    public void menuRowsShowDescriptionsAndASubCategoryOpensToItsProducts() {
        MenuActivity menu = openMenu();
        List<String> texts = Host.visibleTexts(menu);
        // A row without an image shows its description; a row with one shows it on the info icon.
        assertTrue(texts.toString(), texts.containsAll(List.of("Paneer Tikka", "Veg Spring Rolls", "Crisp rolls of cabbage and carrot", "Soups")));
        assertFalse(texts.contains("Cottage cheese grilled in the tandoor"));
        // The info icon reveals the description, and tapping the description hides it again.
        row(menu, "Paneer Tikka").findViewById(R.id.info).performClick();
        Host.idle();
        assertTrue(Host.visibleTexts(menu).contains("Cottage cheese grilled in the tandoor"));
        Host.clickText(menu, "Cottage cheese grilled in the tandoor");
        assertFalse(Host.visibleTexts(menu).contains("Cottage cheese grilled in the tandoor"));

        assertFalse(texts.contains("Tomato Soup"));
        // Tapping the sub-category opens it; tapping it a second time closes it.
        Host.clickText(menu, "Soups");
        assertTrue(Host.visibleTexts(menu).containsAll(List.of("Made fresh every morning", "Tomato Soup", "Chicken Soup")));
        Host.clickText(menu, "Soups");
        assertFalse(Host.visibleTexts(menu).contains("Tomato Soup"));
    }

    @Test
    public void addIncreaseAndDecreaseFollowTheServersCartAndTheCartBar() {
        MenuActivity menu = openMenu();
        // The cart bar stays hidden while the cart is empty.
        assertEquals(View.GONE, menu.findViewById(R.id.cartLayout).getVisibility());

        clickInRow(menu, "Paneer Tikka", "Add", "1");
        assertEquals(List.of("10011 x 1"), serverCart());
        assertTrue(Host.waitFor(() -> cartBar(menu).containsAll(List.of("1", "Total", "INR 220.0", "Checkout"))));

        // Two of the 220 item make INR 440.0.
        clickInRow(menu, "Paneer Tikka", "+", "2");
        assertEquals(List.of("10011 x 2"), serverCart());
        assertTrue(cartBar(menu).containsAll(List.of("2", "INR 440.0")));

        clickInRow(menu, "Paneer Tikka", "-", "1");
        // Decreasing from 1 removes the line, so the row shows Add again and the server cart is
        // empty.
        clickInRow(menu, "Paneer Tikka", "-", "Add");
        assertEquals(List.of(), serverCart());
        assertEquals(View.GONE, menu.findViewById(R.id.cartLayout).getVisibility());
    }

    @Test
    public void checkoutRefreshesTheCartThenShowsItsLinesAndBill() {
        MenuActivity menu = openMenu();
        clickInRow(menu, "Paneer Tikka", "Add", "1");
        clickInRow(menu, "Veg Spring Rolls", "Add", "1");
        // Remembers how many requests existed so only the ones sent by checkout are searched.
        int asked = server.requests().size();

        Host.clickText(menu.findViewById(R.id.checkout), "Checkout");
        View sheet = dialogShowing(menu, "My Cart");
        // Loyalty is on (the brand has a loyalty link), so the cart is fetched first.
        assertTrue(server.requests().subList(asked, server.requests().size()).stream().anyMatch(r -> r.startsWith("GET /v1.1/cart/getCart?isUserTransactionReq=true")));
        List<String> texts = Host.visibleTexts(sheet);
        // 220 + 180 = 400 subtotal; 2.5% of 400 is 10 for each tax, so the total is 420.
        assertTrue(texts.toString(), texts.containsAll(List.of("Paneer Tikka", "Veg Spring Rolls", "Subtotal ", "INR 400.0",
                "CGST (2.5)", "SGST (2.5)", "INR 10.0", "Total ", "INR 420.0")));

        // A line's "+" in the sheet changes the server's cart and the bill.
        Host.clickText((View) find(sheet, "Veg Spring Rolls").getParent(), "+");
        // 220 + 2 × 180 = 580, the new subtotal.
        assertTrue(Host.waitFor(() -> Host.visibleTexts(dialogShowing(menu, "My Cart")).contains("INR 580.0")));
        assertEquals(List.of("10011 x 1", "10021 x 2"), serverCart());
    }

    /** The server's lines with their add-ons, as "skuId x quantity {addonId=quantity}". */
    private List<String> serverLinesWithAddons() {
        CartApi.Cart cart = server.cart().carts().values().iterator().next();
        // The add-ons appear as the line's map in its toString form.
        return cart.lines.stream().map(l -> l.skuId + " x " + l.quantity + " " + l.addons).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void severalSkusAskForTheVariantAndAddOnsAreChosenWithinTheirLimits() {
        MenuActivity menu = openMenu();
        Host.clickText(row(menu, "Pizza Margherita"), "Add");
        Host.clickText(dialogShowing(menu, "Choose a variant"), "Large");

        View addons = dialogShowing(menu, "Crust");
        assertTrue(Host.visibleTexts(addons).containsAll(List.of("Pizza Margherita", "Large", "Thin crust", "Dip", "Toppings", "Extra cheese", "INR 450.0")));
        Host.clickText(addons, "Cheese burst");
        Host.clickText(addons, "Olives");
        Host.clickText(addons, "Jalapeno");
        // A third topping is refused: at most two.
        Host.clickText(addons, "Mushroom");
        assertEquals("You can add maximum of 2 add-ons in Toppings", ShadowToast.getTextOfLatestToast());
        // The optional dip is chosen, then cleared again.
        Host.clickText(addons, "Garlic dip");
        Host.clickText(addons, "Garlic dip");
        // The parent of the Cheese label holds its quantity controls; four presses against a limit
        // of three trigger the toast.
        View cheese = find(addons, "Cheese").getParent() instanceof View ? (View) find(addons, "Cheese").getParent() : null;
        for (int i = 0; i < 4; i++) Host.clickText(cheese, "+");
        assertEquals("You can add maximum of 3 add-ons of Cheese", ShadowToast.getTextOfLatestToast());
        // 450 + 60 cheese burst + 30 + 30 toppings + 3 x 25 cheese
        assertTrue(Host.visibleTexts(addons).contains("INR 645.0"));
        Host.clickText(addons, "Add");

        assertTrue(Host.waitFor(() -> Host.visibleTexts(row(menu, "Pizza Margherita")).contains("1")));
        // A single server line carries every chosen add-on with its quantity, and the bar total
        // matches the sheet's 645.
        assertEquals(List.of("10072 x 1 {502=1, 505=1, 506=1, 508=3}"), serverLinesWithAddons());
        assertTrue(cartBar(menu).contains("INR 645.0"));
    }

    @Test
    public void decreasingAProductOnSeveralLinesAsksWhichLine() {
        MenuActivity menu = openMenu();
        Host.clickText(row(menu, "Chicken Wings"), "Add");
        Host.clickText(dialogShowing(menu, "Choose a variant"), "6 pcs");
        assertTrue(Host.waitFor(() -> Host.visibleTexts(row(menu, "Chicken Wings")).contains("1")));
        // "+" asks again: the same variant goes on the same line, another on a line of its own.
        Host.clickText(row(menu, "Chicken Wings"), "+");
        Host.clickText(dialogShowing(menu, "Choose a variant"), "6 pcs");
        assertTrue(Host.waitFor(() -> Host.visibleTexts(row(menu, "Chicken Wings")).contains("2")));
        Host.clickText(row(menu, "Chicken Wings"), "+");
        Host.clickText(dialogShowing(menu, "Choose a variant"), "12 pcs");
        assertTrue(Host.waitFor(() -> Host.visibleTexts(row(menu, "Chicken Wings")).contains("3")));
        // Same variant twice makes one line of 2; the other variant gets a line of its own.
        assertEquals(List.of("10031 x 2", "10032 x 1"), serverCart());

        Host.clickText(row(menu, "Chicken Wings"), "-");
        View lines = dialogShowing(menu, "Remove which one?");
        // Each line shows quantity times unit price, which lets the user choose the line to
        // reduce.
        assertTrue(Host.visibleTexts(lines).containsAll(List.of("Chicken Wings (6 pcs)", "2 x 240.0", "Chicken Wings (12 pcs)", "1 x 420.0")));
        Host.clickText(lines, "Chicken Wings (12 pcs)");

        assertTrue(Host.waitFor(() -> Host.visibleTexts(row(menu, "Chicken Wings")).contains("2")));
        assertEquals(List.of("10031 x 2"), serverCart());
    }

    private static void clickMenuItem(Activity menu, int id) {
        ((android.support.v7.widget.Toolbar) menu.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        Host.idle();
    }

    private View openCheckout(MenuActivity menu) {
        Host.clickText(menu.findViewById(R.id.checkout), "Checkout");
        return dialogShowing(menu, "My Cart");
    }

    private CartApi.Cart theCart() {
        // The first cart on the server; unlike serverCart, it does not check how many exist.
        return server.cart().carts().values().iterator().next();
    }

    @Test
    public void searchFindsProductsInEveryCategoryOrSaysNoneMatch() {
        MenuActivity menu = openMenu();
        clickMenuItem(menu, R.id.search);
        android.support.v7.widget.SearchView search = menu.findViewById(R.id.search_view);
        View results = menu.findViewById(R.id.search_container_layout);

        // Passing false filters as the query is typed without submitting it.
        search.setQuery("soup", false);
        Host.idle();
        List<String> texts = Host.visibleTexts(results);
        assertTrue(texts.toString(), texts.containsAll(List.of("Tomato Soup", "Chicken Soup")));
        assertFalse(texts.contains("Paneer Tikka"));

        search.setQuery("pasta", false);
        Host.idle();
        assertTrue(Host.visibleTexts(results).toString(), Host.visibleTexts(results).contains("No dish matches pasta"));

        search.setQuery("dal", false);
        Host.idle();
        // Adding from the search results updates the same server cart.
        Host.clickText(row(results, "Dal Makhani"), "Add");
        assertTrue(Host.waitFor(() -> Host.visibleTexts(row(results, "Dal Makhani")).contains("1")));
        assertEquals(List.of("10061 x 1"), serverCart());
    }

    @Test
    public void vegFilterHidesNonVegUntilChosenAgain() {
        MenuActivity menu = openMenu();
        clickMenuItem(menu, R.id.action_filter);
        // With Veg chosen, non-veg rows are hidden in categories and in opened sub-categories
        // alike.
        Host.clickText(dialogShowing(menu, "Filter by"), "Veg");
        List<String> texts = Host.visibleTexts(menu);
        assertTrue(texts.contains("Paneer Tikka"));
        assertFalse(texts.contains("Chicken Wings"));
        Host.clickText(menu, "Soups");
        assertTrue(Host.visibleTexts(menu).contains("Tomato Soup"));
        assertFalse(Host.visibleTexts(menu).contains("Chicken Soup"));

        clickMenuItem(menu, R.id.action_filter);
        // Choosing Veg again clears the filter.
        Host.clickText(dialogShowing(menu, "Filter by"), "Veg");
        assertTrue(Host.visibleTexts(menu).contains("Chicken Wings"));
    }

    /** The menu as the system recreates it, e.g. after a configuration change. */
    private static MenuActivity recreated(MenuActivity menu) {
        // Robolectric's controller is read from the shadow by reflection before recreating;
        // afterwards controller.get() gives the new instance.
        org.robolectric.android.controller.ActivityController<?> controller = org.robolectric.util.ReflectionHelpers.getField(shadowOf(menu), "controller");
        menu.recreate();
        Host.idle();
        return (MenuActivity) controller.get();
    }

    @Test
    public void aFilterSheetVariantOrAddOnChoiceOpenWhenTheMenuIsRecreatedClosesWithoutACrash() {
        MenuActivity menu = openMenu();
        clickMenuItem(menu, R.id.action_filter);
        dialogShowing(menu, "Filter by");
        MenuActivity again = recreated(menu);
        assertTrue(Host.waitFor(() -> Host.visibleTexts(again).contains("Pizza Margherita")));
        // The new menu loads again and no dialog survives the recreation.
        assertTrue(dialogsShowing(again).isEmpty());

        Host.clickText(row(again, "Pizza Margherita"), "Add");
        dialogShowing(again, "Choose a variant");
        MenuActivity third = recreated(again);
        assertTrue(Host.waitFor(() -> Host.visibleTexts(third).contains("Pizza Margherita")));
        assertTrue(dialogsShowing(third).isEmpty());

        Host.clickText(row(third, "Pizza Margherita"), "Add");
        Host.clickText(dialogShowing(third, "Choose a variant"), "Large");
        dialogShowing(third, "Crust");
        MenuActivity fourth = recreated(third);
        assertTrue(Host.waitFor(() -> Host.visibleTexts(fourth).contains("Pizza Margherita")));
        assertTrue(dialogsShowing(fourth).isEmpty());
    }

    @Test
    public void couponsAreAppliedClearedAndChosenFromTheOffersList() {
        MenuActivity menu = openMenu();
        clickInRow(menu, "Paneer Tikka", "Add", "1");
        clickInRow(menu, "Dal Makhani", "Add", "1");
        View sheet = openCheckout(menu);
        android.widget.EditText code = sheet.findViewById(R.id.coupoun);

        code.setText("NOPE");
        Host.clickText(sheet, "Apply");
        // A refused code leaves no offer stored on the server cart.
        assertTrue(Host.waitFor(() -> "Invalid coupon code".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, theCart().offerCode);

        code.setText("WELCOME50");
        Host.clickText(sheet, "Apply");
        // 480 - 50 = 430, taxes 2 x 10.75, total 451.5
        assertTrue(Host.waitFor(() -> Host.visibleTexts(sheet).containsAll(List.of("WELCOME50 applied", "Coupon Discount ", "INR -50.0", "INR 10.75", "INR 451.5"))));
        assertEquals("WELCOME50", theCart().offerCode);

        // Clearing the code removes the discount and the offer on the server.
        sheet.findViewById(R.id.clear_code).performClick();
        assertTrue(Host.waitFor(() -> !Host.visibleTexts(sheet).contains("Coupon Discount ")));
        assertEquals(null, theCart().offerCode);

        Host.clickText(sheet, "Offers");
        Host.clickText(dialogShowing(menu, "TENOFF"), "TENOFF");
        // TENOFF takes 48, which is 10% of the 480 subtotal.
        assertTrue(Host.waitFor(() -> Host.visibleTexts(sheet).containsAll(List.of("TENOFF applied", "INR -48.0"))));
        assertEquals("TENOFF", theCart().offerCode);
    }

    @Test
    public void anOfferFromTheOffersTabIsAppliedThenRemoved() {
        MenuActivity menu = openMenu();
        clickInRow(menu, "Paneer Tikka", "Add", "1");
        ((android.support.design.widget.TabLayout) menu.findViewById(R.id.tab_layout)).getTabAt(2).select();
        Host.idle();
        // Below its minimum the server refuses the offer.
        Host.clickText(menu, "WELCOME50");
        // With only 220 in the cart, 80 more would reach 300; adding 180 makes 400, which passes.
        assertTrue(Host.waitFor(() -> "Add items worth 80.0 more to use WELCOME50".equals(ShadowToast.getTextOfLatestToast())));
        clickInRow(menu, "Veg Spring Rolls", "Add", "1");

        Host.clickText(menu, "WELCOME50");
        assertTrue(Host.waitFor(() -> "Offer applied".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("WELCOME50", theCart().offerCode);
        // Tapping the applied offer again removes it.
        Host.clickText(menu, "WELCOME50");
        assertTrue(Host.waitFor(() -> "Offer removed".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, theCart().offerCode);
    }

    @Test
    public void profileOpensFromTheMenuToolbar() {
        MenuActivity menu = openMenu();
        clickMenuItem(menu, R.id.action_user);
        Activity profile = Host.followStartedActivity();
        assertTrue(profile instanceof teldevik.com.tap.profile.activity.ProfileActivity);
        // Logged out: the login sheet asks for the number.
        assertTrue(AccountTest.sheet(profile) != null);
    }

    @Test
    public void aLoggedInUserRedeemsPointsInTheCart() {
        // Logs the user in before the menu opens, so the cart offers redemption.
        AccountTest.loggedInProfile();
        MenuActivity menu = openMenu();
        clickInRow(menu, "Paneer Tikka", "Add", "1");
        clickInRow(menu, "Dal Makhani", "Add", "1");
        View sheet = openCheckout(menu);
        // Asha has 120 points, worth 60 off a bill of 504.
        assertTrue(Host.visibleTexts(sheet).toString(), Host.visibleTexts(sheet).containsAll(List.of("You have 120 points; redeem 120 for 60.0 off", "Redeem points", "120")));

        // Toggles redemption on: 480 plus 2 × 12 tax gives 504, and 504 − 60 = 444; a second click
        // switches it off again.
        sheet.findViewById(R.id.loyalty_applied).performClick();
        assertTrue(Host.waitFor(() -> Host.visibleTexts(sheet).containsAll(List.of("Loyalty Discount ", "INR -60.0", "INR 444.0"))));
        assertTrue(theCart().redeemPoints);
        sheet.findViewById(R.id.loyalty_applied).performClick();
        assertTrue(Host.waitFor(() -> Host.visibleTexts(sheet).contains("INR 504.0")));
        assertFalse(theCart().redeemPoints);
    }

    @Test
    public void theLoyaltyCardOnTheMenuClosesExploresOrOpensThePoints() {
        AccountTest.loggedInProfile();
        MenuActivity menu = openMenu();
        assertTrue(Host.visibleTexts(menu).containsAll(List.of("Earn points on this order", "Every 2 points take 1 off your bill")));

        // Explore opens the browser activity with the card's link passed in the url extra.
        Host.clickText(menu, "Explore");
        Activity browser = Host.followStartedActivity();
        assertTrue(browser instanceof teldevik.com.tap.more.activity.OpenLinkInBrowserActivity);
        assertEquals("https://example.com/loyalty", browser.getIntent().getStringExtra("url"));

        Host.clickText(menu, "My points");
        assertTrue(Host.followStartedActivity() instanceof teldevik.com.tap.loyalty.activity.LoyaltyProfile);

        // Closing the card removes its texts from the menu.
        menu.findViewById(R.id.loyalty_close).performClick();
        Host.idle();
        assertFalse(Host.visibleTexts(menu).contains("Earn points on this order"));
    }

    @Test
    public void aLoyaltyCardWithoutButtonsOpensThePointsOnATap() {
        // Removes the card's buttons from the server data before launch, so the card itself opens
        // the points screen.
        server.state().data("loyalty").getAsJsonObject("menuCard").remove("buttons");
        AccountTest.loggedInProfile();
        MenuActivity menu = openMenu();
        menu.findViewById(R.id.loyalty_action1).performClick();
        assertTrue(Host.followStartedActivity() instanceof teldevik.com.tap.loyalty.activity.LoyaltyProfile);
    }

    @Test
    public void checkoutOfAnEmptyCartIsRefused() {
        MenuActivity menu = openMenu();
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment) {
                ((teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment) f).onCartRefreshed();
            }
        }
        // Calling the refresh callback directly on an empty cart shows the toast and opens no
        // sheet.
        assertEquals("Your cart is empty", ShadowToast.getTextOfLatestToast());
        assertTrue(dialogsShowing(menu).isEmpty());
    }

    private static List<Fragment> dialogsShowing(AppCompatActivity activity) {
        List<Fragment> showing = new java.util.ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Counts only dialog fragments whose dialog exists and is currently showing.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) showing.add(f);
        }
        return showing;
    }

    @Test
    public void theOffersPageComesFirstWhenConfigured() {
        // With this config flag, the Offers tab comes before the category tabs instead of after
        // them.
        server.state().config().addProperty("offerInStartPosition", true);
        MenuActivity menu = openMenu();
        assertEquals(List.of("Offers", "Starters", "Mains"), Host.visibleTexts(menu.findViewById(R.id.tab_layout)));
    }
}
