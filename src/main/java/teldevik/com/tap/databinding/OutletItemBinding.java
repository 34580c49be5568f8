/*
 * Binds one outlet card's views to an OutletViewModel and an item click listener. The constructor
 * maps nine views, creates three click callbacks and calls invalidateAll. Setters and change
 * notifications from the model set bits in mDirtyFlags and request a rebind. executeBindings then
 * derives strings and show/hide flags from the model and its data object and pushes them into the
 * views. It attaches the callbacks on a full rebind and reruns bindClickListener on the card when
 * the model or the listener changes. Each of the three click ids forwards the clicked view and the
 * current listener to the model.
 */
package teldevik.com.tap.databinding;

import teldevik.com.tap.R;

public class OutletItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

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
    public final teldevik.com.tap.commons.Views.CustomFontTextView cityName;
    public final teldevik.com.tap.commons.Views.CustomFontTextView localityName;
    public final teldevik.com.tap.commons.Views.CustomFontButton locator;
    public final teldevik.com.tap.commons.Views.CustomMapView map;
    private final teldevik.com.tap.commons.BaseCardView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.view.View mboundView3;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView4;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView7;
    // variables
    private teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel mOutletModelData;
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback88;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public OutletItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // There is one observed local field: the outlet model, which setOutletModelData registers
        // as field 0.
        super(bindingComponent, root, 1);
        // Nine slots, indices 0 to 8. Each cast below must match the index the layout gave that
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cityName = ((teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6]);
        // The tags only serve to locate views for mapBindings, so each one is cleared once its
        // view is stored in a field.
        this.cityName.setTag(null);
        this.localityName = ((teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5]);
        this.localityName.setTag(null);
        this.locator = ((teldevik.com.tap.commons.Views.CustomFontButton) bindings[8]);
        this.locator.setTag(null);
        this.map = ((teldevik.com.tap.commons.Views.CustomMapView) bindings[2]);
        this.map.setTag(null);
        this.mboundView0 = ((teldevik.com.tap.commons.BaseCardView) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView3 = ((android.view.View) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView7 = ((teldevik.com.tap.commons.Views.CustomFontTextView) bindings[7]);
        this.mboundView7.setTag(null);
        // Links the root view back to this binding, so DataBindingUtil can find the binding from
        // the view.
        setRootTag(root);
        // listeners
        mCallback87 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback86 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback88 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Schedules the first executeBindings with bit 0x4, which every block in executeBindings
        // matches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough to reach every block in executeBindings, because its
                // masks 0x5, 0x4 and 0x7 all include that bit.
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
        if (150 == variableId) {
            setOutletModelData((teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel) variable);
        }
        else if (87 == variableId) {
            setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOutletModelData(teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel OutletModelData) {
        // The model is registered as local field 0 before it is stored, so its later change
        // notifications reach onFieldChange.
        updateRegistration(0, OutletModelData);
        this.mOutletModelData = OutletModelData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of updating the views here, so several
        // setter calls can be handled in one later pass.
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel getOutletModelData() {
        return mOutletModelData;
    }
    public void setItemClickListener(teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x7 block. Changing the listener therefore reruns
            // bindClickListener on mboundView1 but touches no text or visibility.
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
                // Local field 0 is the outlet model registered in setOutletModelData. Any other id
                // falls through and returns false.
                return onChangeOutletModelData((teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutletModelData(teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel OutletModelData, int fieldId) {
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
            // therefore sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String outletModelDataData_OutletName = null;
        java.lang.String outletModelDataData_CityName = null;
        java.lang.String outletModelDataErrorMessage = null;
        boolean outletModelDataDistanceIsEmpty = false;
        boolean outletModelDataActionTextIsEmpty = false;
        teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel outletModelData = mOutletModelData;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails outletModelDataData = null;
        java.lang.String outletModelDataActionText = null;
        boolean outletModelDataOutletOpen = false;
        boolean outletModelDataIsOutletOpen = false;
        boolean outletModelDataActionTextJavaLangStringIsEmpty = false;
        boolean outletModelDataDistanceJavaLangStringIsEmpty = false;
        java.lang.String outletModelDataDistance = null;

        // Mask 0x5 matches a model change or a full rebind. The reads are chained: data, action
        // text and distance come from the model, and the two name fields come only from non-null
        // data. A null model or null data leaves those strings null.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null model, isOutletOpen stays false, so its negated value below is true.
                if (outletModelData != null) {
                    // read outletModelData.errorMessage
                    outletModelDataErrorMessage = outletModelData.getErrorMessage();
                    // read outletModelData.actionText
                    outletModelDataActionText = outletModelData.getActionText();
                    // read outletModelData.data
                    outletModelDataData = outletModelData.getData();
                    // read outletModelData.distance
                    outletModelDataDistance = outletModelData.getDistance();
                    // read outletModelData.outletOpen
                    outletModelDataIsOutletOpen = outletModelData.isOutletOpen();
                }

                // isEmpty is checked only on a non-null string; for null it stays false. Example:
                // an empty string gives isEmpty true, so false is passed to showHide. Null or a
                // non-empty string both lead to true.
                if (outletModelDataActionText != null) {
                    outletModelDataActionTextJavaLangStringIsEmpty = outletModelDataActionText.isEmpty();
                }

                // The outlet and city names are read only when data is present; otherwise both
                // texts are set to null.
                if (outletModelDataData != null) {
                    // read outletModelData.data.OutletName
                    outletModelDataData_OutletName = outletModelDataData.getOutletName();
                    // read outletModelData.data.CityName
                    outletModelDataData_CityName = outletModelDataData.getCityName();
                }

                // Distance follows the same rule as the action text: null and a non-empty string
                // both lead to true for the flag passed to mboundView7.
                if (outletModelDataDistance != null) {
                    outletModelDataDistanceJavaLangStringIsEmpty = outletModelDataDistance.isEmpty();
                }

                // the bound flags hold the negated values: closed outlet, non-empty action text, non-empty distance
                outletModelDataOutletOpen = !outletModelDataIsOutletOpen;
                outletModelDataActionTextIsEmpty = !outletModelDataActionTextJavaLangStringIsEmpty;
                outletModelDataDistanceIsEmpty = !outletModelDataDistanceJavaLangStringIsEmpty;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The city view shows data's city name and the locality view shows the outlet name.
            // The locator button's text and its visibility both come from the action text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityName, outletModelDataData_CityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.localityName, outletModelDataData_OutletName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locator, outletModelDataActionText);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.locator, outletModelDataActionTextIsEmpty);
            // The map adapter receives the whole view model, not one of its fields.
            teldevik.com.tap.commons.util.BindAdapterMethods.mapReadyListener(this.map, outletModelData);
            // mboundView3 and mboundView4, which shows the error message, share one flag. That
            // flag is true when isOutletOpen() returns false or when the model is null.
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView3, outletModelDataOutletOpen);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, outletModelDataErrorMessage);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView4, outletModelDataOutletOpen);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, outletModelDataDistance);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView7, outletModelDataDistanceIsEmpty);
        }
        // The click callbacks are attached only on a full rebind. They read the current model and
        // listener at click time, so they need no reattaching when either changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.locator.setOnClickListener(mCallback88);
            this.map.setOnClickListener(mCallback87);
            this.mboundView1.setOnClickListener(mCallback86);
        }
        // Mask 0x7 also covers bit 0x2, so this is the only binding that reruns when only the
        // listener changes. On a full rebind it runs after mCallback86 has been attached to the
        // same view.
        if ((dirtyFlags & 0x7L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.bindClickListener(this.mboundView1, itemClickListener, outletModelData);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three ids make the same call with the clicked view and the current listener, so the
        // card, the map and the locator differ only in the view passed. When no model is set, the
        // click is ignored.
        switch(sourceId) {
            case 1: {
                // itemClickListener
                teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                // outletModelData
                teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel outletModelData = mOutletModelData;
                boolean outletModelDataJavaLangObjectNull = false;



                outletModelDataJavaLangObjectNull = (outletModelData) != (null);
                if (outletModelDataJavaLangObjectNull) {


                    outletModelData.onClick(callbackArg_0, itemClickListener);
                }
                break;
            }
            case 2: {
                // itemClickListener
                teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                // outletModelData
                teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel outletModelData = mOutletModelData;
                boolean outletModelDataJavaLangObjectNull = false;



                outletModelDataJavaLangObjectNull = (outletModelData) != (null);
                if (outletModelDataJavaLangObjectNull) {


                    outletModelData.onClick(callbackArg_0, itemClickListener);
                }
                break;
            }
            case 3: {
                // itemClickListener
                teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                // outletModelData
                teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel outletModelData = mOutletModelData;
                boolean outletModelDataJavaLangObjectNull = false;



                outletModelDataJavaLangObjectNull = (outletModelData) != (null);
                if (outletModelDataJavaLangObjectNull) {


                    outletModelData.onClick(callbackArg_0, itemClickListener);
                }
                break;
            }
        }
    }
    public static teldevik.com.tap.databinding.OutletItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static teldevik.com.tap.databinding.OutletItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates outlet_item with root as the parent and returns its binding.
        // The view is attached to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<OutletItemBinding>inflate(inflater, teldevik.com.tap.R.layout.outlet_item, root, attachToRoot, bindingComponent);
    }
    public static teldevik.com.tap.databinding.OutletItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static teldevik.com.tap.databinding.OutletItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached. bind then checks the root's tag
        // and wraps the view.
        return bind(inflater.inflate(R.layout.outlet_item, null, false), bindingComponent);
    }
    public static teldevik.com.tap.databinding.OutletItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static teldevik.com.tap.databinding.OutletItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag written by the layout identifies outlet_item. Any other view, including an
        // untagged one, is rejected before a binding is built.
        if (!"layout/outlet_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new teldevik.com.tap.databinding.OutletItemBinding(bindingComponent, view);
    }
}
