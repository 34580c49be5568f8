/*
 * Shows the user's profile through a ProfilePresenter that also serves as the content view. An
 * always-visible Edit action opens EditProfileActivity. onResume calls the presenter's refresh, so
 * the presenter refreshes every time the screen comes back, for instance after an edit.
 */
package teldevik.com.tap.profile.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.presentor.ProfilePresenter;

/**
 * The user's profile. Without a login it asks for one first, and it reads the stored user again
 * each time it shows.
 */
public class ProfileActivity extends BaseActivity {

    ProfilePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before setContentViewBase, which takes it as the content;
        // onResume relies on it as well.
        presenter = new ProfilePresenter(this);
        setContentViewBase(presenter);
        setTitle(getString(R.string.title_profile));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // SHOW_AS_ACTION_ALWAYS keeps Edit as a toolbar button instead of moving it into the
        // overflow menu.
        menu.add(Menu.NONE, R.id.action_edit_profile, Menu.NONE, R.string.action_edit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit_profile) {
            startMyActivity(EditProfileActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.refresh();
    }
}
