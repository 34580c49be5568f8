package teldevik.com.tap.profile.activity;

import android.os.Bundle;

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
        presenter = new ProfilePresenter(this);
        setContentViewBase(presenter);
        setTitle(getString(R.string.title_profile));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.refresh();
    }
}
