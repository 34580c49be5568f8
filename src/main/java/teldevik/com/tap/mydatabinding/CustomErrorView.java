/*
 * Binds a four-view error layout to four plain values held in this object: a visibility flag, an
 * icon, a title and a message. Each setter stores its value, sets one bit in mDirtyFlags, reports
 * the change under its numeric id and asks for a rebind. executeBindings later takes and clears
 * those bits, and it pushes only the values whose bits were set into the container, icon, title
 * and message views. The constructor calls invalidateAll so that the first pass writes every view.
 * The static inflate and bind methods build an instance from the error_layout resource, or from a
 * view that already carries that layout's tag.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class CustomErrorView extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    public final LinearLayout errorContainer;
    public final CustomFontTextView errorMessage;
    private final CustomImageView iconView;
    private final CustomFontTextView titleView;
    // variables
    private String mErrorMessageModel;
    private boolean mShowError;
    private Drawable mErrorIcon;
    private String mErrorTitleModel;
    
    /**
     * Holds the bindings waiting to run as bits. Bits 0x1, 0x2, 0x4 and 0x8 are set by
     * setShowError, setErrorIcon, setErrorTitleModel and setErrorMessageModel, and 0x10 is the
     * refresh-all bit from invalidateAll. Every read and write of this field is done under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    
    public CustomErrorView(DataBindingComponent bindingComponent,
            View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns 4 views, and the casts below fix their order: index 0 is the
        // container, 1 the icon, 2 the title and 3 the message.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds);
        this.errorContainer = (LinearLayout) bindings[0];
        this.errorContainer.setTag(null);
        this.errorMessage = (CustomFontTextView) bindings[3];
        this.errorMessage.setTag(null);
        this.iconView = (CustomImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (CustomFontTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // This first pass writes all four views, because the 0x10 bit that invalidateAll sets is
        // part of every mask checked in executeBindings (0x11, 0x12, 0x14, 0x18).
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced; nothing is lost, because
                // 0x10 alone already makes every view be rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the 0x10 bit from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id routes to one setter, and an unknown id returns false without touching state. A
        // wrong object type throws ClassCastException, and a null for id 197 fails when the
        // Boolean is unboxed.
        if (197 == variableId) {
            setShowError((Boolean) variable);
        }
        else if (58 == variableId) {
            setErrorIcon((Drawable) variable);
        }
        else if (61 == variableId) {
            setErrorTitleModel((String) variable);
        }
        else if (59 == variableId) {
            setErrorMessageModel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * listeners under the same id that setVariable uses, then request a rebind.
     */
    public void setShowError(boolean ShowError) {
        this.mShowError = ShowError;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    public boolean getShowError() {
        return mShowError;
    }
    public void setErrorIcon(Drawable ErrorIcon) {
        this.mErrorIcon = ErrorIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public Drawable getErrorIcon() {
        return mErrorIcon;
    }
    public void setErrorTitleModel(String ErrorTitleModel) {
        this.mErrorTitleModel = ErrorTitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public String getErrorTitleModel() {
        return mErrorTitleModel;
    }
    public void setErrorMessageModel(String ErrorMessageModel) {
        this.mErrorMessageModel = ErrorMessageModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public String getErrorMessageModel() {
        return mErrorMessageModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed for field changes, which matches the 0 passed to super, so this
        // method never marks anything dirty.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the bits and clearing them under the lock means a setter called during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showError = false;
        Drawable errorIcon = null;
        String errorTitleModel = null;
        String errorMessageModel = null;
        boolean isErorIconAvailable = false;
    
        showError = mShowError;
        errorIcon = mErrorIcon;
        errorTitleModel = mErrorTitleModel;
        errorMessageModel = mErrorMessageModel;
    
        // A null icon is replaced by the sorry_image drawable. For example, setErrorIcon(null)
        // leaves dirtyFlags at 0x2; since 0x2 & 0x12 is nonzero, the fallback drawable is loaded
        // from iconView and then set on it.
        isErorIconAvailable = (errorIcon!=null);
        if ((dirtyFlags & 0x12L) != 0) {
    
                if ((dirtyFlags & 0x12L) != 0) {
                    if(isErorIconAvailable) {
                            // read errorIcon!=null
                        dirtyFlags |= 0x40L;
                    }
                    else {
                            // read errorIcon!=null
                        dirtyFlags |= 0x20L;
                    }
                }
        // read errorIcon!=null ? errorIcon : @drawable/sorry_image
        errorIcon = isErorIconAvailable ? errorIcon : getDrawableFromResource(this.iconView, R.drawable.sorry_image);
        }
        // Each mask is one value's bit plus the refresh bit. For example, after only
        // setErrorMessageModel the flags are 0x8, so only the 0x18 check passes and only the
        // message text is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {
            BindAdapterMethods.showHide(this.errorContainer, showError);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.errorMessage, errorMessageModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, errorIcon);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, errorTitleModel);
            // The title string is also passed to showHide for the title view, so the title's text
            // and its visibility update together whenever bit 0x4 or 0x10 is set.
            BindAdapterMethods.showHide(this.titleView, errorTitleModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): showError
        flag 1 (0x2L): errorIcon
        flag 2 (0x4L): errorTitleModel
        flag 3 (0x8L): errorMessageModel
        flag 4 (0x10L): null
        flag 5 (0x20L): errorIcon!=null
        flag 6 (0x40L): errorIcon!=null
      flag mapping end*/
    public static CustomErrorView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This overload and the others without a component use the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CustomErrorView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomErrorView>inflate(inflater, R.layout.error_layout, root, attachToRoot, bindingComponent);
    }
    public static CustomErrorView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CustomErrorView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.error_layout, null, false), bindingComponent);
    }
    public static CustomErrorView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CustomErrorView bind(View view, DataBindingComponent bindingComponent) {
        // A view that does not carry this layout's tag is rejected here, before the constructor
        // casts its children.
        if (!"layout/error_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomErrorView(bindingComponent, view);
    }
}
