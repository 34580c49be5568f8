/*
 * Binds the pickup_time_view layout to a PickupTimeViewPresenter so the date and time text views
 * show its getDate and getTime values. Setting the model, or a property change on it, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the
 * object lock and updates only the text views whose bits are set. Bit 0x8 is the full-refresh bit
 * from invalidateAll and is part of both update masks. The two icons are only exposed as fields
 * and get no data.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.orderonline.presentor.PickupTimeViewPresenter;

public class PickupTimeViewBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the calendar and time icons are found by view id, into slots 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.calendar_icon, 3);
        sViewsWithIds.put(R.id.time_icon, 4);
    }
    public final CustomImageView calendarIcon;
    public final CustomFontTextView date;
    public final CustomFontTextView time;
    public final CustomImageView timeIcon;
    /**
     * Bit 0x1 is a model replacement, 0x2 and 0x4 are single property changes, and 0x8 is a full
     * refresh. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootView;

    private PickupTimeViewPresenter mPickupTimeModel;

    public PickupTimeViewBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);
        // Uses five slots, 0 to 4. The casts below depend on that order, with date in slot 1 and
        // time in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.calendarIcon = (CustomImageView) bindings[3];
        this.date = (CustomFontTextView) bindings[1];
        this.date.setTag(null);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.time = (CustomFontTextView) bindings[2];
        this.time.setTag(null);
        this.timeIcon = (CustomImageView) bindings[4];
        setRootTag(root);
        // Schedules a first pass so both text views are set even if no model is ever assigned.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is needed, since both update masks include it.
            mDirtyFlags = 0x8L;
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
            case 159:
                setPickupTimeModel((PickupTimeViewPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPickupTimeModel(PickupTimeViewPresenter PickupTimeModel) {
        // Registering under local id 0 routes the presenter's property changes to onFieldChange.
        // Bit 0x1 is in both masks, so a new model refreshes date and time.
        updateRegistration(0, PickupTimeModel);
        this.mPickupTimeModel = PickupTimeModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    public PickupTimeViewPresenter getPickupTimeModel() {
        return mPickupTimeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePickupTimeModel((PickupTimeViewPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Id 48 marks the date for refresh and 218 marks the time. Id 0 marks both through the model
     * bit, and any other id is ignored.
     */
    private boolean onChangePickupTimeModel(PickupTimeViewPresenter PickupTimeModel, int fieldId) {
        switch (fieldId) {
            case 48:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            case 218:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset to 0 under the lock, so a change during this pass triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pickupTimeModelTime = null;
        java.lang.String pickupTimeModelDate = null;
        PickupTimeViewPresenter pickupTimeModel = mPickupTimeModel;

        // 0xd is the model, 0x4 and full-refresh bits, and 0xb is the model, 0x2 and full-refresh
        // bits. For example, a change under id 48 alone sets 0x2, so getTime is skipped and the
        // time view is left as it is.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (pickupTimeModel != null) {
                        // read pickupTimeModel.time
                        pickupTimeModelTime = pickupTimeModel.getTime();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                    if (pickupTimeModel != null) {
                        // read pickupTimeModel.date
                        pickupTimeModelDate = pickupTimeModel.getDate();
                    }
            }
        }
        // With a null model both strings stay null, and that null is what setText receives.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.date, pickupTimeModelDate);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.time, pickupTimeModelTime);
        }
    }
    public static PickupTimeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PickupTimeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PickupTimeViewBinding) DataBindingUtil.inflate(inflater, R.layout.pickup_time_view, root, attachToRoot, bindingComponent);
    }
    public static PickupTimeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PickupTimeViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached root.
        return bind(inflater.inflate(R.layout.pickup_time_view, null, false), bindingComponent);
    }
    public static PickupTimeViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PickupTimeViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root without this layout's tag with a RuntimeException that shows the tag it
        // found.
        if (!"layout/pickup_time_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickupTimeViewBinding(bindingComponent, view);
    }
}
