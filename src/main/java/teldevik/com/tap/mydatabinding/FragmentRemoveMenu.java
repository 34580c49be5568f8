/*
 * Binds a remove-menu presenter to a RecyclerView. The presenter's list view model supplies an
 * item binding and an observable list, and both are handed to the collection adapter library
 * whenever any link in that chain changes. Three observation slots follow the presenter, its list
 * view model and the list; each change sets one bit in mDirtyFlags and requests a rebind. When any
 * of the four bits is set, executeBindings reads the whole chain again and registers slots 1 and 2
 * on the current objects. The linear layout manager and the divider are applied only for the 0x8
 * bit that invalidateAll sets.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.orderonline.presentor.RemoveMenuPresenter;
import teldevik.com.tap.orderonline.viewmodels.list.RemoveMenuItemListViewModel;

public class FragmentRemoveMenu extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView removeMenuRv;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private teldevik.com.tap.orderonline.presentor.RemoveMenuPresenter mRemoveMenuModel;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRemoveMenu(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observation slots: 0 for the presenter, 1 for the list view model, 2
        // for the item list.
        super(bindingComponent, root, 3);
        // No view is looked up by id, so the two entries are the root and the RecyclerView, found
        // by binding index.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that let mapBindings find this view.
        this.rootLayout.setTag(null);
        this.removeMenuRv = (android.support.v7.widget.RecyclerView) bindings[1];
        this.removeMenuRv.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns it.
        setRootTag(root);
        // Sets only 0x8, which lies inside 0xf, so the first pass applies both the layout setup
        // and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 from invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 177 is accepted; other ids return false and change nothing. A value of
        // the wrong type makes the cast throw ClassCastException.
        if (177 == variableId) {
            setRemoveMenuModel((teldevik.com.tap.orderonline.presentor.RemoveMenuPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemoveMenuModel(@Nullable RemoveMenuPresenter RemoveMenuModel) {
        // Moves the slot-0 listener to the new presenter. With null, the next pass finds no list
        // view model, drops slots 1 and 2, and gives the adapter a null item binding and a null
        // list.
        updateRegistration(0, RemoveMenuModel);
        this.mRemoveMenuModel = RemoveMenuModel;
        synchronized(this) {
            // 0x1 lies inside 0xf, so the whole chain is read again and the adapter is reset.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change of variable 177 to listeners of this binding itself.
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.presentor.RemoveMenuPresenter getRemoveMenuModel() {
        return mRemoveMenuModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result makes the binding
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onRemoveMenuModelChanged((teldevik.com.tap.orderonline.presentor.RemoveMenuPresenter) object, fieldId);
            case 1 :
                return onListViewModelChanged((teldevik.com.tap.orderonline.viewmodels.list.RemoveMenuItemListViewModel) object, fieldId);
            case 2 :
                return onItemsChanged((android.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onRemoveMenuModelChanged(RemoveMenuPresenter RemoveMenuModel, int fieldId) {
        switch (fieldId) {
            // Each of the three listeners handles only field id 0 and returns false for any other
            // id.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onListViewModelChanged(RemoveMenuItemListViewModel ListViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemsChanged(ObservableArrayList Items, int fieldId) {
        switch (fieldId) {
            // For example, a list change with field id 0 sets 0x4. 0x4 & 0xf is nonzero, so
            // setAdapter runs again, while 0x4 & 0x8 is zero, so the layout manager and divider
            // are not applied again.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the setters' lock, so a change that arrives during the
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        teldevik.com.tap.orderonline.viewmodels.list.RemoveMenuItemListViewModel removeMenuModelListViewModel = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding removeMenuModelListViewModelItemView = null;
        android.databinding.ObservableArrayList removeMenuModelListViewModelItems = null;
        teldevik.com.tap.orderonline.presentor.RemoveMenuPresenter removeMenuModel = mRemoveMenuModel;

        // All three chain bits and the setup bit lie within 0xf, so any change reads presenter,
        // list view model, item binding and list from scratch.
        if ((dirtyFlags & 0xfL) != 0) {



                if (removeMenuModel != null) {
                    // read RemoveMenuModel.listViewModel
                    removeMenuModelListViewModel = removeMenuModel.listViewModel;
                }
                // Moves the slot-1 listener to the list view model the presenter holds now; null
                // removes it.
                updateRegistration(1, removeMenuModelListViewModel);


                if (removeMenuModelListViewModel != null) {
                    // read RemoveMenuModel.listViewModel.itemView
                    removeMenuModelListViewModelItemView = removeMenuModelListViewModel.getItemView();
                    // read RemoveMenuModel.listViewModel.items
                    removeMenuModelListViewModelItems = removeMenuModelListViewModel.items;
                }
                // Does the same for the item list, so list changes arrive in slot 2 and set 0x4.
                updateRegistration(2, removeMenuModelListViewModelItems);
        }
        // Runs only when 0x8 is set by invalidateAll, never on a model change.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.removeMenuRv, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            // Loads the line_divider drawable through the RecyclerView's own resources.
            teldevik.com.tap.commons.util.BindAdapterMethods.setDivider(this.removeMenuRv, getDrawableFromResource(this.removeMenuRv, R.drawable.line_divider));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Passes the current item binding and list, both null when a link in the chain is
            // missing; the last three adapter arguments stay null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.removeMenuRv, removeMenuModelListViewModelItemView
, removeMenuModelListViewModelItems, null, null, null);
        }
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.FragmentRemoveMenu inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.FragmentRemoveMenu inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_remove_menu_item and returns its binding, which is
        // cast to this type.
        return (teldevik.com.tap.mydatabinding.FragmentRemoveMenu)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_remove_menu_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.FragmentRemoveMenu inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.FragmentRemoveMenu inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the new root and binds it.
        return bind(inflater.inflate(R.layout.fragment_remove_menu_item, null, false), bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.FragmentRemoveMenu bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.FragmentRemoveMenu bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker string, including an untagged view, throws
        // instead of being bound.
        if (!"layout/fragment_remove_menu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new teldevik.com.tap.mydatabinding.FragmentRemoveMenu(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): removeMenuModel
        flag 1 (0x2L): removeMenuModel.listViewModel
        flag 2 (0x4L): removeMenuModel.listViewModel.items
        flag 3 (0x8L): null
    flag mapping end*/
}
