/*
 * Binds a send-OTP layout (a root RelativeLayout, two buttons and two text views) to a
 * SendOtpPresenter through Android data binding. Setting the presenter, or a change to one of its
 * observed properties, sets bits in the shared mDirtyFlags word and requests a rebind.
 * executeBindings later reads and clears that word under the object lock and recomputes only the
 * button text and the visibilities whose bits were set. Clicks on the two buttons come back
 * through numbered callbacks and are passed to the presenter's sendOtpOverCall and resendOtp.
 * Instances come from the static inflate and bind factories, which check the layout tag before
 * constructing.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.orderonline.presentor.SendOtpPresenter;

public class SendOtpView extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CustomFontButton otpOverCall;
    @NonNull
    public final CustomFontButton resendOtp;
    @NonNull
    public final CustomFontTextView timer1;
    @NonNull
    public final CustomFontTextView timer2;
    private SendOtpPresenter mSendOtpModel;
    /**
     * Input bits: 0x1 is a new presenter or an all-properties change, 0x2, 0x4 and 0x8 are
     * presenter properties 145, 179 and 202, and 0x10 is a full rebind; larger bits are only added
     * to the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Source ids 1 and 2 given to these listeners are the cases that _internalCallbackOnClick
     * switches on.
     */
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback71;

    public SendOtpView(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observable slot is reserved, local field id 0, which holds the presenter once
        // setSendOtpModel registers it.
        super(bindingComponent, root, 1);
        // Five bound views are found by tag, and the array indices 0 to 4 are the ones cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otpOverCall = (CustomFontButton) bindings[1];
        this.otpOverCall.setTag(null);
        this.resendOtp = (CustomFontButton) bindings[3];
        this.resendOtp.setTag(null);
        this.timer1 = (CustomFontTextView) bindings[2];
        this.timer1.setTag(null);
        this.timer2 = (CustomFontTextView) bindings[4];
        this.timer2.setTag(null);
        this.setRootTag(root);
        this.mCallback70 = new OnClickListener(this, 1);
        this.mCallback71 = new OnClickListener(this, 2);
        // Schedules the first bind with bit 0x10 so that the click listeners get attached.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 marks a full rebind, including the click listeners
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only id 190 is accepted; any other id returns false so the caller knows this layout lacks
     * that variable, and a non-presenter object here fails the cast.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 190: {
                this.setSendOtpModel((SendOtpPresenter) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setSendOtpModel(@Nullable final SendOtpPresenter SendOtpModel) {
        // Moves observation to the new presenter so its property changes reach onFieldChange with
        // local field id 0.
        this.updateRegistration(0, SendOtpModel);
        this.mSendOtpModel = SendOtpModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Nullable
    public SendOtpPresenter getSendOtpModel() {
        return this.mSendOtpModel;
    }

    /**
     * Returning true tells the base class to schedule executeBindings.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean rebindRequired = true;
        switch (localFieldId) {
            case 0: {
                rebindRequired = this.onChangeSendOtpModel((SendOtpPresenter) object, fieldId);
                break;
            }
            default: {
                rebindRequired = false;
                break;
            }
        }
        return rebindRequired;
    }

    // Maps a changed presenter property id to its dirty flag
    private boolean onChangeSendOtpModel(final SendOtpPresenter SendOtpModel, final int fieldId) {
        boolean result = true;
        // Field id 0 means all properties changed and marks the presenter bit 0x1; an unknown id
        // returns false, so no rebind is scheduled.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 145: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 179: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 202: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default: {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock, so a change arriving mid-bind sets fresh bits and
        // causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String otpOverCallText = null;
        boolean timerShowOtpOverCall = false;
        int timer1Visibility = 0;
        boolean showOtpOverCall = false;
        boolean isOtpOverCall = false;
        boolean running = false;
        final SendOtpPresenter sendOtpModel = this.mSendOtpModel;
        int otpOverCallVisibility = 0;
        int timer2Visibility = 0;
        // 0x1f matches any input bit, including the full rebind.
        if ((dirtyFlags & 0x1fL) != 0x0L) {
            // 0x19 covers the presenter, property 202 and full rebind, the only inputs for the
            // call button's visibility; 4 is View.INVISIBLE, so the button keeps its space when
            // hidden.
            if ((dirtyFlags & 0x19L) != 0x0L) {
                if (sendOtpModel != null) {
                    showOtpOverCall = sendOtpModel.isShowOtpOverCall();
                }
                if ((dirtyFlags & 0x19L) != 0x0L) {
                    if (showOtpOverCall) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }
                otpOverCallVisibility = (showOtpOverCall ? 0 : 4);
            }
            // A null presenter leaves isOtpOverCall false, so both the text and the timers fall
            // back to their not-over-call state.
            if (sendOtpModel != null) {
                isOtpOverCall = sendOtpModel.isOtpOverCall();
            }
            // Bit 0x40 is set only when the button text must be recomputed and the OTP goes over a
            // call, which gates the isRunning read below.
            if ((dirtyFlags & 0x17L) != 0x0L) {
                if (isOtpOverCall) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            // Bit 0x100 marks that timer1 needs the show flag while the OTP goes over a call.
            if ((dirtyFlags & 0x1bL) != 0x0L) {
                if (isOtpOverCall) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0x0L) {
                boolean notOtpOverCall = !isOtpOverCall;
                if ((dirtyFlags & 0x13L) != 0x0L) {
                    if (notOtpOverCall) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }
                // timer2 is visible exactly when the OTP does not go over a call.
                timer2Visibility = (notOtpOverCall ? 0 : 4);
            }
        }
        // The running state is only read when the OTP goes over a call
        if ((dirtyFlags & 0x40L) != 0x0L && sendOtpModel != null) {
            running = sendOtpModel.isRunning();
        }
        // The show flag is read again here because the block above reads it only under 0x19. For
        // example, if only bit 0x2 is dirty, 0x2 & 0x19 is 0, but with isOtpOverCall true bit
        // 0x100 is set, so timer1 still gets a fresh value.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            if (sendOtpModel != null) {
                timerShowOtpOverCall = sendOtpModel.isShowOtpOverCall();
            }
            if ((dirtyFlags & 0x19L) != 0x0L) {
                if (timerShowOtpOverCall) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }
        }
        if ((dirtyFlags & 0x17L) != 0x0L) {
            // The text is the ongoing-call string only when the OTP goes over a call and the call
            // is running; otherwise it is the title string, because running stays false when bit
            // 0x40 was not set.
            running = (isOtpOverCall && running);
            if ((dirtyFlags & 0x17L) != 0x0L) {
                if (running) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            if (running) {
                otpOverCallText = this.otpOverCall.getResources().getString(R.string.action_ongoing_call);
            } else {
                otpOverCallText = this.otpOverCall.getResources().getString(R.string.title_otp_over_call);
            }
        }
        if ((dirtyFlags & 0x1bL) != 0x0L) {
            // timer1 shows only when both the over-call flag and the show flag are true, so it and
            // timer2 are never visible at the same time.
            final boolean showTimer1 = (isOtpOverCall && timerShowOtpOverCall);
            if ((dirtyFlags & 0x1bL) != 0x0L) {
                if (showTimer1) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
            timer1Visibility = (showTimer1 ? 0 : 4);
        }
        // Listeners are attached only on a full rebind; they read the current presenter at click
        // time, so replacing it needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.otpOverCall.setOnClickListener(this.mCallback70);
            this.resendOtp.setOnClickListener(this.mCallback71);
        }
        if ((dirtyFlags & 0x17L) != 0x0L) {
            TextViewBindingAdapter.setText(this.otpOverCall, otpOverCallText);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            this.otpOverCall.setVisibility(otpOverCallVisibility);
        }
        if ((dirtyFlags & 0x1bL) != 0x0L) {
            this.timer1.setVisibility(timer1Visibility);
        }
        if ((dirtyFlags & 0x13L) != 0x0L) {
            this.timer2.setVisibility(timer2Visibility);
        }
    }

    /**
     * Source 1 is the call button and source 2 the resend button. The presenter is read at click
     * time, and a click with no presenter set does nothing.
     */
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                final SendOtpPresenter sendOtpModel = this.mSendOtpModel;
                final boolean sendOtpModelJavaLangObjectNull = sendOtpModel != null;
                if (sendOtpModelJavaLangObjectNull) {
                    sendOtpModel.sendOtpOverCall(callbackArg_0);
                    break;
                }
                break;
            }
            case 2: {
                final SendOtpPresenter sendOtpModel2 = this.mSendOtpModel;
                final boolean sendOtpModelJavaLangObjectNull2 = sendOtpModel2 != null;
                if (sendOtpModelJavaLangObjectNull2) {
                    sendOtpModel2.resendOtp(callbackArg_0);
                    break;
                }
                break;
            }
        }
    }

    @NonNull
    public static SendOtpView inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SendOtpView inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding for it.
        return DataBindingUtil.<SendOtpView>inflate(inflater, R.layout.send_otp_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SendOtpView inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SendOtpView inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.send_otp_view, null, false), bindingComponent);
    }

    @NonNull
    public static SendOtpView bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SendOtpView bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout makes this throw
        // instead of building a binding with wrong casts.
        if (!"layout/send_otp_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SendOtpView(bindingComponent, view);
    }
}
