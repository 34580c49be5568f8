/*
 * Binds a StepViewList to the step progress layout: its steps go to a HorizontalStepView, its time
 * to one text view, and its message, through htmlText, to a second text view. Each of the three
 * has its own dirty bit, set when the model reports a change with the matching field id, so
 * executeBindings reads and writes only what changed. Setting a new model or calling invalidateAll
 * marks all three. The dirty flags are shared between notification callers and the binding pass,
 * and synchronized blocks guard them.
 */
package teldevik.com.tap.mybinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.step.StepViewList;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class StepProgressContainer extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // text_container has no binding expression but is mapped by id to slot 4, so the public
        // textContainer field can reach it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_container, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final teldevik.com.tap.commons.Views.step.HorizontalStepView containerHV;
    public final android.widget.LinearLayout textContainer;
    // variables
    private StepViewList mStepProgressModel;

    /**
     * Bits: 0x1 new or whole model, 0x2 steps, 0x4 time, 0x8 message, 0x10 full invalidation; each
     * output tests its own bit together with 0x1 and 0x10.
     */
    private long mDirtyFlags = -1;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView2;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView3;

    public StepProgressContainer(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.containerHV = (teldevik.com.tap.commons.Views.step.HorizontalStepView) bindings[1];
        this.containerHV.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textContainer = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which is part of every mask in executeBindings, so all three
                // outputs are rewritten.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        switch(variableId) {
            // Only id 205 is accepted; other ids return false, and a value that is not a
            // StepViewList makes the cast throw.
            case 205 :
                setStepProgressModel((StepViewList) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setStepProgressModel(StepViewList StepProgressModel) {
        // Registers the model as local field 0, so its change notices come back through
        // onFieldChange.
        updateRegistration(0, StepProgressModel);
        this.mStepProgressModel = StepProgressModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    public StepViewList getStepProgressModel() {
        return mStepProgressModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStepProgressModel((StepViewList) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each field id to one bit: 0 to 0x1, 208 to 0x2 (steps), 218 to 0x4 (time) and 111 to
     * 0x8 (message); executeBindings tests that bit before it reads the matching getter.
     */
    private boolean onChangeStepProgressModel(StepViewList StepProgressModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 111: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 208: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 218: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Any other field id returns false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a notice that arrives mid-pass
            // sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        java.util.List<teldevik.com.tap.commons.Views.step.StepViewItem> stepProgressModelSteps = null;
        java.lang.String stepProgressModelTime = null;
        java.lang.String stepProgressModelMessage = null;
        teldevik.com.tap.commons.Views.step.StepViewList stepProgressModel = mStepProgressModel;

        // 0x1f covers every bit; the nested tests then read only the getters whose bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                // With no model, the values stay null and null is passed to each setter below.
                if (stepProgressModel != null) {
                    // read stepProgressModel.steps
                    stepProgressModelSteps = stepProgressModel.getSteps();
                }
            }
            // Example: a notice with field id 218 sets 0x4; 0x4 & 0x13 = 0 and 0x4 & 0x19 = 0, but
            // 0x4 & 0x15 = 4, so only getTime is read and only the time text is rewritten.
            if ((dirtyFlags & 0x15L) != 0) {

                if (stepProgressModel != null) {
                    // read stepProgressModel.time
                    stepProgressModelTime = stepProgressModel.getTime();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (stepProgressModel != null) {
                    // read stepProgressModel.message
                    stepProgressModelMessage = stepProgressModel.getMessage();
                }
            }
        }
        // These use the same masks as above, so each view is written exactly when its value was
        // read, null included.
        if ((dirtyFlags & 0x13L) != 0) {
            BindAdapterMethods.setEntries(this.containerHV, stepProgressModelSteps);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, stepProgressModelTime);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindAdapterMethods.htmlText(this.mboundView3, stepProgressModelMessage);
        }
    }

    public static StepProgressContainer inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StepProgressContainer inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<StepProgressContainer>inflate(inflater, R.layout.step_progress_container, root, attachToRoot, bindingComponent);
    }
    public static StepProgressContainer inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StepProgressContainer inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before the binding is built.
        return bind(inflater.inflate(R.layout.step_progress_container, null, false), bindingComponent);
    }
    public static StepProgressContainer bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StepProgressContainer bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view is not this layout's root.
        if (!"layout/step_progress_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StepProgressContainer(bindingComponent, view);
    }
}
