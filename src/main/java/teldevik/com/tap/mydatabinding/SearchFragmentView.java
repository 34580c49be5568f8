/*
 * Connects the search screen to a SearchFragmentHelper. Setting the helper marks a pass as
 * pending. The next executeBindings inflates the result stub once, then hands the stub's binding
 * to the helper's bindData on that pass and on every later one. Until a helper is set, the stub
 * stays uninflated.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.SearchFragment;

/**
 * Binds search_container: a toolbar with the search field, and a stub for the result area that
 * the binding helper fills and binds when it inflates.
 */
public class SearchFragmentView extends ViewDataBinding {

    public final Toolbar toolbar;
    public final SearchView searchView;
    public final ViewStubProxy searchChildView;
    private SearchFragment.SearchFragmentHelper bindingHelper;
    /**
     * Set by invalidateAll and cleared by executeBindings; it is the only state that
     * hasPendingBindings reports.
     */
    private boolean pending;

    public SearchFragmentView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        searchView = (SearchView) root.findViewById(R.id.search_view);
        searchChildView = new ViewStubProxy((ViewStub) root.findViewById(R.id.search_child_view));
        // Links the stub to this binding so that, once inflated, its layout gets a binding of its
        // own, which getBinding then returns.
        searchChildView.setContainingBinding(this);
        setRootTag(root);
    }

    public void setBindingHelper(SearchFragment.SearchFragmentHelper bindingHelper) {
        this.bindingHelper = bindingHelper;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        pending = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // After inflation the proxy no longer holds the stub, so this block inflates at most once.
        if (bindingHelper != null && searchChildView.getViewStub() != null) {
            searchChildView.getViewStub().inflate();
        }
        // The inflation asks for a pass of its own; this one binds the inflated layout already.
        pending = false;
        // getBinding is null until the stub has been inflated, so nothing is bound while no helper
        // is set.
        if (bindingHelper != null && searchChildView.getBinding() != null) {
            bindingHelper.bindData(searchChildView.getBinding());
        }
    }
}
