/*
 * Binds the forgot/change-password layout to a ForgotPasswordPresenter and a SendOtpPresenter,
 * with two-way text for the OTP, password and confirm-password fields. Setters and change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes just the affected values to the views. Typed text
 * flows back into the presenter through the three InverseBindingListener fields, and a login click
 * goes through mCallback to onDoneClicked. The included send-OTP binding is invalidated, checked
 * and executed together with this one.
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
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter;
import teldevik.com.tap.orderonline.presentor.SendOtpPresenter;

/**
 * Implementing OnClickListener.Listener lets mCallback route the login button's click back into
 * _internalCallbackOnClick on this object.
 */
public class ForgotView extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry an id but no binding expression to their slots (6 and 7), so
     * mapBindings can place them in the array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final MaterialEditText confirmPassword;
    public final RelativeLayout contentRegister;
    public final CustomFontButton login;
    public final MaterialEditText otp;
    public final MaterialEditText password;
    public final MaterialEditText phoneNumber;
    public final SendOtpView sendOtpContainer;
    public final CustomFontTextView tv1;
    private ForgotPasswordPresenter mForgotPasswordModel;
    private SendOtpPresenter mSendOtpModel;
    /**
     * Runs when the confirm-password text changes and copies it into the presenter's cpassword
     * field; while no presenter is set the edit is not stored anywhere.
     */
    private InverseBindingListener confirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgotPasswordModel.cpassword
            //         is forgotPasswordModel.cpassword = (String) newValue
            String forgotPasswordModelCpassword = TextViewBindingAdapter.getTextString(confirmPassword);
            // forgotPasswordModel != null
            boolean forgotPasswordModelJavaLangObjectNull = false;
            // forgotPasswordModel
            ForgotPasswordPresenter forgotPasswordModel = mForgotPasswordModel;

            forgotPasswordModelJavaLangObjectNull = (forgotPasswordModel) != (null);
            if (forgotPasswordModelJavaLangObjectNull) {
                forgotPasswordModel.cpassword = forgotPasswordModelCpassword;
            }
        }
    };
    /**
     * Unlike the two password listeners, the OTP goes through setOtp rather than a direct field
     * write.
     */
    private InverseBindingListener otpandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgotPasswordModel.otp
            //         is forgotPasswordModel.setOtp((String) newValue)
            String forgotPasswordModelOtp = TextViewBindingAdapter.getTextString(otp);
            // forgotPasswordModel != null
            boolean forgotPasswordModelJavaLangObjectNull = false;
            // forgotPasswordModel
            ForgotPasswordPresenter forgotPasswordModel = mForgotPasswordModel;

            forgotPasswordModelJavaLangObjectNull = (forgotPasswordModel) != (null);
            if (forgotPasswordModelJavaLangObjectNull) {
                forgotPasswordModel.setOtp(forgotPasswordModelOtp);
            }
        }
    };
    /**
     * Copies edited password text into the presenter's password field, or drops it when
     * mForgotPasswordModel is null.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgotPasswordModel.password
            //         is forgotPasswordModel.password = (String) newValue
            String forgotPasswordModelPassword = TextViewBindingAdapter.getTextString(password);
            // forgotPasswordModel != null
            boolean forgotPasswordModelJavaLangObjectNull = false;
            // forgotPasswordModel
            ForgotPasswordPresenter forgotPasswordModel = mForgotPasswordModel;

            forgotPasswordModelJavaLangObjectNull = (forgotPasswordModel) != (null);
            if (forgotPasswordModelJavaLangObjectNull) {
                forgotPasswordModel.password = forgotPasswordModelPassword;
            }
        }
    };
    /**
     * One listener shared through the callback interface; it is built with source id 1, and
     * _internalCallbackOnClick does not look at that id.
     */
    private final View.OnClickListener mCallback;
    // flag mapping
    // 0x1  forgotPasswordModel
    // 0x2  sendOtpContainer
    // 0x4  sendOtpModel
    // 0x8  forgotPasswordModel property 143
    // 0x10 invalidate all
    private long mDirtyFlags = -1L;

    static {
        // Size 8 matches the slot count given to mapBindings; the root at index 0 contains the
        // send_otp_view include, whose binding goes to slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"send_otp_view"}, new int[]{5}, new int[]{R.layout.send_otp_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneNumber, 6);
        sViewsWithIds.put(R.id.tv1, 7);
    }

    public ForgotView(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots used with updateRegistration and onFieldChange:
        // 0 for the forgot-password presenter, 1 for the included binding, 2 for the send-OTP
        // presenter.
        super(bindingComponent, root, 3);
        // Walks the view tree once and returns objects by slot: 0 the root, 1 to 4 the bound
        // views, 5 the included binding, 6 and 7 the views found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.confirmPassword = (MaterialEditText) bindings[3];
        this.confirmPassword.setTag(null);
        this.contentRegister = (RelativeLayout) bindings[0];
        this.contentRegister.setTag(null);
        this.login = (CustomFontButton) bindings[4];
        this.login.setTag(null);
        this.otp = (MaterialEditText) bindings[1];
        this.otp.setTag(null);
        this.password = (MaterialEditText) bindings[2];
        this.password.setTag(null);
        this.phoneNumber = (MaterialEditText) bindings[6];
        this.sendOtpContainer = (SendOtpView) bindings[5];
        // Links the included binding to this one so its changes reach onFieldChange through slot
        // 1.
        setContainedBinding(this.sendOtpContainer);
        this.tv1 = (CustomFontTextView) bindings[7];
        setRootTag(root);
        // listeners
        this.mCallback = new OnClickListener(this, 1);
        // Starting with the full-invalidate bit means the first executeBindings also attaches the
        // text watchers and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 instead of OR-ing is enough because every mask tested in
            // executeBindings contains 0x10.
            mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        sendOtpContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding still makes this binding report true.
        if (sendOtpContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 72 or 190, so a caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 72:
                setForgotPasswordModel((ForgotPasswordPresenter) variable);
                break;
            case 190:
                setSendOtpModel((SendOtpPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setForgotPasswordModel(ForgotPasswordPresenter ForgotPasswordModel) {
        // Moves slot 0 to the new presenter, so that presenter's property changes come in through
        // onFieldChange.
        updateRegistration(0, ForgotPasswordModel);
        this.mForgotPasswordModel = ForgotPasswordModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules a pass that refreshes password,
        // confirm-password and OTP because 0x1 lies in both masks 0x11 and 0x19.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public ForgotPasswordPresenter getForgotPasswordModel() {
        return mForgotPasswordModel;
    }

    public void setSendOtpModel(SendOtpPresenter SendOtpModel) {
        // Same steps as setForgotPasswordModel, but in slot 2 and with bit 0x4, which only the
        // 0x14 branch tests.
        updateRegistration(2, SendOtpModel);
        this.mSendOtpModel = SendOtpModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    public SendOtpPresenter getSendOtpModel() {
        return mSendOtpModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeForgotPasswordModel((ForgotPasswordPresenter) object, fieldId);
            case 1:
                return onChangeSendOtpContainer((SendOtpView) object, fieldId);
            case 2:
                return onChangeSendOtpModel((SendOtpPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeForgotPasswordModel(ForgotPasswordPresenter ForgotPasswordModel, int fieldId) {
        // fieldId 0 means the whole presenter changed and dirties everything read from it; 143
        // sets 0x8, which only the OTP branches test.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 143) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSendOtpContainer(SendOtpView SendOtpContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSendOtpModel(SendOtpPresenter SendOtpModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear inside the lock, so a change that arrives while views are being
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String forgotPasswordModelPassword = null;
        java.lang.String forgotPasswordModelOtp = null;
        java.lang.String forgotPasswordModelCpassword = null;
        ForgotPasswordPresenter forgotPasswordModel = mForgotPasswordModel;
        teldevik.com.tap.orderonline.presentor.SendOtpPresenter sendOtpModel = mSendOtpModel;

        // Example: a property-143 change leaves dirtyFlags 0x8; 0x8 & 0x19 is nonzero, so the OTP
        // is read and set, while 0x8 & 0x11 is zero, so the password fields keep their text.
        if ((dirtyFlags & 0x19L) != 0) {


            if (((dirtyFlags & 0x11L) != 0)) {

                // With a null presenter both strings stay null and are still passed to setText
                // below.
                if (forgotPasswordModel != null) {
                    // read forgotPasswordModel.password
                    forgotPasswordModelPassword = forgotPasswordModel.password;
                    // read forgotPasswordModel.cpassword
                    forgotPasswordModelCpassword = forgotPasswordModel.cpassword;
                }
            }


            if (forgotPasswordModel != null) {
                // read forgotPasswordModel.otp
                forgotPasswordModelOtp = forgotPasswordModel.getOtp();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPassword, forgotPasswordModelCpassword);
            TextViewBindingAdapter.setText(this.password, forgotPasswordModelPassword);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The text watchers and the click listener depend on no variable, so they are attached
            // only when the full-invalidate bit is set, as on the first pass.
            TextViewBindingAdapter.setTextWatcher(this.confirmPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordandroidTextAttrChanged);
            this.login.setOnClickListener(mCallback);
            TextViewBindingAdapter.setTextWatcher(this.otp, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, otpandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.otp, forgotPasswordModelOtp);
        }
        // 0x14 covers a new send-OTP presenter or a full invalidate; the presenter is handed on to
        // the included binding.
        if ((dirtyFlags & 0x14L) != 0) {

            this.sendOtpContainer.setSendOtpModel(sendOtpModel);
        }
        // Runs the included binding's pending updates right after this one's, in the same pass.
        executeBindingsOn(sendOtpContainer);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // forgotPasswordModel != null
        boolean forgotPasswordModelJavaLangObjectNull = false;
        // forgotPasswordModel
        ForgotPasswordPresenter forgotPasswordModel = mForgotPasswordModel;


        forgotPasswordModelJavaLangObjectNull = (forgotPasswordModel) != (null);
        // Without a presenter the click is ignored; otherwise the clicked view is passed to
        // onDoneClicked.
        if (forgotPasswordModelJavaLangObjectNull) {


            forgotPasswordModel.onDoneClicked(callbackArg_0);
        }
    }

    /**
     * Uses the app-wide default component; the four-argument overload inflates
     * fragment_forgot_change_password through DataBindingUtil.
     */
    public static ForgotView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ForgotView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ForgotView>inflate(inflater, R.layout.fragment_forgot_change_password, root, attachToRoot, bindingComponent);
    }

    public static ForgotView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then binds, so the returned root is not attached to any view
     * group.
     */
    public static ForgotView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_forgot_change_password, null, false), bindingComponent);
    }

    public static ForgotView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ForgotView bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view whose root tag does not name this layout, because the constructor's slot
        // casts assume that layout's structure.
        if (!"layout/fragment_forgot_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgotView(bindingComponent, view);
    }
}
