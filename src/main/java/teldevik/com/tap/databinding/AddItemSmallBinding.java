/*
 * Binds a small counter layout to an AddItemViewModel: a count text between a minus button and an
 * add button. The constructor maps the four views, creates two click callbacks and marks
 * everything dirty. Setters and observed property changes then set bits in mDirtyFlags and request
 * a rebind. executeBindings later consumes those bits to refresh the count text and, on the full
 * pass, attach the listeners. Clicks come back through _internalCallbackOnClick, which uses
 * whichever model is bound at click time.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;

public class AddItemSmallBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final CustomFontButton add;


    public final CustomFontTextView count;
    private final RelativeLayout mboundView0;
    public final CustomFontButton minus;

    private AddItemViewModel mAddItemModel;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;

    /**
     * Bit set of pending work: 1 means the model reference changed, 2 means its count property
     * changed, and 4 means a full rebind that includes listener setup. It starts with all bits
     * set, but the constructor's invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    public AddItemSmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: index 0 is the root RelativeLayout, 1 is minus, 2 is count and 3 is add.
        // Each view's tag is cleared after it is located.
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
        this.mCallback17 = new OnClickListener(this, 1);
        this.mCallback18 = new OnClickListener(this, 2);
        // Sets flag 4 so the first executeBindings attaches both click listeners and writes the
        // count text, even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because flag 4 alone is enough: every step in
            // executeBindings tests a mask that includes 4.
            this.mDirtyFlags = 4L;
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

            // Any other id returns false, so the caller can tell this layout has no such variable.
            case 4: // addItemModel
                setAddItemModel((AddItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddItemModel(AddItemViewModel AddItemModel) {
        // Registers the model under local field 0 so its property-change notifications reach
        // onFieldChange; a new model replaces the previous registration.
        updateRegistration(0, AddItemModel);
        this.mAddItemModel = AddItemModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public AddItemViewModel getAddItemModel() {
        return this.mAddItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddItemModel((AddItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 means all properties changed and re-flags the whole model, while 42 is the count
     * property alone and sets flag 2. Any other field returns false, so no rebind is requested.
     */
    private boolean onChangeAddItemModel(AddItemViewModel AddItemModel, int fieldId) {
        switch (fieldId) {
            case 0: // all properties
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 42: // count property
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so changes that arrive during this pass
            // set fresh bits and are picked up by a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String countJavaLangString = null;
        AddItemViewModel addItemModel = mAddItemModel;
        // Mask 7 covers a model swap (1), a count change (2) and a full rebind (4). For example,
        // after setAddItemModel alone the flags are 1: the count is re-read and shown, but the
        // listeners are not reattached. With a null model the text is set to null.
        if ((dirtyFlags & 7L) != 0) {
            if (addItemModel != null) {
                countJavaLangString = addItemModel.getCount();
            }
        }
        // Listeners are attached only on a full rebind; the callbacks are fixed objects that look
        // up the model when clicked.
        if ((dirtyFlags & 4L) != 0) {
            this.add.setOnClickListener(this.mCallback18);
            this.minus.setOnClickListener(this.mCallback17);
        }
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.count, countJavaLangString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean addItemModelJavaLangObjectNull = false;
        // The field is read at click time, so a click before any model is set does nothing.
        AddItemViewModel addItemModel = this.mAddItemModel;

        switch (sourceId) {
            // Id 1 is the minus button's callback and calls subtract; id 2 below is the add
            // button's and calls add.
            case 1: {
                addItemModelJavaLangObjectNull = (addItemModel) != (null);
                if (addItemModelJavaLangObjectNull) {

                    addItemModel.subtract();
                }
                break;
            }
            case 2: {
                addItemModelJavaLangObjectNull = (addItemModel) != (null);
                if (addItemModelJavaLangObjectNull) {

                    addItemModel.add();
                }
                break;
            }
        }
    }

    public static AddItemSmallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddItemSmallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AddItemSmallBinding>inflate(inflater, R.layout.add_item_small, root, attachToRoot, bindingComponent);
    }

    public static AddItemSmallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AddItemSmallBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.add_item_small, null, false), bindingComponent);
    }

    public static AddItemSmallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AddItemSmallBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root view whose tag does not mark it as add_item_small; the exception message
        // includes the actual tag.
        if (!"layout/add_item_small_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddItemSmallBinding(bindingComponent, view);
    }

}
