/*
 * Binds one order card's views to an OrderMetaDataViewModel and an item click listener. The
 * constructor maps eleven views, creates two click callbacks and calls invalidateAll. Setters and
 * change notifications from the model record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later reads the model once and pushes text, drawable, rating and
 * visibility values into the views; on a full rebind it also attaches the click callbacks. Clicks
 * come back through _internalCallbackOnClick, which forwards them to whichever model is set at
 * click time.
 */
package teldevik.com.tap.databinding;

import teldevik.com.tap.R;

public class OrderItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings is given no included layouts and no id-only views to look up.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    public final teldevik.com.tap.commons.Views.CustomFontButton details;
    public final teldevik.com.tap.commons.Views.CustomFontButton feedbackButton;
    public final android.widget.ImageView image;
    private final teldevik.com.tap.commons.BaseCardView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final teldevik.com.tap.commons.Views.CustomRatingBar mboundView10;
    public final teldevik.com.tap.commons.Views.CustomFontTextView orderCount;
    public final teldevik.com.tap.commons.Views.CustomFontTextView orderTotal;
    public final teldevik.com.tap.commons.Views.CustomFontTextView orderType;
    public final teldevik.com.tap.commons.Views.CustomFontTextView subheader;
    public final teldevik.com.tap.commons.Views.CustomFontTextView time;
    // variables
    private teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel mOrderItemModel;
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback50;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public OrderItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is the number of observed local fields: the order model, which setOrderItemModel
        // registers as local field 0 and onFieldChange handles.
        super(bindingComponent, root, 1);
        // mapBindings collects the root and its tagged views into an 11-slot array. Each index
        // used below must match the index the layout gave that view, or the cast fails during
        // construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.details = ((teldevik.com.tap.commons.Views.CustomFontButton) bindings[8]);
        // The tags only serve to locate views for mapBindings, so each one is cleared once its
        // view is stored in a field.
        this.details.setTag(null);
        this.feedbackButton = ((teldevik.com.tap.commons.Views.CustomFontButton) bindings[9]);
        this.feedbackButton.setTag(null);
        this.image = ((android.widget.ImageView) bindings[3]);
        this.image.setTag(null);
        this.mboundView0 = ((teldevik.com.tap.commons.BaseCardView) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView10 = ((teldevik.com.tap.commons.Views.CustomRatingBar) bindings[10]);
        this.mboundView10.setTag(null);
        this.orderCount = ((teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5]);
        this.orderCount.setTag(null);
        this.orderTotal = ((teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6]);
        this.orderTotal.setTag(null);
        this.orderType = ((teldevik.com.tap.commons.Views.CustomFontTextView) bindings[7]);
        this.orderType.setTag(null);
        this.subheader = ((teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2]);
        this.subheader.setTag(null);
        this.time = ((teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4]);
        this.time.setTag(null);
        // Links the root view back to this binding, so DataBindingUtil can find the binding from
        // the view.
        setRootTag(root);
        // listeners
        mCallback49 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback50 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first executeBindings with bit 0x4. That bit attaches the listeners and
        // also reads the model, because the model block tests mask 0x5.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed. Bit 0x4 alone is enough, because every block in
                // executeBindings tests a mask that includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter call or model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so callers can tell that this layout declares no such
        // variable.
        if (139 == variableId) {
            setOrderItemModel((teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel) variable);
        }
        else if (87 == variableId) {
            setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderItemModel(teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel OrderItemModel) {
        // The model is registered as local field 0 before it is stored, so its later change
        // notifications reach onFieldChange.
        updateRegistration(0, OrderItemModel);
        this.mOrderItemModel = OrderItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding. requestRebind schedules
        // executeBindings instead of updating the views here, so several setter calls can be
        // handled in one later pass.
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    public teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel getOrderItemModel() {
        return mOrderItemModel;
    }
    public void setItemClickListener(teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            // No block in executeBindings tests bit 0x2, so setting only the listener redraws
            // nothing. The listener is read from the field when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the order model registered in setOrderItemModel. Any other id
                // falls through and returns false.
                return onChangeOrderItemModel((teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderItemModel(teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel OrderItemModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty. A change reported under any other property id
            // returns false and schedules no rebind.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits and gets its own later pass, instead of having its change
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderItemModelRating = 0;
        boolean orderItemModelShowFeedback = false;
        boolean orderItemModelShowRating = false;
        java.lang.String orderItemModelOrderType = null;
        android.graphics.drawable.Drawable orderItemModelDrawable = null;
        java.lang.String orderItemModelCurrentState = null;
        java.lang.String orderItemModelTotal = null;
        java.lang.String orderItemModelOrderCount = null;
        teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel orderItemModel = mOrderItemModel;
        java.lang.String orderItemModelOrderTime = null;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

        // Mask 0x5 matches a model change (0x1) or a full rebind (0x4). With a null model every
        // local keeps its default, so the texts are set to null, the rating to 0 and both show
        // flags to false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (orderItemModel != null) {
                    // read orderItemModel.rating
                    orderItemModelRating = orderItemModel.getRating();
                    // read orderItemModel.showFeedback
                    orderItemModelShowFeedback = orderItemModel.showFeedback();
                    // read orderItemModel.showRating
                    orderItemModelShowRating = orderItemModel.showRating();
                    // read orderItemModel.orderType
                    orderItemModelOrderType = orderItemModel.orderType();
                    // read orderItemModel.drawable
                    orderItemModelDrawable = orderItemModel.getDrawable();
                    // read orderItemModel.currentState
                    orderItemModelCurrentState = orderItemModel.getCurrentState();
                    // read orderItemModel.total
                    orderItemModelTotal = orderItemModel.total();
                    // read orderItemModel.orderCount
                    orderItemModelOrderCount = orderItemModel.getOrderCount();
                    // read orderItemModel.orderTime
                    orderItemModelOrderTime = orderItemModel.getOrderTime();
                }
        }

        // The listeners and the icon tint depend on no variable. They are applied only on a full
        // rebind, which happens at construction and whenever invalidateAll is called.
        if ((dirtyFlags & 0x4L) != 0) {

            this.details.setOnClickListener(mCallback49);
            this.feedbackButton.setOnClickListener(mCallback50);
            // The tint colour is read from the image view's resources each time this block runs.
            teldevik.com.tap.commons.util.BindAdapterMethods.setTintColor(this.image, getColorFromResource(this.image, R.color.icon_color));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // These calls push the values read above. The same showHide helper drives both the
            // feedback button and the rating bar.
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.feedbackButton, orderItemModelShowFeedback);
            teldevik.com.tap.commons.util.BindAdapterMethods.setDrawable(this.image, orderItemModelDrawable);
            teldevik.com.tap.commons.util.BindAdapterMethods.setRating(this.mboundView10, orderItemModelRating);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView10, orderItemModelShowRating);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderCount, orderItemModelOrderCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotal, orderItemModelTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderType, orderItemModelOrderType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subheader, orderItemModelCurrentState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, orderItemModelOrderTime);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the current model and listener are used even if
        // setters ran after the last rebind. With no model set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // orderItemModel
                teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel orderItemModel = mOrderItemModel;
                boolean orderItemModelJavaLangObjectNull = false;
                // itemClickListener
                teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;



                orderItemModelJavaLangObjectNull = (orderItemModel) != (null);
                if (orderItemModelJavaLangObjectNull) {



                    // The details button forwards the current click listener to the model; that
                    // listener may be null.
                    orderItemModel.onClick(itemClickListener);
                }
                break;
            }
            case 2: {
                // orderItemModel
                teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel orderItemModel = mOrderItemModel;
                boolean orderItemModelJavaLangObjectNull = false;



                orderItemModelJavaLangObjectNull = (orderItemModel) != (null);
                if (orderItemModelJavaLangObjectNull) {




                    // The feedback button passes the clicked view itself instead of the listener.
                    orderItemModel.showFeedBackView(callbackArg_0);
                }
                break;
            }
        }
    }
    public static teldevik.com.tap.databinding.OrderItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static teldevik.com.tap.databinding.OrderItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates order_item with root as the parent and returns its binding. The
        // view is attached to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<OrderItemBinding>inflate(inflater, teldevik.com.tap.R.layout.order_item, root, attachToRoot, bindingComponent);
    }
    public static teldevik.com.tap.databinding.OrderItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static teldevik.com.tap.databinding.OrderItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached. bind then checks the root's tag
        // and wraps the view.
        return bind(inflater.inflate(R.layout.order_item, null, false), bindingComponent);
    }
    public static teldevik.com.tap.databinding.OrderItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static teldevik.com.tap.databinding.OrderItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag written by the layout identifies order_item. Any other view, including an
        // untagged one, is rejected before a binding is built.
        if (!"layout/order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new teldevik.com.tap.databinding.OrderItemBinding(bindingComponent, view);
    }
}
