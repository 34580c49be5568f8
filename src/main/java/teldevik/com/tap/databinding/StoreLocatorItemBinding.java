/*
 * Drives one outlet row from an OutletViewModel and a list click listener, using a three-bit dirty
 * mask so that a pass rebinds only what changed. setVariable and onFieldChange OR in their bits
 * and request a rebind. executeBindings takes and clears the mask under the lock, then writes the
 * click listeners, the outlet's views and the row's listener according to which bits are set. The
 * three click listeners are fixed objects that call _internalCallbackOnClick with their id, and
 * that method reads the current model and listener at tap time.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomMapView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;

/**
 * Binds one store_locator_item row: the outlet's map, name, distance, the address (shown while
 * the row is expanded), call and directions (shown when the outlet has a phone or a place).
 * Variables: 150 outletModel (observed for 192 showAddress), 87 itemClickListener. Dirty bits:
 * 0x1 the model, 0x2 the listener, 0x4 a full rebind.
 */
public class StoreLocatorItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final BaseCardView mboundView0;
    private final LinearLayout mboundView1;
    public final CustomMapView map;
    private final CustomFontTextView mboundView3;
    private final CustomFontTextView mboundView4;
    private final CustomFontTextView mboundView5;
    private final CustomFontButton mboundView6;
    private final CustomFontButton mboundView7;
    // variables
    private OutletViewModel mOutletModel;
    private ListViewModel.OnItemClickListener mItemClickListener;
    // listeners: 1 the row, 2 call, 3 directions
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    // runtime
    private long mDirtyFlags = -1;

    public StoreLocatorItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.map = (CustomMapView) bindings[2];
        this.map.setTag(null);
        this.mboundView3 = (CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomFontButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomFontButton) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone makes executeBindings redo everything, since 0x4 passes the 0x4, 0x5
                // and 0x7 tests.
                mDirtyFlags = 0x4L;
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
        if (150 == variableId) {
            // Registering in slot 0 routes this model's later property changes to onFieldChange,
            // and a new model takes over the slot from the old one.
            updateRegistration(0, (OutletViewModel) variable);
            this.mOutletModel = (OutletViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (87 == variableId) {
            this.mItemClickListener = (ListViewModel.OnItemClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        } else {
            return false;
        }
        // Both variables raise their own id to this binding's observers and schedule a pass.
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the whole-object notification (id 0) or showAddress (192) triggers a rebind; any
        // other property id returns false and changes nothing on screen.
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 192)) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a change that lands during
            // binding sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OutletViewModel outletModel = mOutletModel;
        if ((dirtyFlags & 0x4L) != 0) {
            // These listeners never change, so they are attached only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
        }
        // 0x5 is the model bit or the full bit. Example: a new listener alone sets 0x2; 0x2 & 0x5
        // is 0, so the outlet views are skipped, while 0x2 & 0x7 still rebinds the row listener
        // below. With no model these views keep their last values.
        if ((dirtyFlags & 0x5L) != 0 && outletModel != null) {
            BindAdapterMethods.mapReadyListener(this.map, outletModel);
            TextViewBindingAdapter.setText(this.mboundView3, outletModel.getData().getOutletName());
            TextViewBindingAdapter.setText(this.mboundView4, outletModel.getDistance());
            // An empty distance string hides the distance line.
            BindAdapterMethods.showHide(this.mboundView4, !outletModel.getDistance().isEmpty());
            TextViewBindingAdapter.setText(this.mboundView5, outletModel.getAddress());
            BindAdapterMethods.showHide(this.mboundView5, outletModel.isShowAddress());
            BindAdapterMethods.showHide(this.mboundView6, outletModel.canCall());
            BindAdapterMethods.showHide(this.mboundView7, outletModel.canNavigate());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindAdapterMethods.bindClickListener(this.mboundView1, mItemClickListener, outletModel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        OutletViewModel outletModel = mOutletModel;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // A tap before a model is bound does nothing; the listener, which may be null, is passed
        // on as it is.
        if (outletModel == null) return;
        switch (sourceId) {
            case 1:
                outletModel.onClick(callbackArg_0, itemClickListener);
                break;
            case 2:
                outletModel.onCall(callbackArg_0, itemClickListener);
                break;
            case 3:
                outletModel.onNavigate(callbackArg_0, itemClickListener);
                break;
        }
    }
}
