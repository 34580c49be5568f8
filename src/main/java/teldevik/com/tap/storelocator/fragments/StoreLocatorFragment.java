/*
 * Fragment shell for the store locator. It creates a StoreLocatorPresenter tied to its activity
 * and to itself, inflates the presenter's layout without attaching it to the container, and lets
 * bindToStub wire that view before returning it.
 */
package teldevik.com.tap.storelocator.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.storelocator.presentor.StoreLocatorPresenter;

/**
 * The store-locator module's screen: StoreLocatorPresenter's outlets and its city search.
 */
public class StoreLocatorFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must be a BaseActivity, or this cast fails.
        StoreLocatorPresenter presenter = new StoreLocatorPresenter((BaseActivity) getActivity(), this);
        View view = inflater.inflate(presenter.getLayout(), container, false);
        presenter.bindToStub(view);
        return view;
    }
}
