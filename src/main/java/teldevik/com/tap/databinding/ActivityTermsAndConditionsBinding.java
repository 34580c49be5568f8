/*
 * Connects the terms-and-conditions layout to Java fields and holds an EventsModelPresenter
 * variable. The constructor maps the view tree into a three-slot array, keeps the toolbar and
 * HtmlTextView, and calls invalidateAll, which sets a dirty bit and asks the base class for a
 * rebind. Every static inflate and bind path ends in the constructor, after bind checks the root's
 * marker tag. A 64-bit dirty mask records pending work, and executeBindings only reads and clears
 * it, so no view values are written from the model.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

public class ActivityTermsAndConditionsBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: toolbar goes to slot 1 and html_text to slot
     * 2, while slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.html_text, 2);
    }
    // views
    public final org.sufficientlysecure.htmltextview.HtmlTextView htmlText;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private EventsModelPresenter mModel;

    public ActivityTermsAndConditionsBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable local-field slot; onFieldChange treats slot 0 as the model.
        super(bindingComponent, root, 1);
        // Fills a three-slot array from the view tree; a null sIncludes means no included layouts
        // are resolved.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.htmlText = (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[2];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the marker tag, so calling bind again on this same root throws, because the tag
        // check compares against null.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Starts the dirty mask at 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending model bit 0x1 is replaced by the 0x2 bit,
                // which the flag mapping labels null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 113 is accepted; any other id returns false so the caller knows the
            // variable doesn't belong to this layout.
            case 113 :
                setModel((EventsModelPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(EventsModelPresenter Model) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mModel = Model;
    }
    public EventsModelPresenter getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model's slot; changes reported on any other slot return false and schedule
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((EventsModelPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(EventsModelPresenter Model, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole model as changed: it sets bit 0x1 and returns true so the
            // base class schedules a rebind.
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
        // Copies and clears the mask under the lock, so changes arriving during the pass set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityTermsAndConditionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTermsAndConditionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the optional parent and returns the binding for the layout's root.
        return DataBindingUtil.<ActivityTermsAndConditionsBinding>inflate(inflater, R.layout.activity_terms_and_conditions, root, attachToRoot, bindingComponent);
    }
    public static ActivityTermsAndConditionsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTermsAndConditionsBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and runs bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_terms_and_conditions, null, false), bindingComponent);
    }
    public static ActivityTermsAndConditionsBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTermsAndConditionsBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag, otherwise a RuntimeException reports the
        // tag it found, null included.
        if (!"layout/activity_terms_and_conditions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTermsAndConditionsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
