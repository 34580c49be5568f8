/*
 * Binds the feedback_loyalty_popup layout and fills its message view from a single String
 * variable. setMessage stores the text, sets dirty bit 0x1 and requests a rebind. invalidateAll
 * sets 0x2, and either bit makes executeBindings render the stored text as HTML into
 * loyaltyMessage. No object is observed, so onFieldChange always reports no change, and
 * construction goes through the same tag-checked inflate/bind factories.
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
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class ThankYouFeedbackView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Icon, action button and dismiss button take slots 2 to 4; slot 1 (loyaltyMessage) and
        // slot 0 (root) are found by their tags.
        sViewsWithIds.put(R.id.loyalty_icon, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.dismiss, 4);
    }
    // views
    public final CustomFontButton actionButton;
    public final CustomFontButton dismiss;
    public final android.widget.ImageView loyaltyIcon;
    public final CustomFontTextView loyaltyMessage;
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private String mMessage;
    // runtime
    private long mDirtyFlags = -1;

    public ThankYouFeedbackView(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: the String is not watched, so it only updates through setMessage.
        super(bindingComponent, root, 0);
        // The 5 is the number of views captured into the bindings array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actionButton = (CustomFontButton) bindings[3];
        this.dismiss = (CustomFontButton) bindings[4];
        this.loyaltyIcon = (android.widget.ImageView) bindings[2];
        this.loyaltyMessage = (CustomFontTextView) bindings[1];
        // Only the two views located by tag have that tag cleared.
        this.loyaltyMessage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag with no variable of its own, used only to force a full rebind;
                // executeBindings' 0x3 mask covers it.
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
            switch(variableId) {
                // 111 is the message variable's id; any other id returns false.
                case 111 :
                    setMessage((String) variable);
                    variableSet = true;
                    break;
                default:
                    variableSet = false;
                    }

        return variableSet;
    }

    /**
     * Stores without registering any listener; a null is passed on to htmlText unchanged on the
     * next pass.
     */
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Nullable
    public String getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero. htmlText
        // is therefore called with whatever message is held, which is null if setMessage was never
        // called.
        if ((dirtyFlags & 0x3L) != 0) {
            BindAdapterMethods.htmlText(this.loyaltyMessage, message);
        }
    }
    @NonNull
    public static ThankYouFeedbackView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ThankYouFeedbackView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ThankYouFeedbackView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.feedback_loyalty_popup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ThankYouFeedbackView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ThankYouFeedbackView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.feedback_loyalty_popup, null, false), bindingComponent);
    }
    @NonNull
    public static ThankYouFeedbackView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ThankYouFeedbackView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, throwing a RuntimeException before a
        // cast could fail.
        if (!"layout/feedback_loyalty_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThankYouFeedbackView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
