/*
 * Binds the deliver_later2 layout to a DateTimePickerPresenter, passing it to the picker setup of
 * two buttons; no text or listener is bound here. setDatePickerModel stores and observes the
 * presenter and sets a dirty bit. executeBindings reads and clears the bits under this binding's
 * lock and reruns the button setup when any bit is set. Only an all-properties notification from
 * the presenter triggers a rebind. Instances come from the static inflate and bind methods, which
 * check the root view's tag.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter;

public class LaterDeliveryPickupView2 extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout resource ids to slot indexes for mapBindings: slot 0 is the root and slots 1 and
     * 2 are the bound buttons.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id take slots 3 to 10. Slots 1 and 2 are the two bound buttons,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.ll1, 4);
        sViewsWithIds.put(R.id.ll2, 5);
        sViewsWithIds.put(R.id.ll3, 6);
        sViewsWithIds.put(R.id.ll4, 7);
        sViewsWithIds.put(R.id.dv1, 8);
        sViewsWithIds.put(R.id.dv2, 9);
        sViewsWithIds.put(R.id.dv3, 10);
    }
    public final CustomImageView btnClose;
    public final View dv1;
    public final View dv2;
    public final View dv3;
    public final LinearLayout ll1;
    public final LinearLayout ll2;
    public final LinearLayout ll3;
    public final LinearLayout ll4;
    private final RelativeLayout mboundView0;
    private final CustomFontButton mboundView1;
    private final CustomFontButton mboundView2;
    // variables
    private DateTimePickerPresenter mDatePickerModel;
    /**
     * All bits are set until the first pass; the constructor replaces this value with 0x2 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LaterDeliveryPickupView2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array size 11 must cover the highest slot index, 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnClose = (teldevik.com.tap.commons.Views.CustomImageView) bindings[3];
        this.dv1 = (android.view.View) bindings[8];
        // Each view's tag is cleared once it has been mapped into its slot.
        this.dv1.setTag(null);
        this.dv2 = (android.view.View) bindings[9];
        this.dv2.setTag(null);
        this.dv3 = (android.view.View) bindings[10];
        this.dv3.setTag(null);
        this.ll1 = (android.widget.LinearLayout) bindings[4];
        this.ll2 = (android.widget.LinearLayout) bindings[5];
        this.ll3 = (android.widget.LinearLayout) bindings[6];
        this.ll4 = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root, then marks everything dirty so the first pass sets up
        // both buttons.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit and 0x1 marks a replaced presenter; the single mask 0x3
            // in executeBindings covers both.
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
        switch(variableId) {
            // datePickerModel
            case 49 :
                setDatePickerModel((teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter) variable);
                return true;
        }
        return false;
    }

    public void setDatePickerModel(DateTimePickerPresenter DatePickerModel) {
        // Moves observation to the new presenter under local field 0, so its notifications arrive
        // in onFieldChange.
        updateRegistration(0, DatePickerModel);
        this.mDatePickerModel = DatePickerModel;
        synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeDatePickerModel((DateTimePickerPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDatePickerModel(DateTimePickerPresenter DatePickerModel, int fieldId) {
        // Only fieldId 0, meaning all properties, sets a bit. Single-property notifications return
        // false and cause no rebind, since nothing here reads individual properties.
        switch (fieldId) {
            // all properties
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
        // The bits are copied and cleared under the lock, so a change during this pass sets bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter datePickerModel = mDatePickerModel;
        // Example: after setDatePickerModel the bits are 0x1, and 0x1 & 0x3 is non-zero, so both
        // buttons are set up again with the new presenter, or with null if none is bound.
        if ((dirtyFlags & 0x3L) != 0) {
            BindAdapterMethods.showDatePicker(this.mboundView1, datePickerModel);
            BindAdapterMethods.showListPicker(this.mboundView2, datePickerModel);
        }
    }

    public static LaterDeliveryPickupView2 inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LaterDeliveryPickupView2 inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before building the binding.
        return bind(inflater.inflate(R.layout.deliver_later2, (android.view.ViewGroup)null, false), bindingComponent);
    }
    public static LaterDeliveryPickupView2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LaterDeliveryPickupView2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LaterDeliveryPickupView2)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.deliver_later2, root, attachToRoot, bindingComponent);
    }
    public static LaterDeliveryPickupView2 bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LaterDeliveryPickupView2 bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag can be bound; any other view throws.
        if (!"layout/deliver_later2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LaterDeliveryPickupView2(bindingComponent, view);
    }
}
