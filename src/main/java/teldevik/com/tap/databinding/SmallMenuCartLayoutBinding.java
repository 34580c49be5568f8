/*
 * Binds a small cart layout (a card, an icon and a count text) to a single String count through
 * Android data binding. setCount stores the string, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then writes the count into the text view and shows or hides the card through
 * BindAdapterMethods.showHide. No observable objects are registered, so onFieldChange never asks
 * for a rebind. Static inflate and bind factories check the layout tag before constructing.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class SmallMenuCartLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The icon has no binding expression, so it is found by its view id and put in slot 2 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_icon1, 2);
    }

    @NonNull
    public final ImageView cartIcon1;
    @NonNull
    public final BaseCardView cartList1;
    private String mCount;
    /**
     * Bit 0x1 means the count was set and 0x2 means a full rebind; both lead to the same work in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CustomFontTextView mboundView1;

    public SmallMenuCartLayoutBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observable slots, because the only variable is a plain String.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cartIcon1 = (ImageView) bindings[2];
        this.cartList1 = (BaseCardView) bindings[0];
        this.cartList1.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only id 42 is accepted; another id returns false, and a non-String value fails the cast.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 42: {
                this.setCount((String) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    /**
     * The string is stored as given, with no check, and null is allowed.
     */
    public void setCount(@Nullable final String Count) {
        this.mCount = Count;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Nullable
    public String getCount() {
        return this.mCount;
    }

    /**
     * No observables are registered, so no field change can require a rebind.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setCount during binding schedules another
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean countIsZero = false;
        boolean showCart = false;
        final String count = this.mCount;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The cart is hidden only when the count reads "0"
            countIsZero = (count != null && count.contentEquals("0"));
            showCart = !countIsZero;
        }
        // Visibility and text are written together, so the card never shows a count that does not
        // match its visibility.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindAdapterMethods.showHide(this.cartList1, showCart);
            TextViewBindingAdapter.setText(this.mboundView1, count);
        }
    }

    @NonNull
    public static SmallMenuCartLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SmallMenuCartLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SmallMenuCartLayoutBinding>inflate(inflater, R.layout.small_menu_cart_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SmallMenuCartLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SmallMenuCartLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.small_menu_cart_layout, null, false), bindingComponent);
    }

    @NonNull
    public static SmallMenuCartLayoutBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SmallMenuCartLayoutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout before any casts in the
        // constructor run.
        if (!"layout/small_menu_cart_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmallMenuCartLayoutBinding(bindingComponent, view);
    }
}
