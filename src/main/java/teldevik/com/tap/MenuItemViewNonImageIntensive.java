/*
 * Binds one menu row without a product image. A MenuViewModel supplies the name, description,
 * price, a veg or non-veg icon and a cart count, and an included add_item_menu binding shows the
 * quantity controls. Setters and observer callbacks only OR bits into mDirtyFlags and request a
 * rebind; executeBindings later swaps the flags for zero and refreshes just the views whose bits
 * are set. The model is observed in slot 0 and its addItemViewModel in slot 1. A click on the add
 * button is routed back into the model together with the current item click listener.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.AddItemMenuBinding;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

/**
 * Implements OnClickListener.Listener so the callback built in the constructor can call back into
 * _internalCallbackOnClick.
 */
public class MenuItemViewNonImageIntensive extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Holds the single included layout, filled in by the static block; sViewsWithIds stays null
     * because no view here is looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CustomFontButton addButton1;
    private final BaseCardView boundCard;
    private final AddItemMenuBinding boundAddItemMenu;
    private final FrameLayout boundFrame;
    public final CustomFontTextView menuDescription1;
    public final CustomFontTextView menuName1;
    public final CustomFontTextView menuPrice1;
    public final ImageView vegNonvegIcon;
    private ListViewModel.OnItemClickListener mItemClickListener;
    private MenuViewModel mMenuItemModel;
    private final View.OnClickListener callback;
    /**
     * Dirty bits: 1 means the model was replaced or its field 0 changed, 2 the AddItemViewModel
     * changed, 4 the listener was replaced, and 8, 16 and 32 mean model fields 234, 126 and 42
     * changed. 64 requests a full refresh, and 128 to 1024 are only set locally inside
     * executeBindings. Starting at -1 keeps everything dirty until the constructor's invalidateAll
     * resets it to 64.
     */
    private long mDirtyFlags = -1L;

    public MenuItemViewNonImageIntensive(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots, matching the cases in onFieldChange: 0 for the model
        // and 1 for its AddItemViewModel.
        super(bindingComponent, root, 2);
        // Collects the layout's 8 views by index, using the include table from the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addButton1 = (CustomFontButton)bindings[5];
        // Each tag is cleared once its view has been found.
        this.addButton1.setTag(null);
        this.boundCard = (BaseCardView)bindings[0];
        this.boundCard.setTag(null);
        this.boundFrame = (FrameLayout)bindings[6];
        this.boundFrame.setTag(null);
        this.boundAddItemMenu = (AddItemMenuBinding)bindings[7];
        // Links the included binding to this one as its container.
        this.setContainedBinding(this.boundAddItemMenu);
        this.menuDescription1 = (CustomFontTextView)bindings[3];
        this.menuDescription1.setTag(null);
        this.menuName1 = (CustomFontTextView)bindings[2];
        this.menuName1.setTag(null);
        this.menuPrice1 = (CustomFontTextView)bindings[4];
        this.menuPrice1.setTag(null);
        this.vegNonvegIcon = (ImageView)bindings[1];
        this.vegNonvegIcon.setTag(null);
        this.setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; executeBindings attaches
        // this listener to the add button only when bit 64 is dirty.
        this.callback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because every mask in executeBindings (65, 67, 73, 89, 97,
            // 123) contains 64, so 64 alone forces a full refresh.
            this.mDirtyFlags = 64L;
        }

        // The included binding keeps its own flags, so it has to be invalidated separately.
        this.boundAddItemMenu.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending here too.
        return this.boundAddItemMenu.hasPendingBindings();
    }

    /**
     * Returns false for any id other than 87 (click listener) or 107 (menu model), telling the
     * caller the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if(87 == variableId) {
            this.setItemClickListener((ListViewModel.OnItemClickListener)variable);
        } else if(107 == variableId) {
            this.setMenuItemModel((MenuViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setMenuItemModel(MenuViewModel MenuItemModel) {
        // Moves the slot 0 observer to the new model before storing it, so changes on a previous
        // model stop reaching this binding.
        this.updateRegistration(0, MenuItemModel);
        this.mMenuItemModel = MenuItemModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(107);
        super.requestRebind();
    }

    public MenuViewModel getMenuItemModel() {
        return this.mMenuItemModel;
    }

    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 4 is in no mask of executeBindings. The listener is read at click time in
            // _internalCallbackOnClick, so replacing it updates no view.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(87);
        super.requestRebind();
    }

    public ListViewModel.OnItemClickListener getItemClickListener() {
        return this.mItemClickListener;
    }

    /**
     * Dispatches by observer slot: 0 is the model and 1 the AddItemViewModel registered in
     * executeBindings. A true result makes the framework request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeMenuItemModel((MenuViewModel)object, fieldId);
                return changed;
            case 1:
                changed = this.onChangeMenuItemModelAddItemViewModel((AddItemViewModel)object, fieldId);
                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    /**
     * Maps a changed model field to the bit that selects its dependent views. Field 0 refreshes
     * everything the model feeds (bit 1), 42 only the count-driven visibility (32), 126 only the
     * icon visibility (16), and 234 both the icon image and its visibility (8). Unknown fields
     * return false and cause no rebind.
     */
    private boolean onChangeMenuItemModel(MenuViewModel MenuItemModel, int fieldId) {
        boolean changed;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                changed = true;
                break;
            case 42:
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                }

                changed = true;
                break;
            case 126:
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                }

                changed = true;
                break;
            case 234:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * A field-0 change sets bit 2, which lies in masks 67 and 123, so the AddItemViewModel is
     * fetched again and passed to the included binding.
     */
    private boolean onChangeMenuItemModelAddItemViewModel(AddItemViewModel MenuItemModelAddItemViewModel, int fieldId) {
        boolean changed;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Reads and zeroes the flags under the lock, so changes that arrive while views are updating
     * set fresh bits for the next pass rather than being lost. Values are read from the model
     * first and written to views afterwards.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Drawable iconDrawable = null;
        String price = null;
        MenuViewModel menuItemModel = this.mMenuItemModel;
        boolean countNotZero = false;
        AddItemViewModel addItemViewModel = null;
        ProductItem productItem = null;
        boolean showVegNonvegIcon = false;
        boolean nonVeg = false;
        String count = null;
        String productName = null;
        boolean veg = false;
        String productDescription = null;
        ListViewModel.OnItemClickListener itemClickListener = this.mItemClickListener;
        boolean countIsZero = false;
        // 123 is the union of every bit that needs model reads (1, 2, 8, 16, 32, 64); a
        // listener-only change skips all of them.
        if((dirtyFlags & 123L) != 0L) {
            if((dirtyFlags & 65L) != 0L) {
                // With a null model every value stays null or false, so the text views receive
                // null and showHide gets false for the icon.
                if(menuItemModel != null) {
                    price = menuItemModel.getPrice();
                    productItem = menuItemModel.getProductItem();
                }

                if(productItem != null) {
                    productName = productItem.getProductName();
                    productDescription = productItem.getProductDescription();
                }
            }

            if((dirtyFlags & 67L) != 0L) {
                if(menuItemModel != null) {
                    addItemViewModel = menuItemModel.addItemViewModel;
                }

                // Re-registering here makes slot 1 follow whichever AddItemViewModel the current
                // model holds, and drop it when that is null.
                this.updateRegistration(1, addItemViewModel);
            }

            if((dirtyFlags & 97L) != 0L) {
                if(menuItemModel != null) {
                    count = menuItemModel.getCount();
                }

                // Only the exact text "0" counts as zero. A null count leaves countIsZero false,
                // so countNotZero becomes true.
                if(count != null) {
                    countIsZero = count.contentEquals("0");
                }

                countNotZero = !countIsZero;
            }

            if((dirtyFlags & 89L) != 0L) {
                if(menuItemModel != null) {
                    veg = menuItemModel.isVeg();
                }

                if((dirtyFlags & 73L) != 0L) {
                    if(veg) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                // 512 marks that the non-veg flag is needed below
                if((dirtyFlags & 89L) != 0L) {
                    if(veg) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                // The drawable is resolved again only for bits 1, 8 or 64 (mask 73); a bit-16
                // change alone updates visibility without touching the image.
                if((dirtyFlags & 73L) != 0L) {
                    if(veg) {
                        iconDrawable = this.getDrawableFromResource(this.vegNonvegIcon, R.drawable.ic_veg_icon);
                    } else {
                        iconDrawable = this.getDrawableFromResource(this.vegNonvegIcon, R.drawable.ic_nonveg_icon);
                    }
                }
            }
        }

        // isNonVeg is read only when veg was false (bit 512), so a veg item never calls it.
        if((dirtyFlags & 512L) != 0L && menuItemModel != null) {
            nonVeg = menuItemModel.isNonVeg();
        }

        // Example: veg true gives true without reading isNonVeg. With veg false the result equals
        // isNonVeg, so an item that is neither passes false.
        if((dirtyFlags & 89L) != 0L) {
            if(veg) {
                showVegNonvegIcon = true;
            } else {
                showVegNonvegIcon = nonVeg;
            }
        }

        // The click listener is attached only during a full refresh, since the callback object
        // never changes after the constructor.
        if((dirtyFlags & 64L) != 0L) {
            this.addButton1.setOnClickListener(this.callback);
        }

        // The add button shows while nothing is in the cart, the counter otherwise
        if((dirtyFlags & 97L) != 0L) {
            BindAdapterMethods.showHide(this.addButton1, countIsZero);
            BindAdapterMethods.showHide(this.boundFrame, countNotZero);
        }

        if((dirtyFlags & 67L) != 0L) {
            // Passes the AddItemViewModel down to the included layout, or null when the model has
            // none.
            this.boundAddItemMenu.setAddItemModel(addItemViewModel);
        }

        if((dirtyFlags & 65L) != 0L) {
            TextViewBindingAdapter.setText(this.menuDescription1, productDescription);
            TextViewBindingAdapter.setText(this.menuName1, productName);
            TextViewBindingAdapter.setText(this.menuPrice1, price);
        }

        if((dirtyFlags & 73L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.vegNonvegIcon, iconDrawable);
        }

        if((dirtyFlags & 89L) != 0L) {
            BindAdapterMethods.showHide(this.vegNonvegIcon, showVegNonvegIcon);
        }

        // Runs the included binding's pending updates in the same pass, after it has received its
        // view model.
        ViewDataBinding.executeBindingsOn(this.boundAddItemMenu);
    }

    /**
     * Reached through the callback with sourceId 1. Both fields are read at click time, so the
     * latest listener is used, and the click is ignored when no model is bound.
     */
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ListViewModel.OnItemClickListener itemClickListener1 = this.mItemClickListener;
        MenuViewModel menuItemModel2 = this.mMenuItemModel;
        boolean hasModel;
        if (menuItemModel2 != null) {
            hasModel = true;
        } else {
            hasModel = false;
        }

        if (hasModel) {
            menuItemModel2.onClick(view, itemClickListener1);
        }
    }

    /**
     * These overloads fall back to the default binding component. The ones taking a parent may
     * attach the row to it; the others inflate it detached and go through bind.
     */
    public static MenuItemViewNonImageIntensive inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MenuItemViewNonImageIntensive inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MenuItemViewNonImageIntensive)DataBindingUtil.inflate(inflater, R.layout.menu_list_item_non_image, root, attachToRoot, bindingComponent);
    }

    public static MenuItemViewNonImageIntensive inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MenuItemViewNonImageIntensive inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.menu_list_item_non_image, (ViewGroup)null, false), bindingComponent);
    }

    public static MenuItemViewNonImageIntensive bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MenuItemViewNonImageIntensive bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies the menu_list_item_non_image layout, so any other view is
        // rejected before its children are cast.
        if(!"layout/menu_list_item_non_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MenuItemViewNonImageIntensive(bindingComponent, view);
        }
    }

    static {
        // Eight bindings in total: the frame at index 6 contains the add_item_menu include, whose
        // binding sits at index 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(6, new String[]{"add_item_menu"}, new int[]{7}, new int[]{R.layout.add_item_menu});
        sViewsWithIds = null;
    }
}
