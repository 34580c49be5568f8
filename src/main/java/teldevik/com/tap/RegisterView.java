/*
 * Binds the registration form layout to a RegisterPresentor in both directions. executeBindings
 * copies the presentor's public string fields into the five text fields whenever the model is
 * marked changed. Each InverseBindingListener copies the edited text back into the matching
 * presentor field as the user types. The login button's click goes through
 * _internalCallbackOnClick to the presentor's onRegisterButtonClicked. Pending work is tracked in
 * mDirtyFlags: setRegisterModel, presentor notifications and invalidateAll set it, and each
 * binding pass clears it at the start.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.orderonline.presentor.RegisterPresentor;

public class RegisterView extends ViewDataBinding implements
        OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final MaterialEditText confirmPassword;
    public final RelativeLayout contentRegister;
    public final MaterialEditText email;
    public final CustomFontButton login;
    public final MaterialEditText name;
    public final MaterialEditText password;
    public final MaterialEditText phoneNumber;
    private RegisterPresentor mRegisterModel;
    private final View.OnClickListener loginClickListener;
    /**
     * Writes the confirm-password text back into the presentor's cpassword field. While no
     * presentor is set, the typed text is not stored anywhere.
     */
    private InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {
        public void onChange() {
            String localCpassword = TextViewBindingAdapter.getTextString(confirmPassword);

            RegisterPresentor RegisterModel = mRegisterModel;

            boolean RegisterModelNotNull = RegisterModel != null;
            if (RegisterModelNotNull) {
                RegisterModel.cpassword = localCpassword;
            }
        }
    };
    /**
     * Copies the email field's current text into the presentor's email field on every text change,
     * looking up mRegisterModel at that moment.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        public void onChange() {
            String localEmail = TextViewBindingAdapter.getTextString(email);

            RegisterPresentor RegisterModel = mRegisterModel;

            boolean RegisterModelNotNull = RegisterModel != null;
            if (RegisterModelNotNull) {
                RegisterModel.email = localEmail;
            }
        }
    };
    /**
     * Copies the name field's text into the presentor's name field; with no presentor set, the
     * edit is dropped.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        public void onChange() {
            String localName = TextViewBindingAdapter.getTextString(name);

            RegisterPresentor RegisterModel = mRegisterModel;

            boolean RegisterModelNotNull = RegisterModel != null;
            if (RegisterModelNotNull) {
                RegisterModel.name = localName;
            }
        }
    };
    /**
     * Copies the password field's text into the presentor's password field, the same field that
     * executeBindings reads back into the view.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        public void onChange() {
            String localPassword = TextViewBindingAdapter.getTextString(password);

            RegisterPresentor RegisterModel = mRegisterModel;

            boolean RegisterModelNotNull = RegisterModel != null;
            if (RegisterModelNotNull) {
                RegisterModel.password = localPassword;
            }
        }
    };
    /**
     * The phoneNumber view feeds the presentor's username field, matching the read in
     * executeBindings, not a field named after the view.
     */
    private InverseBindingListener phoneNumberWatcher = new InverseBindingListener() {
        public void onChange() {
            String localPhoneNumber = TextViewBindingAdapter.getTextString(phoneNumber);

            RegisterPresentor RegisterModel = mRegisterModel;

            boolean RegisterModelNotNull = RegisterModel != null;
            if (RegisterModelNotNull) {
                RegisterModel.username = localPhoneNumber;
            }
        }
    };
    /**
     * Bits: 0x1 means the presentor was replaced or reported fully changed, and 0x2 a full
     * invalidation. Both fall in mask 0x3 for the text values, but only 0x2 attaches the watchers
     * and the click listener.
     */
    private long mDirtyFlags = -1L;

    public RegisterView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Finds the 7 views by their binding tags, then clears each tag.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds);
        this.confirmPassword = (MaterialEditText) bindings[5];
        this.confirmPassword.setTag(null);
        this.contentRegister = (RelativeLayout) bindings[0];
        this.contentRegister.setTag(null);
        this.email = (MaterialEditText) bindings[3];
        this.email.setTag(null);
        this.login = (CustomFontButton) bindings[6];
        this.login.setTag(null);
        this.name = (MaterialEditText) bindings[2];
        this.name.setTag(null);
        this.password = (MaterialEditText) bindings[4];
        this.password.setTag(null);
        this.phoneNumber = (MaterialEditText) bindings[1];
        this.phoneNumber.setTag(null);
        setRootTag(root);
        // listeners
        this.loginClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the pending bits with 0x2, which covers both masks. The next pass
            // therefore sets every text and attaches every watcher and the click listener.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 175 is handled, and its value goes to setRegisterModel. Other ids return
     * false, and a value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {

            case 175:
                setRegisterModel((RegisterPresentor) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setRegisterModel(RegisterPresentor RegisterModel) {
        // Registers the presentor under local field id 0, so its change notifications reach
        // onFieldChange and onChangeRegisterModel.
        updateRegistration(0, RegisterModel);
        this.mRegisterModel = RegisterModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    public RegisterPresentor getRegisterModel() {
        return mRegisterModel;
    }

    /**
     * Only local field 0, the registered presentor, can request a rebind. Any other id returns
     * false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean ret = true;
        switch (localFieldId) {
            case 0:
                ret = onChangeRegisterModel((RegisterPresentor) object, fieldId);
                break;
            default:
                ret = false;
                break;
            }
        return ret;
    }

    /**
     * Only field id 0, a whole-object notification, sets bit 0x1 and rebinds. Notifications for
     * any single property return false, so the text views are not refreshed for them.
     */
    private boolean onChangeRegisterModel(RegisterPresentor RegisterModel, int fieldId) {
        boolean ret = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                ret = false;
                break;
            }
        return ret;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so changes flagged during this pass schedule another
        // pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String RegisterModelName = null;
        String RegisterModelCpassword = null;
        String RegisterModelPhoneNumber = null;
        String RegisterModelPassword = null;
        String RegisterModelEmail = null;

        RegisterPresentor RegisterModel = mRegisterModel;

        // Either bit causes all five fields to be read at once. There is no per-field bit, so one
        // change rewrites every text view. With no presentor the values stay null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (RegisterModel != null) {
                // read RegisterModel.name
                RegisterModelName = RegisterModel.name;
                // read RegisterModel.username
                RegisterModelPhoneNumber = RegisterModel.username;
                // read RegisterModel.password
                RegisterModelPassword = RegisterModel.password;
                // read RegisterModel.cpassword
                RegisterModelCpassword = RegisterModel.cpassword;
                // read RegisterModel.email
                RegisterModelEmail = RegisterModel.email;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPassword,
                    RegisterModelCpassword);
            TextViewBindingAdapter.setText(this.email, RegisterModelEmail);
            TextViewBindingAdapter.setText(this.name, RegisterModelName);
            TextViewBindingAdapter.setText(this.password,
                    RegisterModelPassword);
            TextViewBindingAdapter.setText(this.phoneNumber,
                    RegisterModelPhoneNumber);
        }
        // Watchers are attached only on full invalidation, after the texts were set earlier in
        // this same pass, so the first text fill does not run them. Later model swaps keep the
        // same watchers, which look up mRegisterModel each time they fire.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.confirmPassword,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    confirmPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.email,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    emailWatcher);
            this.login.setOnClickListener(loginClickListener);
            TextViewBindingAdapter.setTextWatcher(this.name,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.password,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneNumber,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    phoneNumberWatcher);
        }

    }

    /**
     * Only the login button uses this callback, so sourceId is not examined. The clicked view is
     * passed to the presentor, and a click before any presentor is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        RegisterPresentor RegisterModel = mRegisterModel;

        boolean RegisterModelNotNull = RegisterModel != null;
        if (RegisterModelNotNull) {

            RegisterModel.onRegisterButtonClicked(callbackArg_0);

        }

    }

    /**
     * The overloads without a component use DataBindingUtil's default binding component. The
     * parent-aware inflate lets DataBindingUtil create this binding for the layout's root.
     */
    public static RegisterView inflate(LayoutInflater inflater,
                                       ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static RegisterView inflate(LayoutInflater inflater,
                                       ViewGroup root, boolean attachToRoot,
                                       DataBindingComponent bindingComponent) {

        return (RegisterView) DataBindingUtil.inflate(inflater,
                R.layout.fragment_register, root, attachToRoot,
                bindingComponent);

    }

    public static RegisterView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    /**
     * Inflates with no parent, so no parent layout params are applied, then binds the result
     * through the tag-checked bind.
     */
    public static RegisterView inflate(LayoutInflater inflater,
                                       DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_register, null,
                false), bindingComponent);

    }

    public static RegisterView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterView bind(android.view.View view,
                                    DataBindingComponent bindingComponent) {

        // The layout writes this tag on its root. Any other view, including an untagged one,
        // throws RuntimeException before a binding is created.
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterView(bindingComponent, view);

    }

}
