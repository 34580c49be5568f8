/*
 * Holds the bindable state of a forgot-password form: whether the OTP field is shown, the phone
 * number and the OTP. Each setter stores its value and notifies data binding so bound views
 * update. bindData does nothing, so the layout must bind this object some other way.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BasePresentor;

public class ForgotPasswordPresentor extends BasePresentor {
    public boolean showOtpField = false;
    public String number;
    public String Otp;


    public ForgotPasswordPresentor(Context context) {
        super(context);
    }

    @Bindable
    public boolean isShowOtpField() {
        return showOtpField;
    }

    public void setShowOtpField(boolean showOtpField) {
        this.showOtpField = showOtpField;
        notifyPropertyChanged(201);
    }

    @Bindable

    public String getOtp() {
        return Otp;
    }

    @Bindable
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
        notifyPropertyChanged(128);
    }

    public void setOtp(String otp) {
        Otp = otp;
        notifyPropertyChanged(143);
    }

    @Override
    public int getLayout() {
        return R.layout.forgot_password;
    }

    @Override
    public void bindData(ViewDataBinding binding) {

    }


}
