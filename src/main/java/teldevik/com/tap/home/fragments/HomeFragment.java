/*
 * Builds a HomePresenter for the host activity and this fragment, inflates the presenter's layout
 * and binds the presenter into it.
 */
package teldevik.com.tap.home.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.presentor.HomePresenter;

/**
 * The Home tab: HomePresenter's layout, which brings its own toolbar.
 */
public class HomeFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity must be a BaseActivity, or the cast fails; a fresh presenter is made each
        // time the view is recreated.
        HomePresenter presenter = new HomePresenter((BaseActivity) getActivity(), this);
        View view = inflater.inflate(presenter.getLayout(), container, false);
        presenter.bindToStub(view);
        return view;
    }
}
