/*
 * Wraps an included step item binding in a FrameLayout and forwards one StepViewItem model into
 * it. Setting the model sets dirty bit 0x1 and requests a rebind. executeBindings then hands the
 * model to the included binding and runs that binding's own pass. Invalidation and pending-binding
 * checks also reach the included binding.
 */
package teldevik.com.tap.mybinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;

public class StepView extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one included layout, step_progres_item_view, placed under the view at binding
        // index 0 and mapped to index 1; the size 2 matches the two slots read in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"step_progres_item_view"},
            new int[] {1},
            new int[] {R.layout.step_progres_item_view});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView01;
    /**
     * This unqualified StepViewItem is a class in this package, not the fully qualified model type
     * of mStepViewModel.
     */
    private final StepViewItem mboundView0;
    // variables
    private teldevik.com.tap.commons.Views.step.StepViewItem mStepViewModel;

    private long mDirtyFlags = -1;

    public StepView(android.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // The first root goes to the base class, while mapBindings scans the whole roots array.
        super(bindingComponent, roots[0], 1);
        final Object[] bindings = mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (StepViewItem) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so its own views are rebound and not just the
        // model reference.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included binding still has unbound changes, even if this
        // binding's own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 207 :
                setStepViewModel((teldevik.com.tap.commons.Views.step.StepViewItem) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setStepViewModel(teldevik.com.tap.commons.Views.step.StepViewItem StepViewModel) {
        updateRegistration(0, StepViewModel);
        this.mStepViewModel = StepViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    public teldevik.com.tap.commons.Views.step.StepViewItem getStepViewModel() {
        return mStepViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStepViewModel((teldevik.com.tap.commons.Views.step.StepViewItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepViewModel(teldevik.com.tap.commons.Views.step.StepViewItem StepViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        teldevik.com.tap.commons.Views.step.StepViewItem stepViewModel = mStepViewModel;
        // 0x3 covers a new model (0x1) and a full invalidation (0x2); a null model is passed on as
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setStepViewModel(stepViewModel);
        }
        // Runs on every pass whatever the flags, so changes pending in the included binding are
        // applied here as well.
        executeBindingsOn(mboundView0);
    }

    /**
     * Inflates step_progress_item through DataBindingUtil with the default component; the next
     * overload takes an explicit one.
     */
    public static StepView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StepView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<StepView>inflate(inflater, R.layout.step_progress_item, root, attachToRoot, bindingComponent);
    }
}
