/*
 * Binds a cart summary card to a CartLayoutPresenter. It fills a minimum-amount row, a cart icon
 * with an item count, an action-type label, a total price, and an action button whose click calls
 * the presenter's onClick. Each observed presenter property has its own dirty bit, so
 * executeBindings reads and updates only the views that depend on what changed. A presenter swap
 * (0x1) or the first pass (0x100) refreshes everything. Text and visibility are applied through
 * BindAdapterMethods helpers and TextViewBindingAdapter, and the factories check the root tag
 * before building the binding.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.CartLayoutPresenter;

public class CartView extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here have an id but no binding expression. They are placed at fixed indices
        // of the mapped array: min_label at 8 and checkout at 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.min_label, 8);
        sViewsWithIds.put(R.id.checkout, 9);
    }
    // views
    public final android.widget.ImageView cart;
    public final android.widget.RelativeLayout checkout;
    public final teldevik.com.tap.commons.Views.CustomFontTextView itemTotal;
    public final teldevik.com.tap.commons.Views.CustomFontTextView itemTotalValue;
    private final teldevik.com.tap.commons.BaseCardView mboundView0;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView2;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView4;
    private final teldevik.com.tap.commons.Views.CustomFontButton mboundView7;
    public final android.widget.RelativeLayout minContainer;
    public final teldevik.com.tap.commons.Views.CustomFontTextView minLabel;
    // variables
    private CartLayoutPresenter mCartModel;
    // listeners
    private final android.view.View.OnClickListener mCallback21;

    public CartView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One registration slot, 0, watches the presenter.
        super(bindingComponent, root, 1);
        // The array has 10 entries: indices 0 to 7 are tagged bound views, and 8 and 9 are the
        // id-only views above.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cart = (android.widget.ImageView) bindings[3];
        this.cart.setTag(null);
        // checkout and minLabel are found by id rather than by binding tag, so their tags are left
        // as they are.
        this.checkout = (android.widget.RelativeLayout) bindings[9];
        this.itemTotal = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5];
        this.itemTotal.setTag(null);
        this.itemTotalValue = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.itemTotalValue.setTag(null);
        this.mboundView0 = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[7];
        this.mboundView7.setTag(null);
        this.minContainer = (android.widget.RelativeLayout) bindings[1];
        this.minContainer.setTag(null);
        this.minLabel = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[8];
        setRootTag(root);
        // listeners
        mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 alone forces every branch below, because each mask in executeBindings
            // includes it.
            mDirtyFlags = 0x100L;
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
            // Only id 31 sets the presenter. Other ids return false.
            case 31:
                setCartModel((CartLayoutPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCartModel(CartLayoutPresenter CartModel) {
        // Slot 0 is re-pointed at the new presenter before it is stored, so its property
        // notifications reach onChangeCartModel.
        updateRegistration(0, CartModel);
        this.mCartModel = CartModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public CartLayoutPresenter getCartModel() {
        return mCartModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCartModel((CartLayoutPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartModel(CartLayoutPresenter CartModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets the same bit as replacing the presenter, which re-reads
            // every property.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each property id gets its own bit: 79 sets 0x2, 112 sets 0x4, 194 sets 0x8, 42 sets
            // 0x10, 3 sets 0x20, 222 sets 0x40 and 2 sets 0x80. Any other id returns false and
            // causes no rebind.
            case 79: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 112: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 194: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 42: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 3: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 222: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 2: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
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
            // Clearing under the lock lets changes that arrive during binding set new bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        boolean cartModelHasMinAmount = false;
        java.lang.String cartModelItemCountMessage = null;
        java.lang.String cartModelActionType = null;
        java.lang.String cartModelCount = null;
        boolean cartModelShowCartIcon = false;
        java.lang.String cartModelTotal = null;
        java.lang.String cartModelMinAmount = null;
        CartLayoutPresenter cartModel = mCartModel;

        // The outer mask 0x1ff covers all nine bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // Each read uses a mask of 0x1, 0x100 and that property's own bit. For example, a
                // change to property id 79 sets 0x2, so only 0x103 matches: isHasMinAmount alone
                // is read and only minContainer's visibility is updated.
                if ((dirtyFlags & 0x103L) != 0 && cartModel != null) {
                    // read cartModel.hasMinAmount
                    cartModelHasMinAmount = cartModel.isHasMinAmount();
                }
                // A value that is not read keeps its default (false or null) but is never applied,
                // because each apply step below uses the same mask as its read.
                if ((dirtyFlags & 0x181L) != 0 && cartModel != null) {
                    // read cartModel.actionMessage
                    cartModelItemCountMessage = cartModel.getActionMessage();
                }
                if ((dirtyFlags & 0x111L) != 0 && cartModel != null) {
                    // read cartModel.count
                    cartModelCount = cartModel.getCount();
                }
                if ((dirtyFlags & 0x141L) != 0 && cartModel != null) {
                    // read cartModel.total
                    cartModelTotal = cartModel.getTotal();
                }
                if ((dirtyFlags & 0x121L) != 0 && cartModel != null) {
                    // read cartModel.actionType
                    cartModelActionType = cartModel.getActionType();
                }
                if ((dirtyFlags & 0x109L) != 0 && cartModel != null) {
                    // read cartModel.showCartIcon
                    cartModelShowCartIcon = cartModel.isShowCartIcon();
                }
                if ((dirtyFlags & 0x105L) != 0 && cartModel != null) {
                    // read cartModel.minAmount
                    cartModelMinAmount = cartModel.getMinAmount();
                }
        }
        // On the first pass only, the cart icon is tinted from the icon_color resource and the
        // button listener is attached.
        if ((dirtyFlags & 0x100L) != 0) {
            BindAdapterMethods.setTintColor(this.cart, getColorFromResource(this.cart, R.color.icon_color));
            // Attaching the listener once is enough because the callback reads mCartModel at click
            // time.
            this.mboundView7.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // One flag drives both the cart icon and the count text beside it, so they show or
            // hide together.
            BindAdapterMethods.showHide(this.cart, cartModelShowCartIcon);
            BindAdapterMethods.showHide(this.mboundView4, cartModelShowCartIcon);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTotal, cartModelActionType);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The total goes through setPriceText rather than plain setText, unlike the label and
            // count.
            BindAdapterMethods.setPriceText(this.itemTotalValue, cartModelTotal);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // The minimum amount is written into mboundView2 inside minContainer, whose visibility
            // is set separately from hasMinAmount.
            BindAdapterMethods.setPriceText(this.mboundView2, cartModelMinAmount);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cartModelCount);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The button text comes from getActionMessage, held in the local
            // cartModelItemCountMessage.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, cartModelItemCountMessage);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // With no presenter, false is passed here, as for the cart icon above.
            BindAdapterMethods.showHide(this.minContainer, cartModelHasMinAmount);
        }
    }
    /**
     * This method has no switch on sourceId, so any click routed here calls onClick. It does
     * nothing while no presenter is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CartLayoutPresenter cartModel = mCartModel;
        // cartModel != null
        boolean cartModelJavaLangObjectNull = false;

        cartModelJavaLangObjectNull = (cartModel) != (null);
        if (cartModelJavaLangObjectNull) {

            cartModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CartView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CartView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CartView) DataBindingUtil.inflate(inflater, R.layout.cart_layout, root, attachToRoot, bindingComponent);
    }
    public static CartView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CartView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and unattached, then checked by bind.
        return bind(inflater.inflate(R.layout.cart_layout, null, false), bindingComponent);
    }
    public static CartView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CartView bind(View view, DataBindingComponent bindingComponent) {
        // A root without the tag layout/cart_layout_0, including one with no tag, throws
        // RuntimeException before any binding is built.
        if (!"layout/cart_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartView(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): cartModel
        flag 1 (0x2L): cartModel.hasMinAmount
        flag 2 (0x4L): cartModel.minAmount
        flag 3 (0x8L): cartModel.showCartIcon
        flag 4 (0x10L): cartModel.count
        flag 5 (0x20L): cartModel.actionType
        flag 6 (0x40L): cartModel.total
        flag 7 (0x80L): cartModel.actionMessage
        flag 8 (0x100L): null
    flag mapping end*/
}
