/*
 * Binds a three-view layout (container, message text and retry button) to an ErrorPresenter, and
 * the only bound value is the retry button's click listener. Setting the presenter, or a field-0
 * change that it reports, sets bit 0x1. executeBindings then points one reused OnClickListenerImpl
 * at the presenter and installs it on the button, or installs null when there is no presenter. A
 * click calls the presenter's retry with the clicked view.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.orderonline.presentor.ErrorPresenter;

public class ErrorView extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps the message view's id to binding slot 2, the index that the constructor casts to
     * errorMessage. It is the only view here whose tag the constructor does not clear.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.error_message, 2);
    }
    // views
    public final LinearLayout errorContainer;
    public final CustomFontTextView errorMessage;
    public final CustomFontButton retry;
    // variables
    private ErrorPresenter mErrorModel;
    
    // Listener Stubs
    private OnClickListenerImpl mRetryClickListener;
    
    private long mDirtyFlags = -1L;
    
    public ErrorView(DataBindingComponent bindingComponent,
            View root) {
        super(bindingComponent, root, 1);
        // mapBindings returns 3 views, and the casts fix their order: index 0 is the container, 1
        // the retry button and 2 the message.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds);
        this.errorContainer = (LinearLayout) bindings[0];
        this.errorContainer.setTag(null);
        this.errorMessage = (CustomFontTextView) bindings[2];
        this.retry = (CustomFontButton) bindings[1];
        this.retry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 refresh bit lies inside the 0x3 mask, so a refresh reinstalls the click
                // listener.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            // Id 60 is the only variable; any other id returns false, and a wrong type throws
            // ClassCastException.
            setErrorModel((ErrorPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorModel(ErrorPresenter ErrorModel) {
        // Ties observed slot 0 to the new presenter so that its property changes reach
        // onFieldChange.
        updateRegistration(0, ErrorModel);
        this.mErrorModel = ErrorModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public ErrorPresenter getErrorModel() {
        return mErrorModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorModel((ErrorPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorModel(ErrorPresenter ErrorModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the presenter dirty and returns true; other field ids return
            // false.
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
            // Copying the bits and clearing them under the lock keeps changes made during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorPresenter errorModel = mErrorModel;
        android.view.View.OnClickListener errorModelRetryAndroidViewViewOnClickListener = null;
    
        // The click listener is chosen here. For example, after setErrorModel(null) the local
        // listener stays null, so setOnClickListener(null) removes any earlier listener. After a
        // non-null presenter, the same OnClickListenerImpl instance is retargeted, and that one
        // object is set on the button again.
        if ((dirtyFlags & 0x3L) != 0) {
    
    
                if (errorModel != null) {
                    // read errorModel.retry(android.view.View)
                    errorModelRetryAndroidViewViewOnClickListener = (((mRetryClickListener == null) ? (mRetryClickListener = new OnClickListenerImpl()) : mRetryClickListener).setValue(errorModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.retry.setOnClickListener(errorModelRetryAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ErrorPresenter value;
        /**
         * Returns this only for a non-null presenter and null otherwise, which is how a missing
         * presenter turns into no listener.
         */
        public OnClickListenerImpl setValue(ErrorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.retry(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): errorModel
        flag 1 (0x2L): null
      flag mapping end*/
    public static ErrorView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This overload and the others without a component use the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ErrorView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ErrorView>inflate(inflater, R.layout.thankyou_error, root, attachToRoot, bindingComponent);
    }
    public static ErrorView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ErrorView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates thankyou_error with no parent, then goes through bind so the layout tag is
        // checked.
        return bind(inflater.inflate(R.layout.thankyou_error, null, false), bindingComponent);
    }
    public static ErrorView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ErrorView bind(View view, DataBindingComponent bindingComponent) {
        // A view that does not carry this layout's tag throws here, before any child cast.
        if (!"layout/thankyou_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErrorView(bindingComponent, view);
    }
}
