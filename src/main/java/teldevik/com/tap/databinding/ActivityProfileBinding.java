/*
 * Binds the profile screen: it shows three texts of the presenter's user and forwards the same
 * three variables to the included content_profile binding. setVariable and presenter change events
 * set bits in mDirtyFlags. executeBindings then reads and clears those bits, rewrites only the
 * marked parts and runs the include's pending bindings in the same pass.
 */
package teldevik.com.tap.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.ProfilePresenter;

/**
 * Binding for activity_profile: the user's name, email and mobile from profileModel (field 230),
 * and the included content_profile, which gets the same three variables (166, 41, 87).
 * Bits in mDirtyFlags: 0x1 the user, 0x2 the variables passed to the include.
 */
public class ActivityProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Five binding slots, matching the mapBindings call; the include sits under the root view
        // (index 0) and takes slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"content_profile"}, new int[]{4}, new int[]{R.layout.content_profile});
    }

    public final CustomFontTextView name;
    public final CustomFontTextView email;
    public final CustomFontTextView mobile;
    public final ContentProfileBinding content;
    private ProfilePresenter mProfileModel;
    private Context mContextModel;
    private ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Starts all bits set so nothing counts as bound before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the presenter registered at index 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, null);
        this.name = (CustomFontTextView) bindings[1];
        this.name.setTag(null);
        this.email = (CustomFontTextView) bindings[2];
        this.email.setTag(null);
        this.mobile = (CustomFontTextView) bindings[3];
        this.mobile.setTag(null);
        this.content = (ContentProfileBinding) bindings[4];
        setContainedBinding(this.content);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        // The include is invalidated too, because hasPendingBindings also asks it.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return content.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (166 == variableId) {
            // Registers at index 0 so the presenter's property changes reach onFieldChange.
            updateRegistration(0, (ProfilePresenter) variable);
            mProfileModel = (ProfilePresenter) variable;
        } else if (41 == variableId) {
            mContextModel = (Context) variable;
        } else if (87 == variableId) {
            mItemClickListener = (ListViewModel.OnItemClickListener) variable;
        } else {
            return false;
        }
        synchronized (this) {
            // Any variable marks both parts, so the three texts are rewritten even when only the
            // context or listener changed.
            mDirtyFlags |= 0x3L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is a change of every property; only that and 230 mark the texts, and other
        // property changes are ignored.
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 230)) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes made while binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null presenter or user clears all three texts.
            UserVerifiedModel user = mProfileModel == null ? null : mProfileModel.getUserVerifiedModel();
            TextViewBindingAdapter.setText(name, user == null ? null : user.getUserFullName());
            TextViewBindingAdapter.setText(email, user == null ? null : user.getUserEmail());
            TextViewBindingAdapter.setText(mobile, user == null ? null : user.getUserMobile());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            content.setProfileModel(mProfileModel);
            content.setContextModel(mContextModel);
            content.setItemClickListener(mItemClickListener);
        }
        // Runs after the include's variables are set, so it binds with the current values.
        executeBindingsOn(content);
    }
}
