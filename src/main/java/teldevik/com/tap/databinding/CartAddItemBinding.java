/*
 * Binds a row of minus button, count text and add button to a TicketsModelPresenter. The count
 * shows getCartAddCount, and the buttons call subtract or add on the presenter. The presenter sits
 * in one registration slot; a whole-object change or property id 26 marks the binding dirty, and
 * executeBindings re-reads the count. The two click listeners are built once and attached only on
 * the first pass. They route through _internalCallbackOnClick, which reads the presenter at click
 * time, so swapping presenters needs no listener changes.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class CartAddItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.Button add;
    public final teldevik.com.tap.commons.Views.CustomFontTextView count;
    /**
     * The root RelativeLayout is held only so its tag can be cleared after mapping.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.Button minus;
    // variables
    private TicketsModelPresenter mTicketModel;
    // listeners
    private final android.view.View.OnClickListener mCallback82;
    /**
     * Each listener forwards clicks to _internalCallbackOnClick with its own source id:
     * mCallback82 uses 1 and is set on minus, and mCallback83 uses 2 and is set on add.
     */
    private final android.view.View.OnClickListener mCallback83;

    public CartAddItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One registration slot, 0, watches the presenter.
        super(bindingComponent, root, 1);
        // The four mapped views sit at indices 0 to 3: root, minus, count and add.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.add = (android.widget.Button) bindings[3];
        this.add.setTag(null);
        this.count = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.count.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minus = (android.widget.Button) bindings[1];
        this.minus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback82 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 here must match the cases in _internalCallbackOnClick, or clicks fall
        // through and do nothing.
        mCallback83 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone forces every branch of executeBindings, since all three checks there
            // include it.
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
        switch (variableId) {
            // Only id 217 is accepted. Any other id leaves this binding untouched and returns
            // false.
            case 217:
                setTicketModel((TicketsModelPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTicketModel(TicketsModelPresenter TicketModel) {
        // Registering the presenter in slot 0 before storing it routes its property notifications
        // to onChangeTicketModel.
        updateRegistration(0, TicketModel);
        this.mTicketModel = TicketModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }
    public TicketsModelPresenter getTicketModel() {
        return mTicketModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTicketModel((TicketsModelPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicketModel(TicketsModelPresenter TicketModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change (fieldId 0) sets the same bit as replacing the presenter.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property id 26 sets bit 0x2, which the 0x7 mask turns into a re-read of
            // getCartAddCount. Any other property id returns false and is ignored.
            case 26: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are snapshotted and cleared under the lock, so a change made while binding
            // runs schedules a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String ticketModelCartAddCount = null;
        TicketsModelPresenter ticketModel = mTicketModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // With no presenter the count stays null, and the text view is then set to null.
                if (ticketModel != null) {
                    // read ticketModel.cartAddCount
                    ticketModelCartAddCount = ticketModel.getCartAddCount();
                }
        }
        // Listeners are attached only on the first pass. That is enough because they look up
        // mTicketModel when clicked rather than holding the presenter.
        if ((dirtyFlags & 0x4L) != 0) {
            this.add.setOnClickListener(mCallback83);
            this.minus.setOnClickListener(mCallback82);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.count, ticketModelCartAddCount);
        }
    }
    /**
     * Source id 1 (minus) calls subtract and 2 (add) calls add. A click while no presenter is set
     * does nothing, and any other id is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                TicketsModelPresenter ticketModel = mTicketModel;
                // ticketModel != null
                boolean ticketModelJavaLangObjectNull = false;

                // The null test runs on the local copy, so a concurrent setTicketModel(null)
                // cannot clear the presenter between the check and the call.
                ticketModelJavaLangObjectNull = (ticketModel) != (null);
                if (ticketModelJavaLangObjectNull) {

                    ticketModel.subtract();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TicketsModelPresenter ticketModel = mTicketModel;
                // ticketModel != null
                boolean ticketModelJavaLangObjectNull = false;

                ticketModelJavaLangObjectNull = (ticketModel) != (null);
                if (ticketModelJavaLangObjectNull) {

                    ticketModel.add();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CartAddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CartAddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CartAddItemBinding) DataBindingUtil.inflate(inflater, R.layout.cart_add_item, root, attachToRoot, bindingComponent);
    }
    public static CartAddItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CartAddItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and unattached, then checked by bind.
        return bind(inflater.inflate(R.layout.cart_add_item, null, false), bindingComponent);
    }
    public static CartAddItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CartAddItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the tag layout/cart_add_item_0 throws RuntimeException and no binding is
        // made.
        if (!"layout/cart_add_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartAddItemBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): ticketModel
        flag 1 (0x2L): ticketModel.cartAddCount
        flag 2 (0x4L): null
    flag mapping end*/
}
