/*
 * Runs a one-time-password screen that asks LoginManager to send a code for the helper's username,
 * either as a normal resend or as a call. A successful send starts a 30 second countdown that dims
 * and disables both resend buttons and writes the remaining seconds into one of two timer views,
 * picked by isOtpOverCall. The constructor injects the manager, so sendOtp works only after
 * construction. setBinding must be called before view updates take effect: the null checks in
 * updateTimer and setEnabled otherwise skip them.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.os.CountDownTimer;
import android.view.View;

import javax.inject.Inject;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.orderonline.fragments.ForgotChangePasswordActivityFragment;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.SendOtpModel;

public class SendOtpPresenter extends BasePresentor {
    /**
     * Sent as the OTP purpose on every request. Analytics events in sendOtp fire only when it
     * equals "VERIFY", ignoring case.
     */
    public String reason = "RESET_PASS";
    public boolean showOtpOverCall = false;
    boolean isRunning = false;
    public boolean isOtpOverCall = false;
    BaseActivity activity;
    SendOtpView binding;

    ForgotChangePasswordActivityFragment.ForgotPasswordHelper helper;
    @Inject
    LoginManager manager;

    @Bindable
    public boolean isShowOtpOverCall() {
        return showOtpOverCall;
    }

    public void setShowOtpOverCall(boolean showOtpOverCall) {
        this.showOtpOverCall = showOtpOverCall;
        notifyPropertyChanged(202);
    }

    @Bindable
    public boolean isOtpOverCall() {
        return isOtpOverCall;
    }


    public void setOtpOverCall(boolean otpOverCall) {
        isOtpOverCall = otpOverCall;
        notifyPropertyChanged(145);
    }

    public SendOtpPresenter(BaseActivity context, ForgotChangePasswordActivityFragment.ForgotPasswordHelper helper) {
        super(context);
        this.activity = context;
        this.helper = helper;
        // Fills the injected manager field. sendOtp dereferences it, so this must run before any
        // send.
        activity.getAppComponent().inject(this);
        // The call option is offered only when the shared preferences do not mark the user as
        // international.
        setShowOtpOverCall(!context.getSharedPreferenceUtil().isInternational());
    }

    public void setRunning(boolean running) {
        isRunning = running;
        notifyPropertyChanged(179);
    }

    @Override
    public int getLayout() {
        return R.layout.send_otp_view;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
    }

    public void setBinding(SendOtpView binding) {
        this.binding = binding;
        this.binding.executePendingBindings();
    }

    public void initTimer() {

        // Buttons are disabled and the running flag is set at once, so the user cannot resend
        // before the first tick.
        setEnabled(false);
        setRunning(true);
        // 30 second resend cooldown
        new CountDownTimer(30000L, 1) {

            // With a 1 ms interval this fires as often as the main thread allows. Each tick
            // re-asserts running and redraws the seconds.
            public void onTick(long millisUntilFinished) {
                setRunning(true);
                // Integer division truncates. For example, 29500 ms left shows "00:29", and 999 ms
                // left shows "00:0".
                updateTimer(millisUntilFinished / 1000);

            }

            // Clears both timer views, since the countdown may have written to either one.
            public void onFinish() {
                setRunning(false);
                setEnabled(true);
                binding.timer2.setText("");
                binding.timer1.setText("");
            }

        }.start();

    }

    /**
     * Builds the request from reason and the helper's username and shows the loader. Success hides
     * the loader and starts the cooldown. Failure only hides it, leaving the buttons enabled so
     * the user can retry. A CustomException thrown directly by manager.sendOtp also hides the
     * loader.
     */
    public void sendOtp() {
        SendOtpModel model = new SendOtpModel();
        model.setOtpPurpose(reason);
        model.setValue(helper.getUserName());
        try {
            activity.showLoader();
            // The current isOtpOverCall flag picks the delivery channel, so callers set it before
            // calling sendOtp.
            manager.sendOtp(isOtpOverCall(), model, new ApiCallBack<Boolean, CustomException>() {

                @Override
                public void onSuccess(Boolean data) {
                    try {
                        if (reason.equalsIgnoreCase("VERIFY")) {
                            LogEvent.with(getApplicationContext()).name("LT New User OTP for Register Success").submit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.hideLoader();
                    initTimer();
                }

                @Override
                public void onError(CustomException error) {

                    try {
                        if (reason.equalsIgnoreCase("VERIFY")) {
                            LogEvent.with(getApplicationContext()).name("LT New User Registration Failed").submit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.hideLoader();
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            activity.hideLoader();
        }
    }

    /**
     * Seconds are not zero-padded, so 5 renders as "00:5". timer2 is used for normal sends and
     * timer1 for call sends.
     */
    public void updateTimer(long time) {
        if (binding != null) {
            if (!isOtpOverCall()) {
                binding.timer2.setText(String.valueOf("00:" + time));
            } else {
                binding.timer1.setText(String.valueOf("00:" + time));
            }
        }
    }

    /**
     * Half alpha gives a visual cue alongside the disabled state. Both buttons always change
     * together.
     */
    public void setEnabled(boolean state) {
        if (binding != null) {
            binding.resendOtp.setEnabled(state);
            binding.otpOverCall.setEnabled(state);
            if (state) {
                binding.resendOtp.setAlpha(1f);
                binding.otpOverCall.setAlpha(1f);
            } else {
                binding.resendOtp.setAlpha(.5f);
                binding.otpOverCall.setAlpha(.5f);
            }
        }
    }

    public void sendOtpOverCall(View view) {
        try {
            LogEvent.with(getContext()).name("LT Clicked Resend OTP Call").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before sendOtp because both the request channel and the timer view chosen in
        // updateTimer read this flag.
        setOtpOverCall(true);
        sendOtp();
    }

    public void resendOtp(View view) {
        try {
            LogEvent.with(getContext()).name("LT Clicked Resend OTP").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the call flag so this resend goes by the normal channel and the countdown shows
        // in timer2.
        setOtpOverCall(false);
        sendOtp();

    }

    @Bindable
    public boolean isRunning() {
        return isRunning;
    }

}
