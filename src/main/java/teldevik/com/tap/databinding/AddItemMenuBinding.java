/*
 * Connects the add_item_menu layout to an AddItemViewModel: count shows getCount, minus calls
 * subtract and add calls add. Setting the model registers it on observable slot 0, sets dirty bit
 * 0x1 and requests a rebind; model notices set 0x1 or 0x2 through onChangeAddItemModel.
 * executeBindings takes and clears the mask, then refreshes the text, and attaches listeners when
 * the 0x4 bit is present. Both listeners are built once in the constructor, with source ids 1 and
 * 2, and _internalCallbackOnClick dispatches them against whatever model is current.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;

public class AddItemMenuBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here means the four bound views are all located by binding tags, each cleared after
     * lookup.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final CustomFontButton add;
    public final CustomFontTextView count;
    private final RelativeLayout mboundView0;
    public final CustomFontButton minus;
    // variables
    private AddItemViewModel mAddItemModel;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * mCallback7 uses source id 1 and goes on minus; mCallback8 uses id 2 and goes on add.
     */
    private final android.view.View.OnClickListener mCallback7;

    public AddItemMenuBinding(DataBindingComponent bindingComponent, View root) {
        // A single observable slot, index 0, which holds the model registration.
        super(bindingComponent, root, 1);
        // Slot layout: 0 is the root RelativeLayout, 1 is minus, 2 is count and 3 is add.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.add = (CustomFontButton) bindings[3];
        this.add.setTag(null);
        this.count = (CustomFontTextView) bindings[2];
        this.count.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minus = (CustomFontButton) bindings[1];
        this.minus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Both listeners exist before invalidateAll, so the first pass can attach them.
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, but because 0x7 includes it, the pass also re-reads and sets the
                // count text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any set bit, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 4 routes to the model; any other id leaves state untouched and returns false.
            case 4 :
                setAddItemModel((AddItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddItemModel(AddItemViewModel AddItemModel) {
        // Moves the observer on slot 0 from the previous model to this one before storing it; a
        // null model leaves nothing observed.
        updateRegistration(0, AddItemModel);
        this.mAddItemModel = AddItemModel;
        synchronized(this) {
            // Bit 0x1 records the swap so the next pass re-reads count.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 4 changed.
        notifyPropertyChanged(4);
        // Schedules the binding pass instead of running it now.
        super.requestRebind();
    }
    public AddItemViewModel getAddItemModel() {
        return mAddItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; other slots return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAddItemModel((AddItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddItemModel(AddItemViewModel AddItemModel, int fieldId) {
        switch (fieldId) {
            // Id 0 is a whole-object change (bit 0x1) and id 42 is count (bit 0x2); unknown ids
            // return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 42: {
                synchronized(this) {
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
        // The mask is copied and zeroed in one locked step, so a change made mid-pass isn't lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String animaladdItemmodelCount = null;
        // Reads the field once, so the check and getCount use the same object.
        teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel addItemModel = mAddItemModel;

        // For example, a model swap gives 0x1 & 0x7 = 1, which is nonzero, so count is re-read; a
        // null model leaves the text value null.
        if ((dirtyFlags & 0x7L) != 0) {





                if (addItemModel != null) {
                    // read addItemModel.count
                    animaladdItemmodelCount = addItemModel.getCount();
                }
        }
        // Listeners are reattached only under 0x4; they look up the model at click time, so model
        // swaps don't require reattaching.
        if ((dirtyFlags & 0x4L) != 0) {

            this.add.setOnClickListener(mCallback8);
            this.minus.setOnClickListener(mCallback7);
        }
        // Same mask as the read, so the text is set only when a fresh value was computed.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.count, animaladdItemmodelCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 (mCallback7, minus) calls subtract; id 2 (mCallback8, add) calls add.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // addItemModel.subtract()
                boolean addItemmodelJavaLangObjectNull = false;
                // addItemModel
                teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel addItemModel = mAddItemModel;
                // addItemModel != null
                addItemmodelJavaLangObjectNull = (addItemModel) != (null);
                // Clicks made while no model is set do nothing.
                if (addItemmodelJavaLangObjectNull) {


                    addItemModel.subtract();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // addItemModel.add()
                boolean addItemmodelJavaLangObjectNull = false;
                // addItemModel
                teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel addItemModel = mAddItemModel;
                // addItemModel != null
                addItemmodelJavaLangObjectNull = (addItemModel) != (null);
                // The model is read once into a local, so a concurrent swap can't null it between
                // the check and the call.
                if (addItemmodelJavaLangObjectNull) {


                    addItemModel.add();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addItemModel
        flag 1 (0x2L): addItemModel.count
        flag 2 (0x4L): null
    flag mapping end*/
    public static AddItemMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AddItemMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates add_item_menu, attaching to the parent only if asked.
        return DataBindingUtil.<AddItemMenuBinding>inflate(inflater, R.layout.add_item_menu, root, attachToRoot, bindingComponent);
    }
    public static AddItemMenuBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AddItemMenuBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes through bind's tag check.
        return bind(inflater.inflate(R.layout.add_item_menu, null, false), bindingComponent);
    }
    public static AddItemMenuBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AddItemMenuBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Requires add_item_menu's marker tag on the root, otherwise a RuntimeException names the
        // tag found; a view already bound has had its tag cleared, so it fails here.
        if (!"layout/add_item_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddItemMenuBinding(bindingComponent, view);
    }
}
