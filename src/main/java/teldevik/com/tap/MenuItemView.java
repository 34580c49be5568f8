/*
 * Binds one menu list row to a MenuViewModel and an item click listener using Android data
 * binding. Setters and change callbacks from observed models set bits in a shared dirty-flag word.
 * executeBindings takes and clears that word under the object's lock, reads only the model
 * properties tied to the set bits, and pushes the values into the views. An included add-item
 * layout has its own binding, which is fed the model's addItemViewModel; that object is observed
 * in slot 1 so its changes also trigger a rebind. Clicks on four views go through numbered
 * callbacks to _internalCallbackOnClick, and instances come from the static inflate and bind
 * factories.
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
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.AddItemMenuBinding;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

public class MenuItemView extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has 14 bound views; view index 10 (a FrameLayout) holds the included
    // add_item_menu layout, whose binding sits at index 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(10
        , new String[] {"add_item_menu"}
        , new int[] {11}
        , new int[] {R.layout.add_item_menu});
    // Views that have ids but no binding expressions are mapped to the last two indices, 12 and
    // 13, so they can still be exposed as fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_button, 12);
    sViewsWithIds.put(R.id.divider, 13);
  }
  public final FrameLayout addButton;
  public final View divider;
  public final CustomImageView image;
  private final BaseCardView mboundView0;
  private final RelativeLayout mboundView1;
  private final FrameLayout mboundView10;
  private final AddItemMenuBinding mboundView11;
  private final CustomImageView mboundView3;
  private final ImageView mboundView4;
  private final FrameLayout mboundView5;
  private final CustomFontTextView mboundView6;
  private final CustomFontButton mboundView9;
  public final CustomFontTextView menuName;
  public final CustomFontTextView menuPrice;
  private MenuViewModel mMenuItemModel;
  private ListViewModel.OnItemClickListener mItemClickListener;
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces the value with 0x80.
   */
  private long mDirtyFlags = -1;
  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback4;

  public MenuItemView(DataBindingComponent bindingComponent, View root) {
    // The 2 is the number of observable slots: slot 0 for the menu model and slot 1 for its
    // addItemViewModel.
    super(bindingComponent, root, 2);
    // mapBindings returns the views ordered by binding index; each cast below relies on that index
    // matching the layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.addButton = (FrameLayout) bindings[12];
    this.divider = (View) bindings[13];
    // Clearing the tags removes the binding markers the layout placed on these views.
    this.divider.setTag(null);
    this.image = (CustomImageView) bindings[2];
    this.image.setTag(null);
    this.mboundView0 = (BaseCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (FrameLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (AddItemMenuBinding) bindings[11];
    // Registers the included binding as a child of this one, so invalidateAll, hasPendingBindings
    // and executeBindings can drive it from here.
    setContainedBinding(this.mboundView11);
    this.mboundView3 = (CustomImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (FrameLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (CustomFontTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView9 = (CustomFontButton) bindings[9];
    this.mboundView9.setTag(null);
    this.menuName = (CustomFontTextView) bindings[7];
    this.menuName.setTag(null);
    this.menuPrice = (CustomFontTextView) bindings[8];
    this.menuPrice.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 4);
    mCallback2 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 1);
    // Forces a complete first bind, including attaching the click listeners.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR is enough here, because 0x80 appears in every mask
        // executeBindings tests, so all views are refreshed whatever else was pending.
        mDirtyFlags = 0x80L;
    }
    mboundView11.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending for this row too.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Ids 107 and 87 are the layout's variable ids; any other id returns false so the caller knows
   * this binding did not take the value.
   */
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (107 == variableId) {
          setMenuItemModel((MenuViewModel) variable);
      }
      else if (87 == variableId) {
          setItemClickListener((ListViewModel.OnItemClickListener) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void setMenuItemModel(MenuViewModel MenuItemModel) {
    // Moves the slot-0 observer onto the new model so its property changes reach onFieldChange.
    updateRegistration(0, MenuItemModel);
    this.mMenuItemModel = MenuItemModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Lets observers of this binding know the variable changed before the rebind is scheduled.
    notifyPropertyChanged(107);
    super.requestRebind();
  }
  public MenuViewModel getMenuItemModel() {
    return mMenuItemModel;
  }
  public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
        // Bit 0x4 is outside the 0xfb mask, so a new listener changes no view; the click callback
        // reads mItemClickListener at click time instead.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }
  public ListViewModel.OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the observable slot: 0 is the menu model and 1 is its addItemViewModel.
    // Returning true schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeMenuItemModel((MenuViewModel) object, fieldId);
      case 1 :
        return onChangeMenuItemModelAddItemViewModel((AddItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMenuItemModel(MenuViewModel MenuItemModel, int fieldId) {
    // Field id 0 means every property changed, and bit 0x1 is part of every model mask, so all
    // model-derived views are re-read.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 42) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 126) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 195) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 234) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMenuItemModelAddItemViewModel(AddItemViewModel AddItemViewModel, int fieldId) {
    // Only a whole-object change of the addItemViewModel sets 0x2; that re-runs the 0x83 block,
    // which passes the object back into the included binding.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock so a change that arrives during binding sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MenuViewModel menuItemModel = mMenuItemModel;
    java.lang.String menuItemModelImageUrl = null;
    java.lang.String menuItemModelPrice = null;
    ProductItem menuItemModelProductItem = null;
    java.lang.String menuItemModelProductItemProductName = null;
    java.lang.String menuItemModelProductDescription = null;
    boolean menuItemModelProductDescriptionIsEmpty = false;
    boolean menuItemModelHasProductDescription = false;
    AddItemViewModel menuItemModelAddItemViewModel = null;
    boolean menuItemModelShowDescription = false;
    java.lang.String menuItemModelCount = null;
    boolean menuItemModelCountIsZero = false;
    boolean menuItemModelCountIsNotZero = false;
    boolean menuItemModelIsVeg = false;
    boolean menuItemModelIsNonVeg = false;
    boolean menuItemModelIsVegOrNonVeg = false;
    Drawable menuItemModelVegIconDrawable = null;
    ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

    // 0xfb covers every bit except the listener bit 0x4, which no view depends on.
    if ((dirtyFlags & 0xfbL) != 0) {


        // Text, image and description views are refreshed only when the whole model was replaced,
        // notified as all-changed, or invalidated.
        if ((dirtyFlags & 0x81L) != 0) {
                if (menuItemModel != null) {
                    // read menuItemModel.imageUrl
                    menuItemModelImageUrl = menuItemModel.getImageUrl();
                    // read menuItemModel.price
                    menuItemModelPrice = menuItemModel.getPrice();
                    // read menuItemModel.productItem
                    menuItemModelProductItem = menuItemModel.getProductItem();
                    // read menuItemModel.productDescription
                    menuItemModelProductDescription = menuItemModel.getProductDescription();
                }


                if (menuItemModelProductItem != null) {
                    // read menuItemModel.productItem.productName
                    menuItemModelProductItemProductName = menuItemModelProductItem.getProductName();
                }
                // read menuItemModel.productDescription.isEmpty()
                menuItemModelProductDescriptionIsEmpty = menuItemModelProductDescription != null ? menuItemModelProductDescription.isEmpty() : false;
            // read !menuItemModel.productDescription.isEmpty()
            menuItemModelHasProductDescription = !menuItemModelProductDescriptionIsEmpty;
            }
        if ((dirtyFlags & 0x83L) != 0) {
                if (menuItemModel != null) {
                    // read menuItemModel.addItemViewModel
                    menuItemModelAddItemViewModel = menuItemModel.addItemViewModel;
                }
                // Re-observes slot 1 on the current addItemViewModel, or on null when there is no
                // model, so later changes to it set 0x2.
                updateRegistration(1, menuItemModelAddItemViewModel);
            }
        if ((dirtyFlags & 0xa1L) != 0) {
                if (menuItemModel != null) {
                    // read menuItemModel.showDescription
                    menuItemModelShowDescription = menuItemModel.isShowDescription();
                }
            }
        if ((dirtyFlags & 0xc1L) != 0) {
                if (menuItemModel != null) {
                    // read menuItemModel.count
                    menuItemModelCount = menuItemModel.getCount();
                }


                // read menuItemModel.count.contentEquals("0")
                menuItemModelCountIsZero = menuItemModelCount != null ? menuItemModelCount.contentEquals("0") : false;


                // read !menuItemModel.count.contentEquals("0")
                menuItemModelCountIsNotZero = !menuItemModelCountIsZero;
            }
        if ((dirtyFlags & 0x99L) != 0) {



                if (menuItemModel != null) {
                    // read menuItemModel.isVeg
                    menuItemModelIsVeg = menuItemModel.isVeg();
                }
            if ((dirtyFlags & 0x89L) != 0) {
                                // The bits 0x100 to 0x800 exist only in this local copy and record
                                // which branch isVeg chose. 0x400 means "not veg", which gates
                                // reading isNonVeg below.
                                dirtyFlags |= menuItemModelIsVeg ? 0x200L : 0x100L;
                    }
            if ((dirtyFlags & 0x99L) != 0) {
                                dirtyFlags |= menuItemModelIsVeg ? 0x800L : 0x400L;
                    }
            if ((dirtyFlags & 0x89L) != 0) {
                if(menuItemModelIsVeg) {
                            // The veg and non-veg icons are loaded from the row's own resources
                            // each time bit 0x8 or the full-invalidate bit is set.
                            menuItemModelVegIconDrawable = getDrawableFromResource(mboundView4, R.drawable.ic_veg_icon);
                    } else {
                            menuItemModelVegIconDrawable = getDrawableFromResource(mboundView4, R.drawable.ic_nonveg_icon);
                    }
            }
        }
    }
    // the non-veg flag is only read when the item is not veg
    if ((dirtyFlags & 0x400L) != 0) {
            // For example, with isVeg false, 0x400 is set and isNonVeg is read. With isVeg true it
            // stays false, and it is not needed.
            if (menuItemModel != null) {
                // read menuItemModel.isNonVeg
                menuItemModelIsNonVeg = menuItemModel.isNonVeg();
            }
        }
    // The icon is shown for veg items or non-veg items and hidden when neither flag is set.
    if ((dirtyFlags & 0x99L) != 0) {
                if (menuItemModelIsVeg) {
                        menuItemModelIsVegOrNonVeg = true;
                } else{
                        menuItemModelIsVegOrNonVeg = menuItemModelIsNonVeg;
                }
        }

        if ((dirtyFlags & 0x080L) != 0) {
            // The listeners are attached only on a full invalidate; they read the current model at
            // click time, so a new model needs no re-attach.
            this.image.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x081L) != 0) {
            // The URL is passed with the menu_placeholder drawable from the row's resources.
            BindAdapterMethods.setImageUrl(this.image, menuItemModelImageUrl, getDrawableFromResource(image, R.drawable.menu_placeholder));
            BindAdapterMethods.showHide(this.mboundView3, menuItemModelHasProductDescription);
            TextViewBindingAdapter.setText(this.mboundView6, menuItemModelProductDescription);
            TextViewBindingAdapter.setText(this.menuName, menuItemModelProductItemProductName);
            TextViewBindingAdapter.setText(this.menuPrice, menuItemModelPrice);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindAdapterMethods.showHide(this.mboundView10, menuItemModelCountIsNotZero);
            BindAdapterMethods.showHide(this.mboundView9, menuItemModelCountIsZero);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // The included binding receives the current addItemViewModel, or null when there is no
            // model.
            this.mboundView11.setAddItemModel(menuItemModelAddItemViewModel);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, menuItemModelVegIconDrawable);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            BindAdapterMethods.showHide(this.mboundView4, menuItemModelIsVegOrNonVeg);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            BindAdapterMethods.showHide(this.mboundView5, menuItemModelShowDescription);
        }
        // Runs the included binding's pending work after its variable has been set above.
        executeBindingsOn(mboundView11);
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given to each OnClickListener in the constructor, not a view id.
    switch(sourceId) {
      case 2: {
        // menuItemModel != null
        boolean menuItemModelJavaLangObjectNull = false;
        // menuItemModel
        MenuViewModel menuItemModel = mMenuItemModel;
        // !menuItemModel.showDescription
        boolean menuItemModelShowDescriptionMenuItemModelShowDescription = false;



        // Clicks that arrive with no model bound are ignored.
        menuItemModelJavaLangObjectNull = (menuItemModel) != (null);
        if (menuItemModelJavaLangObjectNull) {

            // read !menuItemModel.showDescription
            menuItemModelShowDescriptionMenuItemModelShowDescription = !menuItemModel.isShowDescription();

            // Flipping showDescription on the model triggers its own change notification, so the
            // description panel is refreshed by the next bind rather than here.
            menuItemModel.setShowDescription(menuItemModelShowDescriptionMenuItemModelShowDescription);
        }
        break;
      }
      case 1: {
        // menuItemModel
        MenuViewModel menuItemModel = mMenuItemModel;
        // menuItemModel != null
        boolean menuItemModelJavaLangObjectNull = false;
        // !menuItemModel.showDescription
        boolean menuItemModelShowDescriptionMenuItemModelShowDescription = false;



        menuItemModelJavaLangObjectNull = (menuItemModel) != (null);
        if (menuItemModelJavaLangObjectNull) {

            // read !menuItemModel.showDescription
            menuItemModelShowDescriptionMenuItemModelShowDescription = !menuItemModel.isShowDescription();

            menuItemModel.setShowDescription(menuItemModelShowDescriptionMenuItemModelShowDescription);
        }
        break;
      }
      case 3: {
        // menuItemModel
        MenuViewModel menuItemModel = mMenuItemModel;
        // !menuItemModel.showDescription
        boolean menuItemModelShowDescriptionMenuItemModelShowDescription = false;
        // menuItemModel != null
        boolean menuItemModelJavaLangObjectNull = false;



        menuItemModelJavaLangObjectNull = (menuItemModel) != (null);
        if (menuItemModelJavaLangObjectNull) {

            // read !menuItemModel.showDescription
            menuItemModelShowDescriptionMenuItemModelShowDescription = !menuItemModel.isShowDescription();

            menuItemModel.setShowDescription(menuItemModelShowDescriptionMenuItemModelShowDescription);
        }
        break;
      }
      case 4: {
        // menuItemModel
        MenuViewModel menuItemModel = mMenuItemModel;
        // itemClickListener
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // menuItemModel != null
        boolean menuItemModelJavaLangObjectNull = false;



        menuItemModelJavaLangObjectNull = (menuItemModel) != (null);
        if (menuItemModelJavaLangObjectNull) {


            // Passes the clicked view and the listener as it is at click time, which may be null
            // if none was set.
            menuItemModel.onClick(callbackArg_0, itemClickListener);
        }
        break;
      }
    }
  }
  public static MenuItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static MenuItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<MenuItemView>inflate(inflater, R.layout.menu_list_item, root, attachToRoot, bindingComponent);
  }
  public static MenuItemView inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static MenuItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // The row is inflated with no parent and not attached, then bound by the tag check below.
    return bind(inflater.inflate(R.layout.menu_list_item, null, false), bindingComponent);
  }
  public static MenuItemView bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static MenuItemView bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry the tag that data binding puts on the menu_list_item root. Any other
    // view, including an untagged one, causes a RuntimeException before a binding is built.
    if (!"layout/menu_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MenuItemView(bindingComponent, view);
  }
}
