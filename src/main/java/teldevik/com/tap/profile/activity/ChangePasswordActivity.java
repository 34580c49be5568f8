/*
 * Lets the logged-in user change their password. The change button runs validate, and the old and
 * new passwords go out through LoginManager only when every check passes. A loader covers the
 * request. Success shows a confirmation toast and closes the screen, while an error callback or a
 * thrown CustomException only hides the loader and leaves the form open.
 */
package teldevik.com.tap.profile.activity;

import android.os.Bundle;
import android.view.View;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.profile.models.ChangePasswordRequestModel;

/**
 * Change of the logged-in user's password: the current one, the new one and its confirmation,
 * checked as registration checks them.
 */
public class ChangePasswordActivity extends BaseActivity {

    /**
     * These fields are bound in onCreate, and validate and changePassword read them, so neither
     * may run before onCreate.
     */
    MaterialEditText currentPassword, newPassword, confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.activity_change_password);
        setTitle(getString(R.string.title_change_password));
        currentPassword = (MaterialEditText) findViewById(R.id.current_password);
        newPassword = (MaterialEditText) findViewById(R.id.new_password);
        confirmPassword = (MaterialEditText) findViewById(R.id.confirm_password);
        findViewById(R.id.change_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePassword();
            }
        });
    }

    public boolean validate() {
        // Checks run in order and return at the first failure, so only one field shows an error at
        // a time; a 5-character new password fails the length check before the confirmation is
        // compared.
        String password = newPassword.getText().toString();
        if (Utils.checkNullOrEmpty(currentPassword.getText().toString())) {
            currentPassword.setError("Please enter Password");
            return false;
        } else if (Utils.checkNullOrEmpty(password)) {
            newPassword.setError("Please enter Password");
            return false;
        } else if (password.length() < 6) {
            newPassword.setError("Password should be atleast 6 characters long");
            return false;
        } else if (!password.contentEquals(confirmPassword.getText().toString())) {
            confirmPassword.setError("Passwords don't match");
            return false;
        }
        return true;
    }

    public void changePassword() {
        if (!validate()) return;
        ChangePasswordRequestModel model = new ChangePasswordRequestModel();
        // Only the current and new passwords go into the request; the confirmation serves validate
        // alone.
        model.setOldPassword(currentPassword.getText().toString());
        model.setNewPassword(newPassword.getText().toString());
        showLoader();
        try {
            LoginManager.getInstance(this).changePassword(model, new ApiCallBack<String, CustomException>() {
                @Override
                public void onSuccess(String data) {
                    hideLoader();
                    Utils.toast(ChangePasswordActivity.this, getString(R.string.message_password_changed));
                    finish();
                }

                @Override
                public void onError(CustomException error) {
                    // The form stays open with what was typed, so the user can correct the current
                    // password and press change again.
                    hideLoader();
                }
            });
        } catch (CustomException e) {
            hideLoader();
            e.printStackTrace();
        }
    }
}
