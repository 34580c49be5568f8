/*
 * Binds a cart item model to a row with two custom-font text views: one shows the model's item
 * name, the other the count from the model's nested add-item view model. Setting the model, or a
 * change reported by either observed object, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and rewrites only the text views whose masks
 * they hit. On each pass that touches the count, the nested add-item model is registered again, so
 * its listener follows whatever object the cart model now holds.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;

public class FeedbackCartPreviewItemView extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the item_container id to slot 3 of the bindings array, so the container is found by its
     * id while slots 0 to 2 hold the root and the two text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_container, 3);
    }
    // views
    public final android.widget.LinearLayout itemContainer;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final teldevik.com.tap.commons.Views.CustomFontTextView itemNameView;
    @NonNull
    private final teldevik.com.tap.commons.Views.CustomFontTextView itemCountView;
    // variables
    @Nullable
    private teldevik.com.tap.orderonline.viewmodels.item.CartViewModel mCartItemModel;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FeedbackCartPreviewItemView(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observation slots: 0 for the cart model and 1 for its add-item
        // model, the same ids that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2);
        // 4 is the length of the array of found views, which is read back below by index.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemContainer = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that let mapBindings find this view.
        this.rootLayout.setTag(null);
        this.itemNameView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.itemNameView.setTag(null);
        this.itemCountView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.itemCountView.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns it.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x10, which every mask in executeBindings
        // contains, so the first pass sets both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to no model path; it lies inside 0x1f, 0x15 and 0x1b, so on its own
                // it forces both text views to refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x10 from invalidateAll, means executeBindings still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 belongs to this layout; any other id changes nothing and returns
        // false. A non-null value of another type makes the cast throw ClassCastException.
        if (29 == variableId) {
            setCartItemModel((teldevik.com.tap.orderonline.viewmodels.item.CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartItemModel(@Nullable teldevik.com.tap.orderonline.viewmodels.item.CartViewModel CartItemModel) {
        // Moves the slot-0 listener from the previous model to this one; passing null just drops
        // it.
        updateRegistration(0, CartItemModel);
        this.mCartItemModel = CartItemModel;
        synchronized(this) {
            // 0x1 lies in both the name mask 0x15 and the count mask 0x1b, so a new model
            // refreshes both texts.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change of variable 29 to listeners of this binding itself.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.viewmodels.item.CartViewModel getCartItemModel() {
        return mCartItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result makes the binding
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onCartItemModelChanged((teldevik.com.tap.orderonline.viewmodels.item.CartViewModel) object, fieldId);
            case 1 :
                return onAddItemViewModelChanged((teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCartItemModelChanged(CartViewModel CartItemModel, int fieldId) {
        switch (fieldId) {
            // Field id 88 marks only the name with 0x4. For example, dirty 0x4 passes 0x15 but
            // gives 0 against 0x1b, so only the name view is rewritten.
            case 88:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            // Field id 0 marks the whole model with 0x1, so both texts refresh.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other field id is ignored and causes no rebind.
        return false;
    }
    private boolean onAddItemViewModelChanged(AddItemViewModel AddItemViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 on the add-item model sets 0x2, which only the count mask 0x1b contains.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field id 42 marks the count with 0x8; 0x8 & 0x15 is zero, so the name view is left
            // alone.
            case 42:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters use, so a change that arrives
        // during this pass sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cartItemModelItemName = null;
        java.lang.String cartItemModelAddItemViewModelCount = null;
        teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel cartItemModelAddItemViewModel = null;
        teldevik.com.tap.orderonline.viewmodels.item.CartViewModel cartItemModel = mCartItemModel;

        // 0x1f is the union of both masks; the inner check reads the name only for bits in 0x15
        // (model, name or full refresh).
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (cartItemModel != null) {
                    // read cartItemModel.itemName
                    cartItemModelItemName = cartItemModel.getItemName();
                }
            }

        }
        // 0x1b covers the model, its add-item model, the count and a full refresh. For example,
        // dirty 0x2 gives 0x2 & 0x1b = 0x2, so the count is read again.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read cartItemModel.addItemViewModel
                cartItemModelAddItemViewModel = cartItemModel != null ? cartItemModel.addItemViewModel : null;
                // Registers slot 1 on the add-item model the cart model now holds, so its changes
                // reach onAddItemViewModelChanged; a null model or null field drops the listener.
                updateRegistration(1, cartItemModelAddItemViewModel);


                if (cartItemModelAddItemViewModel != null) {
                    // read cartItemModel.addItemViewModel.count
                    cartItemModelAddItemViewModelCount = cartItemModelAddItemViewModel.getCount();
                }
        }
        // Each view write uses the same mask as its read above, so a text is set only when its
        // value was just read.
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.itemNameView, cartItemModelItemName);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            TextViewBindingAdapter.setText(this.itemCountView, cartItemModelAddItemViewModelCount);
        }
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.FeedbackCartPreviewItemView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.FeedbackCartPreviewItemView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates cart_item_feedback and returns its binding, which is cast to
        // this type.
        return (teldevik.com.tap.mydatabinding.FeedbackCartPreviewItemView)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cart_item_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.FeedbackCartPreviewItemView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.FeedbackCartPreviewItemView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the new root and binds it.
        return bind(inflater.inflate(R.layout.cart_item_feedback, null, false), bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.FeedbackCartPreviewItemView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.FeedbackCartPreviewItemView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be this layout's marker string; a view from another layout, or one
        // with no tag, throws instead of being bound.
        if (!"layout/cart_item_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new teldevik.com.tap.mydatabinding.FeedbackCartPreviewItemView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): cartItemModel
        flag 1 (0x2L): cartItemModel.addItemViewModel
        flag 2 (0x4L): cartItemModel.itemName
        flag 3 (0x8L): cartItemModel.addItemViewModel.count
        flag 4 (0x10L): null
    flag mapping end*/
}
