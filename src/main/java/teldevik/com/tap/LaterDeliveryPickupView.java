/*
 * Binds the deliver_later layout to a DateTimePickerPresenter. The constructor maps the layout's
 * views into fields, and setDatePickerModel stores and observes the presenter. Each change
 * notification sets a bit in mDirtyFlags; executeBindings later reads and clears those bits and
 * refreshes only the views whose inputs changed. Those views are a heading and a button label
 * chosen by the presenter's type, the date, time slot and date-time texts, the picker setup of two
 * buttons, and a click listener that forwards to onSetTimeClicked. After construction, mDirtyFlags
 * is only read or written while holding this binding's lock. The static inflate and bind methods
 * are the ways to create an instance.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter;

public class LaterDeliveryPickupView extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout resource ids to slot indexes in the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id take slots 6 to 13 of the bindings array. Slots 1 to 5 are
        // the tagged views bound below, and slot 0 is the root.
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.ll1, 7);
        sViewsWithIds.put(R.id.ll2, 8);
        sViewsWithIds.put(R.id.ll3, 9);
        sViewsWithIds.put(R.id.ll4, 10);
        sViewsWithIds.put(R.id.dv1, 11);
        sViewsWithIds.put(R.id.dv2, 12);
        sViewsWithIds.put(R.id.dv3, 13);
    }
    public final CustomImageView btnClose;
    public final View dv1;
    public final View dv2;
    public final View dv3;
    public final LinearLayout ll1;
    public final LinearLayout ll2;
    public final LinearLayout ll3;
    public final LinearLayout ll4;
    /**
     * Views fed by binding expressions, held in slots 0 to 5; only executeBindings writes to them
     * after construction.
     */
    private final RelativeLayout mboundView0;
    private final CustomFontTextView mboundView1;
    private final CustomFontTextView mboundView2;
    private final CustomFontButton mboundView3;
    private final CustomFontButton mboundView4;
    private final CustomFontButton mboundView5;
    // variables
    private DateTimePickerPresenter mDatePickerModel;
    /**
     * One listener instance, created the first time a non-null presenter is bound and reused on
     * each later rebind.
     */
    private OnClickListenerImpl mDatePickerModelOnSetTimeClickedAndroidViewViewOnClickListener;
    /**
     * All bits are set until the first pass, but the constructor replaces this value with 0x10
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LaterDeliveryPickupView(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; the presenter is registered as local field
        // 0.
        super(bindingComponent, root, 1);
        // Array size 14 must cover the highest slot index, 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnClose = (teldevik.com.tap.commons.Views.CustomImageView) bindings[6];
        this.dv1 = (android.view.View) bindings[11];
        this.dv1.setTag(null);
        this.dv2 = (android.view.View) bindings[12];
        this.dv2.setTag(null);
        this.dv3 = (android.view.View) bindings[13];
        this.dv3.setTag(null);
        this.ll1 = (android.widget.LinearLayout) bindings[7];
        this.ll2 = (android.widget.LinearLayout) bindings[8];
        this.ll3 = (android.widget.LinearLayout) bindings[9];
        this.ll4 = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit. It is part of every mask in executeBindings (0x11,
            // 0x13, 0x15, 0x19), so each bound view is refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 49 is the variable id of datePickerModel; any other id returns false, meaning this
        // layout has no such variable.
        switch(variableId) {
            // datePickerModel
            case 49 :
                setDatePickerModel((teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter) variable);
                return true;
        }
        return false;
    }

    public void setDatePickerModel(DateTimePickerPresenter DatePickerModel) {
        // Moves observation from the old presenter to this one under local field 0, so its
        // notifications reach onFieldChange.
        updateRegistration(0, DatePickerModel);
        this.mDatePickerModel = DatePickerModel;
        synchronized(this) {
            // Bit 0x1 means the presenter itself was replaced. Every mask includes it, so all
            // views are rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public DateTimePickerPresenter getDatePickerModel() {
        return mDatePickerModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; false leaves the bindings
        // untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeDatePickerModel((DateTimePickerPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDatePickerModel(DateTimePickerPresenter DatePickerModel, int fieldId) {
        // Each observed property sets its own bit: 0x1 for all properties, 0x2 for
        // dateTimeSelected, 0x4 for dateSelected and 0x8 for selectedTimeSlot. Unknown ids return
        // false.
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // dateSelected
            case 50: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // dateTimeSelected
            case 51: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // selectedTimeSlot
            case 189: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String datePickerModelDateSelected = null;
        java.lang.String datePickerModelTypeConstantsSERVICE_TYPE_DELIVERYMboundView1AndroidStringActionOrderLaterMboundView1AndroidStringActionPcikupLater = null;
        java.lang.String datePickerModelDateTimeSelected = null;
        java.lang.String datePickerModelTypeConstantsSERVICE_TYPE_DELIVERYMboundView5AndroidStringActionSetDeliveryTimeMboundView5AndroidStringActionSetPickupTime = null;
        int datePickerModelType = 0;
        teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter datePickerModel = mDatePickerModel;
        java.lang.String datePickerModelSelectedTimeSlot = null;
        android.view.View.OnClickListener datePickerModelOnSetTimeClickedAndroidViewViewOnClickListener = null;
        boolean datePickerModelTypeConstantsSERVICE_TYPE_DELIVERY = false;

        // 0x1f covers all five bits, so this block runs on any change.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                // With a null presenter, the type stays 0, so the pickup strings are chosen and
                // the listener stays null.
                if (datePickerModel != null) {
                    // read datePickerModel.onSetTimeClicked(View)
                    if (mDatePickerModelOnSetTimeClickedAndroidViewViewOnClickListener == null) {
                        mDatePickerModelOnSetTimeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the cached instance here because the presenter is non-null.
                    datePickerModelOnSetTimeClickedAndroidViewViewOnClickListener = mDatePickerModelOnSetTimeClickedAndroidViewViewOnClickListener.setValue(datePickerModel);
                    // read datePickerModel.type
                    datePickerModelType = datePickerModel.type;
                }
                // type 2 is the delivery service type
                datePickerModelTypeConstantsSERVICE_TYPE_DELIVERY = (datePickerModelType) == 2;
                if((dirtyFlags & 0x11L) != 0) {
                    if(datePickerModelTypeConstantsSERVICE_TYPE_DELIVERY) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // delivery ? @string/action_order_later : @string/action_pcikup_later
                datePickerModelTypeConstantsSERVICE_TYPE_DELIVERYMboundView1AndroidStringActionOrderLaterMboundView1AndroidStringActionPcikupLater = ((datePickerModelTypeConstantsSERVICE_TYPE_DELIVERY) ? (mboundView1.getResources().getString(R.string.action_order_later)) : (mboundView1.getResources().getString(R.string.action_pcikup_later)));

                // delivery ? @string/action_set_delivery_time : @string/action_set_pickup_time
                datePickerModelTypeConstantsSERVICE_TYPE_DELIVERYMboundView5AndroidStringActionSetDeliveryTimeMboundView5AndroidStringActionSetPickupTime = ((datePickerModelTypeConstantsSERVICE_TYPE_DELIVERY) ? (mboundView5.getResources().getString(R.string.action_set_delivery_time)) : (mboundView5.getResources().getString(R.string.action_set_pickup_time)));
            }
        }
        // Example: a dateTimeSelected notification sets 0x2, and 0x2 & 0x13 is non-zero, so this
        // getter runs. A dateSelected notification (0x4) skips it.
        if ((dirtyFlags & 0x13L) != 0) {

                if (datePickerModel != null) {
                    // read datePickerModel.dateTimeSelected
                    datePickerModelDateTimeSelected = datePickerModel.getDateTimeSelected();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (datePickerModel != null) {
                    // read datePickerModel.selectedTimeSlot
                    datePickerModelSelectedTimeSlot = datePickerModel.getSelectedTimeSlot();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                if (datePickerModel != null) {
                    // read datePickerModel.dateSelected
                    datePickerModelDateSelected = datePickerModel.getDateSelected();
                }
        }
        // Runs only when the presenter was replaced or a full refresh was requested; property
        // notifications alone never redo the label texts, button setup or listener.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, datePickerModelTypeConstantsSERVICE_TYPE_DELIVERYMboundView1AndroidStringActionOrderLaterMboundView1AndroidStringActionPcikupLater);
            BindAdapterMethods.showDatePicker(this.mboundView3, datePickerModel);
            BindAdapterMethods.showListPicker(this.mboundView4, datePickerModel);
            // A null listener clears click handling when no presenter is bound.
            this.mboundView5.setOnClickListener(datePickerModelOnSetTimeClickedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView5, datePickerModelTypeConstantsSERVICE_TYPE_DELIVERYMboundView5AndroidStringActionSetDeliveryTimeMboundView5AndroidStringActionSetPickupTime);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Set to null when no presenter is bound, because the local stays null.
            TextViewBindingAdapter.setText(this.mboundView2, datePickerModelDateTimeSelected);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, datePickerModelDateSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, datePickerModelSelectedTimeSlot);
        }
    }

    public static LaterDeliveryPickupView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LaterDeliveryPickupView inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before building the binding.
        return bind(inflater.inflate(R.layout.deliver_later, (android.view.ViewGroup)null, false), bindingComponent);
    }
    public static LaterDeliveryPickupView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LaterDeliveryPickupView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The view is inflated and bound in one call; the cast relies on this layout id producing
        // this binding class.
        return (LaterDeliveryPickupView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.deliver_later, root, attachToRoot, bindingComponent);
    }
    public static LaterDeliveryPickupView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LaterDeliveryPickupView bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag can be bound; any other view throws.
        if (!"layout/deliver_later_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LaterDeliveryPickupView(bindingComponent, view);
    }
    /**
     * Forwards clicks to the presenter's onSetTimeClicked, holding the presenter given to
     * setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DateTimePickerPresenter value;
        public OnClickListenerImpl setValue(DateTimePickerPresenter value) {
            this.value = value;
            // Returning null for a null presenter makes the caller attach no listener rather than
            // one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is attached only when setValue returned it, which happens only with a
            // non-null presenter.
            this.value.onSetTimeClicked(arg0); 
        }
    }
}
