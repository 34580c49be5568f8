/*
 * Checks the loyalty screens against a local server. It covers points and history for a logged-in
 * user, the login sheet shown to a logged-out user, and the empty state. setUp starts the server
 * and clears the static login flag. logIn stores a user and a loyalty config through the app's own
 * utilities, so a test can start logged in without going through the login form.
 */
package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.host.Host;
import standin.server.StandInServer;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.activity.LoyaltyProfile;
import teldevik.com.tap.loyalty.models.LoyaltyConfig;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        // The flag is static and survives between tests; clearing it lets the login sheet be shown
        // again.
        LoginPresenter.isShowingLogin = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As a login with the loyalty data leaves the app. */
    private static void logIn() throws Exception {
        Gson gson = new Gson();
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).loginUser("s1", gson.fromJson(
                "{\"brandUserId\": 1001, \"userFullName\": \"Asha Rao\", \"userEmail\": \"asha@example.com\"}", UserVerifiedModel.class));
        LoyaltyUtils.getInstance(RuntimeEnvironment.getApplication()).updateLoyaltyConfig(gson.fromJson(
                "{\"name\": \"Tap Rewards\", \"userInfo\": {\"points\": 120}}", LoyaltyConfig.class));
    }

    private static boolean loginAsked(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Matched by simple class name, so any class named BottomSheetWithActionBar counts.
            if (fragment.getClass().getSimpleName().equals("BottomSheetWithActionBar")) return true;
        }
        return false;
    }

    @Test
    public void loyaltyModuleShowsTheUsersPointsAndHistoryFromTheServer() throws Exception {
        logIn();
        // Adds a 40-point transaction to the first server user before the screen opens; 120 + 40
        // gives the 160 that is awaited.
        server.state().loyaltyUsers().get(0).getAsJsonObject().getAsJsonArray("transactions").add(JsonParser.parseString(
                "{\"description\": \"Earned on order LT1004\", \"createdAt\": 1765785600, \"points\": 40}"));
        Activity screen = Host.openModule("Loyalty");

        assertTrue(Host.waitFor(() -> Host.visibleTexts(screen).contains("160 points")));
        List<String> texts = Host.visibleTexts(screen);
        assertTrue(texts.contains("Tap Rewards"));
        int newest = texts.indexOf("Earned on order LT1004");
        // Each history entry takes four texts from its description: +2 is the points and +3 the
        // balance, and +1 is not checked; the next description is at +4, so its points and balance
        // are at +6 and +7.
        assertEquals(List.of("+40", "Balance 160", "Redeemed on order LT1003"), List.of(texts.get(newest + 2), texts.get(newest + 3), texts.get(newest + 4)));
        assertEquals(List.of("-30", "Balance 120"), List.of(texts.get(newest + 6), texts.get(newest + 7)));
        assertFalse(loginAsked(screen));
    }

    @Test
    public void aLoggedOutUserLogsInOnTheLoyaltyScreenAndSeesTheProgramme() {
        Activity screen = Host.openModule("Loyalty");
        assertTrue(loginAsked(screen));
        // Logged out, no points text is shown until the login succeeds.
        assertFalse(Host.visibleTexts(screen).stream().anyMatch(text -> text.endsWith(" points")));
        BottomSheetWithActionBar sheet = null;
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomSheetWithActionBar) sheet = (BottomSheetWithActionBar) fragment;
        }
        // The login form is the data-binding of the first child in the sheet's content, and
        // AccountTest.enterNumber fills in the number with its +91 prefix.
        LoginView form = DataBindingUtil.getBinding(((ViewGroup) sheet.getView().findViewById(R.id.sheet_content)).getChildAt(0));
        assertTrue(AccountTest.enterNumber(form, "+91" + AccountTest.ASHA));
        form.password.setText("secret1");
        form.login.performClick();

        // After login, the screen loads the programme and shows the server's 120 points.
        assertTrue(Host.waitFor(() -> Host.visibleTexts(screen).contains("120 points")));
        assertTrue(Host.visibleTexts(screen).contains("Tap Rewards"));
    }

    @Test
    public void aUserWithNoHistoryHasNoPointsAndSeesTheEmptyText() {
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).loginUser("s2", new Gson().fromJson(
                "{\"brandUserId\": 1002, \"userFullName\": \"Ravi Kumar\", \"userEmail\": \"ravi@example.com\"}", UserVerifiedModel.class));
        // The user is logged in but no loyalty config is stored; the server has no history for
        // this user, so the screen shows 0 points and the empty text.
        LoyaltyProfile profile = Host.launch(LoyaltyProfile.class);

        assertTrue(Host.waitFor(() -> Host.visibleTexts(profile).contains("0 points")));
        assertTrue(Host.visibleTexts(profile).contains("No points earned or redeemed yet."));
    }
}
