/*
 * Runs the sign-up form. It validates the name, email, password and confirmation fields of the
 * bound view, builds a create-user request, sends it through the injected login manager, and on
 * success opens OTP verification for the username and closes the registration screen. The username
 * comes from the activity at construction. setBinding must be called before validate can check
 * anything; without a binding, validation passes. Analytics events mark opening the form and each
 * registration outcome.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import javax.inject.Inject;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.RegisterView;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.activities.RegisterActivity;
import teldevik.com.tap.orderonline.activities.VerifyOtpActivity;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.CreateUserModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;

public class RegisterPresentor extends BasePresentor {
    /**
     * These public fields are what the request is built from; username is sent as the primary
     * mobile.
     */
    public String username, password, email, name, cpassword;
    RegisterView binding;
    RegisterActivity activity;
    @Inject
    LoginManager manager;

    public RegisterPresentor(RegisterActivity activity) {
        super(activity);
        this.activity = activity;
        // Safe before injection because it only stores the value and raises a property change,
        // without touching the manager.
        setUsername(activity.getUserName());
        activity.getAppComponent().inject(this);

    }

    /**
     * Stores the view whose input fields validate reads, and records that the form was opened.
     */
    public void setBinding(RegisterView binding) {
        this.binding = binding;
        try{
            LogEvent.with(getApplicationContext()).name("LT Did Open Register").submit();}catch(Exception e){e.printStackTrace();}
    }

    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(231);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_register;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(175, this);
    }


    public void onRegisterButtonClicked(View view) {
        MyLogger.debug("clicked register button");
        registerUser();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, marking only that field. For
     * example, a valid name and email with password "abc12" fails the length check and marks the
     * password field, leaving the confirmation unchecked. On full success all four errors are
     * cleared.
     */
    public boolean validate() {
        if (binding != null) {
            if (Utils.checkNullOrEmpty(binding.name.getText().toString())) {
                binding.name.setError("Please enter your Name");
                return false;
            } else if (Utils.checkNullOrEmpty(binding.email.getText().toString())) {
                binding.email.setError("Please enter your Email");
                return false;
            } else if (!binding.email.getText().toString().matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]+")) {
                binding.email.setError("Please enter a correct email address");
                return false;
            } else if (Utils.checkNullOrEmpty(binding.password.getText().toString())) {
                binding.password.setError("Please enter Password");
                return false;
            } else if(binding.password.getText().toString().length() <6)
            {
                binding.password.setError("Password should be atleast 6 characters long");
                return false;
            }
            else if (Utils.checkNullOrEmpty(binding.confirmPassword.getText().toString())) {
                binding.confirmPassword.setError("Please enter Password");
                return false;
            } else if (!(binding.password.getText().toString().contentEquals(binding.confirmPassword.getText().toString()))) {
                binding.confirmPassword.setError("Passwords don't match");
                return false;
            }
            binding.name.setError(null);
            binding.email.setError(null);
            binding.password.setError(null);
            binding.confirmPassword.setError(null);
        }
        return true;
    }


    public void registerUser() {
        if (validate()) {
            CreateUserModel createUserModel = new CreateUserModel();
            createUserModel.setFullName(name);
            createUserModel.setPassword(password);
            createUserModel.setPrimaryEmail(email);
            createUserModel.setPrimaryMobile(username);
            // The loader is shown before the call and hidden on success, on error and when the
            // call throws.
            activity.showLoader();
            try {
                manager.createUser(createUserModel, new ApiCallBack<UserDetailsResponseModel, CustomException>() {
                    @Override
                    public void onSuccess(UserDetailsResponseModel data) {
                        try{
                            LogEvent.with(getApplicationContext()).name("LT New User Registration Successful").submit();}catch(Exception e){e.printStackTrace();}
                        activity.hideLoader();
                        // The OTP screen is started before finish, so the registration screen does
                        // not stay in the back stack behind verification.
                        startVerifyOtp();
                        activity.finish();
                    }

                    @Override
                    public void onError(CustomException error) {
                        try{
                            LogEvent.with(getApplicationContext()).name("LT New User Registration Failed").submit();}catch(Exception e){e.printStackTrace();}
                        activity.hideLoader();
                        MyLogger.error(error.getMessage());
                    }
                });
            } catch (CustomException e) {
                e.printStackTrace();
                activity.hideLoader();
            }
        }
    }

    /**
     * Passes "VERIFY" as the purpose, the username as text and otp as false; String.valueOf turns
     * a null username into "null".
     */
    public void startVerifyOtp() {
        Intent i = getIntent(VerifyOtpActivity.class);
        i.putExtra("otpPurpose", "VERIFY");
        i.putExtra("username", String.valueOf(username));
        i.putExtra("otp", false);
        BaseActivity.startMyActivity(i, getContext());
    }
}
