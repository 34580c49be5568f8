/*
 * Builds its content anew each time the view is created, after the base class has set up the view.
 */
package teldevik.com.tap.more.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseNavFragment;
import teldevik.com.tap.more.presenter.MorePresenter;

/**
 * The More tab: MorePresenter's list under the toolbar titled "More".
 */
public class MoreFragment extends BaseNavFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.title_more));
        // The cast requires a BaseActivity host; any other host type fails here with
        // ClassCastException. A new presenter is made on every view creation.
        setContentViewBase(new MorePresenter((BaseActivity) getActivity()));
    }
}
