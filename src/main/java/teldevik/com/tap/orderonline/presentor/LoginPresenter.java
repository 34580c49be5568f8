/*
 * Drives a phone-number login bottom sheet in two steps. The first submit validates the number
 * against a configurable pattern and asks the server whether the user exists. A known user gets a
 * password field; an unknown user is sent to registration. The second submit sends a checksum of
 * the password to the login call. The outcome goes to a LoginChangeListener, and certain error
 * codes send the user to OTP verification. The presenter also keeps the configured phone prefix in
 * the number field, builds a forgot-password dialog, and handles the SMS-permission result.
 */
package teldevik.com.tap.orderonline.presentor;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import java.util.regex.Pattern;

import javax.inject.Inject;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.ForgotPasswordView;
import teldevik.com.tap.LoginView;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBarPresentor;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.PermissionCallback;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.activities.ForgotChangePasswordActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.activities.RegisterActivity;
import teldevik.com.tap.orderonline.activities.VerifyOtpActivity;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.LoginRequestModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserExistsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;

public class LoginPresenter extends BottomSheetWithActionBarPresentor implements DialogInterface.OnClickListener, PermissionCallback {

    private static final String TAG = LoginPresenter.class.toString();
    /**
     * Static, so it is shared by every instance. show() sets it and onClose() clears it, which
     * stops a second login sheet from opening while one is already visible.
     */
    public static boolean isShowingLogin = false;
    @Inject
    public LoginManager manager;
    public String username;
    public String password;
    LoginView binding;
    boolean isRegisteredUser = false;
    /**
     * Pressing Done on the keyboard in either field runs the same path as the login button.
     */
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onLoginClicked(textView);
                handled = true;
            }
            return handled;
        }
    };
    BaseActivity activity;
    CustomAlertDialogBuilder dialogBuilder;
    ForgotPasswordView forgotPasswordBinding;
    ForgotPasswordPresentor forgotPresentor;
    private LoginChangeListener loginChangeListener;

    /**
     * The order matters here. Injection fills manager, and the forgot-password binding and
     * dialogBuilder must be assigned before initForgotPassword() reads them. Registering as the
     * permission callback routes the SMS-permission result to onRequestPermissionsResult.
     */
    public LoginPresenter(BaseActivity context, CustomAlertDialogBuilder dialogBuilder) {
        super(context);
        this.activity = context;
        activity.getAppComponent().inject(this);
        activity.setPermissionCallback(this);

        forgotPresentor = new ForgotPasswordPresentor(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        forgotPasswordBinding = (ForgotPasswordView) DataBindingUtil.inflate(layoutInflater, forgotPresentor.getLayout(), null, false);
        this.dialogBuilder = dialogBuilder;
        initForgotPassword();

    }

    @Override
    public void show(BottomSheetDialogFragment fragment, BaseActivity activity) {
        if (!isShowingLogin) {
            isShowingLogin = true;
            super.show(fragment, activity);
            Utils.requestSMSPermissions(activity);
            try {
                LogEvent.with(activity).name("LT Open Signin").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setLoginChangeListener(LoginChangeListener loginChangeListener) {
        this.loginChangeListener = loginChangeListener;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(229, this);
        this.binding = (LoginView) binding;
        this.binding.password.setOnEditorActionListener(editorActionListener);
        this.binding.phoneNumber.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Notifying the bound property lets layout parts bound to getRegisteredUser(), such as the
     * password field, refresh when the step changes.
     */
    public void setRegisteredUser(boolean registeredUser) {
        isRegisteredUser = registeredUser;
        notifyPropertyChanged(176);
    }

    /**
     * Clears the number and returns to the first step; the binding may still be null if the sheet
     * was never bound.
     */
    public void reset() {
        if (binding != null)
            binding.phoneNumber.setText("");
        setRegisteredUser(false);
    }

    @Bindable
    public boolean getRegisteredUser() {
        return isRegisteredUser;
    }

    @Override
    public void onClose() {
        isShowingLogin = false;
        if (loginChangeListener != null) {
            loginChangeListener.onClose();
        }
    }

    @Override
    public String getTitle() {
        return "Login";
    }


    /**
     * The first valid submit calls checkUserExists(). Once the user is marked registered, later
     * submits validate the password and call loginUser(). An invalid number stops both paths, and
     * its error is shown on the field.
     */
    public void onLoginClicked(View view) {
        MyLogger.debug("clicked");
        MyLogger.debug("User name " + getUsernameWithOutPrefix());

        if (validateUserName(getUsernameWithOutPrefix()))
            if (!getRegisteredUser()) {
                checkUserExists();
            } else {
                if (validatePassword(password))
                    loginUser();
            }

    }

    /**
     * On success, an existing user moves to the password step and an unknown user goes to
     * registration. On a server error the loader is hidden and nothing else changes. The
     * synchronous CustomException path also hides the loader, so it never stays visible.
     */
    public void checkUserExists() {
        showLoader(true);
        try {
            manager.checkUserExists(getUsernameWithOutPrefix(), new ApiCallBack<UserExistsResponseModel, CustomException>() {
                @Override
                public void onSuccess(UserExistsResponseModel data) {
                    if (data.isStatus()) {
                        setRegisteredUser(true);
                    } else {
                        registerUser();
                    }
                    showLoader(false);
                }

                @Override
                public void onError(CustomException error) {
                    showLoader(false);

                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }
    }

    /**
     * Passes the number without its prefix to the registration screen and closes the sheet.
     */
    public void registerUser() {
        Intent intent = getIntent(RegisterActivity.class);
        intent.putExtra("username", String.valueOf(getUsernameWithOutPrefix()));
        BaseActivity.startMyActivity(intent, getContext());
        dismiss();
    }

    /**
     * The request carries a checksum built from the password and the prefix-free number, not the
     * raw password.
     */
    public void loginUser() {
        showLoader(true);
        LoginRequestModel model = new LoginRequestModel();
        model.setUserChecksum(Utils.generatePasswordChecksum(password, getUsernameWithOutPrefix()));
        model.setUserName(getUsernameWithOutPrefix());
        try {
            manager.loginUser(model, new ApiCallBack<LoyaltyUserResponse, CustomException>() {
                @Override
                public void onSuccess(LoyaltyUserResponse response) {

                    UserVerifiedModel data = response.getUserVerifiedModel();

                    showLoader(false);
                    if (loginChangeListener != null) {
                        loginChangeListener.onUserLoggedIn(data);
                        try {
                            Crashlytics.setUserIdentifier(String.valueOf(data.getBrandUserId()));
                            Crashlytics.setUserEmail(String.valueOf(data.getUserEmail()));
                            Crashlytics.setUserName(String.valueOf(data.getUserFullName()));
                            MenuActivity.isUserLoggedIn = true;
                            LogEvent.with(getContext()).name("LT User login").data("phone number", data.getUserMobile()).submit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dismiss();
                }

                @Override
                public void onError(CustomException exception) {
                    showLoader(false);
                    if (exception != null && exception.getError() != null && exception.getError().error != null && exception.getError().error.getDeveloperCode() != null) {
                        if (exception.getError().error.getDeveloperCode().contentEquals("LOGIN104")) {
                            if (binding != null) {
                                binding.password.setError("Invalid Password");
                            }
                        } else if (exception.getError().error.getDeveloperCode().contentEquals("LOGIN105")) {
                            startVerifyOtp(true, "VERIFY");
                        }
                    }
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }
    }


    /**
     * sendOtp and reason go to VerifyOtpActivity as the "otp" and "otpPurpose" extras, together
     * with the prefix-free number.
     */
    public void startVerifyOtp(boolean sendOtp, String reason) {
        Intent intent = getIntent(VerifyOtpActivity.class);
        intent.putExtra("otpPurpose", reason);
        intent.putExtra("username", String.valueOf(getUsernameWithOutPrefix()));
        intent.putExtra("otp", sendOtp);
        BaseActivity.startMyActivity(intent, getContext());

    }

    /**
     * The pattern comes from the stored configuration. The built-in default is used when that
     * value is null or empty, or when reading the configuration throws. matches() needs the whole
     * string to fit. With the default, "9876543210" passes. "0123456789" fails: taking "0" as the
     * optional prefix leaves nine digits, and without it the first digit is 0, which is outside
     * [1-9].
     */
    public boolean validateUserName(String value) {
        String regex = "(\\+91|0)?[1-9][0-9]{9}";
        try {
            regex = getActivity().getSharedPreferenceUtil().getConfigurations().getPhoneRegex();
            if (Utils.checkNullOrEmpty(regex))
                regex = "(\\+91|0)?[1-9][0-9]{9}";
        } catch (CustomException e) {
            e.printStackTrace();
        }

        try {
            if (value == null || value.trim().isEmpty()) {
                binding.phoneNumber.setError("Phone number cannot be empty");
                return false;
            }
            MyLogger.debug("comparing " + value + "  with regex " + regex);
            if (!value.matches(regex)) {
                binding.phoneNumber.setError("Phone number is invalid");
                return false;
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    /**
     * Only null or blank input is rejected. It enables the container's error state and sets the
     * message.
     */
    public boolean validatePassword(String value) {

        if (value == null || value.trim().isEmpty()) {
            binding.passwordContainer.setErrorEnabled(true);
            binding.password.setError("Please enter Password");
            return false;
        } else if (value.length() < 6)
        {

        }
        return true;
    }



    /**
     * Sets up the shared dialog builder to show the forgot-password layout. All three buttons
     * route back to onClick() on this presenter.
     */
    public void initForgotPassword() {
        dialogBuilder.setTitle(getContext().getString(R.string.title_forgot_password));
        dialogBuilder.setView(forgotPasswordBinding.getRoot());
        dialogBuilder.setPositiveButton(R.string.action_next, this);
        dialogBuilder.setNegativeButton(R.string.action_cancel, this);
        dialogBuilder.setNeutralButton(R.string.action_resend, this);
        forgotPasswordBinding.setForgotPasswordModel(forgotPresentor);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setCanceledOnTouchOutside(true);
    }

    /**
     * Returns "" for a null username. replaceAll removes every occurrence of the quoted prefix,
     * not only a leading one.
     */
    public String getUsernameWithOutPrefix() {
        return username == null ? "" : username.replaceAll(Pattern.quote(Utils.getPrefix(activity)), "");
    }

    public TextWatcher getMobileNumberWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (getRegisteredUser()) {
                    binding.password.setText("");
                    setRegisteredUser(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the prefix were "+44-" and the user deleted its last character, the text
                // "+447700" starts with the cut-down prefix "+44". That is removed to leave
                // "7700", then dashes and plus signs are stripped, and "+44-7700" is written back.
                // The setText call fires this watcher again, but the new text starts with the
                // prefix, so it does not recurse. Empty text is left alone so the field can be
                // cleared.
                String prefix = Utils.getPrefix(activity);
                if (!(s.toString().startsWith(prefix) || (s.toString().isEmpty()))) {
                    String cleanString;
                    String deletedPrefix = prefix.substring(0, prefix.length() - 1);

                    if (s.toString().startsWith(deletedPrefix))
                        cleanString = s.toString().replaceAll(Pattern.quote(deletedPrefix), "");
                    else
                        cleanString = s.toString().replaceAll(Pattern.quote(prefix), "");

                    cleanString = cleanString.replaceAll("-", "");
                    if (prefix.indexOf('+') != -1)
                        cleanString = cleanString.replaceAll("\\+", "");
                    binding.phoneNumber.setText(prefix + cleanString);
                    // Moves the cursor to the end, because setText would otherwise leave it at the
                    // start.
                    binding.phoneNumber.setSelection(binding.phoneNumber.getText().length());
                }
            }
        };
    }

    /**
     * Opens the change-password screen with the current prefix-free number, which may be "".
     */
    public void onForgotPasswordClicked(View view) {
        MyLogger.debug("clicked");

        try {
            LogEvent.with(getContext()).name("LT Clicked Forgot Password").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = getIntent(ForgotChangePasswordActivity.class);
        intent.putExtra("username", getUsernameWithOutPrefix());
        BaseActivity.startMyActivity(intent, getContext());

    }

    /**
     * The dialog must be an AlertDialog from the support library, or the cast throws.
     */
    public void showResendButton(DialogInterface dialogInterface) {
        ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_NEUTRAL).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                if (forgotPresentor.isShowOtpField())
                    BaseActivity.startMyActivity(getIntent(ForgotChangePasswordActivity.class), getContext());
                else {
                    forgotPresentor.setShowOtpField(true);
                    showResendButton(dialogInterface);
                }
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                forgotPresentor.setShowOtpField(false);
                dialogInterface.dismiss();
                break;


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 104 is the SMS read permission request code
        if (requestCode == 104) {
            // A denial is acted on only when the system says a rationale should be shown and the
            // sheet's fragment still exists. The alert's positive button asks for the SMS
            // permission again, and a denial with no rationale is ignored.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_SMS);
                if (showRationale && fragment != null) {
                    Utils.showAlert(fragment.getContext(), "Denied Access", "SMS read permission required to verify OTP automatically. Please give access to the app from Settings.", "Settings", new ConfirmAlertCallback() {
                        @Override
                        public void onPositiveButtonClicked() {
                            Utils.requestSMSPermissions(LoginPresenter.this.activity);
                        }

                        @Override
                        public void onNegativeButtonClicked() {

                        }
                    });
                }
            }
        }
    }

    /**
     * Lets the host react to the sheet closing and to a successful login, which delivers the
     * verified user model.
     */
    public interface LoginChangeListener {
        void onClose();

        void onUserLoggedIn(UserVerifiedModel token);
    }

}
