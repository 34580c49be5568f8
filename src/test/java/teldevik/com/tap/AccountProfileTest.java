/*
 * Robolectric tests of the account screens a logged-in user reaches from Profile, run against a
 * server that Host starts before each test and stops after it. Each test starts from
 * AccountTest.loggedInProfile and opens screens by clicking as a user would. It follows each newly
 * started activity through Host, then checks the visible fields, errors and toasts together with
 * the server's account state. Static helpers type into fields, read their errors, and read the
 * address list and form, calling Host.idle so rows and bindings are current.
 */
package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.host.Host;
import standin.server.StandInServer;
import teldevik.com.tap.commons.RetryFragment;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.databinding.FragmentNewAddressBinding;
import teldevik.com.tap.mydatabinding.EditProfileView;
import teldevik.com.tap.orderonline.activities.ChooseAddressActivity;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.presentor.CustomerDetailsPresenter;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.profile.activity.ChangePasswordActivity;
import teldevik.com.tap.profile.activity.EditProfileActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;

/**
 * What a logged-in user does from Profile: passwords, the profile itself, addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        // Both static flags persist between tests in the same JVM, so each test resets them to
        // false.
        RetryFragment.isShowing = false;
        LoginPresenter.isShowingLogin = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void type(Activity activity, int id, String text) {
        ((MaterialEditText) activity.findViewById(id)).setText(text);
    }

    static String error(Activity activity, int id) {
        // String.valueOf turns a missing error into "null", so an assertion on a field without an
        // error fails with a readable mismatch instead of a NullPointerException.
        return String.valueOf(((MaterialEditText) activity.findViewById(id)).getError());
    }

    @Test
    public void changePasswordChecksTheFieldsAndTheCurrentPassword() {
        ProfileActivity profile = AccountTest.loggedInProfile();
        // The click on bc2 must start ChangePasswordActivity, or the cast of the followed activity
        // fails.
        AccountTest.profilePage(profile).content.bc2.performClick();
        ChangePasswordActivity change = (ChangePasswordActivity) Host.followStartedActivity();

        type(change, R.id.current_password, "wrong-one");
        // With a wrong current password and a 5-character new one, validation stops at the length
        // check before any request is made.
        type(change, R.id.new_password, "abcde");
        change.findViewById(R.id.change_password).performClick();
        assertEquals("Password should be atleast 6 characters long", error(change, R.id.new_password));
        type(change, R.id.new_password, "newpass1");
        type(change, R.id.confirm_password, "newpass2");
        change.findViewById(R.id.change_password).performClick();
        assertEquals("Passwords don't match", error(change, R.id.confirm_password));
        type(change, R.id.confirm_password, "newpass1");
        change.findViewById(R.id.change_password).performClick();
        // All fields now pass validate, so the request goes out and the server rejects the current
        // password; the screen must stay open.
        assertTrue(Host.waitFor(() -> "Current password is wrong".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(change.isFinishing());

        type(change, R.id.current_password, "secret1");
        change.findViewById(R.id.change_password).performClick();
        // Waits for finish, which only the success callback calls, then checks the toast and that
        // the server now holds the new password.
        assertTrue(Host.waitFor(change::isFinishing));
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        assertTrue(server.account().user(AccountTest.ASHA).hasPassword("newpass1"));
    }

    @Test
    public void editProfileSavesOnTheServerAndInTheStoredUser() {
        ProfileActivity profile = AccountTest.loggedInProfile();
        shadowOf(profile).clickMenuItem(R.id.action_edit_profile);
        EditProfileActivity edit = (EditProfileActivity) Host.followStartedActivity();
        EditProfileView form = AccountTest.page(edit);
        // The form is filled from the stored user before anything is typed.
        assertEquals("Asha Rao", form.name.getText().toString());

        form.email.setText("asha@example");
        edit.findViewById(R.id.save_profile).performClick();
        assertEquals("Please enter a correct email address", String.valueOf(form.email.getError()));
        form.name.setText("Asha R. Rao");
        form.email.setText("asha.rao@example.com");
        edit.findViewById(R.id.save_profile).performClick();

        // The save must update both the server's record and the user kept in SharedPreferenceUtil.
        assertTrue(Host.waitFor(edit::isFinishing));
        assertEquals("Asha R. Rao", server.account().user(AccountTest.ASHA).name());
        assertEquals("asha.rao@example.com", server.account().user(AccountTest.ASHA).email());
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(edit);
        assertEquals("Asha R. Rao", prefs.getUserFullName());
        assertEquals("asha.rao@example.com", prefs.getUserEmail());
    }

    static FragmentNewAddressBinding addressForm(Activity list) {
        Host.idle();
        // Host.idle lets the form attach first; its binding is then read from the first child of
        // address_form.
        return android.databinding.DataBindingUtil.getBinding(((ViewGroup) list.findViewById(R.id.address_form)).getChildAt(0));
    }

    /** The texts of every row, scrolling each into view. */
    static List<String> rowTexts(ChooseAddressActivity list) {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.address_list);
        List<String> texts = new java.util.ArrayList<String>();
        // Scrolling to each position in turn makes every row bind, since a RecyclerView lays out
        // only nearby rows; a row visible at several positions is collected more than once.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            Host.idle();
            texts.addAll(Host.visibleTexts(rows));
        }
        // Scrolling back to the top keeps later getChildAt lookups pointing at the first rows.
        rows.scrollToPosition(0);
        Host.idle();
        return texts;
    }

    /** True once the form has closed and a row shows the text. */
    static boolean listShows(ChooseAddressActivity list, String text) {
        // Requiring an empty form container checks that the save closed the form, not only that
        // the text appears.
        return Host.waitFor(() -> ((ViewGroup) list.findViewById(R.id.address_form)).getChildCount() == 0
                && rowTexts(list).contains(text));
    }

    /**
     * getChildAt counts laid-out children, so row matches the adapter position only while the list
     * sits at the top.
     */
    static void editRow(ChooseAddressActivity list, int row) {
        ((RecyclerView) list.findViewById(R.id.address_list)).getChildAt(row).findViewById(R.id.address_edit).performClick();
    }

    @Test
    public void myAddressesAreListedAddedEditedAndDeleted() {
        ProfileActivity profile = AccountTest.loggedInProfile();
        // The click target is found by position: two parents above bc1, the third child, then its
        // first child; moving views there breaks this lookup.
        ViewGroup rows = (ViewGroup) profile.findViewById(R.id.bc1).getParent().getParent();
        ((ViewGroup) rows.getChildAt(2)).getChildAt(0).performClick();
        ChooseAddressActivity list = (ChooseAddressActivity) Host.followStartedActivity();
        assertTrue(Host.waitFor(() -> Host.visibleTexts(list).containsAll(List.of("Home", "12 Lake Road", "Work", "80 Ring Road"))));

        list.findViewById(R.id.add_address).performClick();
        FragmentNewAddressBinding form = addressForm(list);
        // Saving the empty form must fail on the first address line, and the later count of three
        // shows that nothing was added.
        form.save.performClick();
        assertEquals("Please enter the address", String.valueOf(form.address1.getError()));
        form.addressType.setText("Parents");
        form.address1.setText("5 Temple Street");
        form.city.setText("Mysuru");
        form.save.performClick();
        assertTrue(listShows(list, "5 Temple Street"));
        // The list showed two addresses at the start, so one successful save leaves three on the
        // server.
        assertEquals(3, server.account().user(AccountTest.ASHA).addresses().size());

        editRow(list, 0);
        form = addressForm(list);
        assertEquals("12 Lake Road", form.address1.getText().toString());
        form.address1.setText("14 Lake Road");
        form.save.performClick();
        assertTrue(listShows(list, "14 Lake Road"));

        editRow(list, 1);
        // Row 1 is opened for editing and deleted from its form, bringing the server's count back
        // to two.
        addressForm(list).delete.performClick();
        assertTrue(listShows(list, "14 Lake Road"));
        // The form closes before the list has reloaded without the deleted row.
        assertTrue(Host.waitFor(() -> !rowTexts(list).contains("80 Ring Road")));
        assertEquals(2, server.account().user(AccountTest.ASHA).addresses().size());
    }

    @Test
    public void choosingAnAddressKeepsItForTheDelivery() {
        ProfileActivity profile = AccountTest.loggedInProfile();
        ChooseAddressActivity choose = Host.launch(ChooseAddressActivity.class);
        assertTrue(Host.waitFor(() -> Host.visibleTexts(choose).contains("80 Ring Road")));

        ((RecyclerView) choose.findViewById(R.id.address_list)).getChildAt(1).performClick();

        // A row tap finishes the chooser at once, and the second address's id, 2, becomes the last
        // order's address.
        assertTrue(choose.isFinishing());
        assertEquals(2, SharedPreferenceUtil.getInstance(profile).getLastOrderDetails().getBrandUserAddressId());
    }

    static List<String> customerBlock(ProfileActivity activity, BrandUserAddressResponseDTO address) {
        CustomerDetailsPresenter presenter = new CustomerDetailsPresenter(activity, address);
        // The presenter is bound on a detached layout, and executePendingBindings runs its
        // bindings at once, so the texts can be read without putting the view on screen.
        ViewDataBinding binding = android.databinding.DataBindingUtil.inflate(activity.getLayoutInflater(), presenter.getLayout(), null, false);
        presenter.bindData(binding);
        binding.executePendingBindings();
        return Host.visibleTexts(binding.getRoot());
    }

    @Test
    public void customerDetailsShowTheUserAndTheDeliveryAddressWhenAsked() {
        ProfileActivity profile = AccountTest.loggedInProfile();
        // With a null address, only the user's name, phone and email show.
        assertEquals(List.of("Asha Rao", "9876543210", "asha@example.com"), customerBlock(profile, null));

        BrandUserAddressResponseDTO address = new BrandUserAddressResponseDTO();
        address.setAddress1("12 Lake Road");
        address.setAddress2("Flat 4");
        address.setLocationName("Indiranagar");
        address.setCity("Bengaluru");
        assertEquals(List.of("Asha Rao", "9876543210", "asha@example.com", "Deliver to", "12 Lake Road, Flat 4", "Indiranagar", "Bengaluru"),
                customerBlock(profile, address));

        // An address with no second line shows the first alone.
        address.setAddress2("");
        assertTrue(customerBlock(profile, address).contains("12 Lake Road"));
        // Null is tried after the empty string, so both ways of having no second line are covered.
        address.setAddress2(null);
        assertTrue(customerBlock(profile, address).contains("12 Lake Road"));
    }
}
