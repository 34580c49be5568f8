/*
 * Builds the OTP form. It gives an OtpVerifyPresentor the host activity both as
 * VerifyOtpFragmentHelper and as BaseActivity, binds the inflated layout, and hands the presenter
 * the OtpView binding.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.OtpView;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.presentor.OtpVerifyPresentor;

/**
 * The OTP form; its host activity says whose number it is and why.
 */
public class VerifyOtpFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must implement VerifyOtpFragmentHelper and extend BaseActivity, or a cast
        // throws ClassCastException.
        OtpVerifyPresentor presenter = new OtpVerifyPresentor((VerifyOtpFragmentHelper) getActivity(), (BaseActivity) getActivity());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        presenter.bindData(binding);
        presenter.setBinding((OtpView) binding);
        return binding.getRoot();
    }

    /**
     * Supplies the number, the reason string and the user-exists flag that the presenter is built
     * on.
     */
    public interface VerifyOtpFragmentHelper {
        String getUserName();

        String getReason();

        boolean isUserExists();
    }
}
