/*
 * Binds the online order payment layout to an OrderOnlinePaymentPresenter. The presenter's total
 * payable goes into a price text view. Its orderComments text flows both ways through the location
 * edit text, and two buttons call showSummary and proceedCheckout on it. An included payment
 * gateway layout is held as a child binding and rebound at the end of each pass. Setters and
 * change events OR bits into mDirtyFlags under the object's lock; executeBindings snapshots and
 * clears them, then reapplies only the groups whose bits are set: 0x1 the presenter, 0x2 the
 * include, 0x4 a single presenter property, 0x8 a full invalidation.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.ChoosePaymentGatewayBinding;
import teldevik.com.tap.orderonline.presentor.OrderOnlinePaymentPresenter;

public class OrderOnlinePaymentView extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout baseContainer;

    public final MaterialEditText location;

    public final ChoosePaymentGatewayBinding paymentGatewaysContainer;

    public final CustomFontTextView txtHeading2;
    private OrderOnlinePaymentPresenter mOrderOnlinePaymentModel;

    /**
     * Created the first time a non-null presenter is bound, then kept for the life of this
     * binding.
     */
    private OnClickListenerImpl mOrderOnlinePaymentModelShowSummaryAndroidViewViewOnClickListener;

    private OnClickListenerImpl1 mOrderOnlinePaymentModelProceedCheckoutAndroidViewViewOnClickListener;
    /**
     * Bits waiting for a rebind; every read and write of this field is done under
     * synchronized(this).
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    private final CustomFontTextView mboundView2;

    private final CustomFontButton mboundView3;

    private final CustomFontButton mboundView5;
    // Writes edited comment text back into the presenter (two-way binding)
    private InverseBindingListener locationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text from the edit text each time the text watcher reports a
            // change.
            String locationandroidTextString = TextViewBindingAdapter.getTextString(OrderOnlinePaymentView.this.location);
            OrderOnlinePaymentPresenter orderOnlinePaymentModel = mOrderOnlinePaymentModel;

            boolean orderOnlinePaymentModelJavaLangObjectNull = false;

            // Edits made while no presenter is set are dropped. The plain field write sets no
            // dirty bit here, so it does not schedule a rebind of this view.
            orderOnlinePaymentModelJavaLangObjectNull = (orderOnlinePaymentModel) != (null);
            if (orderOnlinePaymentModelJavaLangObjectNull) {
                    orderOnlinePaymentModel.orderComments = ((locationandroidTextString));
            }
        }
    };

    static {
        // Eight slots: 0 to 5 are tagged views, 6 is the included gateway binding placed inside
        // slot 1, and 7 is the heading found by id.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"choose_payment_gateway"}, new int[] {6}, new int[] {R.layout.choose_payment_gateway});
        sViewsWithIds = new SparseIntArray();
        // txt_heading2 is looked up by view id into slot 7, which is why the constructor clears no
        // tag on it.
        sViewsWithIds.put(R.id.txt_heading2, 7);
    }

    public OrderOnlinePaymentView(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable local field ids: 0 for the presenter and 1 for the
        // include.
        super(bindingComponent, root, 2);
        // All bits are set until invalidateAll narrows them to 0x8.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.baseContainer = (LinearLayout) bindings[1];
        this.baseContainer.setTag(null);

        this.location = (MaterialEditText) bindings[4];
        this.location.setTag(null);

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (CustomFontButton) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView5 = (CustomFontButton) bindings[5];
        this.mboundView5.setTag(null);

        this.paymentGatewaysContainer = (ChoosePaymentGatewayBinding) bindings[6];
        // Makes the include a child of this binding, so its bindings are run from executeBindings.
        setContainedBinding(this.paymentGatewaysContainer);
        this.txtHeading2 = (CustomFontTextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 replaces pending bits. 0x8 lies in both masks 0xd and 0x9 and is the
            // only bit that installs the text watcher, so a full pass rebinds every group.
            this.mDirtyFlags = 0x8L;
        }
        // The include has its own flags and needs its own invalidation.
        paymentGatewaysContainer.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paymentGatewaysContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 141 is the variable id for the presenter; any other id returns false and changes
            // nothing.
            case 141 :
                setOrderOnlinePaymentModel((OrderOnlinePaymentPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrderOnlinePaymentModel(OrderOnlinePaymentPresenter OrderOnlinePaymentModel) {
        // Re-points observation slot 0 at the new presenter, so only that presenter's change
        // events reach onFieldChange.
        updateRegistration(0, OrderOnlinePaymentModel);
        this.mOrderOnlinePaymentModel = OrderOnlinePaymentModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    public OrderOnlinePaymentPresenter getOrderOnlinePaymentModel() {
        return mOrderOnlinePaymentModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration and setContainedBinding slots; an unknown
        // slot returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderOnlinePaymentModel((OrderOnlinePaymentPresenter) object, fieldId);
            case 1 :
                return onChangePaymentGatewaysContainer((ChoosePaymentGatewayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderOnlinePaymentModel(OrderOnlinePaymentPresenter OrderOnlinePaymentModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is an all-properties change and sets 0x1, which refreshes every group tied
            // to the presenter.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
            // Property id 223 sets only 0x4. That bit is in mask 0xd but not in 0x9, so only the
            // price text is reread, while the comments and click listeners are left alone.
            case 223: {
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePaymentGatewaysContainer(ChoosePaymentGatewayBinding PaymentGatewaysContainer, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 is tested by no mask in executeBindings; the include is rebound by
            // executeBindingsOn on every pass regardless.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2;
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
            // Snapshot and clear under the lock, so bits set during this pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderOnlinePaymentPresenter orderOnlinePaymentModel = mOrderOnlinePaymentModel;

        OnClickListenerImpl orderOnlinePaymentModelShowSummaryAndroidViewViewOnClickListener = null;

        OnClickListenerImpl1 orderOnlinePaymentModelProceedCheckoutAndroidViewViewOnClickListener = null;

        String orderOnlinePaymentModelOrderComments = null;

        String orderOnlinePaymentModelTotalPayable = null;

        // 0xd is 0x1|0x4|0x8. Example: after the 223 change dirtyFlags is 0x4; 0x4 & 0xd = 4, so
        // totalPayable is reread, and 0x4 & 0x9 = 0, so the next block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                if (orderOnlinePaymentModel != null) {
                    // read orderOnlinePaymentModel.totalPayable
                    orderOnlinePaymentModelTotalPayable = orderOnlinePaymentModel.getTotalPayable();
                }
        }
        // 0x9 is 0x1|0x8: a new presenter or a full invalidation. With a null presenter the
        // comment text and both listeners stay null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (orderOnlinePaymentModel != null) {
                    // read orderOnlinePaymentModel.orderComments
                    orderOnlinePaymentModelOrderComments = orderOnlinePaymentModel.orderComments;

                    // click listeners are reused and only rebound to the current presenter
                    if (mOrderOnlinePaymentModelShowSummaryAndroidViewViewOnClickListener == null) {
                        mOrderOnlinePaymentModelShowSummaryAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    orderOnlinePaymentModelShowSummaryAndroidViewViewOnClickListener = mOrderOnlinePaymentModelShowSummaryAndroidViewViewOnClickListener.setValue(orderOnlinePaymentModel);
                    if (mOrderOnlinePaymentModelProceedCheckoutAndroidViewViewOnClickListener == null) {
                        mOrderOnlinePaymentModelProceedCheckoutAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    orderOnlinePaymentModelProceedCheckoutAndroidViewViewOnClickListener = mOrderOnlinePaymentModelProceedCheckoutAndroidViewViewOnClickListener.setValue(orderOnlinePaymentModel);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Null locals here clear the text and detach both click listeners, which is how a
            // removed presenter is unbound from the buttons.
            TextViewBindingAdapter.setText(this.location, orderOnlinePaymentModelOrderComments);

             this.mboundView3.setOnClickListener(orderOnlinePaymentModelShowSummaryAndroidViewViewOnClickListener);

             this.mboundView5.setOnClickListener(orderOnlinePaymentModelProceedCheckoutAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is installed only on a full invalidation and stays on the view across
            // later passes; it calls locationandroidTextAttrChanged after each edit.
            TextViewBindingAdapter.setTextWatcher(this.location, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, locationandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setPriceText receives null when no presenter is set.
            BindAdapterMethods.setPriceText(this.mboundView2, orderOnlinePaymentModelTotalPayable);
        }
        // The include runs last on every pass, whatever bits were set.
        executeBindingsOn(paymentGatewaysContainer);
    }

    public static OrderOnlinePaymentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderOnlinePaymentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OrderOnlinePaymentView>inflate(inflater, R.layout.order_online_payment_fragment, root, attachToRoot, bindingComponent);
    }
    public static OrderOnlinePaymentView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderOnlinePaymentView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the resulting root.
        return bind(inflater.inflate(R.layout.order_online_payment_fragment, null, false), bindingComponent);
    }
    public static OrderOnlinePaymentView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderOnlinePaymentView bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the root tag of order_online_payment_fragment.
        if (!"layout/order_online_payment_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderOnlinePaymentView(bindingComponent, view);
    }
    /**
     * Forwards clicks to the bound presenter's showSummary. setValue returns null for a null
     * presenter, so a listener holding no presenter is never handed back for a button.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private OrderOnlinePaymentPresenter value;
        public OnClickListenerImpl setValue(OrderOnlinePaymentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showSummary(arg0);
        }
    }
    /**
     * Works the same way as OnClickListenerImpl, but forwards clicks to proceedCheckout.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private OrderOnlinePaymentPresenter value;
        public OnClickListenerImpl1 setValue(OrderOnlinePaymentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.proceedCheckout(arg0);
        }
    }
}
