/*
 * Binds the pickup_now_later layout to a PickupMenuPresenter. It shows, hides, dims or disables
 * the pickup buttons from the presenter's state, and it routes their clicks back to the presenter.
 * Setting the model, or a property change on it, only ORs bits into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock, and recomputes
 * just the views whose bits are set. Bit 0x20 is the full-refresh bit: invalidateAll sets it,
 * every mask in executeBindings includes it, and it is the only pass that attaches the click
 * listeners.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.PickupMenuPresenter;

/**
 * Implements the click Listener so the three OnClickListener instances built in the constructor
 * can call back here with source ids 1 to 3.
 */
public class PickupNowLaterBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views found by id. Only the close button is found this
     * way, into slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_close, 5);
    }

    public final CustomImageView btnClose;
    public final CustomImageView orIcon;
    public final CustomFontButton pickupLater;
    public final CustomFontButton pickupNow;
    public final CustomFontButton pickupNowLater;

    /**
     * Bits 0x1 to 0x10 mark a model replacement or a single property change, and 0x20 asks for a
     * full refresh. Higher bits are only ever set on the local copy inside executeBindings. The -1
     * start value is overwritten with 0x20 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootView;
    private final View.OnClickListener mPickupLaterCallback;
    private final View.OnClickListener mPickupNowCallback;
    private final View.OnClickListener mPickupNowLaterCallback;

    /**
     * May be null. In that case executeBindings falls back to its default locals and clicks do
     * nothing.
     */
    private PickupMenuPresenter mPickupMenuModel;

    public PickupNowLaterBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 1 reserves one observed local field, id 0, which setPickupMenuModel uses for the
        // presenter.
        super(bindingComponent, root, 1);
        // Collects the layout's views into slots 0 to 5. The casts below depend on that order:
        // slot 1 is pickup now, 2 the combined button, 3 the or icon and 4 pickup later.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnClose = (CustomImageView) bindings[5];
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.orIcon = (CustomImageView) bindings[3];
        this.orIcon.setTag(null);
        this.pickupLater = (CustomFontButton) bindings[4];
        this.pickupLater.setTag(null);
        this.pickupNow = (CustomFontButton) bindings[1];
        this.pickupNow.setTag(null);
        this.pickupNowLater = (CustomFontButton) bindings[2];
        this.pickupNowLater.setTag(null);
        setRootTag(root);
        // listeners
        mPickupLaterCallback = new android.databinding.generated.callback.OnClickListener(this, 3);
        mPickupNowCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        mPickupNowLaterCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Makes the first executeBindings pass bind every view and attach these listeners, even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 157:
                setPickupMenuModel((PickupMenuPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Registering under local id 0 makes later property changes on the presenter arrive in
     * onFieldChange as localFieldId 0. Bit 0x1 is in every recompute mask, so a new model
     * refreshes all model-driven views but does not reattach the listeners.
     */
    public void setPickupMenuModel(PickupMenuPresenter PickupMenuModel) {
        updateRegistration(0, PickupMenuModel);
        this.mPickupMenuModel = PickupMenuModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that the variable changed. This is separate
        // from the rebind request that follows.
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    public PickupMenuPresenter getPickupMenuModel() {
        return mPickupMenuModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePickupMenuModel((PickupMenuPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id maps to one dirty bit, so only the views reading that property are
     * recomputed. 95 drives the pickup-now text, alpha and clickability. 163 drives both the
     * now/combined visibility and the pickup-later visibility. 162 drives only the pickup-later
     * and or-icon visibility. 164 drives the pickup-later alpha and clickability. Any other
     * nonzero id returns false and schedules nothing.
     */
    private boolean onChangePickupMenuModel(PickupMenuPresenter PickupMenuModel, int fieldId) {
        switch (fieldId) {
            case 95:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 163:
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            case 162:
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            // Id 0 sets the same bit as replacing the model, so every model-driven view is
            // recomputed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 164:
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change arriving while views are being
        // updated is then kept for the next pass instead of lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the model is null. Slots count as available, so pickup later is at
        // alpha 1.0 and clickable. The model is not pre-order only, so pickup now is shown and the
        // combined button hidden. isPreOrder is not read, so pickup later and the or icon are
        // hidden. The location counts as closed, giving the closed text, alpha 0.5 and no clicks.
        boolean pickupMenuModelPreOrder = false;
        boolean pickupMenuModelPreOrderSlotsEmpty = false;
        boolean pickupMenuModelNotPreOrderOnly = false;
        java.lang.String pickupMenuModelLocationOpenPickupNowText = null;
        boolean pickupMenuModelPickupLaterVisible = false;
        boolean pickupMenuModelPreOrderOnly = false;
        float pickupMenuModelLocationOpenAlpha = 0f;
        boolean pickupMenuModelLocationOpen = false;
        boolean pickupMenuModelPreOrderSlotsAvailable = false;
        PickupMenuPresenter pickupMenuModel = mPickupMenuModel;
        float pickupMenuModelPreOrderSlotsAvailableAlpha = 0f;

        // 0x3f covers bits 0x1 through 0x20, which are all the bits setPickupMenuModel,
        // onFieldChange and invalidateAll can set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is the model, 0x10 and full-refresh bits. For example, a change to property 95
            // alone (0x2) skips this read.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (pickupMenuModel != null) {
                        // read pickupMenuModel.preOrderSlotsEmpty
                        pickupMenuModelPreOrderSlotsEmpty = pickupMenuModel.isPreOrderSlotsEmpty();
                    }

                    // read !pickupMenuModel.preOrderSlotsEmpty
                    pickupMenuModelPreOrderSlotsAvailable = !pickupMenuModelPreOrderSlotsEmpty;
                if((dirtyFlags & 0x31L) != 0) {
                    if(pickupMenuModelPreOrderSlotsAvailable) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // enabled or disabled alpha
                    pickupMenuModelPreOrderSlotsAvailableAlpha = pickupMenuModelPreOrderSlotsAvailable ? 1.0f : 0.5f;
            }
            // 0x2d is the model, 0x4, 0x8 and full-refresh bits. The negation computed here
            // decides whether pickup later can show at all.
            if ((dirtyFlags & 0x2dL) != 0) {

                    if (pickupMenuModel != null) {
                        // read pickupMenuModel.preOrderOnly
                        pickupMenuModelPreOrderOnly = pickupMenuModel.isPreOrderOnly();
                    }

                    // read !pickupMenuModel.preOrderOnly
                    pickupMenuModelNotPreOrderOnly = !pickupMenuModelPreOrderOnly;
                if((dirtyFlags & 0x2dL) != 0) {
                    if(pickupMenuModelNotPreOrderOnly) {
                            // 0x200 records that the model is not pre-order only, which gates the
                            // isPreOrder read below.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0x23 is the model, 0x2 and full-refresh bits, covering everything derived from the
            // open state.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (pickupMenuModel != null) {
                        // read pickupMenuModel.locationOpen
                        pickupMenuModelLocationOpen = pickupMenuModel.isLocationOpen();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(pickupMenuModelLocationOpen) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read pickupMenuModel.locationOpen ? @string/action_pickup_now : @string/action_outlet_closed
                    pickupMenuModelLocationOpenPickupNowText = ((pickupMenuModelLocationOpen) ? (pickupNow.getResources().getString(R.string.action_pickup_now)) : (pickupNow.getResources().getString(R.string.action_outlet_closed)));

                    // enabled or disabled alpha
                    pickupMenuModelLocationOpenAlpha = pickupMenuModelLocationOpen ? 1.0f : 0.5f;
            }
        }
        // the pre-order state is only read when the model is not pre-order only
        if ((dirtyFlags & 0x200L) != 0 && pickupMenuModel != null) {
            // read pickupMenuModel.preOrder
            pickupMenuModelPreOrder = pickupMenuModel.isPreOrder();
        }
        // For example, isPreOrderOnly false with isPreOrder true gives true. isPreOrderOnly true
        // gives false whatever isPreOrder returns.
        if ((dirtyFlags & 0x2dL) != 0) {
            pickupMenuModelPickupLaterVisible = pickupMenuModelNotPreOrderOnly ? pickupMenuModelPreOrder : false;
        }

        if ((dirtyFlags & 0x2dL) != 0) {
            // The or icon is shown and hidden together with the pickup-later button.
            BindAdapterMethods.showHide(this.orIcon, pickupMenuModelPickupLaterVisible);
            BindAdapterMethods.showHide(this.pickupLater, pickupMenuModelPickupLaterVisible);
        }
        // Listeners are attached only on a full refresh. They read mPickupMenuModel at click time,
        // so a model swap needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.pickupLater.setOnClickListener(mPickupLaterCallback);
            this.pickupNow.setOnClickListener(mPickupNowCallback);
            this.pickupNowLater.setOnClickListener(mPickupNowLaterCallback);
        }
        // With no pre-order slots, pickup later is set to alpha 0.5 and made unclickable.
        if ((dirtyFlags & 0x31L) != 0) {
            BindAdapterMethods.setAlpha(this.pickupLater, pickupMenuModelPreOrderSlotsAvailableAlpha);
            BindAdapterMethods.isClickable(this.pickupLater, pickupMenuModelPreOrderSlotsAvailable);
        }
        // With the location closed, pickup now shows the closed text, is set to alpha 0.5 and is
        // made unclickable.
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.pickupNow, pickupMenuModelLocationOpenPickupNowText);
            BindAdapterMethods.setAlpha(this.pickupNow, pickupMenuModelLocationOpenAlpha);
            BindAdapterMethods.isClickable(this.pickupNow, pickupMenuModelLocationOpen);
        }
        // 0x25 leaves out 0x8, so a change under id 162 alone does not touch these two buttons.
        // They get opposite flags: pickup now follows not pre-order only, the combined button
        // follows pre-order only.
        if ((dirtyFlags & 0x25L) != 0) {
            BindAdapterMethods.showHide(this.pickupNow, pickupMenuModelNotPreOrderOnly);
            BindAdapterMethods.showHide(this.pickupNowLater, pickupMenuModelPreOrderOnly);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // pickupMenuModel != null
                boolean pickupMenuModelJavaLangObjectNull = false;
                // pickupMenuModel
                PickupMenuPresenter pickupMenuModel = mPickupMenuModel;


                pickupMenuModelJavaLangObjectNull = (pickupMenuModel) != (null);
                if (pickupMenuModelJavaLangObjectNull) {




                    pickupMenuModel.onPickup(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // pickupMenuModel != null
                boolean pickupMenuModelJavaLangObjectNull1 = false;
                // pickupMenuModel
                PickupMenuPresenter pickupMenuModel1 = mPickupMenuModel;


                pickupMenuModelJavaLangObjectNull1 = (pickupMenuModel1) != (null);
                if (pickupMenuModelJavaLangObjectNull1) {




                    pickupMenuModel1.onPickupLater(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // pickupMenuModel != null
                boolean pickupMenuModelJavaLangObjectNull2 = false;
                // pickupMenuModel
                PickupMenuPresenter pickupMenuModel2 = mPickupMenuModel;


                pickupMenuModelJavaLangObjectNull2 = (pickupMenuModel2) != (null);
                if (pickupMenuModelJavaLangObjectNull2) {




                    pickupMenuModel2.onPickupLater(callbackArg_0);
                }
                break;
            }
        }
    }
    public static PickupNowLaterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PickupNowLaterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for the inflated root.
        return (PickupNowLaterBinding) DataBindingUtil.inflate(inflater, R.layout.pickup_now_later, root, attachToRoot, bindingComponent);
    }
    public static PickupNowLaterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PickupNowLaterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached root.
        return bind(inflater.inflate(R.layout.pickup_now_later, null, false), bindingComponent);
    }
    public static PickupNowLaterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PickupNowLaterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise a RuntimeException naming the actual
        // tag is thrown before any binding is built.
        if (!"layout/pickup_now_later_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickupNowLaterBinding(bindingComponent, view);
    }
}
