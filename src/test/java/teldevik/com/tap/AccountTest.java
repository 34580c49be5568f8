/*
 * Runs the account flows on the app's own screens under Robolectric, against a server started
 * fresh for each test: login from Profile's sheet, registration, OTP verification, password reset,
 * logout, the SMS permission and OTP read from an incoming SMS. The static helpers open screens,
 * find their data-bound forms and chain common steps, and CheckoutTest reuses them to log in and
 * to open Profile. Tests check what the screen shows and also the server's account state
 * (sessions, users, last OTP). Static flags on RetryFragment and LoginPresenter are reset before
 * each test, and the choreographer is unpaused after each one.
 */
package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.host.Host;
import standin.server.StandInServer;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.RetryFragment;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.databinding.ActivityProfileBinding;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.orderonline.activities.ForgotChangePasswordActivity;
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

    /**
     * A known, verified account whose password is secret1 (loggedInProfile logs in with it, and
     * resetFormChecksTheOtpAndThePasswords asserts it is still set). It is kept without a country
     * code: tests type "+91" + ASHA, while the server's lookups such as user(ASHA) and
     * lastOtp(ASHA) take the bare ten digits.
     */
    static final String ASHA = "9876543210";
    /**
     * Replaced in setUp before every test and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // A new server per test, so sessionCount and lastOtp reflect only this test's calls; the
        // first test depends on this when it expects exactly one session.
        server = Host.startServer();
        // These static flags outlive the activities that set them. Resetting them stops a retry
        // dialog or login sheet from an earlier test leaking its state into this one.
        RetryFragment.isShowing = false;
        LoginPresenter.isShowingLogin = false;
    }

    @After
    public void tearDown() {
        // otpScreenSendsBySmsOrCallWithACooldownAndRefusesAWrongOtp pauses frames. Undoing that in
        // @After also covers a failed run, so later tests do not start with frames frozen.
        ShadowChoreographer.setPaused(false);
        server.stop();
    }

    /** Launcher → Home → More → Profile. */
    static ProfileActivity openProfile() {
        // openModule returns the More screen. Clicking its Profile entry starts ProfileActivity,
        // which followStartedActivity then returns. The cast fails if any other screen starts.
        Host.clickText(Host.openModule("More"), "Profile");
        return (ProfileActivity) Host.followStartedActivity();
    }

    /** Launcher → Home, then a screen started with the extras its caller gives. */
    static <T extends Activity> T openFromHome(Class<T> type, Intent extras) {
        // The launcher is followed into Home first, so the configuration the splash stores
        // (country code, modules) is in place before the target screen opens directly.
        Host.launch(SplashActivity.class);
        Host.followStartedActivity();
        // The caller's extras are copied onto an explicit intent for the type, so callers pass a
        // bare new Intent() holding only the extras.
        return Host.launch(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras));
    }

    /** The binding of an account screen's form. */
    static <B extends android.databinding.ViewDataBinding> B page(Activity activity) {
        // Account screens inflate their form as the first child of account_container. Because B is
        // inferred from the assignment, callers write RegisterView page = page(register) without a
        // cast; the wrong type fails there with ClassCastException.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(R.id.account_container)).getChildAt(0));
    }

    /**
     * Returns the first BottomSheetWithActionBar still showing, or null when none is showing;
     * tests wait for null as the sign that the sheet closed after login or registration. The
     * activity must be a ProfileActivity.
     */
    static BottomSheetWithActionBar sheet(Activity activity) {
        for (Fragment f : ((ProfileActivity) activity).getSupportFragmentManager().getFragments()) {
            // A dismissed sheet can remain in the fragment manager, so the isShowing field
            // decides, not mere presence.
            if (f instanceof BottomSheetWithActionBar && ((BottomSheetWithActionBar) f).isShowing) return (BottomSheetWithActionBar) f;
        }
        return null;
    }

    static LoginView loginForm(Activity activity) {
        // Precondition: a sheet is showing. Otherwise sheet() returns null and this line throws a
        // NullPointerException.
        ViewGroup content = (ViewGroup) sheet(activity).getView().findViewById(R.id.sheet_content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Types the number and continues; true when the password box shows. */
    static boolean enterNumber(LoginView form, String number) {
        form.phoneNumber.setText(number);
        // One button works as both Continue and Login. With a known number it reveals the password
        // box. An unknown number starts RegisterActivity instead, as
        // unknownNumberRegistersThenVerifiesByOtp shows.
        form.login.performClick();
        // For a rejected number such as "+91123" the box stays hidden, so this waits the full 3000
        // and returns false.
        return Host.waitFor(() -> form.passwordContainer.getVisibility() == View.VISIBLE, 3000);
    }

    /**
     * A complete login as ASHA from a fresh Profile, returned only after the sheet has closed.
     * CheckoutTest calls it to be logged in before opening the menu.
     */
    static ProfileActivity loggedInProfile() {
        ProfileActivity profile = openProfile();
        LoginView form = loginForm(profile);
        assertTrue(enterNumber(form, "+91" + ASHA));
        form.password.setText("secret1");
        form.login.performClick();
        // A successful login dismisses the sheet, so no showing sheet is the success signal here.
        assertTrue(Host.waitFor(() -> sheet(profile) == null));
        return profile;
    }

    /**
     * Waits with the clock moving a frame at a time, so that a drawn screen lets the server's
     * answer through but a 30 s countdown stays running.
     */
    static boolean withFrames(java.util.function.BooleanSupplier condition) {
        return Host.waitFor(() -> {
            // The clock moves before the check, so a true result means the state already held
            // after that frame ran.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        }, 5000);
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the click run before the caller asserts on what it caused.
        Host.idle();
    }

    @Test
    public void loginFromProfileStoresTheSessionAndShowsTheUser() {
        ProfileActivity profile = loggedInProfile();

        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(profile);
        // Login stores the session and the user's name locally, and the server counts exactly one
        // session for it.
        assertTrue(prefs.isUserLoggedIn());
        assertEquals("Asha Rao", prefs.getUserFullName());
        assertEquals(1, server.account().sessionCount());
        // The profile fills its views after the login answer, so queued work is drained before the
        // texts are read.
        Host.idle();
        assertTrue(Host.visibleTexts(profile).containsAll(java.util.List.of("Asha Rao", "asha@example.com", "My Orders", "My Addresses", "Tap Rewards", "120")));
    }

    @Test
    public void aLoginAnsweredAfterItsScreenClosedIsNotReportedAsDone() {
        ProfileActivity profile = openProfile();
        LoginView form = loginForm(profile);
        BottomSheetWithActionBar sheet = sheet(profile);
        assertTrue(enterNumber(form, "+91" + ASHA));
        form.password.setText("secret1");
        form.login.performClick();
        // The user backs out of the profile while the server logs in.
        profile.finish();
        // The answer has arrived once the sheet's loader is gone, or the sheet with it.
        assertTrue(Host.waitFor(() -> sheet.getView() == null || sheet.getView().findViewById(R.id.sheet_loader).getVisibility() == View.GONE));

        // The server completed the login, yet nothing was stored and the profile shows no user.
        // The answer is dropped because its screen is gone.
        assertEquals(1, server.account().sessionCount());
        assertFalse(SharedPreferenceUtil.getInstance(profile).isUserLoggedIn());
        assertFalse(Host.visibleTexts(profile).contains("Asha Rao"));
    }

    @Test
    public void loginRefusesBadNumbersAndWrongPasswordsAndSendsUnverifiedUsersToOtp() {
        ProfileActivity profile = openProfile();
        LoginView form = loginForm(profile);
        // Before a number is entered, the sheet shows only its title, prompt and Continue; the
        // password box is not among the visible texts.
        assertEquals(java.util.List.of("Login", "Enter your mobile number to continue", "Continue"), Host.visibleTexts(sheet(profile).getView()));

        form.login.performClick();
        // Empty input is caught locally, so the error is set at once and read without waiting.
        assertEquals("Phone number cannot be empty", String.valueOf(form.phoneNumber.getError()));
        // "+91123" is too short, so the password box stays hidden and enterNumber returns false.
        assertFalse(enterNumber(form, "+91123"));
        assertEquals("Phone number is invalid", String.valueOf(form.phoneNumber.getError()));

        assertTrue(enterNumber(form, "+91" + ASHA));
        // A second click with no password is again a local check, so the error is read straight
        // away.
        form.login.performClick();
        assertEquals("Please enter Password", String.valueOf(form.password.getError()));
        form.password.setText("wrong-one");
        form.login.performClick();
        // A wrong password is rejected by the server, so its error arrives later and is waited
        // for.
        assertTrue(Host.waitFor(() -> "Invalid Password".equals(String.valueOf(form.password.getError()))));
        assertFalse(SharedPreferenceUtil.getInstance(profile).isUserLoggedIn());

        // 9876500000 is known but unverified: its correct password leads to the OTP screen and not
        // to a session.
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
    public void closingTheLoginSheetLoggedOutLeavesProfile() {
        ProfileActivity profile = openProfile();
        // Closing the sheet while logged out finishes Profile and clears the static login flag.
        sheet(profile).closePopup();
        assertTrue(Host.waitFor(profile::isFinishing));
        assertFalse(LoginPresenter.isShowingLogin);
    }

    @Test
    public void unknownNumberRegistersThenVerifiesByOtp() {
        ProfileActivity profile = openProfile();
        LoginView form = loginForm(profile);
        form.phoneNumber.setText("+919123456789");
        form.login.performClick();
        RegisterActivity register = (RegisterActivity) Host.followStartedActivity();
        // Opening registration dismisses the login sheet.
        assertTrue(Host.waitFor(() -> sheet(profile) == null));

        RegisterView page = page(register);
        // The number typed as "+919123456789" arrives with its "+91" removed.
        assertEquals("9123456789", page.phoneNumber.getText().toString());
        page.name.setText("Meera Iyer");
        page.email.setText("meera@example.com");
        page.password.setText("secret9");
        page.confirmPassword.setText("secret9");
        page.login.performClick();

        VerifyOtpActivity verify = (VerifyOtpActivity) Host.followStartedActivity();
        // Submitting the form creates the user on the server unverified, finishes registration and
        // opens the OTP screen.
        assertTrue(register.isFinishing());
        assertEquals("Meera Iyer", server.account().user("9123456789").name());
        assertFalse(server.account().user("9123456789").verified());
        OtpView otpPage = page(verify);
        // The test enters the code the server actually issued, so it does not depend on how codes
        // are made.
        otpPage.otp.setText(server.account().lastOtp("9123456789").code);
        otpPage.login.performClick();

        assertTrue(Host.waitFor(verify::isFinishing));
        assertTrue(server.account().user("9123456789").verified());
        // Verifying the OTP logs the new user in, and the name comes from the registration form.
        assertEquals("Meera Iyer", SharedPreferenceUtil.getInstance(verify).getUserFullName());
    }

    static ActivityProfileBinding profilePage(Activity profile) {
        // The profile page is the data-bound first child of frameLayout; its content holds the
        // rows such as bc3.
        return DataBindingUtil.getBinding(((ViewGroup) profile.findViewById(R.id.frameLayout)).getChildAt(0));
    }

    @Test
    public void logoutAfterTheConfirmationEndsTheSession() {
        ProfileActivity profile = loggedInProfile();

        // Clicking bc3 opens the logout confirmation, checked by its message text.
        profilePage(profile).content.bc3.performClick();
        assertTrue(Host.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Do you want to log out?"));
        confirm();

        assertTrue(Host.waitFor(profile::isFinishing));
        assertFalse(SharedPreferenceUtil.getInstance(profile).isUserLoggedIn());
        // A count of zero shows that logout ended the session on the server and did not only clear
        // the local preferences.
        assertEquals(0, server.account().sessionCount());
    }

    @Test
    public void forgotPasswordFromTheLoginSheetResetsItWithAnOtp() {
        ProfileActivity profile = openProfile();
        LoginView form = loginForm(profile);
        assertTrue(enterNumber(form, "+91" + ASHA));
        // Forgot password needs a known number, so enterNumber must reveal the password box first.
        form.forgotPassword.performClick();
        ForgotChangePasswordActivity forgot = (ForgotChangePasswordActivity) Host.followStartedActivity();

        // The reset screen requests an OTP with purpose RESET_PASS as soon as it opens.
        assertTrue(Host.waitFor(() -> server.account().lastOtp(ASHA) != null));
        assertEquals("RESET_PASS", server.account().lastOtp(ASHA).purpose);
        ForgotView page = page(forgot);
        assertEquals(ASHA, page.phoneNumber.getText().toString());
        page.otp.setText(server.account().lastOtp(ASHA).code);
        page.password.setText("newpass1");
        page.confirmPassword.setText("newpass1");
        page.login.performClick();

        assertTrue(Host.waitFor(forgot::isFinishing));
        assertTrue(server.account().user(ASHA).hasPassword("newpass1"));
        // A reset changes the password without logging the user in.
        assertFalse(SharedPreferenceUtil.getInstance(forgot).isUserLoggedIn());
    }

    @Test
    public void resetFormChecksTheOtpAndThePasswords() {
        // Opened directly with the username extra, which the reset screen uses as the account
        // number.
        ForgotChangePasswordActivity forgot = openFromHome(ForgotChangePasswordActivity.class, new Intent().putExtra("username", ASHA));
        ForgotView page = page(forgot);

        page.login.performClick();
        // With the OTP empty, the click stops at the OTP check before the password fields are
        // looked at.
        assertEquals("Please enter the OTP to proceed", String.valueOf(page.otp.getError()));
        page.otp.setText("000000");
        page.password.setText("short");
        // The errors below appear right after setText with no click, so the password fields are
        // checked as text changes. "short" is 5 characters, one below the minimum of 6.
        assertEquals("Password should be atleast 6 characters long", String.valueOf(page.password.getError()));
        page.password.setText("newpass1");
        page.confirmPassword.setText("newpass2");
        assertEquals("Passwords don't match", String.valueOf(page.confirmPassword.getError()));
        page.confirmPassword.setText("newpass1");
        page.login.performClick();

        // Both passwords pass the local checks, so "000000" goes to the server, which refuses it;
        // the screen stays open and the old password is kept.
        assertTrue(Host.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(forgot.isFinishing());
        assertTrue(server.account().user(ASHA).hasPassword("secret1"));
    }

    @Test
    public void otpScreenSendsBySmsOrCallWithACooldownAndRefusesAWrongOtp() {
        // Frames run only as the clock moves, so the countdown runs only as far as the test moves it.
        ShadowChoreographer.setPaused(true);
        VerifyOtpActivity verify = openFromHome(VerifyOtpActivity.class,
                new Intent().putExtra("username", "9876500000").putExtra("otpPurpose", "VERIFY").putExtra("otp", true));
        OtpView page = page(verify);
        SendOtpView send = (SendOtpView) page.sendOtpContainer;

        assertTrue(withFrames(() -> !send.resendOtp.isEnabled()));
        assertFalse(server.account().lastOtp("9876500000").onCall);
        // The call option is dimmed to half alpha while the countdown runs.
        assertEquals(0.5f, send.otpOverCall.getAlpha(), 0f);
        // The timer reads mm:ss, so "00:2" means 20 to 29 seconds left of the 30 s countdown.
        assertTrue(withFrames(() -> send.timer2.getText().toString().startsWith("00:2")));

        page.login.performClick();
        assertEquals("Please enter the OTP to proceed", String.valueOf(page.otp.getError()));
        page.otp.setText("000000");
        page.login.performClick();
        // withFrames is used here because the paused choreographer would otherwise hold back the
        // toast after the server refuses the code.
        assertTrue(withFrames(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(verify.isFinishing());
        assertFalse(server.account().user("9876500000").verified());

        // 31 s of idling passes the 30 s countdown: the call option is enabled again and timer2 is
        // cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(send.otpOverCall.isEnabled());
        assertEquals("", send.timer2.getText().toString());
        send.otpOverCall.performClick();
        // A call send is recorded with onCall set and disables the call option until its own
        // countdown, shown in timer1, ends.
        assertTrue(withFrames(() -> server.account().lastOtp("9876500000").onCall && !send.otpOverCall.isEnabled()));
        assertTrue(withFrames(() -> send.timer1.getText().toString().startsWith("00:2")));
        assertTrue(withFrames(() -> "Calling you…".equals(send.otpOverCall.getText().toString())));
    }

    @Test
    public void registrationChecksTheFormBeforeSending() {
        RegisterActivity register = openFromHome(RegisterActivity.class, new Intent().putExtra("username", "9123456789"));
        RegisterView page = page(register);

        // An empty name stops the submit before the email is checked.
        page.login.performClick();
        assertEquals("Please enter your Name", String.valueOf(page.name.getError()));
        page.name.setText("Meera Iyer");
        // "meera@example" has no dot after the @, so it fails the email check.
        page.email.setText("meera@example");
        page.login.performClick();
        assertEquals("Please enter a correct email address", String.valueOf(page.email.getError()));
        page.email.setText("meera@example.com");
        // "abcde" is 5 characters, one below the minimum of 6.
        page.password.setText("abcde");
        page.login.performClick();
        assertEquals("Password should be atleast 6 characters long", String.valueOf(page.password.getError()));
        page.email.setText("meera.iyer@mail.example.com");
        page.password.setText("abcdef");
        page.confirmPassword.setText("abcdeg");
        page.login.performClick();
        assertEquals("Passwords don't match", String.valueOf(page.confirmPassword.getError()));

        // No screen starts within 500 and the server has no such user, so none of the refused
        // submits reached the server.
        assertNull(Host.followStartedActivity(500));
        assertNull(server.account().user("9123456789"));
    }

    @Test
    public void smsPermissionIsAskedWithTheSheetAndExplainedAfterADenial() {
        ProfileActivity profile = openProfile();
        // Profile asks for both SMS permissions as soon as it opens, under request code 104.
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        assertEquals(104, request.requestCode);
        assertEquals(java.util.List.of(android.Manifest.permission.READ_SMS, android.Manifest.permission.RECEIVE_SMS), java.util.List.of(request.requestedPermissions));

        // With the rationale flag set, the denial takes the branch that explains why the
        // permission is needed.
        shadowOf(profile.getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.READ_SMS, true);
        profile.onRequestPermissionsResult(104, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(Host.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(java.util.List.of("Denied Access",
                "SMS read permission required to verify OTP automatically. Please give access to the app from Settings.", "Settings")));
        confirm();
        // A different request object proves the dialog's positive button led the app to ask for
        // the permission again.
        assertNotSame(request, shadowOf(profile).getLastRequestedPermission());
    }

    /** An SMS as the phone delivers it (3GPP SMS-DELIVER PDU, 7-bit text). */
    static Intent sms(String text) throws Exception {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        // A fixed header; only the message text after it changes from call to call.
        byte[] head = {0x00, 0x04, 0x0A, (byte) 0x81, 0x10, 0x32, 0x54, 0x76, (byte) 0x98, 0x00, 0x00,
                0x62, 0x21, 0x71, 0x41, 0x32, 0x00, 0x00};
        pdu.write(head, 0, head.length);
        // stringToGsm7BitPacked puts the septet count in its first byte, which the PDU needs right
        // before the packed text.
        byte[] body = com.android.internal.telephony.GsmAlphabet.stringToGsm7BitPacked(text);
        pdu.write(body, 0, body.length);
        // "pdus" and "format" are the extras that SmsMessage.createFromPdu reads for an
        // SMS_RECEIVED broadcast.
        return new Intent(android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
    }

    @Test
    public void otpFromAnIncomingSmsFillsTheFormAndVerifies() throws Exception {
        VerifyOtpActivity verify = openFromHome(VerifyOtpActivity.class,
                new Intent().putExtra("username", "9876500000").putExtra("otpPurpose", "VERIFY").putExtra("otp", true));
        OtpView page = page(verify);
        assertTrue(Host.waitFor(() -> server.account().lastOtp("9876500000") != null));
        String code = server.account().lastOtp("9876500000").code;

        // The receiver picks the code out of surrounding text, so the message carries words on
        // both sides of it.
        verify.sendBroadcast(sms("Your OTP is " + code + ". Do not share it."));
        assertTrue(Host.waitFor(() -> code.equals(page.otp.getText().toString())));
        page.login.performClick();

        assertTrue(Host.waitFor(verify::isFinishing));
        assertTrue(server.account().user("9876500000").verified());
    }
}
