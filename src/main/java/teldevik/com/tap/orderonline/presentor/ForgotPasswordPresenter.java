/*
 * Drives a reset-password screen that sends an OTP, checks the new password and submits both
 * through LoginManager. The constructor builds a SendOtpPresenter that shares the same helper. It
 * also registers with OtpBroadCastReceiver, so an incoming code lands in the otp property through
 * onOtp. Validation does nothing until setBinding is called; that method fills the phone field,
 * requests an OTP at once and attaches the text watcher. onDoneClicked validates, shows the loader
 * and finishes the activity once the server accepts the change.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import javax.inject.Inject;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.ForgotView;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.fragments.ForgotChangePasswordActivityFragment;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.VerifyOtpModel;
import teldevik.com.tap.orderonline.receivers.OtpBroadCastReceiver;

public class ForgotPasswordPresenter extends BasePresentor implements OtpBroadCastReceiver.OtpHelper {

    @Inject
    public LoginManager manager;
    ForgotView binding;
    BaseActivity activity;
    ForgotChangePasswordActivityFragment.ForgotPasswordHelper helper;
    SendOtpPresenter sendOtpPresenter;
    public MaterialEditText otpView;
    public String password;
    public String cpassword;
    public String otp;


    /**
     * Runs validate after every edit of the password and confirm-password fields, so errors appear
     * while the user types.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(
                final CharSequence charSequence, final int start,
                final int count, final int after) {
        }

        public void onTextChanged(final CharSequence s, final int start,
                                  final int before, final int count) {
        }

        public void afterTextChanged(final Editable editable) {
            validate();
        }
    };


    public ForgotPasswordPresenter(BaseActivity context, ForgotChangePasswordActivityFragment.ForgotPasswordHelper helper) {
        super(context);
        // The app component fills manager here, and onDoneClicked relies on it being set.
        context.getAppComponent().inject(this);
        this.activity = context;
        this.helper = helper;
        sendOtpPresenter = new SendOtpPresenter(context, helper);
        OtpBroadCastReceiver.registerHelper(this);

    }

    @Bindable
    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
        notifyPropertyChanged(143);
    }

    public void setBinding(ForgotView binding) {
        this.binding = binding;
        binding.phoneNumber.setText(helper.getUserName());
        sendOtpPresenter.setBinding(binding.sendOtpContainer);
        // Sends the first OTP as soon as the view is bound, without waiting for a tap.
        sendOtpPresenter.resendOtp(null);
        this.binding.password.addTextChangedListener(textWatcher);
        this.binding.confirmPassword.addTextChangedListener(textWatcher);

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_forgot_change_password;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // Binds this presenter and the SendOtpPresenter to their layout variables, then flushes so
        // the views show them right away.
        binding.setVariable(72, this);
        binding.setVariable(190, sendOtpPresenter);
        binding.executePendingBindings();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure: OTP, password, a password
     * length of at least 6, confirm password, then equality. For example "abc12" fails the length
     * check and returns false before the confirm field is read. All three errors are cleared only
     * when every check passes. With no binding yet, the method returns true.
     */
    public boolean validate() {
        if (binding != null) {
            if (Utils.checkNullOrEmpty(binding.otp.getText().toString())) {
                binding.otp.setError("Please enter the OTP to proceed");
                return false;
            } else if (Utils.checkNullOrEmpty(binding.password.getText().toString())) {
                binding.password.setError("Please enter Password");
                return false;
            }
            if (binding.password.getText().toString().length() < 6) {
                binding.password.setError("Password should be atleast 6 characters long");
                return false;
            } else if (Utils.checkNullOrEmpty(binding.confirmPassword.getText().toString())) {

                // An empty confirm field fails without setting an error message on it.
                return false;
            }

            if (!binding.password.getText().toString().contentEquals(binding.confirmPassword.getText().toString())) {
                binding.confirmPassword.setError("Passwords don't match");
                return false;
            }
            binding.otp.setError(null);
            binding.password.setError(null);
            binding.confirmPassword.setError(null);
        }
        return true;

    }

    public void onDoneClicked(View view) {
        if (validate()) {
            activity.showLoader();
            VerifyOtpModel model = new VerifyOtpModel();
            // The request takes otp and password from this presenter's properties; onOtp also sets
            // otp. The helper's user name identifies the account to reset.
            model.setOtp(this.otp);
            model.setOtpPurpose("RESET_PASS");
            model.setValue(helper.getUserName());
            model.setPassword(password);
            try {
                manager.verifyOtpChangePassword(model, new ApiCallBack<LoyaltyUserResponse, CustomException>() {
                    // On success the event is logged, the loader is hidden and the activity is
                    // finished.
                    @Override
                    public void onSuccess(LoyaltyUserResponse data) {
                        try {
                            LogEvent.with(getContext()).name("LT Forgot Password Success").submit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        activity.hideLoader();
                        activity.finish();
                    }

                    // An error only hides the loader and leaves the form as it is.
                    @Override
                    public void onError(CustomException error) {
                        activity.hideLoader();
                    }
                });
            } catch (CustomException e) {
                try {
                    LogEvent.with(getContext()).name("LT Forgot Password Failed").submit();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();

            }
        }

    }

    /**
     * OtpBroadCastReceiver calls this with the received code; setOtp then notifies bound views so
     * the OTP field fills in.
     */
    @Override
    public void onOtp(String otp) {
        setOtp(otp);
    }
}
