/*
 * Binds three MaterialEditText fields for name, phone number and email to the user record reached
 * through an EditProfilePresenter, in both directions. Going forward, setting the presenter, or a
 * field-0 change that it reports, sets bit 0x1. executeBindings then reads getVerifiedModel() and
 * copies its full name, mobile and email into the fields. Going back, three InverseBindingListener
 * fields copy each field's current text into the matching setter on the record. The presenter is
 * observed through local field slot 0, and the watchers are attached only on passes where the 0x2
 * refresh bit is set.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.EditProfilePresenter;

public class EditProfileView extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    public final MaterialEditText email;
    private final RelativeLayout rootLayout;
    public final MaterialEditText name;
    public final MaterialEditText phoneNumber;
    // variables
    private EditProfilePresenter mEditProfileModel;
    
    /**
     * Holds the pending bindings as bits: 0x1 means the presenter was set or reported a change,
     * and 0x2 is the refresh-all bit from invalidateAll. Every access outside field initialization
     * happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    
    public EditProfileView(DataBindingComponent bindingComponent,
            View root) {
        // One observed local field slot, used by updateRegistration(0, ...) and dispatched in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings returns 4 views, and the casts fix their order: index 0 is the root layout,
        // 1 the name, 2 the phone number and 3 the email.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds);
        this.email = (MaterialEditText) bindings[3];
        this.email.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (MaterialEditText) bindings[1];
        this.name.setTag(null);
        this.phoneNumber = (MaterialEditText) bindings[2];
        this.phoneNumber.setTag(null);
        setRootTag(root);
        // The 0x2 bit is the only one that attaches the text watchers, so this first pass both
        // fills the fields and installs the watchers.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x2, which still lies inside the 0x3 text mask,
                // so a refresh rewrites the texts and reattaches the watchers.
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
        // Id 56 is the only variable; any other id returns false, and a wrong type throws
        // ClassCastException.
        if (56 == variableId) {
            setEditProfileModel((EditProfilePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditProfileModel(EditProfilePresenter EditProfileModel) {
        // Ties slot 0 to the new presenter, so onFieldChange receives that presenter's later
        // property changes with localFieldId 0; a null presenter leaves the slot with nothing to
        // observe.
        updateRegistration(0, EditProfileModel);
        this.mEditProfileModel = EditProfileModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public EditProfilePresenter getEditProfileModel() {
        return mEditProfileModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEditProfileModel((EditProfilePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditProfileModel(EditProfilePresenter EditProfileModel, int fieldId) {
        // Only fieldId 0 marks the presenter dirty and returns true; any other field id returns
        // false and leaves mDirtyFlags unchanged.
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
            // Copying the bits and clearing them under the lock keeps changes made during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String editProfileModelVerifiedModelUserEmail = null;
        java.lang.String editProfileModelVerifiedModelUserFullName = null;
        java.lang.String editProfileModelVerifiedModelUserMobile = null;
        EditProfilePresenter editProfileModel = mEditProfileModel;
        UserVerifiedModel editProfileModelVerifiedModel = null;
    
        // The values are read through a null-checked chain. If the presenter is null, or
        // getVerifiedModel() returns null, all three strings stay null and each field is given
        // null text. For example, when a presenter has no verified model yet, the name, phone and
        // email fields all receive null.
        if ((dirtyFlags & 0x3L) != 0) {
    
                if (editProfileModel != null) {
                    // read editProfileModel.verifiedModel
                    editProfileModelVerifiedModel = editProfileModel.getVerifiedModel();
                }
    
            if (editProfileModelVerifiedModel != null) {
                // read editProfileModel.verifiedModel.userEmail
                editProfileModelVerifiedModelUserEmail = editProfileModelVerifiedModel.getUserEmail();
                // read editProfileModel.verifiedModel.userFullName
                editProfileModelVerifiedModelUserFullName = editProfileModelVerifiedModel.getUserFullName();
                // read editProfileModel.verifiedModel.userMobile
                editProfileModelVerifiedModelUserMobile = editProfileModelVerifiedModel.getUserMobile();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.email, editProfileModelVerifiedModelUserEmail);
            TextViewBindingAdapter.setText(this.name, editProfileModelVerifiedModelUserFullName);
            TextViewBindingAdapter.setText(this.phoneNumber, editProfileModelVerifiedModelUserMobile);
        }
        // The watchers are attached only when 0x2 is set, which happens in invalidateAll, and not
        // when the presenter is replaced. This works because each listener reads mEditProfileModel
        // at the time of the text change, so it always writes to the current presenter.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.email, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.name, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): editProfileModel
        flag 1 (0x2L): null
      flag mapping end*/
    private android.databinding.InverseBindingListener emailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the email text changes. It reads the text as a String and passes it to
        // setUserEmail on the current record, and does nothing if the presenter or its verified
        // model is null.
        @Override
        public void onChange() {
            // Inverse of editProfileModel.verifiedModel.userEmail
            //         is editProfileModel.verifiedModel.setUserEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(email);
            // The field is read when the change happens, not captured when the watcher was
            // attached.
            EditProfilePresenter editProfileModel = mEditProfileModel;
            // editProfileModel != null
            boolean editProfileModelJavaLangObjectNull = false;
            // editProfileModel.verifiedModel
            UserVerifiedModel editProfileModelVerifiedModel = null;
            // editProfileModel.verifiedModel != null
            boolean editProfileModelVerifiedModelJavaLangObjectNull = false;
    
            editProfileModelJavaLangObjectNull = (editProfileModel) != (null);
            if (editProfileModelJavaLangObjectNull) {
    
    
                editProfileModelVerifiedModel = editProfileModel.getVerifiedModel();
    
                editProfileModelVerifiedModelJavaLangObjectNull = (editProfileModelVerifiedModel) != (null);
                if (editProfileModelVerifiedModelJavaLangObjectNull) {
    
    
                    editProfileModelVerifiedModel.setUserEmail(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the email listener, but it takes the name field's text and writes it through
     * setUserFullName, with the same two null checks.
     */
    private android.databinding.InverseBindingListener nameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editProfileModel.verifiedModel.userFullName
            //         is editProfileModel.verifiedModel.setUserFullName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(name);
            EditProfilePresenter editProfileModel = mEditProfileModel;
            // editProfileModel != null
            boolean editProfileModelJavaLangObjectNull = false;
            // editProfileModel.verifiedModel
            UserVerifiedModel editProfileModelVerifiedModel = null;
            // editProfileModel.verifiedModel != null
            boolean editProfileModelVerifiedModelJavaLangObjectNull = false;
    
            editProfileModelJavaLangObjectNull = (editProfileModel) != (null);
            if (editProfileModelJavaLangObjectNull) {
    
    
                editProfileModelVerifiedModel = editProfileModel.getVerifiedModel();
    
                editProfileModelVerifiedModelJavaLangObjectNull = (editProfileModelVerifiedModel) != (null);
                if (editProfileModelVerifiedModelJavaLangObjectNull) {
    
    
                    editProfileModelVerifiedModel.setUserFullName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the phone number field, written through setUserMobile. A null presenter or
     * a null verified model means the typed text goes nowhere.
     */
    private android.databinding.InverseBindingListener phoneNumberandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editProfileModel.verifiedModel.userMobile
            //         is editProfileModel.verifiedModel.setUserMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneNumber);
            EditProfilePresenter editProfileModel = mEditProfileModel;
            // editProfileModel != null
            boolean editProfileModelJavaLangObjectNull = false;
            // editProfileModel.verifiedModel
            UserVerifiedModel editProfileModelVerifiedModel = null;
            // editProfileModel.verifiedModel != null
            boolean editProfileModelVerifiedModelJavaLangObjectNull = false;
    
            editProfileModelJavaLangObjectNull = (editProfileModel) != (null);
            if (editProfileModelJavaLangObjectNull) {
    
    
                editProfileModelVerifiedModel = editProfileModel.getVerifiedModel();
    
                editProfileModelVerifiedModelJavaLangObjectNull = (editProfileModelVerifiedModel) != (null);
                if (editProfileModelVerifiedModelJavaLangObjectNull) {
    
    
                    editProfileModelVerifiedModel.setUserMobile(callbackArg_0);
                }
            }
        }
    };
    public static EditProfileView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This overload and the others without a component use the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EditProfileView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EditProfileView>inflate(inflater, R.layout.content_edit_profile, root, attachToRoot, bindingComponent);
    }
    public static EditProfileView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EditProfileView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates content_edit_profile with no parent, then goes through bind so the layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.content_edit_profile, null, false), bindingComponent);
    }
    public static EditProfileView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EditProfileView bind(View view, DataBindingComponent bindingComponent) {
        // A view that does not carry this layout's tag throws here, before any child cast.
        if (!"layout/content_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditProfileView(bindingComponent, view);
    }
}
