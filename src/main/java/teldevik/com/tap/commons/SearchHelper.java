/*
 * Shows and removes a SearchFragment in one container, wiring the fragment to both this helper and
 * the given binding helper. The fragment field records whether one is shown, and the binding
 * helper is told after each add or remove.
 */
package teldevik.com.tap.commons;

import android.support.v4.app.FragmentManager;

/**
 * Shows a SearchFragment for a search helper in a container of the screen, and removes it.
 */
public class SearchHelper {

    private final int containerId;
    private final FragmentManager fragmentManager;
    private final SearchFragment.SearchFragmentHelper helper;
    private SearchFragment fragment;

    public SearchHelper(int containerId, FragmentManager fragmentManager, SearchFragment.SearchFragmentHelper helper) {
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        this.helper = helper;
    }

    public void inflate() {
        fragment = new SearchFragment();
        fragment.setBindingHelper(helper);
        fragment.setSearchHelper(this);
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
        // A commit is only scheduled, so onAdded may run before the fragment is attached.
        helper.onAdded();
    }

    public void remove() {
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragment = null;
        }
        // Runs even when nothing was shown, so onRemoved can come without an earlier onAdded.
        helper.onRemoved();
    }
}
