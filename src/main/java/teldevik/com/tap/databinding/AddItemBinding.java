/*
 * Connects the add_item layout to an AddItemViewModel: the count text comes from getCount, and the
 * minus and add buttons call subtract and add. setAddItemModel registers the model for change
 * notices, sets a dirty bit and requests a rebind; onChangeAddItemModel sets bits when the model
 * reports a change. executeBindings takes and clears the mask, reads the count, sets the text and
 * attaches the click listeners. The constructor creates both listeners once, with source ids 1 and
 * 2, and _internalCallbackOnClick routes them, reading the current model at click time.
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

public class AddItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means every bound view is found by its binding tag, which the constructor then clears.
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
    private final android.view.View.OnClickListener mCallback59;
    /**
     * mCallback59 carries source id 1 and is attached to minus (subtract); mCallback60 carries id
     * 2 and is attached to add (add).
     */
    private final android.view.View.OnClickListener mCallback60;

    public AddItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot; updateRegistration uses index 0 for the model.
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root RelativeLayout, 1 is minus, 2 is count and 3 is add.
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
        mCallback59 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Listeners are built before invalidateAll, so they exist when the first binding pass
        // attaches them.
        mCallback60 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that gates listener attachment; it also falls inside the 0x7 mask
                // that refreshes the count text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero covers the all-ones starting value as well as bits set by model changes.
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
            // Variable id 4 is the model; the same id is passed to notifyPropertyChanged when the
            // model is set.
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
        // Registration comes before the assignment: it moves slot 0's observer from the old model
        // to the new one, so only the current model's changes reach onFieldChange.
        updateRegistration(0, AddItemModel);
        this.mAddItemModel = AddItemModel;
        synchronized(this) {
            // Bit 0x1 marks a model swap; the 0x7 test in executeBindings then re-reads the count.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings rather than running it at once.
        super.requestRebind();
    }
    public AddItemViewModel getAddItemModel() {
        return mAddItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeAddItemModel((AddItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddItemModel(AddItemViewModel AddItemModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole model changed and sets 0x1; field id 42 sets 0x2, which
            // the flag mapping ties to count. Any other id returns false.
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
        // Takes a snapshot of the mask and zeroes it, so a change during the pass queues a fresh
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String animaladdItemmodelCount = null;
        // Local copy, so the null check and the getCount read see the same reference.
        teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel addItemModel = mAddItemModel;

        // Any of the three bits triggers a re-read; for example, a count change alone gives 0x2 &
        // 0x7 = 2, which is nonzero. With a null model the text stays null.
        if ((dirtyFlags & 0x7L) != 0) {





                if (addItemModel != null) {
                    // read addItemModel.count
                    animaladdItemmodelCount = addItemModel.getCount();
                }
        }
        // Only the 0x4 bit, set by invalidateAll or the initial all-ones mask, attaches listeners;
        // a model swap alone doesn't need it because the listeners read the model at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.add.setOnClickListener(mCallback60);
            this.minus.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as the read above, so the text is only pushed after it has been
            // refreshed.
            TextViewBindingAdapter.setText(this.count, animaladdItemmodelCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 calls subtract and 2 calls add.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // addItemModel.subtract()
                boolean addItemmodelJavaLangObjectNull = false;
                // addItemModel
                teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel addItemModel = mAddItemModel;
                // addItemModel != null
                addItemmodelJavaLangObjectNull = (addItemModel) != (null);
                // With no model set, the click does nothing.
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
                // As with minus, the model field is read once, so a swap during the click can't
                // split the check from the call.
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
    public static AddItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AddItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates add_item into the optional parent and returns its binding.
        return DataBindingUtil.<AddItemBinding>inflate(inflater, R.layout.add_item, root, attachToRoot, bindingComponent);
    }
    public static AddItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AddItemBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.add_item, null, false), bindingComponent);
    }
    public static AddItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AddItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry add_item's marker tag, otherwise a RuntimeException names the tag
        // found; after construction clears it, rebinding the same view fails here.
        if (!"layout/add_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddItemBinding(bindingComponent, view);
    }
}
