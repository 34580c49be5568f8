/*
 * Binds a ForgotPasswordPresentor to the forgot_password layout, a RelativeLayout holding a phone
 * number field and an OTP field. The presentor's showOtpField value drives both fields: the OTP
 * field goes through setFadeVisible and the phone field through animateUp with that same flag.
 * Replacing the presentor, or a change it reports, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and reapplies the flag.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.ForgotPasswordPresentor;

public class ForgotPasswordView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * 0x1 means the presentor was replaced or changed as a whole, 0x2 that property 201 changed,
     * and 0x4 a full rebind. It starts with every bit set until the constructor's invalidateAll
     * sets 0x4.
     */
    private long mDirtyFlags = -1;

    private ForgotPasswordPresentor mForgotPasswordModel;

    private final RelativeLayout container;
    public final MaterialEditText otp;
    public final MaterialEditText phoneNumber;

    public ForgotPasswordView(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, holds the presentor.
        super(bindingComponent, root, 1);

        // Three tagged views: index 0 is the container, 1 the phone number field and 2 the OTP
        // field.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);

        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.otp = (MaterialEditText) bindings[2];
        this.otp.setTag(null);
        this.phoneNumber = (MaterialEditText) bindings[1];
        this.phoneNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of mask 0x7, so the first pass applies showOtpField.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 72 is accepted; any other id returns false and changes nothing.
        switch (variableId) {
            case 72:
                setForgotPasswordModel((ForgotPasswordPresentor) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setForgotPasswordModel(ForgotPasswordPresentor ForgotPasswordModel) {
        // Moves change observation to the new presentor, or drops it for null, so its later
        // property changes reach onFieldChange.
        updateRegistration(0, ForgotPasswordModel);
        this.mForgotPasswordModel = ForgotPasswordModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public ForgotPasswordPresentor getForgotPasswordModel() {
        return mForgotPasswordModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeForgotPasswordModel((ForgotPasswordPresentor) object, fieldId);
        }
        return false;
    }

    private boolean onChangeForgotPasswordModel(ForgotPasswordPresentor ForgotPasswordModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 201) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so changes made during binding schedule
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean forgotPasswordModelShowOtpField = false;
        ForgotPasswordPresentor forgotPasswordModel = mForgotPasswordModel;

        // Each flag bit is in 0x7, so any pending change rereads showOtpField. A null presentor
        // leaves it false, and false goes to both adapters.
        if ((dirtyFlags & 0x7L) != 0) {


            if (forgotPasswordModel != null) {
                // read ForgotPasswordModel.showOtpField
                forgotPasswordModelShowOtpField = forgotPasswordModel.isShowOtpField();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views receive the same flag, so the OTP field and the phone field always switch
            // together.
            BindAdapterMethods.setFadeVisible(this.otp, forgotPasswordModelShowOtpField);
            BindAdapterMethods.animateUp(this.phoneNumber, forgotPasswordModelShowOtpField);
        }
    }

    public static ForgotPasswordView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ForgotPasswordView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ForgotPasswordView>inflate(inflater, R.layout.forgot_password, root, attachToRoot, bindingComponent);
    }

    public static ForgotPasswordView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ForgotPasswordView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.forgot_password, null, false), bindingComponent);
    }

    public static ForgotPasswordView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ForgotPasswordView bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root of the forgot_password layout, recognised by its tag. Any other
        // view, including one with a null tag, throws RuntimeException.
        if (!"layout/forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgotPasswordView(bindingComponent, view);
    }
}
