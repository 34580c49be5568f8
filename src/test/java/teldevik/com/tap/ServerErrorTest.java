/*
 * Checks how the app reacts to each server error code on the Home screen. Most tests build a
 * failed Retrofit call by hand and pass it to CustomRestApiHandler through fail(). One test makes
 * a real request that the server rejects. setUp gives every test a fresh server, a Home screen
 * reached from the splash screen, a logged-in user and an empty toast record. The checks then read
 * preferences, the next started activity, toasts and the fragment manager.
 */
package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import standin.host.Host;
import standin.server.StandInServer;
import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.commons.RetryFragment;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.ChooseAddressActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.profile.activity.ProfileActivity;
import teldevik.com.tap.splash.activity.SplashActivity;

/**
 * What the app does with each error the server can answer (CustomRestApiHandler), on the Home
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorTest {

    private StandInServer server;
    private HomeActivity home;
    private SharedPreferenceUtil preferences;

    @Before
    public void setUp() {
        server = Host.startServer();
        // Both flags are static, so they keep their value between tests in one run; each test
        // starts them at false, and the session test later expects isShowingLogin to turn true.
        RetryFragment.isShowing = false;
        LoginPresenter.isShowingLogin = false;
        Host.launch(SplashActivity.class);
        // The splash screen starts Home on its own, and followStartedActivity waits for that start
        // and launches it.
        home = (HomeActivity) Host.followStartedActivity();
        preferences = SharedPreferenceUtil.getInstance(home);
        // User "7" is logged in so that AUTH102 and F001 have a session to end and AUTH103 can
        // check that the session survives.
        preferences.loginUser("7", new UserVerifiedModel());
        // Clears the toast record so shownToastCount starts at zero, which the timeout test counts
        // from.
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Hands the app's error handler a failed call answered with this status and error body. */
    private void fail(int status, String body) {
        CustomRestApiHandler handler = new CustomRestApiHandler(home);
        // Runs pending main-looper work first, so the second idle() runs only what the handler
        // posted.
        Host.idle();
        // No request is sent; the response is built by hand with no headers, and the JSON error
        // body is stored as UTF-8 bytes.
        Response response = new Response(server.baseUrl() + "/v1/core/timeline", status, "",
                Collections.emptyList(), new TypedByteArray("application/json", body.getBytes(StandardCharsets.UTF_8)));
        handler.handleError(RetrofitError.httpError(response.getUrl(), response, null, null));
        // Lets the toasts, fragment transactions and activity starts that the handler posted run
        // before the test asserts.
        Host.idle();
    }

    private static String error(String code, String message) {
        // For example, error("AUTH101", "Configuration changed") gives
        // {"error":{"developerCode":"AUTH101","message":"Configuration changed"}}, with both
        // values inserted as they are.
        return "{\"error\":{\"developerCode\":\"" + code + "\",\"message\":\"" + message + "\"}}";
    }

    private Fragment loginSheet() {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Matched by simple class name as a string; the first match is returned, and null
            // means no login sheet is attached.
            if (fragment.getClass().getSimpleName().equals("BottomSheetWithActionBar")) return fragment;
        }
        return null;
    }

    @Test
    public void auth101ClearsTheConfigurationAndStartsOver() {
        fail(401, error("AUTH101", "Configuration changed"));

        assertNull(preferences.getConfigurations());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The mask keeps only these two bits, so other flags on the intent don't fail the check,
        // but both of these must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void auth102AndF001LogOutAndAskForLogin() {
        fail(401, error("AUTH102", "Session expired"));
        assertFalse(preferences.isUserLoggedIn());
        assertNotNull(loginSheet());
        assertEquals("Session expired", ShadowToast.getTextOfLatestToast());

        // Logs back in so the F001 case has a session to end; F001 comes with status 400, not 401,
        // yet still logs out.
        preferences.loginUser("7", new UserVerifiedModel());
        fail(400, error("F001", "Please log in again"));
        assertFalse(preferences.isUserLoggedIn());
        assertEquals("Please log in again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSessionTheServerDoesNotKnowLogsOutAndAsksForLoginAgain() {
        preferences.logOutUser();
        ProfileActivity profile = AccountTest.loggedInProfile();
        // A new server holds none of the old one's sessions.
        server.stop();
        // The session cookie the app holds is now unknown, so AccountApi.sessionUser answers 401
        // with AUTH102 and "Please login again".
        server = Host.startServer();

        Host.clickText(profile, "My Addresses");
        ChooseAddressActivity addresses = (ChooseAddressActivity) Host.followStartedActivity();
        // The address request is answered on another thread, so the test polls the looper until
        // the toast appears instead of idling once.
        assertTrue(Host.waitFor(() -> "Please login again".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(SharedPreferenceUtil.getInstance(addresses).isUserLoggedIn());
        assertTrue(LoginPresenter.isShowingLogin);
    }

    @Test
    public void auth103GoesBackToHome() {
        fail(401, error("AUTH103", "Not allowed here"));

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Unlike AUTH102, this code leaves the login in place.
        assertTrue(preferences.isUserLoggedIn());
    }

    @Test
    public void timeoutIsSilentAndServerFailuresToastTheMessage() {
        fail(408, error("T408", "Timed out"));
        // A 408 shows no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());

        fail(500, error("E500", "Database down"));
        // The count includes every toast since setUp; 408 added none, so this one 500 error shows
        // two toasts, and the latest is the generic text, not "Database down".
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Oops Something went wrong.", ShadowToast.getTextOfLatestToast());

        // A body that is not JSON still ends in the generic toast, and Home is not closed.
        fail(404, "not json");
        assertEquals("Oops Something went wrong.", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }
}
