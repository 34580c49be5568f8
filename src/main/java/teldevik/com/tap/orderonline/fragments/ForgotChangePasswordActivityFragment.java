/*
 * Builds the password-reset form. It gives a ForgotPasswordPresenter the host activity twice, once
 * as BaseActivity and once as the ForgotPasswordHelper that supplies the number, and lets the
 * presenter bind the inflated layout and keep its binding.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.ForgotView;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter;

/**
 * The reset form: OTP, new password and its confirmation, for the number its host gives.
 */
public class ForgotChangePasswordActivityFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must extend BaseActivity and implement ForgotPasswordHelper, or one of
        // these casts throws ClassCastException.
        ForgotPasswordPresenter presenter = new ForgotPasswordPresenter((BaseActivity) getActivity(), (ForgotPasswordHelper) getActivity());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        presenter.bindData(binding);
        // The presenter's layout must generate ForgotView, or this cast fails.
        presenter.setBinding((ForgotView) binding);
        return binding.getRoot();
    }

    public interface ForgotPasswordHelper {
        String getUserName();
    }
}
