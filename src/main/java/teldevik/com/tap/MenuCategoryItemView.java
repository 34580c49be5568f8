/*
 * Binds one menu category row to a MenuViewModel. setMenuItemModel registers the model and marks
 * it dirty; executeBindings then reads its category name, description and showItems flag into the
 * views. The caret is rotated while items are hidden, and the description slides into view only
 * when items are shown and the description is non-empty. A click on the card forwards to the
 * model's onCategoryNameClicked. The static inflate and bind methods create instances from the
 * menu_with_category_item layout.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

public class MenuCategoryItemView extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by plain id; each bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    public final CustomImageView caret;
    private final LinearLayout mboundView0;
    private final BaseCardView mboundView1;
    private final CustomFontTextView mboundView2;
    private final CustomFontTextView mboundView4;
    // variables
    private MenuViewModel mMenuItemModel;
    // Dirty flag
    private long mDirtyFlags = -1;
    // listeners
    private final View.OnClickListener categoryNameListener;

    public MenuCategoryItemView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots, indices 0 to 4, filled by the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.caret = (CustomImageView) bindings[3];
        this.caret.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BaseCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        categoryNameListener = new OnClickListener(this, 1);
        // Queues a full pass (bit 0x4) so the card gets its click listener and the texts are bound
        // right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which passes every mask in executeBindings, so
                // everything is re-read and re-applied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // The only variable id accepted; any other id returns false and nothing is stored.
            case 107 :
                setMenuItemModel((MenuViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMenuItemModel(MenuViewModel MenuItemModel) {
        // Registers the model as observed local field 0, so its notifications reach onFieldChange.
        updateRegistration(0, MenuItemModel);
        this.mMenuItemModel = MenuItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    public MenuViewModel getMenuItemModel() {
        return mMenuItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItemModel((MenuViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuItemModel(MenuViewModel MenuItemModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties may have changed, so it is handled the same as
            // setting a new model (bit 0x1).
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Sets only 0x2, which reruns the caret and description visibility logic but skips
            // resetting the name and description text.
            case 199: {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means changes that arrive mid-pass raise a new rebind
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // field variables
        int menuItemModelChildCategoryDescriptionLength = 0;
        MenuViewModel menuItemModel = mMenuItemModel;
        boolean menuItemModelShowDescription = false;
        boolean menuItemModelShowItems = false;
        String menuItemModelChildCategoryDescription = null;
        boolean menuItemModelChildCategoryDescriptionLengthInt0 = false;
        boolean menuItemModelNotShowItems = false;
        String menuItemModelChildCategoryName = null;

        // Without a model, showItems stays false, so the caret rotates and the description stays
        // hidden.
        if ((dirtyFlags & 0x7L) != 0) {

                if (menuItemModel != null) {
                    // read menuItemModel.showItems
                    menuItemModelShowItems = menuItemModel.isShowItems();
                }
            // Bits 0x8 and 0x10 live only in this local copy and never reach mDirtyFlags; they
            // record which branch of the showDescription choice needs evaluating.
            if ((dirtyFlags & 0x7L) != 0) {
                // 0x10 marks that the description length is needed below
                if(menuItemModelShowItems) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read !menuItemModel.showItems
                menuItemModelNotShowItems = !menuItemModelShowItems;
            // Text values are read only when the model itself changed or on a full pass, not for
            // the 0x2 property change.
            if ((dirtyFlags & 0x5L) != 0) {
                if (menuItemModel != null) {
                    // read menuItemModel.getChildCategoryDescription()
                    menuItemModelChildCategoryDescription = menuItemModel.getChildCategoryDescription();
                    // read menuItemModel.getChildCategoryName()
                    menuItemModelChildCategoryName = menuItemModel.getChildCategoryName();
                }
            }
        }
        // Only reached when showItems is true. The description is fetched again here because a
        // 0x2-only pass skipped the read above.
        if ((dirtyFlags & 0x10L) != 0) {

                if (menuItemModel != null) {
                    // read menuItemModel.getChildCategoryDescription()
                    menuItemModelChildCategoryDescription = menuItemModel.getChildCategoryDescription();
                }
                // A null description leaves the length at 0, so it counts as empty.
                if (menuItemModelChildCategoryDescription != null) {
                    // read menuItemModel.getChildCategoryDescription().length()
                    menuItemModelChildCategoryDescriptionLength = menuItemModelChildCategoryDescription.length();
                }

                // read menuItemModel.getChildCategoryDescription().length() > 0
                menuItemModelChildCategoryDescriptionLengthInt0 = (menuItemModelChildCategoryDescriptionLength) > (0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read (menuItemModel.showItems) ? (menuItemModel.getChildCategoryDescription().length() > 0) : false
                menuItemModelShowDescription = ((menuItemModelShowItems) ? (menuItemModelChildCategoryDescriptionLengthInt0) : (false));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The rotation amount comes from the caret_rotation integer resource; the caret is
            // rotated when the items are hidden.
            BindAdapterMethods.rotate(this.caret, menuItemModelNotShowItems, this.caret.getResources().getInteger(R.integer.caret_rotation));
            BindAdapterMethods.toggleSlideUpDown(this.mboundView4, menuItemModelShowDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The whole card acts as the click target, attached once on the full pass.
            this.mboundView1.setOnClickListener(categoryNameListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs on 0x1 or 0x4, so a 0x2-only pass keeps the current texts even though the
            // description visibility may change.
            TextViewBindingAdapter.setText(this.mboundView2, menuItemModelChildCategoryName);
            TextViewBindingAdapter.setText(this.mboundView4, menuItemModelChildCategoryDescription);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // menuItemModel != null
        boolean menuItemModelJavaLangObjectNull = false;
        // menuItemModel
        MenuViewModel menuItemModel = mMenuItemModel;

        // This binding has a single click source, so sourceId is not checked, and clicks with no
        // model set are ignored.
        menuItemModelJavaLangObjectNull = (menuItemModel) != (null);
        if (menuItemModelJavaLangObjectNull) {

            menuItemModel.onCategoryNameClicked(callbackArg_0);
        }
    }
    public static MenuCategoryItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MenuCategoryItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the default component when the shorter overloads supply none.
        return (MenuCategoryItemView) DataBindingUtil.inflate(inflater, R.layout.menu_with_category_item, root, attachToRoot, bindingComponent);
    }
    public static MenuCategoryItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MenuCategoryItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.menu_with_category_item, null, false), bindingComponent);
    }
    public static MenuCategoryItemView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MenuCategoryItemView bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this layout; otherwise the view is rejected before any cast.
        if (!"layout/menu_with_category_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuCategoryItemView(bindingComponent, view);
    }
}
