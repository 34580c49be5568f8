/*
 * Fills one loyalty-history row from a LoyaltyHistoryViewModel, using hand-kept dirty flags.
 * Setting the item marks it dirty, notifies property 98 and asks for a rebind. executeBindings
 * then clears the flags and rewrites every text view, whichever bit was set. The listener is only
 * stored, and nothing is observed, so onFieldChange never acts.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.loyalty.viewmodels.item.LoyaltyHistoryViewModel;

/**
 * Binds one loyalty_history_item row: description, date, points and the balance after them.
 * Variables: 98 item, 87 listener (kept; the row has no click). Dirty bits: 0x1 the item, 0x2 a
 * full rebind.
 */
public class LoyaltyHistoryItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final CustomFontTextView mboundView1;
    private final CustomFontTextView mboundView2;
    private final CustomFontTextView mboundView3;
    private final CustomFontTextView mboundView4;
    // variables
    private LoyaltyHistoryViewModel mItem;
    private ListViewModel.OnItemClickListener mListener;
    // runtime
    private long mDirtyFlags = -1;

    public LoyaltyHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them; executeBindings reads no single bit,
                // so only a non-zero value matters.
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
        // A null item is accepted and still triggers a rebind.
        if (98 == variableId) {
            this.mItem = (LoyaltyHistoryViewModel) variable;
        } else if (87 == variableId) {
            this.mListener = (ListViewModel.OnItemClickListener) variable;
            // Returns without a rebind, because nothing in the row uses the listener.
            return true;
        } else {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that its item changed.
        notifyPropertyChanged(98);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the item is read, so a setVariable that arrives during
            // the bind sets them again and schedules another pass.
            mDirtyFlags = 0;
        }
        LoyaltyHistoryViewModel item = mItem;
        // With a null item nothing is touched, so the row keeps the previous item's text and
        // visibility.
        if (item != null) {
            TextViewBindingAdapter.setText(this.mboundView1, item.getDescription());
            TextViewBindingAdapter.setText(this.mboundView2, item.getDate());
            TextViewBindingAdapter.setText(this.mboundView3, item.getPoints());
            TextViewBindingAdapter.setText(this.mboundView4, item.getRemainingPoints());
            // The balance view is shown or hidden by the model's own flag, and its text is set
            // either way.
            BindAdapterMethods.showHide(this.mboundView4, item.isRemainingPointsShown());
        }
    }
}
