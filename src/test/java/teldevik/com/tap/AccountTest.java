package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.host.Host;
import standin.server.StandInServer;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.RetryFragment;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.RegisterActivity;
import teldevik.com.tap.orderonline.activities.VerifyOtpActivity;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.profile.activity.ProfileActivity;
import teldevik.com.tap.splash.activity.SplashActivity;

/**
 * The account jobs, each from where a user starts it: Profile (as More opens it) and its login
 * sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    static final String ASHA = "9876543210";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        RetryFragment.isShowing = false;
        LoginPresenter.isShowingLogin = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launcher → Home, then Profile as More opens it (no extras). */
    static ProfileActivity openProfile() {
        Host.launch(SplashActivity.class);
        Host.followStartedActivity();
        return Host.launch(ProfileActivity.class);
    }

    static BottomSheetWithActionBar sheet(Activity activity) {
        for (Fragment f : ((ProfileActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomSheetWithActionBar && ((BottomSheetWithActionBar) f).isShowing) return (BottomSheetWithActionBar) f;
        }
        return null;
    }

    static LoginView loginForm(Activity activity) {
        ViewGroup content = (ViewGroup) sheet(activity).getView().findViewById(R.id.sheet_content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Types the number and continues; true when the password box shows. */
    static boolean enterNumber(LoginView form, String number) {
        form.phoneNumber.setText(number);
        form.login.performClick();
        return Host.waitFor(() -> form.passwordContainer.getVisibility() == View.VISIBLE, 3000);
    }

    static ProfileActivity loggedInProfile() {
        ProfileActivity profile = openProfile();
        LoginView form = loginForm(profile);
        assertTrue(enterNumber(form, "+91" + ASHA));
        form.password.setText("secret1");
        form.login.performClick();
        assertTrue(Host.waitFor(() -> sheet(profile) == null));
        return profile;
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void loginFromProfileStoresTheSessionAndShowsTheUser() {
        ProfileActivity profile = loggedInProfile();

        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(profile);
        assertTrue(prefs.isUserLoggedIn());
        assertEquals("Asha Rao", prefs.getUserFullName());
        assertEquals(1, server.account().sessionCount());
        Host.idle();
        assertTrue(Host.visibleTexts(profile).containsAll(java.util.List.of("Asha Rao", "asha@example.com", "My Orders", "My Addresses", "Tap Rewards", "120")));
    }

    @Test
    public void loginRefusesBadNumbersAndWrongPasswordsAndSendsUnverifiedUsersToOtp() {
        ProfileActivity profile = openProfile();
        LoginView form = loginForm(profile);
        assertEquals(java.util.List.of("Login", "Enter your mobile number to continue", "Continue"), Host.visibleTexts(sheet(profile).getView()));

        form.login.performClick();
        assertEquals("Phone number cannot be empty", String.valueOf(form.phoneNumber.getError()));
        assertFalse(enterNumber(form, "+91123"));
        assertEquals("Phone number is invalid", String.valueOf(form.phoneNumber.getError()));

        assertTrue(enterNumber(form, "+91" + ASHA));
        form.login.performClick();
        assertEquals("Please enter Password", String.valueOf(form.password.getError()));
        form.password.setText("wrong-one");
        form.login.performClick();
        assertTrue(Host.waitFor(() -> "Invalid Password".equals(String.valueOf(form.password.getError()))));
        assertFalse(SharedPreferenceUtil.getInstance(profile).isUserLoggedIn());

        assertTrue(enterNumber(form, "+919876500000"));
        form.password.setText("secret2");
        form.login.performClick();
        Activity otp = Host.followStartedActivity();
        assertTrue(otp instanceof VerifyOtpActivity);
        // LOGIN105 asks for a fresh OTP at once.
        assertTrue(Host.waitFor(() -> server.account().lastOtp("9876500000") != null));
        assertEquals("VERIFY", server.account().lastOtp("9876500000").purpose);
    }

    @Test
    public void unknownNumberRegistersThenVerifiesByOtp() {
        ProfileActivity profile = openProfile();
        LoginView form = loginForm(profile);
        form.phoneNumber.setText("+919123456789");
        form.login.performClick();
        RegisterActivity register = (RegisterActivity) Host.followStartedActivity();
        assertTrue(Host.waitFor(() -> sheet(profile) == null));

        RegisterView page = DataBindingUtil.getBinding(((ViewGroup) register.findViewById(R.id.account_container)).getChildAt(0));
        assertEquals("9123456789", page.phoneNumber.getText().toString());
        page.name.setText("Meera Iyer");
        page.email.setText("meera@example.com");
        page.password.setText("secret9");
        page.confirmPassword.setText("secret9");
        page.login.performClick();

        VerifyOtpActivity verify = (VerifyOtpActivity) Host.followStartedActivity();
        assertTrue(register.isFinishing());
        assertEquals("Meera Iyer", server.account().user("9123456789").name());
        assertFalse(server.account().user("9123456789").verified());
        OtpView otpPage = DataBindingUtil.getBinding(((ViewGroup) verify.findViewById(R.id.account_container)).getChildAt(0));
        otpPage.otp.setText(server.account().lastOtp("9123456789").code);
        otpPage.login.performClick();

        assertTrue(Host.waitFor(verify::isFinishing));
        assertTrue(server.account().user("9123456789").verified());
        assertEquals("Meera Iyer", SharedPreferenceUtil.getInstance(verify).getUserFullName());
    }

    @Test
    public void logoutAfterTheConfirmationEndsTheSession() {
        ProfileActivity profile = loggedInProfile();

        View logout = ((ViewGroup) profile.findViewById(R.id.bc1).getParent().getParent()).getChildAt(4);
        logout.performClick();
        assertTrue(Host.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Do you want to log out?"));
        confirm();

        assertTrue(Host.waitFor(profile::isFinishing));
        assertFalse(SharedPreferenceUtil.getInstance(profile).isUserLoggedIn());
        assertEquals(0, server.account().sessionCount());
    }
}
