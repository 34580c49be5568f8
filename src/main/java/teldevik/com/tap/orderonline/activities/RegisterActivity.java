package teldevik.com.tap.orderonline.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.RegisterView;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.presentor.RegisterPresentor;

/**
 * Registration of a new account. Started from the login sheet with the extra "username", the
 * mobile number that was not found.
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.activity_account);
        setTitle(getString(R.string.title_register));
        RegisterPresentor presenter = new RegisterPresentor(this);
        RegisterView binding = DataBindingUtil.inflate(getLayoutInflater(), presenter.getLayout(), (ViewGroup) findViewById(R.id.account_container), true);
        presenter.bindData(binding);
        presenter.setBinding(binding);
    }

    public String getUserName() {
        return getIntent().getStringExtra("username");
    }
}
