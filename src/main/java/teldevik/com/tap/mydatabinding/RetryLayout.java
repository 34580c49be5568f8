/*
 * Locates the retry button and progress bar and keeps the dirty-flag bookkeeping that the data
 * binding runtime expects, with nothing to push into the views. One flag bit marks a pending pass:
 * invalidateAll sets it and executeBindings clears it. Instances come from inflate, or from bind
 * for a view already inflated from retry_layout.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;

/**
 * Binds the retry_layout layout. It has no variables; RetryFragment wires the views.
 */
public class RetryLayout extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the array that mapBindings returns; slot 0 is the root, so the
        // layout needs three slots.
        sViewsWithIds.put(R.id.retry_button, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }
    // views
    public final CustomFontButton retryButton;
    public final android.widget.ProgressBar progressBar;
    private final android.widget.RelativeLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1;

    public RetryLayout(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.retryButton = (CustomFontButton) bindings[1];
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them, since 0x1 is the only bit this
                // class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: there is no variable to accept, whatever the id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work here, and it is what makes hasPendingBindings
            // turn false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RetryLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (RetryLayout)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.retry_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RetryLayout bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the retry_layout tag is accepted; any other view, including one
        // with a null tag, throws instead of being cast.
        if (!"layout/retry_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RetryLayout(bindingComponent, view);
    }
}
