/*
 * Fragment hosting the gallery outlet list: it creates a GalleryOutletPresenter for its activity,
 * inflates the presenter's own layout and binds the presenter to that view.
 */
package teldevik.com.tap.gallery.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.gallery.presenter.GalleryOutletPresenter;

/**
 * The gallery module's screen: GalleryOutletPresenter's outlet list.
 */
public class GalleryOutletFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must be a BaseActivity, or the cast fails; a new presenter is made
        // each time the view is created.
        GalleryOutletPresenter presenter = new GalleryOutletPresenter((BaseActivity) getActivity());
        View view = inflater.inflate(presenter.getLayout(), container, false);
        presenter.bindToStub(view);
        return view;
    }
}
