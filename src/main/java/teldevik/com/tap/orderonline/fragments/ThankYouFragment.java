/*
 * Shows the thank-you screen. It creates a ThankYouPresenter for the host activity, inflates the
 * layout that presenter names and lets it bind the data, keeping the binding in a field.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.mydatabinding.ThankYouView;
import teldevik.com.tap.orderonline.presentor.ThankYouPresenter;

public class ThankYouFragment extends BaseFragment {
    ThankYouView binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must be a BaseActivity, or this cast throws a ClassCastException.
        ThankYouPresenter presenter = new ThankYouPresenter((BaseActivity) getActivity());
        binding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        presenter.bindData(binding);

        return binding.getRoot();
    }


}
