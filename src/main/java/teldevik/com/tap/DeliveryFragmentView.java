/*
 * Binds a delivery screen's views to one DeliveryPresenter. It turns the presenter's boolean and
 * text properties into the visibility, text, icon, alpha and clickability of labels and buttons,
 * and sends five button clicks back to it. setDeliveryModel or setVariable attaches the presenter
 * and registers for its property-change notices, and onFieldChange with onChangeDeliveryModel
 * turns each notice into a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object's lock, reads only the presenter properties that the bits
 * and the chosen branches need, and writes only the views whose inputs changed.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;

/**
 * Implements OnClickListener.Listener so the five per-view listeners built in the constructor all
 * reach _internalCallbackOnClick, each with its own numeric source id.
 */
public class DeliveryFragmentView extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids that have no bound expression to their slot in the bindings array. Only
     * estimated_delivery is listed, at slot 13, and the constructor does not clear its tag as it
     * does for the other views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.estimated_delivery, 13);
    }

    /**
     * The single bound source. It may be null, in which case every property read in
     * executeBindings is skipped, the locals keep their false or null defaults, and clicks do
     * nothing.
     */
    private DeliveryPresenter mDeliveryModel;

    public final FrameLayout chooseLocation;
    public final CustomFontTextView deliveryNotAvailableMessage;
    public final CustomFontTextView estimatedDelivery;
    public final LinearLayout estimatedDeliveryContainer;
    public final CustomFontTextView estimatedDeliveryValue;
    public final CustomImageView mapStatusIcon;
    private final ScrollView scrollView;

    private final CustomFontButton chooseLocationButton;
    public final CustomFontTextView message;
    public final CustomImageView orIcon;
    public final CustomFontButton orderLater;
    public final CustomFontButton orderNow;
    public final CustomFontButton orderNowPreorder;
    public final CustomFontButton pickupButton;

    /**
     * Built once in the constructor and attached only on a pass with bit 0x200, so they survive a
     * change of presenter; each reads mDeliveryModel only when a click happens.
     */
    private final View.OnClickListener mPickupButtonCallback;
    private final View.OnClickListener mOrderNowPreorderCallback;
    private final View.OnClickListener mOrderNowCallback;
    private final View.OnClickListener mOrderLaterCallback;
    private final View.OnClickListener mChooseLocationCallback;

    /**
     * Pending-work bits, guarded by synchronized(this). The low ten bits are inputs: 0x1 is the
     * presenter reference, 0x2 through 0x100 are single property ids from onChangeDeliveryModel,
     * and 0x200 is a full invalidate. Higher bits, and those of the second word, are set on local
     * copies inside executeBindings to record which side of a condition needs its operands read.
     */
    private long mDirtyFlags = -1L;
    private long mDirtyFlags2 = -1L;

    /**
     * Passes 1 to the superclass as the number of observable slots, matching slot 0, which is used
     * by setDeliveryModel and onFieldChange. mapBindings walks the root into 14 slots, finding
     * bound views by their layout tags and slot 13 by id through sViewsWithIds.
     */
    public DeliveryFragmentView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);

        chooseLocation = (FrameLayout) bindings[3];
        // Each bound view's tag is cleared once the view has been placed in its slot;
        // estimatedDelivery, found by id, keeps its tag.
        chooseLocation.setTag(null);
        deliveryNotAvailableMessage = (CustomFontTextView) bindings[5];
        deliveryNotAvailableMessage.setTag(null);
        estimatedDelivery = (CustomFontTextView) bindings[13];
        estimatedDeliveryContainer = (LinearLayout) bindings[6];
        estimatedDeliveryContainer.setTag(null);
        estimatedDeliveryValue = (CustomFontTextView) bindings[7];
        estimatedDeliveryValue.setTag(null);
        mapStatusIcon = (CustomImageView) bindings[1];
        mapStatusIcon.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        chooseLocationButton = (CustomFontButton) bindings[4];
        chooseLocationButton.setTag(null);
        message = (CustomFontTextView) bindings[2];
        message.setTag(null);
        orIcon = (CustomImageView) bindings[10];
        orIcon.setTag(null);
        orderLater = (CustomFontButton) bindings[11];
        orderLater.setTag(null);
        orderNow = (CustomFontButton) bindings[8];
        orderNow.setTag(null);
        orderNowPreorder = (CustomFontButton) bindings[9];
        orderNowPreorder.setTag(null);
        pickupButton = (CustomFontButton) bindings[12];
        pickupButton.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mPickupButtonCallback = new OnClickListener(this, 5);
        mOrderNowPreorderCallback = new OnClickListener(this, 3);
        mOrderNowCallback = new OnClickListener(this, 2);
        mOrderLaterCallback = new OnClickListener(this, 4);
        mChooseLocationCallback = new OnClickListener(this, 1);
        // Must come after every view and listener field is assigned, because it schedules the
        // first executeBindings pass, which uses them.
        invalidateAll();
    }

    /**
     * Resets the inputs to just 0x200. That bit is part of every view mask in executeBindings, so
     * the next pass recomputes every view and also attaches the click listeners. The second word
     * is zeroed because its bits are derived during the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x200L;
        }
        synchronized (this) {
                mDirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports outstanding work while either word has any bit left; executeBindings zeroes both at
     * the start of its pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 52, the same id setDeliveryModel reports through
     * notifyPropertyChanged. An object that is not a DeliveryPresenter fails the cast with
     * ClassCastException, and any other id returns false so the caller knows the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
        case 52 :
            setDeliveryModel((DeliveryPresenter) variable);
            break;
        default:
            variableSet = false;
    }
        return variableSet;
    }

    /**
     * updateRegistration must come first: it moves slot 0 from any previous presenter to this one,
     * so later property notices arrive through onFieldChange. Bit 0x1 is in every view mask, so
     * replacing the presenter refreshes every view except the listeners, which depend on 0x200
     * alone.
     */
    public void setDeliveryModel(DeliveryPresenter DeliveryModel) {
        updateRegistration(0, DeliveryModel);
        this.mDeliveryModel = DeliveryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public DeliveryPresenter getDeliveryModel() {
        return mDeliveryModel;
    }

    /**
     * Slot 0 is the only registration slot, so a notice for any other slot is reported as
     * unhandled and sets no bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeliveryModel((DeliveryPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the presenter to its dirty bit. Field id 0 means every property
     * changed, so it maps to 0x1, the same bit a new presenter sets, and unknown ids return false
     * without touching the flags. Example: id 149 sets 0x40, and among the view masks only 0x265
     * contains it, so the next pass rewrites only the text of deliveryNotAvailableMessage.
     */
    private boolean onChangeDeliveryModel(DeliveryPresenter deliveryModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 93: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 94: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 95: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 96: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 149: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 162: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 163: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 188: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in three phases: take and clear the pending bits under the lock, compute each value
     * only when a mask of input bits says it may have changed, then write only the views whose
     * mask is hit. While computing, each condition records the branch it took by setting one of a
     * pair of higher bits on the local dirtyFlags. A later block reads a presenter property only
     * if that branch bit is set, so properties behind an untaken branch are never called.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags2 = 0;
        // Taking and clearing in one locked step means a notice that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // These defaults are what a view receives when its operands were not read; for example,
        // every boolean stays false when deliveryModel is null.
        boolean nameAvailable = false;
        String deliveryNotAvailableMessageValue = null;
        int messageVisibility = 0;
        OutletModel selectedOutletViewModel = null;
        int estimatedDeliveryContainerVisibility = 0;
        Drawable selectedValidIcon = null;
        String orderLaterText = null;
        Drawable mapStatusIconDrawable = null;
        String chooseLocationText = null;
        boolean nameAvailableAndNotSelectedValid = false;
        int deliveryNotAvailableMessageVisibility = 0;
        boolean selectedValidAndNotPreOrderOnly = false;
        boolean notOpen = false;
        int orderNowPreorderVisibility = 0;
        float orderNowAlpha = 0.0F;
        boolean selectedValidAndPreOrder = false;
        boolean preOrder = false;
        String openOrderNowText = null;
        int orIconVisibility = 0;
        boolean locationDetected = false;
        String outletClosedError = null;
        boolean selectedValidAndOpen = false;
        boolean notSelectedValid = false;
        boolean locationOpen = false;
        boolean notPreOrderOnly = false;
        int locationDetectedVisibility = 0;
        int pickupButtonVisibility = 0;
        int orderLaterVisibility = 0;
        int orderNowVisibility = 0;
        String selectedLocationName = null;
        String estimatedTime = null;
        String estimatedDeliveryValueText = null;
        boolean selectedValid = false;
        boolean notOpenAndSelectedValid = false;
        boolean preOrderOnly = false;
        String orderNowText = null;
        DeliveryPresenter deliveryModel = mDeliveryModel;

        // 0x3ff covers all ten input bits, so this whole block is skipped only when no input bit
        // is pending.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x21fL) != 0) {

                    if (deliveryModel != null) {
                        // read deliveryModel.locationNameAvailable
                        nameAvailable = deliveryModel.isLocationNameAvailable();
                    }
                // 0x2000 and 0x1000 record which side of messageVisibility will be used. 0x1000,
                // the no-name side, is what later makes the pass call isLocationDetected, because
                // that value matters only when no location name is available.
                if ((dirtyFlags & 0x20bL) != 0) {
                    if(nameAvailable) {
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 0x200000 marks the name-available side of the map icon, which later makes the
                // pass read selectedValid to choose between the detected and not-detected
                // drawables.
                if ((dirtyFlags & 0x207L) != 0) {
                    if(nameAvailable) {
                            dirtyFlags |= 0x200000L;
                    } else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // 0x800000, the name-available side, is the only bit that lets the pass call
                // getSelectedLocationName, whose result becomes the choose-location button text.
                if ((dirtyFlags & 0x213L) != 0) {
                    if(nameAvailable) {
                            dirtyFlags |= 0x800000L;
                    } else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x400000000000L) != 0) {
                    if(nameAvailable) {
                            dirtyFlags |= 0x2000000L;
                    } else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // 0x267 gathers the inputs that feed locationOpen and its uses: order-now alpha and
            // clickability, and notOpen.
            if ((dirtyFlags & 0x267L) != 0) {

                    if (deliveryModel != null) {
                        // read deliveryModel.locationOpen
                        locationOpen = deliveryModel.isLocationOpen();
                    }
                if ((dirtyFlags & 0x221L) != 0) {
                    if(locationOpen) {
                            dirtyFlags |= 0x800000000L;
                    } else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags2 & 0x8L) != 0) {
                    if(locationOpen) {
                            dirtyFlags |= 0x20000000000L;
                    } else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }

                // notOpen is recomputed on every entry to this block. Its second-word bit 0x2, set
                // when the outlet is closed, decides whether selectedValid is read again in the
                // block after this one.
                notOpen = !locationOpen;
                if ((dirtyFlags & 0x267L) != 0) {
                    if(notOpen) {
                            dirtyFlags2 |= 0x2L;
                    } else {
                            dirtyFlags2 |= 0x1L;
                    }
                }
                if ((dirtyFlags & 0x221L) != 0) {
                    // A closed outlet dims the order-now button to half opacity, and the same
                    // locationOpen value later turns off its clicks. Example: isLocationOpen false
                    // gives alpha 0.5F and clickable false.
                    orderNowAlpha = ((locationOpen) ? 1.0F : 0.5F);
                }
            }
            // 0x3a7 gathers the inputs of selectedValid. Each pair of bits that follows marks the
            // true or false side of one view expression that tests selectedValid, so that only
            // that side's operands are read later.
            if ((dirtyFlags & 0x3a7L) != 0) {

                    if (deliveryModel != null) {
                        // read deliveryModel.locationSelectedValid
                        selectedValid = deliveryModel.isLocationSelectedValid();
                    }
                if ((dirtyFlags & 0x200000L) != 0) {
                    if(selectedValid) {
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // The true side of 0x205 sets 0x2000000000000000, which is what allows reading the
                // selected outlet's estimated time; the false side uses the string resource named
                // empty instead.
                if ((dirtyFlags & 0x205L) != 0) {
                    if(selectedValid) {
                            dirtyFlags |= 0x80000L | 0x2000000000000000L;
                    } else {
                            dirtyFlags |= 0x40000L | 0x1000000000000000L;
                    }
                }
                // On the true side, 0x20000000 and 0x2000000000 allow reading preOrderOnly and
                // preOrder for the order-later and or-icon rules.
                if ((dirtyFlags & 0x385L) != 0) {
                    if(selectedValid) {
                            dirtyFlags |= 0x20000000L | 0x2000000000L;
                    } else {
                            dirtyFlags |= 0x10000000L | 0x1000000000L;
                    }
                }
                // 0x8000000000 allows reading preOrderOnly for the visibility of orderNowPreorder.
                if ((dirtyFlags & 0x285L) != 0) {
                    if(selectedValid) {
                            dirtyFlags |= 0x8000000000L;
                    } else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // 0x200000000000 allows reading locationOpen again for selectedValidAndOpen.
                if ((dirtyFlags & 0x2a5L) != 0) {
                    if(selectedValid) {
                            dirtyFlags |= 0x200000000000L;
                    } else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                // Second-word 0x8, a valid selection, allows reading locationOpen to pick the
                // order-now or outlet-closed label; 0x4 leaves the pickup-now label.
                if ((dirtyFlags & 0x225L) != 0) {
                    if(selectedValid) {
                            dirtyFlags2 |= 0x8L;
                    } else {
                            dirtyFlags2 |= 0x4L;
                    }
                }

                // Order-later text is the action_order_later string for a valid selection,
                // otherwise the string named action_pcikup_later.
                if ((dirtyFlags & 0x205L) != 0) {
                    orderLaterText = ((selectedValid) ?
                            orderLater.getResources().getString(R.string.action_order_later) :
                            orderLater.getResources().getString(R.string.action_pcikup_later));
                }
                // notSelectedValid feeds the pickup button and the delivery-not-available rule.
                if ((dirtyFlags & 0x207L) != 0) {
                    notSelectedValid = !selectedValid;
                    if ((dirtyFlags & 0x207L) != 0) {
                        if(notSelectedValid) {
                                dirtyFlags |= 0x8000000000000000L;
                        } else {
                                dirtyFlags |= 0x4000000000000000L;
                        }
                    }
                }
            }
        }
        // Reached when the outlet is closed, through second-word bit 0x2 from notOpen. It reads
        // selectedValid and marks the same branch bits again so that notOpenAndSelectedValid below
        // has its operand.
        if ((dirtyFlags2 & 0x2L) != 0) {

                if (deliveryModel != null) {
                    // read deliveryModel.locationSelectedValid
                    selectedValid = deliveryModel.isLocationSelectedValid();
                }
            if ((dirtyFlags & 0x200000L) != 0) {
                if(selectedValid) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if(selectedValid) {
                        dirtyFlags |= 0x80000L | 0x2000000000000000L;
                } else {
                        dirtyFlags |= 0x40000L | 0x1000000000000000L;
                }
            }
            if ((dirtyFlags & 0x385L) != 0) {
                if(selectedValid) {
                        dirtyFlags |= 0x20000000L | 0x2000000000L;
                } else {
                        dirtyFlags |= 0x10000000L | 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x285L) != 0) {
                if(selectedValid) {
                        dirtyFlags |= 0x8000000000L;
                } else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x2a5L) != 0) {
                if(selectedValid) {
                        dirtyFlags |= 0x200000000000L;
                } else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0x225L) != 0) {
                if(selectedValid) {
                        dirtyFlags2 |= 0x8L;
                } else {
                        dirtyFlags2 |= 0x4L;
                }
            }
        }
        // notOpenAndSelectedValid chooses the message content. With 0x800 set the pass fetches
        // getOutletClosedError; with 0x400000000000 set the pass moves on to the name-available
        // test.
        if ((dirtyFlags & 0x267L) != 0) {
            notOpenAndSelectedValid = ((notOpen) ? selectedValid : false);
            if ((dirtyFlags & 0x265L) != 0) {
                if(notOpenAndSelectedValid) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x227L) != 0) {
                if(notOpenAndSelectedValid) {
                        dirtyFlags |= 0x800000000000L;
                } else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
        }
        // Either branch of notOpenAndSelectedValid lands here. Only the false side,
        // 0x400000000000, needs nameAvailable again, because showDeliveryNotAvailable consults
        // nameAvailableAndNotSelectedValid only when notOpenAndSelectedValid is false.
        if ((dirtyFlags & 0x400000000800L) != 0) {

            if ((dirtyFlags & 0x400000000000L) != 0) {

                    if (deliveryModel != null) {
                        // read deliveryModel.locationNameAvailable
                        nameAvailable = deliveryModel.isLocationNameAvailable();
                    }
                if ((dirtyFlags & 0x20bL) != 0) {
                    if(nameAvailable) {
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x207L) != 0) {
                    if(nameAvailable) {
                            dirtyFlags |= 0x200000L;
                    } else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x213L) != 0) {
                    if(nameAvailable) {
                            dirtyFlags |= 0x800000L;
                    } else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x400000000000L) != 0) {
                    if(nameAvailable) {
                            dirtyFlags |= 0x2000000L;
                    } else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // The closed-outlet error is fetched only when it will be shown; otherwise
            // outletClosedError stays null and goes unused.
            if ((dirtyFlags & 0x800L) != 0 && deliveryModel != null) {
                // read deliveryModel.outletClosedError
                outletClosedError = deliveryModel.getOutletClosedError();
            }
        }
        // Example: a closed outlet with a valid selection gives the presenter's closed error; any
        // other combination gives label_delivery_not_available. Either one is written through
        // BindAdapterMethods.htmlText.
        if ((dirtyFlags & 0x265L) != 0) {
            deliveryNotAvailableMessageValue = ((notOpenAndSelectedValid) ? outletClosedError :
                    deliveryNotAvailableMessage.getResources().getString(R.string.label_delivery_not_available));
        }
        // 0x1000 means no location name is available, the only case in which messageVisibility
        // uses locationDetectedVisibility.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (deliveryModel != null) {
                    // read deliveryModel.locationDetected
                    locationDetected = deliveryModel.isLocationDetected();
                }
            if ((dirtyFlags & 0x1000L) != 0) {
                if(locationDetected) {
                        dirtyFlags |= 0x2000000000000L;
                } else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }

            // A detected location hides the message with INVISIBLE, which keeps its space; an
            // undetected one shows it.
            locationDetectedVisibility = ((locationDetected) ? View.INVISIBLE : View.VISIBLE);
        }
        // Read only for the name-available side of the choose-location text.
        if ((dirtyFlags & 0x800000L) != 0 && deliveryModel != null) {
            // read deliveryModel.selectedLocationName
            selectedLocationName = deliveryModel.getSelectedLocationName();
        }
        // Either 0x200000 (the map icon needs selectedValid) or 0x2000000
        // (nameAvailableAndNotSelectedValid needs notSelectedValid) brings selectedValid in here.
        if ((dirtyFlags & 0x2200000L) != 0) {

                if (deliveryModel != null) {
                    // read deliveryModel.locationSelectedValid
                    selectedValid = deliveryModel.isLocationSelectedValid();
                }
            if ((dirtyFlags & 0x200000L) != 0) {
                if(selectedValid) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if(selectedValid) {
                        dirtyFlags |= 0x80000L | 0x2000000000000000L;
                } else {
                        dirtyFlags |= 0x40000L | 0x1000000000000000L;
                }
            }
            if ((dirtyFlags & 0x385L) != 0) {
                if(selectedValid) {
                        dirtyFlags |= 0x20000000L | 0x2000000000L;
                } else {
                        dirtyFlags |= 0x10000000L | 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x285L) != 0) {
                if(selectedValid) {
                        dirtyFlags |= 0x8000000000L;
                } else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x2a5L) != 0) {
                if(selectedValid) {
                        dirtyFlags |= 0x200000000000L;
                } else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0x225L) != 0) {
                if(selectedValid) {
                        dirtyFlags2 |= 0x8L;
                } else {
                        dirtyFlags2 |= 0x4L;
                }
            }

            // A valid selection gives ic_location_detected, otherwise ic_location_not_detected.
            if ((dirtyFlags & 0x200000L) != 0) {
                selectedValidIcon = ((selectedValid) ?
                        getDrawableFromResource(mapStatusIcon, R.drawable.ic_location_detected) :
                        getDrawableFromResource(mapStatusIcon, R.drawable.ic_location_not_detected));
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                notSelectedValid = !selectedValid;
                if ((dirtyFlags & 0x207L) != 0) {
                    if(notSelectedValid) {
                            dirtyFlags |= 0x8000000000000000L;
                    } else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
            }
        }
        // Example: nameAvailable false and locationDetected false give View.VISIBLE, while
        // nameAvailable true gives INVISIBLE whatever the detection state.
        if ((dirtyFlags & 0x20bL) != 0) {
            messageVisibility = ((nameAvailable) ? View.INVISIBLE : locationDetectedVisibility);
        }
        // Without a location name the icon is ic_location_not_detected; with one it follows
        // selectedValid.
        if ((dirtyFlags & 0x207L) != 0) {
            mapStatusIconDrawable = ((nameAvailable) ? selectedValidIcon :
                    getDrawableFromResource(mapStatusIcon, R.drawable.ic_location_not_detected));
        }
        // With a name available the button shows getSelectedLocationName; otherwise it shows the
        // choose_location string.
        if ((dirtyFlags & 0x213L) != 0) {
            chooseLocationText = ((nameAvailable) ? selectedLocationName :
                    chooseLocationButton.getResources().getString(R.string.choose_location));
        }
        if ((dirtyFlags & 0x400000000000L) != 0) {
            nameAvailableAndNotSelectedValid = ((nameAvailable) ? notSelectedValid : false);
        }
        // The message is VISIBLE when the outlet is closed for a valid selection, or when a name
        // is available but the selection is not valid; otherwise it is GONE and takes no space.
        // Example: an open outlet, an available name and an invalid selection give VISIBLE.
        if ((dirtyFlags & 0x227L) != 0) {
            boolean showDeliveryNotAvailable = ((notOpenAndSelectedValid) ? true : nameAvailableAndNotSelectedValid);
            if ((dirtyFlags & 0x227L) != 0) {
                if(showDeliveryNotAvailable) {
                        dirtyFlags |= 0x8000000L;
                } else {
                        dirtyFlags |= 0x4000000L;
                }
            }

            deliveryNotAvailableMessageVisibility = ((showDeliveryNotAvailable) ? View.VISIBLE : View.GONE);
        }
        // Estimated time is read through the selected outlet model. A null outlet leaves
        // estimatedTime null, and that null is what the value label receives when the selection is
        // valid.
        if ((dirtyFlags & 0x2000000000000000L) != 0) {

                if (deliveryModel != null) {
                    // read deliveryModel.selectedOutletViewModel
                    selectedOutletViewModel = deliveryModel.getSelectedOutletViewModel();
                }
                if (selectedOutletViewModel != null) {
                    // read deliveryModel.selectedOutletViewModel.estimatedTime
                    estimatedTime = selectedOutletViewModel.getEstimatedTime();
                }
        }
        if ((dirtyFlags & 0x2000000000L) != 0 && deliveryModel != null) {
            // read deliveryModel.preOrder
            preOrder = deliveryModel.isPreOrder();
        }
        // locationOpen is needed here for two consumers: selectedValidAndOpen through
        // 0x200000000000, and the order-now label through second-word 0x8.
        if ((dirtyFlags & 0x200000000000L) != 0 || (dirtyFlags2 & 0x8L) != 0) {

                if (deliveryModel != null) {
                    // read deliveryModel.locationOpen
                    locationOpen = deliveryModel.isLocationOpen();
                }
            if ((dirtyFlags & 0x221L) != 0) {
                if(locationOpen) {
                        dirtyFlags |= 0x800000000L;
                } else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags2 & 0x8L) != 0) {
                if(locationOpen) {
                        dirtyFlags |= 0x20000000000L;
                } else {
                        dirtyFlags |= 0x10000000000L;
                }
            }

            if ((dirtyFlags2 & 0x8L) != 0) {
                // Example: with a valid selection, an open outlet gives action_order_now and a
                // closed one gives action_outlet_closed; orderNowText below swaps in
                // action_pickup_now when the selection is invalid.
                openOrderNowText = ((locationOpen) ?
                        orderNow.getResources().getString(R.string.action_order_now) :
                        orderNow.getResources().getString(R.string.action_outlet_closed));
            }
        }
        // The pickup button is VISIBLE only when a location name is known but its selection is not
        // valid, and GONE otherwise.
        if ((dirtyFlags & 0x207L) != 0) {
            boolean notSelectedValidAndNameAvailable = ((notSelectedValid) ? nameAvailable : false);
            if ((dirtyFlags & 0x207L) != 0) {
                if(notSelectedValidAndNameAvailable) {
                        dirtyFlags |= 0x8000000000000L;
                } else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }

            pickupButtonVisibility = ((notSelectedValidAndNameAvailable) ? View.VISIBLE : View.GONE);
        }
        // preOrderOnly feeds orderNowPreorder visibility through 0x8000000000 and notPreOrderOnly
        // through 0x20000000.
        if ((dirtyFlags & 0x8020000000L) != 0) {

                if (deliveryModel != null) {
                    // read deliveryModel.preOrderOnly
                    preOrderOnly = deliveryModel.isPreOrderOnly();
                }
            if ((dirtyFlags & 0x20000000L) != 0) {
                notPreOrderOnly = !preOrderOnly;
            }
        }
        // Both combinations reduce to false for an invalid selection, so preOrder and preOrderOnly
        // decide anything only for a valid one.
        if ((dirtyFlags & 0x385L) != 0) {
            selectedValidAndNotPreOrderOnly = ((selectedValid) ? notPreOrderOnly : false);
            selectedValidAndPreOrder = ((selectedValid) ? preOrder : false);
            if ((dirtyFlags & 0x285L) != 0) {
                if(selectedValidAndNotPreOrderOnly) {
                        dirtyFlags |= 0x80000000000000L;
                } else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
            // 0x200000000000000, valid and not pre-order-only, later allows reading preOrder for
            // the or-icon; 0x800000000000000 below, valid and pre-order, later allows reading
            // preOrderOnly for the order-later button.
            if ((dirtyFlags & 0x385L) != 0) {
                if(selectedValidAndNotPreOrderOnly) {
                        dirtyFlags |= 0x200000000000000L;
                } else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            if ((dirtyFlags & 0x385L) != 0) {
                if(selectedValidAndPreOrder) {
                        dirtyFlags |= 0x800000000000000L;
                } else {
                        dirtyFlags |= 0x400000000000000L;
                }
            }

            // Order-now shows for a valid selection that is not pre-order-only, and is GONE
            // otherwise.
            if ((dirtyFlags & 0x285L) != 0) {
                orderNowVisibility = ((selectedValidAndNotPreOrderOnly) ? View.VISIBLE : View.GONE);
            }
        }
        // The pre-order variant of order-now tests preOrderOnly itself within a valid selection,
        // the opposite test from the plain order-now button.
        if ((dirtyFlags & 0x285L) != 0) {
            boolean selectedValidAndPreOrderOnly = ((selectedValid) ? preOrderOnly : false);
            if ((dirtyFlags & 0x285L) != 0) {
                if(selectedValidAndPreOrderOnly) {
                        dirtyFlags |= 0x80000000L;
                } else {
                        dirtyFlags |= 0x40000000L;
                }
            }

            orderNowPreorderVisibility = ((selectedValidAndPreOrderOnly) ? View.VISIBLE : View.GONE);
        }
        // selectedValidAndOpen controls the estimated-delivery row below.
        if ((dirtyFlags & 0x2a5L) != 0) {
            selectedValidAndOpen = ((selectedValid) ? locationOpen : false);
            if ((dirtyFlags & 0x2a5L) != 0) {
                if(selectedValidAndOpen) {
                        dirtyFlags |= 0x200000000L;
                } else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        // Example: a valid selection shows the outlet's estimated time; otherwise the label gets
        // the string resource named empty.
        if ((dirtyFlags & 0x205L) != 0) {
            estimatedDeliveryValueText = ((selectedValid) ? estimatedTime :
                    estimatedDeliveryValue.getResources().getString(R.string.empty));
        }
        if ((dirtyFlags & 0x225L) != 0) {
            orderNowText = ((selectedValid) ? openOrderNowText :
                    orderNow.getResources().getString(R.string.action_pickup_now));
        }
        // Must come after the block that sets 0x200000000000000, because that bit is set earlier
        // in this same pass.
        if ((dirtyFlags & 0x200000000000000L) != 0 && deliveryModel != null) {
            // read deliveryModel.preOrder
            preOrder = deliveryModel.isPreOrder();
        }
        // preOrderOnly is needed again for showOrderLater through 0x800000000000000 and for
        // showEstimatedDelivery through 0x200000000; notPreOrderOnly is recomputed from it.
        if ((dirtyFlags & 0x800000200000000L) != 0) {

                if (deliveryModel != null) {
                    // read deliveryModel.preOrderOnly
                    preOrderOnly = deliveryModel.isPreOrderOnly();
                }
                notPreOrderOnly = !preOrderOnly;
        }
        if ((dirtyFlags & 0x2a5L) != 0) {
            // Example: valid, open and not pre-order-only gives VISIBLE; any other case gives
            // INVISIBLE, so the row keeps its space.
            boolean showEstimatedDelivery = ((selectedValidAndOpen) ? notPreOrderOnly : false);
            if ((dirtyFlags & 0x2a5L) != 0) {
                if(showEstimatedDelivery) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }

            estimatedDeliveryContainerVisibility = ((showEstimatedDelivery) ? View.VISIBLE : View.INVISIBLE);
        }
        // The or-icon needs a valid selection that is not pre-order-only and is pre-order;
        // order-later needs a valid selection that is pre-order and not pre-order-only.
        if ((dirtyFlags & 0x385L) != 0) {
            boolean showOrIcon = ((selectedValidAndNotPreOrderOnly) ? preOrder : false);
            boolean showOrderLater = ((selectedValidAndPreOrder) ? notPreOrderOnly : false);
            if ((dirtyFlags & 0x385L) != 0) {
                if(showOrIcon) {
                        dirtyFlags |= 0x80000000000L;
                } else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0x385L) != 0) {
                if(showOrderLater) {
                        dirtyFlags |= 0x20000000000000L;
                } else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }

            orIconVisibility = ((showOrIcon) ? View.VISIBLE : View.GONE);
            orderLaterVisibility = ((showOrderLater) ? View.VISIBLE : View.GONE);
        }

        // Listeners depend on 0x200 alone, which neither setDeliveryModel nor
        // onChangeDeliveryModel sets, so ordinary property changes never attach them again.
        if ((dirtyFlags & 0x200L) != 0) {
                this.chooseLocation.setOnClickListener(mChooseLocationCallback);
                this.orderLater.setOnClickListener(mOrderLaterCallback);
                this.orderNow.setOnClickListener(mOrderNowCallback);
                this.orderNowPreorder.setOnClickListener(mOrderNowPreorderCallback);
                this.pickupButton.setOnClickListener(mPickupButtonCallback);
        }
        // From here on, each view is written only if its mask was hit, so a change to one property
        // touches only the views that depend on it.
        if ((dirtyFlags & 0x227L) != 0) {
            this.deliveryNotAvailableMessage.setVisibility(deliveryNotAvailableMessageVisibility);
        }
        if ((dirtyFlags & 0x265L) != 0) {
            BindAdapterMethods.htmlText(this.deliveryNotAvailableMessage, deliveryNotAvailableMessageValue);
        }
        if ((dirtyFlags & 0x2a5L) != 0) {
            this.estimatedDeliveryContainer.setVisibility(estimatedDeliveryContainerVisibility);
        }
        if ((dirtyFlags & 0x205L) != 0) {
                TextViewBindingAdapter.setText(this.estimatedDeliveryValue, estimatedDeliveryValueText);
                TextViewBindingAdapter.setText(this.orderLater, orderLaterText);
        }
        if ((dirtyFlags & 0x207L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.mapStatusIcon, mapStatusIconDrawable);
                this.pickupButton.setVisibility(pickupButtonVisibility);
        }
        if ((dirtyFlags & 0x213L) != 0) {
                TextViewBindingAdapter.setText(this.chooseLocationButton, chooseLocationText);
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            this.message.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x385L) != 0) {
            this.orIcon.setVisibility(orIconVisibility);
                this.orderLater.setVisibility(orderLaterVisibility);
        }
        if ((dirtyFlags & 0x225L) != 0) {
                TextViewBindingAdapter.setText(this.orderNow, orderNowText);
        }
        if ((dirtyFlags & 0x285L) != 0) {
            this.orderNow.setVisibility(orderNowVisibility);
                this.orderNowPreorder.setVisibility(orderNowPreorderVisibility);
        }
        // Alpha and clickability share mask 0x221 and the same locationOpen value, so a closed
        // outlet both dims and disables order-now.
        if ((dirtyFlags & 0x221L) != 0) {
            BindAdapterMethods.setAlpha(this.orderNow, orderNowAlpha);
                BindAdapterMethods.isClickable(this.orderNow, locationOpen);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        DeliveryPresenter deliveryModel = mDeliveryModel;
        // The presenter is read once, so the null check and the call use the same object, and a
        // click with no presenter does nothing. Source ids are the ones given to the listeners in
        // the constructor; ids 3 and 4 both call onOrderLaterClicked.
        boolean deliveryModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 5: {
                deliveryModelJavaLangObjectNull = (deliveryModel) != (null);
                if (deliveryModelJavaLangObjectNull) {



                    deliveryModel.onPickupButtonClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                deliveryModelJavaLangObjectNull = (deliveryModel) != (null);
                if (deliveryModelJavaLangObjectNull) {



                    deliveryModel.onOrderLaterClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                deliveryModelJavaLangObjectNull = (deliveryModel) != (null);
                if (deliveryModelJavaLangObjectNull) {



                    deliveryModel.onOrderNowClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                deliveryModelJavaLangObjectNull = (deliveryModel) != (null);
                if (deliveryModelJavaLangObjectNull) {



                    deliveryModel.onOrderLaterClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                deliveryModelJavaLangObjectNull = (deliveryModel) != (null);
                if (deliveryModelJavaLangObjectNull) {



                    deliveryModel.onChooseLocationClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component and delegates to the overload below.
     */
    public static DeliveryFragmentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DeliveryFragmentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the delivery_fragment layout under root and returns its
        // binding, attaching the view only when attachToRoot is true.
        return DataBindingUtil.<DeliveryFragmentView>inflate(inflater, R.layout.delivery_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and binds the result, so the root view gets no layout parameters
     * from a container.
     */
    public static DeliveryFragmentView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DeliveryFragmentView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.delivery_fragment, null, false), bindingComponent);
    }
    public static DeliveryFragmentView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DeliveryFragmentView bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Checks that the view came from the delivery_fragment layout's binding variant before the
        // constructor casts its children. Any other view, including one with no tag, throws
        // RuntimeException.
        if (!"layout/delivery_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeliveryFragmentView(bindingComponent, view);
    }
}
