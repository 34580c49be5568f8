/*
 * Binds a single-row layout to a BringChangeItemViewModel. The row shows the model's amount as a
 * price and forwards row clicks to the model along with the bound item click listener. The model
 * is observed under local field 0, while the listener is a plain variable. Setters and property
 * notifications set bits in mDirtyFlags and request a rebind. executeBindings consumes them,
 * refreshing the text when the model or its amount changes and attaching the row listener on the
 * full rebind.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.BringChangeItemViewModel;

public class BringChangeItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;


    private final CustomFontTextView mboundView1;

    private BringChangeItemViewModel mBringChangeModel;
    private ListViewModel.OnItemClickListener mItemClickListener;
    private final View.OnClickListener mCallback40;

    /**
     * Flag 1 means the model changed, 2 means the click listener changed, 4 means the amount
     * property changed, and 8 means a full rebind, which invalidateAll sets.
     */
    private long mDirtyFlags = -1L;

    public BringChangeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots: 0 is the row root and 1 is the amount text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback40 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit is 8 here because bits 1, 2 and 4 are taken by the two variables
            // and the amount property.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {

            case 19: // bringChangeModel
                setBringChangeModel((BringChangeItemViewModel) variable);
                break;
            case 87: // itemClickListener
                setItemClickListener((ListViewModel.OnItemClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBringChangeModel(BringChangeItemViewModel BringChangeModel) {
        // Registers the model under local field 0 so its amount notifications reach onFieldChange.
        updateRegistration(0, BringChangeModel);
        this.mBringChangeModel = BringChangeModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public BringChangeItemViewModel getBringChangeModel() {
        return this.mBringChangeModel;
    }

    /**
     * Sets flag 2, which no mask in executeBindings tests: 2 & 13 and 2 & 8 are both 0, so that
     * pass updates no view. The new listener still takes effect because the click handler reads
     * the field at click time.
     */
    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    public ListViewModel.OnItemClickListener getItemClickListener() {
        return this.mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBringChangeModel((BringChangeItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 10 is the amount property and sets flag 4, while field 0 re-flags the whole model.
     * Other fields return false and request no rebind.
     */
    private boolean onChangeBringChangeModel(BringChangeItemViewModel BringChangeModel, int fieldId) {
        switch (fieldId) {
            case 0: // all properties
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 10: // amount property
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags inside the lock means bits set during this pass schedule another
            // pass instead of being dropped.
            this.mDirtyFlags = 0L;
        }
        BringChangeItemViewModel bringChangeModel = mBringChangeModel;
        ListViewModel.OnItemClickListener itemClickListener = BringChangeItemBinding.this.mItemClickListener;
        java.lang.String bringChangeModelAmount = null;

        // Mask 13 is 1 | 4 | 8: a model swap, an amount change or a full rebind. For example, an
        // amount notification sets 4, and 4 & 13 is 4, so getAmount is read again and the text
        // updated.
        if ((dirtyFlags & 13L) != 0) {


            if (bringChangeModel != null) {
                // read bringChangeModel.getAmount()
                bringChangeModelAmount = bringChangeModel.getAmount();
            }
        }
        if ((dirtyFlags & 8L) != 0) {

            // The row listener is attached only on the full rebind; the callback looks up the
            // model and listener when clicked.
            this.mboundView0.setOnClickListener(this.mCallback40);
        }
        if ((dirtyFlags & 13L) != 0) {

            // Writes the amount through the project's price-text setter, passing null when no
            // model is set.
            BindAdapterMethods.setPriceText(this.mboundView1, bringChangeModelAmount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean bringChangeModelJavaLangObjectNull = false;
        // Both fields are read at click time. Without a model the click does nothing, but a null
        // listener is still passed through.
        ListViewModel.OnItemClickListener itemClickListener = BringChangeItemBinding.this.mItemClickListener;
        BringChangeItemViewModel bringChangeModel = mBringChangeModel;

        bringChangeModelJavaLangObjectNull = (bringChangeModel) != (null);
        if (bringChangeModelJavaLangObjectNull) {


            // Passes the clicked view and the current listener to the model.
            bringChangeModel.onClick(callbackArg_0, itemClickListener);
        }
    }

    public static BringChangeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BringChangeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BringChangeItemBinding>inflate(inflater, R.layout.bring_change_item, root, attachToRoot, bindingComponent);
    }

    public static BringChangeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BringChangeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bring_change_item, null, false), bindingComponent);
    }

    public static BringChangeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BringChangeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root view whose tag does not mark it as bring_change_item; the message shows
        // the actual tag.
        if (!"layout/bring_change_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BringChangeItemBinding(bindingComponent, view);
    }

}
