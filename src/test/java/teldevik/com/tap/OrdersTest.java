/*
 * Robolectric tests of Profile's My Orders flow: the paged order list, the empty state, an order's
 * detail steps and submitting feedback. Each test starts a fresh server whose clock and order data
 * it may change before opening the screens. myOrders logs in through AccountTest, opens My Orders
 * and waits for the first rows. row then finds a list row by the order id that begins one of its
 * texts, and findView finds visible views by type. Server changes must come before myOrders, since
 * the list is fetched when the screen opens.
 */
package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

import standin.host.Host;
import standin.server.StandInServer;
import teldevik.com.tap.commons.RetryFragment;
import teldevik.com.tap.feedback.activity.FeedbackActivity;
import teldevik.com.tap.feedback.fragments.ThankYouFeedbackPrompt;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;
import teldevik.com.tap.ordertracking.activity.OrderTrackingActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;

/**
 * Profile → My Orders: the orders in pages, an order's tracking, feedback on it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /** When the seeded order LT1012 (the newest) was placed. */
    private static final long LT1012_PLACED = 1765526400L + 11 * 86400;

    private StandInServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        // Both flags are static and would otherwise carry a true value over from an earlier test
        // in the same JVM.
        RetryFragment.isShowing = false;
        LoginPresenter.isShowingLogin = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fixes the server clock in UTC at LT1012's placement plus the given minutes; for 25 that is
     * LT1012_PLACED + 1500 seconds.
     */
    private void setClockMinutesAfterLatestOrder(long minutes) {
        server.state().setClock(Clock.fixed(Instant.ofEpochSecond(LT1012_PLACED + minutes * 60), ZoneOffset.UTC));
    }

    private static RecyclerView findList(View view) {
        return (RecyclerView) findView(view, RecyclerView.class);
    }

    private static OrderTrackingActivity myOrders() {
        ProfileActivity profile = AccountTest.loggedInProfile();
        Host.clickText(profile, "My Orders");
        OrderTrackingActivity orders = (OrderTrackingActivity) Host.followStartedActivity();
        RecyclerView list = findList(orders.getWindow().getDecorView());
        // Rows are only looked up once the adapter exists and holds at least one item, that is,
        // once the first page has arrived.
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        return orders;
    }

    /** The first shown view of this type. */
    private static View findView(View view, Class<?> type) {
        // A hidden view ends the search for its whole subtree, so nothing inside a GONE or
        // INVISIBLE parent is returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Keeps each stored answer's answer field, in stored order, as one JSON array string so all
     * answers can be compared at once.
     */
    private static String answers(JsonObject order) {
        com.google.gson.JsonArray answers = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement answer : order.getAsJsonObject("feedback").getAsJsonArray("answers")) {
            answers.add(answer.getAsJsonObject().get("answer"));
        }
        return answers.toString();
    }

    /**
     * Only rows currently attached to the list are searched, and null means the order is not on
     * screen. The trailing space stops LT101 from matching a row for LT1012.
     */
    private static View row(Activity orders, String ltOrderId) {
        RecyclerView list = findList(orders.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (String text : Host.visibleTexts(row)) {
                if (text.startsWith(ltOrderId + " ")) return row;
            }
        }
        return null;
    }

    @Test
    public void myOrdersListsTheUsersOrdersNewestFirstAPageAtATime() {
        setClockMinutesAfterLatestOrder(10);
        OrderTrackingActivity orders = myOrders();
        RecyclerView list = findList(orders.getWindow().getDecorView());

        // Ten items is one page, the size=10 seen in the page-2 request below.
        assertEquals(10, list.getAdapter().getItemCount());
        List<String> newest = Host.visibleTexts(row(orders, "LT1012"));
        assertEquals(List.of("Accepted", "LT1012 · 23 Dec 2025, 8:00 AM", "4 items", "Total 690.0", "Delivery · Indiranagar", "Details"), newest);
        list.scrollToPosition(9);
        Host.idle();
        // After scrolling to the tenth row, a count of twelve means page 2 added two more orders.
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 12));
        assertTrue(server.requests().contains("GET /v1.1/order/getOrders?pageNo=2&size=10&isFeedBackEnabled=true"));
    }

    @Test
    public void aUserWithoutOrdersSeesTheEmptyState() {
        // All orders are removed from the server's data before login, so the list request returns
        // none.
        while (server.state().data("orders").getAsJsonArray("orders").size() > 0) {
            server.state().data("orders").getAsJsonArray("orders").remove(0);
        }
        ProfileActivity profile = AccountTest.loggedInProfile();
        Host.clickText(profile, "My Orders");
        OrderTrackingActivity orders = (OrderTrackingActivity) Host.followStartedActivity();

        assertTrue(Host.waitFor(() -> Host.visibleTexts(orders).contains("You have not placed any orders yet.")));
        assertTrue(Host.visibleTexts(orders).contains("No orders yet"));
    }

    @Test
    public void anOrdersDetailsShowItsStepsByTheServersClockAndTheCustomer() {
        // The detail's current step depends on the server's clock; at 25 minutes the test expects
        // On the way.
        setClockMinutesAfterLatestOrder(25);
        OrderTrackingActivity orders = myOrders();
        row(orders, "LT1012").findViewById(R.id.details).performClick();
        OrderDetailActivity detail = (OrderDetailActivity) Host.followStartedActivity();

        assertTrue(Host.waitFor(() -> Host.visibleTexts(detail).contains("Your order is On the way")));
        List<String> texts = Host.visibleTexts(detail);
        assertTrue(texts.containsAll(List.of("Order LT1012", "Placed", "Accepted", "On the way", "Delivered", "Asha Rao", "12 Lake Road, Flat 4")));
        assertFalse(texts.contains("Feedback"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void feedbackOnACompleteOrderIsStoredAndThanked() {
        // The h1200dp qualifier gives a tall screen, so the rows and the whole form can be laid
        // out at once.
        OrderTrackingActivity orders = myOrders();
        View rated = row(orders, "LT1011");
        // LT1011 already has feedback, so its button is GONE, while LT1012 still offers one.
        assertEquals(View.GONE, rated.findViewById(R.id.feedback_button).getVisibility());
        row(orders, "LT1012").findViewById(R.id.feedback_button).performClick();
        FeedbackActivity feedback = (FeedbackActivity) Host.followStartedActivity();

        // A visible EditText means the form's questions have loaded. Submitting before any rating
        // is set only shows a toast.
        assertTrue(Host.waitFor(() -> findView(feedback.getWindow().getDecorView(), EditText.class) != null));
        feedback.findViewById(R.id.submit_feedback).performClick();
        assertEquals("Please rate your order", ShadowToast.getTextOfLatestToast());
        ((RatingBar) feedback.findViewById(R.id.rating)).setRating(5);
        Host.clickText(feedback, "Good");
        ((CheckBox) findView(feedback.getWindow().getDecorView(), CheckBox.class)).setChecked(true);
        ((EditText) findView(feedback.getWindow().getDecorView(), EditText.class)).setText("Hot and fresh");
        feedback.findViewById(R.id.submit_feedback).performClick();
        assertTrue(Host.waitFor(feedback::isFinishing));
        // Hands the finished feedback activity's result back to the orders screen; the prompt and
        // row checks below depend on it.
        Host.returnResult(orders, feedback);

        JsonObject stored = server.orders().withStateOf("LT1012", 1001);
        assertEquals(5, stored.get("rating").getAsInt());
        // Answers are stored in form order: the clicked option's text, the checkbox as the string
        // true, then the typed text.
        assertEquals("[\"Good\",\"true\",\"Hot and fresh\"]", answers(stored));
        DialogFragment prompt = null;
        // The last ThankYouFeedbackPrompt among the fragments is kept; without one, prompt stays
        // null and the next line throws.
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ThankYouFeedbackPrompt) prompt = (DialogFragment) fragment;
        }
        assertTrue(prompt.getDialog().isShowing());
        assertTrue(Host.waitFor(() -> row(orders, "LT1012").findViewById(R.id.feedback_button).getVisibility() == View.GONE));
    }

    @Test
    public void aRecycledAnswerBoxWritesOnlyToItsNewQuestion() {
        teldevik.com.tap.commons.DynamicFormModel first = new teldevik.com.tap.commons.DynamicFormModel();
        teldevik.com.tap.commons.DynamicFormModel second = new teldevik.com.tap.commons.DynamicFormModel();
        // One box is bound to two models in turn, as when a recycled row is rebound to another
        // question.
        android.support.v7.widget.AppCompatEditText box = new android.support.v7.widget.AppCompatEditText(org.robolectric.RuntimeEnvironment.getApplication());
        teldevik.com.tap.commons.DynamicFormModel.bindTextBox(box, first);
        teldevik.com.tap.commons.DynamicFormModel.bindTextBox(box, second);
        // Text typed after the rebinding must reach only the second model; the first keeps an
        // empty answer.
        box.setText("Too salty");
        assertEquals("", first.getTextAnswer());
        assertEquals("Too salty", second.getTextAnswer());
    }
}
