/*
 * Binds a menu row whose content is a notification stub. The MenuViewModel's notification
 * presenter is handed to BindAdapterMethods.bindStubBinding together with the row's frame. The
 * model is observed in slot 0 and the presenter in slot 1, and a change to either sets dirty bits.
 * executeBindings then fetches the presenter again, re-registers it, and runs the stub's own
 * bindings if the stub has been inflated.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.loyalty.presenter.MenuNotificationPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

public class MenuNotificationItemView extends ViewDataBinding {
    /**
     * There are no included layouts; the stub is found by id through sViewsWithIds, filled in by
     * the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout boundFrame;
    private MenuViewModel mMenuItemModel;
    public final ViewStubProxy menuNotification;
    /**
     * Bits: 1 means the model was replaced or its field 0 changed, 2 means model field 127 or the
     * presenter changed, and 4 requests a full refresh. Starting at -1 keeps everything dirty
     * until invalidateAll sets 4.
     */
    private long mDirtyFlags = -1L;

    public MenuNotificationItemView(DataBindingComponent bindingComponent, View root) {
        // Two observer slots: 0 holds the model and 1 its notification presenter.
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.boundFrame = (FrameLayout)bindings[0];
        this.boundFrame.setTag(null);
        // Wrapping the ViewStub gives access to its layout's binding once it is inflated; until
        // then getBinding returns null.
        this.menuNotification = new ViewStubProxy((ViewStub)bindings[1]);
        this.menuNotification.setContainingBinding(this);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Only this binding's own flags count; the stub's binding is not consulted here.
        return false;
    }

    /**
     * Accepts only id 107, the menu model; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if(107 == variableId) {
            this.setMenuItemModel((MenuViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setMenuItemModel(MenuViewModel MenuItemModel) {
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeMenuItemModel((MenuViewModel)object, fieldId);
                return changed;
            case 1:
                changed = this.onChangeMenuItemModelNotificationPresenter((MenuNotificationPresenter)object, fieldId);
                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    /**
     * Field 0 sets bit 1 and field 127 sets bit 2. Both bits fall in mask 7 in executeBindings, so
     * either case fetches the presenter again.
     */
    private boolean onChangeMenuItemModel(MenuViewModel MenuItemModel, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                break;
            case 127:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                break;
            default:
                return false;
        }

        return true;
    }

    private boolean onChangeMenuItemModelNotificationPresenter(MenuNotificationPresenter MenuItemModelNotificationPresenter, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * Reads and clears the flags under the lock; any of bits 1, 2 and 4 (mask 7) takes the same
     * path.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MenuViewModel menuItemModel = this.mMenuItemModel;
        MenuNotificationPresenter notificationPresenter = null;
        if((dirtyFlags & 7L) != 0L) {
            // Without a model the presenter stays null, which clears slot 1 and passes null to
            // bindStubBinding.
            if(menuItemModel != null) {
                notificationPresenter = menuItemModel.getNotificationPresenter();
            }

            this.updateRegistration(1, notificationPresenter);
        }

        if((dirtyFlags & 7L) != 0L) {
            // Runs after the registration, so the presenter being observed is the same one that
            // gets bound.
            BindAdapterMethods.bindStubBinding(this.boundFrame, notificationPresenter);
        }

        // Only a stub that has already been inflated has a binding to execute.
        if(this.menuNotification.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.menuNotification.getBinding());
        }

    }

    public static MenuNotificationItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MenuNotificationItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MenuNotificationItemView)DataBindingUtil.inflate(inflater, R.layout.menu_with_notification_item, root, attachToRoot, bindingComponent);
    }

    public static MenuNotificationItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MenuNotificationItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.menu_with_notification_item, (ViewGroup)null, false), bindingComponent);
    }

    public static MenuNotificationItemView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MenuNotificationItemView bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name the menu_with_notification_item layout.
        if(!"layout/menu_with_notification_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MenuNotificationItemView(bindingComponent, view);
        }
    }

    static {
        // Maps the stub's id to binding index 1, where the constructor expects to find the
        // ViewStub.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_notification, 1);
    }
}
