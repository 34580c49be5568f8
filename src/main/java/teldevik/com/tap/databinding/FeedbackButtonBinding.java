/*
 * Binds the feedback_button layout to a FeedbackPresenter so that clicks on the button reach the
 * presenter's onClick. Setting the model, or a whole-object change reported by the observed model,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears those bits under
 * the lock, then installs or clears the click listener. One OnClickListenerImpl is reused across
 * rebinds and pointed at the current presenter. Instances come from the static inflate or bind
 * methods, which require the root view to carry this layout's tag.
 */
package teldevik.com.tap.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class FeedbackButtonBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mFrameLayout;
    private final teldevik.com.tap.commons.Views.CustomFontButton feedbackButton;
    // variables
    private teldevik.com.tap.feedback.presenter.FeedbackPresenter mFeedbackModel;
    /**
     * Created on the first bind that has a non-null model and reused afterwards, so rebinding only
     * swaps the presenter it calls.
     */
    private OnClickListenerImpl mFeedbackModelOnClickListener;

    /** Used for invalidate method **/
    private long mDirtyFlags = -1;

    public FeedbackButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields: only the presenter, registered as field 0
        // in setFeedbackModel.
        super(bindingComponent, root, 1);
        // Finds the layout's two views: index 0 is the root FrameLayout and index 1 the button. No
        // views are exposed by id, hence the null id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.mFrameLayout.setTag(null);
        this.feedbackButton = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[1];
        this.feedbackButton.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings sets the listener even
        // if no model is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the model changed;
                // executeBindings acts on either through the mask 0x3.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 67: feedbackModel
            if (67 == variableId) {
                setFeedbackModel((teldevik.com.tap.feedback.presenter.FeedbackPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setFeedbackModel(teldevik.com.tap.feedback.presenter.FeedbackPresenter feedbackModel) {
        // Registers the presenter as observed local field 0 so its change notifications arrive
        // through onFieldChange.
        updateRegistration(0, feedbackModel);
        this.mFeedbackModel = feedbackModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public teldevik.com.tap.feedback.presenter.FeedbackPresenter getFeedbackModel() {
        return mFeedbackModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeedbackModel((teldevik.com.tap.feedback.presenter.FeedbackPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedbackModel(teldevik.com.tap.feedback.presenter.FeedbackPresenter FeedbackModel, int fieldId) {
        // Only field id 0, the notification that the whole object changed, marks the model dirty.
        // Single-property changes are ignored because the button depends on none of them.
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
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // bind sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener feedbackModelOnClickListener = null;
        teldevik.com.tap.feedback.presenter.FeedbackPresenter feedbackModel = mFeedbackModel;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the listener stays null, and the button's click listener is
                // cleared below.
                if (feedbackModel != null) {
                    // read feedbackModel::onClick
                    feedbackModelOnClickListener = (((mFeedbackModelOnClickListener == null) ? (mFeedbackModelOnClickListener = new OnClickListenerImpl()) : mFeedbackModelOnClickListener).setValue(feedbackModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.feedbackButton.setOnClickListener(feedbackModelOnClickListener);
        }
    }

    public static FeedbackButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeedbackButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FeedbackButtonBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, teldevik.com.tap.R.layout.feedback_button, root, attachToRoot, bindingComponent);
    }
    public static FeedbackButtonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeedbackButtonBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.feedback_button, null, false), bindingComponent);
    }
    public static FeedbackButtonBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeedbackButtonBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. Any other view, or one with no tag, is
        // rejected with a RuntimeException that shows the tag it found.
        if (!"layout/feedback_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackButtonBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private teldevik.com.tap.feedback.presenter.FeedbackPresenter value;
        /**
         * Returns null for a null presenter, so callers get no listener rather than one with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(teldevik.com.tap.feedback.presenter.FeedbackPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
