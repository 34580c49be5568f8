/*
 * Builds the edit-profile screen around an EditProfilePresenter. The presenter's layout is
 * inflated into account_container and bound to the presenter, and the save button hands its clicks
 * to the presenter's onSaveClicked.
 */
package teldevik.com.tap.profile.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.presentor.EditProfilePresenter;

/**
 * Hosts the edit-profile form; opened from the Profile screen's Edit action.
 */
public class EditProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.activity_account);
        setTitle(getString(R.string.title_edit_profile));
        final EditProfilePresenter presenter = new EditProfilePresenter(this);
        // attachToRoot is true, so the form joins account_container at once, and bindData receives
        // the finished binding.
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), presenter.getLayout(), (ViewGroup) findViewById(R.id.account_container), true);
        presenter.bindData(binding);
        findViewById(R.id.save_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onSaveClicked(view);
            }
        });
    }
}
