/*
 * Binds the fragment_verify_otp layout to two presenters. An OtpVerifyPresentor feeds the
 * phone-number and OTP fields and handles the login button. A SendOtpPresenter is passed down to
 * the included send_otp_view binding. Data flows both ways: executeBindings writes the presenter's
 * username and otp into the two MaterialEditText fields, and text watchers push each edit back
 * through setUsername and setOtp. Setter calls and presenter notifications set bits in
 * mDirtyFlags, and executeBindings refreshes only the views whose masks those bits hit, then runs
 * the child binding. A tap on login ends in onContinueClicked on the current OtpVerifyPresentor.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.orderonline.presentor.OtpVerifyPresentor;
import teldevik.com.tap.orderonline.presentor.SendOtpPresenter;

public class OtpView extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for 6 bindings. The root at index 0 includes send_otp_view, whose binding lands at
        // index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"send_otp_view"}, new int[]{4}, new int[]{R.layout.send_otp_view});
        sViewsWithIds = new SparseIntArray();
        // label_tv1 is found by its id and stored at index 5. Nothing binds to it, so its tag is
        // not cleared in the constructor.
        sViewsWithIds.put(R.id.label_tv1, 5);
    }

    // views
    @NonNull
    public final RelativeLayout contentVerifyOtp;
    @NonNull
    public final CustomFontTextView labelTv1;
    @NonNull
    public final CustomFontButton login;
    @NonNull
    public final MaterialEditText otp;
    @NonNull
    public final MaterialEditText phoneNumber;
    @NonNull
    public final SendOtpView sendOtpContainer;
    /**
     * A single click listener for the login button, routing clicks to _internalCallbackOnClick
     * with source id 1.
     */
    private final View.OnClickListener mCallback24;
    // variables
    private OtpVerifyPresentor mOtpModel;
    private SendOtpPresenter mSendOtpModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener otpandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Reads the field's current text. If no OtpVerifyPresentor is set, the edit is dropped
            // rather than stored.
            String otpValue = TextViewBindingAdapter.getTextString(otp);


            OtpVerifyPresentor otpModel = mOtpModel;
            boolean otpModelJavaLangObjectNull = false;


            otpModelJavaLangObjectNull = (otpModel) != (null);
            if (otpModelJavaLangObjectNull) {





                // This is the reverse of the setText call for the otp field in executeBindings.
                otpModel.setOtp((otpValue));
            }
        }
    };
    private InverseBindingListener phoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            // The phoneNumber field writes into the presenter's username property.
            String usernameValue = TextViewBindingAdapter.getTextString(phoneNumber);


            OtpVerifyPresentor otpModel = mOtpModel;
            boolean otpModelJavaLangObjectNull = false;


            otpModelJavaLangObjectNull = (otpModel) != (null);
            if (otpModelJavaLangObjectNull) {





                otpModel.setUsername((usernameValue));
            }
        }
    };
    // status bit flag to represent when a binding has been called
    private long mDirtyFlags = -1;

    public OtpView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 is the OtpVerifyPresentor, 1 the included SendOtpView, 2 the
        // SendOtpPresenter.
        super(bindingComponent, root, 3);
        // Six views are mapped, at indices 0 to 5 as assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentVerifyOtp = (RelativeLayout) bindings[0];
        this.contentVerifyOtp.setTag(null);
        this.labelTv1 = (CustomFontTextView) bindings[5];
        this.login = (CustomFontButton) bindings[3];
        this.login.setTag(null);
        this.otp = (MaterialEditText) bindings[2];
        this.otp.setTag(null);
        this.phoneNumber = (MaterialEditText) bindings[1];
        this.phoneNumber.setTag(null);
        this.sendOtpContainer = (SendOtpView) bindings[4];
        // sendOtpContainer is registered as a contained binding. invalidateAll, hasPendingBindings
        // and executeBindings also forward to it.
        setContainedBinding(this.sendOtpContainer);
        setRootTag(root);
        // listeners
        mCallback24 = new OnClickListener(this, 1);
        // This must come after mCallback24 is created, because the 0x20 pass it requests attaches
        // that listener to login.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone marks a full rebind. Every mask in executeBindings includes it, so all
            // views and listeners are set again, and the child binding is invalidated too.
            mDirtyFlags = 32;
        }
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
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are clear.
        if (sendOtpContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 144 and 190 select the two presenters. Any other id returns false and
        // changes nothing.
        switch (variableId) {
            case 144:
                setOtpModel((OtpVerifyPresentor) variable);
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

    public void setOtpModel(@Nullable OtpVerifyPresentor OtpModel) {
        // Slot 0 now observes this presenter. Bit 0x1 then refreshes both text fields, since it is
        // in masks 0x31 and 0x29.
        updateRegistration(0, OtpModel);
        this.mOtpModel = OtpModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Nullable
    public OtpVerifyPresentor getOtpModel() {
        return mOtpModel;
    }

    public void setSendOtpModel(@Nullable SendOtpPresenter SendOtpModel) {
        // Slot 2 observes the SendOtpPresenter. Bit 0x4 falls in mask 0x24, so the next pass hands
        // it to the included binding.
        updateRegistration(2, SendOtpModel);
        this.mSendOtpModel = SendOtpModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Nullable
    public SendOtpPresenter getSendOtpModel() {
        return mSendOtpModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slots follow the constructor's order: 0 is the verify presenter, 1 the child binding, 2
        // the send presenter. Other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeOtpModel((OtpVerifyPresentor) object, fieldId);
            case 1:
                return onChangeSendOtpContainer((SendOtpView) object, fieldId);
            case 2:
                return onChangeSendOtpModel((SendOtpPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOtpModel(OtpVerifyPresentor ClassObject, int fieldId) {
        // fieldId 0 flags the whole presenter with 0x1. Ids 143 and 231 flag single properties
        // with 0x10 and 0x8. Traced through the masks, 0x10 refreshes only the otp field and 0x8
        // only the phoneNumber field.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 143: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 231: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSendOtpContainer(SendOtpView ViewDataBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // The child binding does its own work through executeBindingsOn at the end of
                    // every executeBindings, whichever bits are set.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSendOtpModel(SendOtpPresenter ClassObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String otpModelOtp = null;
        OtpVerifyPresentor otpModel = mOtpModel;
        String otpModelUsername = null;
        SendOtpPresenter sendOtpModel = mSendOtpModel;

        // 0x39 combines every bit that needs a presenter read: 0x1, 0x8, 0x10 and the 0x20 full
        // rebind.
        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {


                if (otpModel != null) {
                    // read otpModel.otp
                    otpModelOtp = otpModel.getOtp();
                }
            }
            // For example, a notification for field 231 sets 0x8. 0x8 & 0x39 and 0x8 & 0x29 are
            // nonzero but 0x8 & 0x31 is zero, so only the username is read and only phoneNumber
            // gets new text.
            if ((dirtyFlags & 0x29L) != 0) {


                if (otpModel != null) {
                    // read otpModel.username
                    otpModelUsername = otpModel.getUsername();
                }
            }
        }
        // Listeners and text watchers are attached only on a full rebind, and the constructor's
        // invalidateAll makes this happen on the first pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.login.setOnClickListener(mCallback24);
            TextViewBindingAdapter.setTextWatcher(this.otp, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, otpandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // With no presenter, otpModelOtp stays null and is passed to setText as is.
            TextViewBindingAdapter.setText(this.otp, otpModelOtp);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.phoneNumber, otpModelUsername);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Runs on bit 0x4 or a full rebind. The child receives the current presenter, or null
            // if none is set.
            this.sendOtpContainer.setSendOtpModel(sendOtpModel);
        }
        // Runs the child binding's pending work on every pass, after this binding's own views are
        // updated.
        executeBindingsOn(sendOtpContainer);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked, since mCallback24 on login is the only listener created here.
        // With no OtpVerifyPresentor set, the click is ignored.
        OtpVerifyPresentor otpModel = mOtpModel;
        // otpModel != null
        boolean otpModelJavaLangObjectNull = false;


        otpModelJavaLangObjectNull = (otpModel) != (null);
        if (otpModelJavaLangObjectNull) {


            otpModel.onContinueClicked(callbackArg_0);

        }
    }

    @NonNull
    public static OtpView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtpView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_verify_otp, and the result is cast to this class.
        return (OtpView) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_verify_otp, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OtpView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtpView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_verify_otp, null, false), bindingComponent);
    }

    @NonNull
    public static OtpView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtpView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fragment_verify_otp_0 is accepted. Any other view throws
        // before the binding is built.
        if (!"layout/fragment_verify_otp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OtpView(bindingComponent, view);
    }
}
