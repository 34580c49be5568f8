/*
 * Binds a login screen layout to a LoginPresenter. setUserModel registers the presenter for change
 * events, sets bits in mDirtyFlags and asks for a rebind; executeBindings later reads the
 * presenter and pushes its password, username, registered-user state and phone-number watcher into
 * the views. Two inverse listeners run the other way, copying typed text from the password and
 * phone fields back into the presenter. Both buttons route through the single
 * _internalCallbackOnClick callback, keyed by source id, to the presenter's handlers. The static
 * inflate and bind methods create instances from the activity_login layout.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.TextInputLayout;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

public class LoginView extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The logo has no binding tag, so it is located by view id and stored at index 7 of the
        // bindings array.
        sViewsWithIds.put(R.id.logo, 7);
    }
    // views
    public final CustomFontButton forgotPassword;
    public final CustomFontButton login;
    public final CustomImageView logo;
    /**
     * Root view of the layout; it is only held so its tag can be cleared.
     */
    private final ScrollView mboundView0;
    private final CustomFontTextView mboundView1;
    public final MaterialEditText password;
    public final TextInputLayout passwordContainer;
    public final MaterialEditText phoneNumber;
    // variables
    private LoginPresenter mUserModel;
    // listeners
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher installed on the password field in the 0x4 pass of
        // executeBindings.
        @Override
        public void onChange() {
            // Inverse of mUserModel.password: writes the typed text back to the field
            String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // userModel != null
            boolean userModelJavaLangObjectNull = false;
            // userModel
            LoginPresenter userModel = LoginView.this.mUserModel;

            userModelJavaLangObjectNull = (userModel) != (null);
            // With no presenter set, the typed text is dropped rather than stored anywhere.
            if (userModelJavaLangObjectNull) {
                userModel.password = callbackArg_0;
            }
        }
    };
    private InverseBindingListener phoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher installed on the phoneNumber field in the 0x4 pass of
        // executeBindings.
        @Override
        public void onChange() {
            // Inverse of mUserModel.username: writes the typed text back to the field
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneNumber);
            // localize variables for thread safety
            // userModel != null
            boolean userModelJavaLangObjectNull = false;
            // userModel
            LoginPresenter userModel = LoginView.this.mUserModel;

            userModelJavaLangObjectNull = (userModel) != (null);
            // As with the password, the text is lost while mUserModel is null.
            if (userModelJavaLangObjectNull) {
                userModel.username = callbackArg_0;
            }
        }
    };
    // Dirty flag
    private long mDirtyFlags = -1;
    /**
     * Both click listeners report to this object's _internalCallbackOnClick, with source ids 1 and
     * 2 as set in the constructor.
     */
    private final View.OnClickListener forgotPasswordListener;
    private final View.OnClickListener loginListener;
    /**
     * The watcher last added to phoneNumber, kept so the next rebind can remove it before adding
     * the presenter's current one.
     */
    private TextWatcher mOldUserModelMobileNumberWatcher;

    public LoginView(DataBindingComponent bindingComponent, View root) {
        // The count 1 matches the single observed object, the presenter, registered as local field
        // 0.
        super(bindingComponent, root, 1);
        // Views are mapped into 8 slots (indices 0 to 7), and the indices below are fixed by the
        // layout.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.forgotPassword = (CustomFontButton) bindings[5];
        this.forgotPassword.setTag(null);
        this.login = (CustomFontButton) bindings[6];
        this.login.setTag(null);
        // The logo's tag is left as is, unlike the views that were found through binding tags.
        this.logo = (CustomImageView) bindings[7];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.password = (MaterialEditText) bindings[4];
        this.password.setTag(null);
        this.passwordContainer = (TextInputLayout) bindings[3];
        this.passwordContainer.setTag(null);
        this.phoneNumber = (MaterialEditText) bindings[2];
        this.phoneNumber.setTag(null);
        setRootTag(root);
        // listeners
        forgotPasswordListener = new OnClickListener(this, 1);
        loginListener = new OnClickListener(this, 2);
        // Schedules the first full binding pass, so views get listeners and values without a call
        // to setUserModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which passes both the 0x5 and 0x7 masks,
                // so the next pass reads and applies everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to apply.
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
            // The only variable id this binding accepts; other ids leave the model alone and
            // return false so the caller knows it was not handled.
            case 229 :
                setUserModel((LoginPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setUserModel(LoginPresenter UserModel) {
        // Registers the presenter as observed local field 0, so its later property changes arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, UserModel);
        this.mUserModel = UserModel;
        synchronized(this) {
            // Bit 0x1 means the whole presenter changed, which makes the next pass re-read the
            // text, the watcher and the registered state.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    public LoginPresenter getUserModel() {
        return mUserModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserModel((LoginPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserModel(LoginPresenter UserModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that all properties may have changed, so it is treated like a new
            // presenter (bit 0x1).
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // This property change sets only 0x2, which re-reads registeredUser and reruns the
            // visibility animations without resetting the text fields.
            case 176: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        String userModelPassword = null;
        boolean userModelRegisteredUser = false;
        TextWatcher userModelMobileNumberWatcher = null;
        LoginPresenter userModel = mUserModel;
        String userModelUsername = null;

        // Mask 0x7 matches any of the three bits. For example, dirtyFlags 0x2 enters here but
        // fails the 0x5 test, so only registeredUser is read.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (userModel != null) {
                    // read userModel.password
                    userModelPassword = userModel.password;
                    // read userModel.getMobileNumberWatcher()
                    userModelMobileNumberWatcher = userModel.getMobileNumberWatcher();
                    // read userModel.username
                    userModelUsername = userModel.username;
                }
            }
                // Read on any dirty bit, because the visibility block below needs it for a new
                // presenter, for a full invalidate and for its own property change.
                if (userModel != null) {
                    // read userModel.registeredUser
                    userModelRegisteredUser = userModel.getRegisteredUser();
                }
        }
        // Listeners and inverse text watchers are attached only on the full pass that
        // invalidateAll triggers, since they never depend on the presenter.
        if ((dirtyFlags & 0x4L) != 0) {
            this.forgotPassword.setOnClickListener(forgotPasswordListener);
            this.login.setOnClickListener(loginListener );
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneNumberandroidTextAttrChanged);
        }
        // With no presenter, userModelRegisteredUser stays false, and that value is passed to all
        // four animations.
        if ((dirtyFlags & 0x7L) != 0) {
            BindAdapterMethods.setFadeVisible(this.forgotPassword, userModelRegisteredUser);
            BindAdapterMethods.animateUp(this.mboundView1, userModelRegisteredUser);
            BindAdapterMethods.setFadeVisible(this.passwordContainer, userModelRegisteredUser);
            BindAdapterMethods.animateUp(this.phoneNumber, userModelRegisteredUser);
        }
        // Runs on 0x1 or 0x4, so a registeredUser-only change (0x2) leaves the typed text and the
        // watcher untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.password, userModelPassword);
            TextViewBindingAdapter.setText(this.phoneNumber, userModelUsername);
            // The old watcher is removed before the new one is added, so a replaced presenter's
            // watcher stops receiving phone-number edits.
            this.phoneNumber.removeTextChangedListener(mOldUserModelMobileNumberWatcher);
            this.phoneNumber.addTextChangedListener(userModelMobileNumberWatcher);
            mOldUserModelMobileNumberWatcher = userModelMobileNumberWatcher;
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // userModel
        LoginPresenter userModel = mUserModel;
        // userModel != null
        boolean userModelJavaLangObjectNull = false;

        // Source ids match those given to the OnClickListener instances in the constructor: 1 is
        // forgot password, 2 is login.
        switch(sourceId) {
            case 1: {

                userModelJavaLangObjectNull = (userModel) != (null);
                // Clicks made before a presenter is set are ignored.
                if (userModelJavaLangObjectNull) {

                    userModel.onForgotPasswordClicked(callbackArg_0);
                }
                break;
            }
            case 2: {

                userModelJavaLangObjectNull = (userModel) != (null);
                if (userModelJavaLangObjectNull) {

                    userModel.onLoginClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    public static LoginView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Each overload without a component falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LoginView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LoginView) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static LoginView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LoginView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static LoginView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LoginView bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag, so a view from any other layout is rejected before
        // any cast happens.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginView(bindingComponent, view);
    }
}
