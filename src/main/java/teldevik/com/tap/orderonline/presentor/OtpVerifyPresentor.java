/*
 * Runs the OTP verification screen: it shows the username, takes an OTP from the bound field or
 * from OtpBroadCastReceiver, and sends it with the helper's username and reason to LoginManager. A
 * nested SendOtpPresenter, built with the same username and reason, handles resending and the
 * countdown timer. setBinding must be called with the screen's binding before validate can flag an
 * empty field. setBinding also decides whether a code is sent at once or only the timer starts. A
 * successful verification finishes the activity, while an error only hides the loader.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import javax.inject.Inject;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.OtpView;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.fragments.ForgotChangePasswordActivityFragment;
import teldevik.com.tap.orderonline.fragments.VerifyOtpFragment;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.VerifyOtpModel;
import teldevik.com.tap.orderonline.receivers.OtpBroadCastReceiver;

public class OtpVerifyPresentor extends BasePresentor implements OtpBroadCastReceiver.OtpHelper{
    @Inject
    LoginManager manager;
    BaseActivity activity;
    VerifyOtpFragment.VerifyOtpFragmentHelper helper;

    public String otp;
    public String username;
    SendOtpPresenter sendOtpPresenter;

    public OtpVerifyPresentor(VerifyOtpFragment.VerifyOtpFragmentHelper helper, BaseActivity context) {
        super(context);
        this.activity = context;
        this.helper = helper;
        // The anonymous helper asks the outer helper for the username on each call, so it never
        // holds a stale copy.
        sendOtpPresenter = new SendOtpPresenter(context, new ForgotChangePasswordActivityFragment.ForgotPasswordHelper() {
            @Override
            public String getUserName() {
                return helper.getUserName();
            }
        });

        sendOtpPresenter.reason = helper.getReason();

        // Supplies the LoginManager used by verifyOtp; it must run before any verification.
        activity.getAppComponent().inject( this);

        setUsername(helper.getUserName());

        // Lets the receiver call onOtp, which fills the field through setOtp.
        OtpBroadCastReceiver.registerHelper(this);
    }

    OtpView binding;

    public void setBinding(OtpView binding) {
        this.binding = binding;
        ViewDataBinding sendOtpContainerBinding = binding.sendOtpContainer;
        sendOtpPresenter.setBinding((SendOtpView)sendOtpContainerBinding);

        // An existing user gets a code sent immediately; otherwise only the resend timer is
        // started.
        if(helper.isUserExists()) {
            sendOtpPresenter.resendOtp(null);
        }else{
            sendOtpPresenter.initTimer();
        }
    }

    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(231);
    }

    /**
     * Returns true when no binding is set yet. It checks the text in the view, not the otp field
     * that is actually sent.
     */
    public boolean validate( ) {
        boolean valid = true;

        if(binding != null && binding.otp.getText().toString().trim().isEmpty()) {
            binding.otp.setError("Please enter the OTP to proceed");
            valid = false;
        }

        return valid;
    }

    public void verifyOtp() {
        if (validate()) {

            VerifyOtpModel model = new VerifyOtpModel();
            model.setValue(helper.getUserName());
            // The otp value comes from setOtp, called by the binding or the receiver, and is sent
            // as stored.
            model.setOtp(otp);
            model.setOtpPurpose(helper.getReason());
            try {
                activity.showLoader();
                manager.verifyOtp(model, new ApiCallBack<LoyaltyUserResponse,CustomException>() {
                    @Override
                    public void onSuccess(LoyaltyUserResponse data) {
                        // On success the loader is hidden and the activity closed; on error it
                        // stays open with no message shown here.
                        activity.hideLoader();
                        activity.finish();
                    }

                    @Override
                    public void onError(CustomException error) {
                        activity.hideLoader();
                    }
                });
            } catch (CustomException e) {
                e.printStackTrace();
                activity.hideLoader();
            }

        }
    }

    @Bindable
    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
        notifyPropertyChanged(143);
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_verify_otp;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // Sets this presenter and the send-OTP presenter as binding variables, then executes
        // pending bindings so the views update immediately.
        binding.setVariable(144, this);
        binding.setVariable(190, sendOtpPresenter);
        binding.executePendingBindings();
    }


    public void onResendOtpClicked(View view) {
        sendOtpPresenter.resendOtp(view);
    }

    public void onContinueClicked(View view) {
        MyLogger.debug("on register clicked");
        verifyOtp();
    }

    @Override
    public void onOtp(String otp) {
        setOtp(otp);
    }
}
