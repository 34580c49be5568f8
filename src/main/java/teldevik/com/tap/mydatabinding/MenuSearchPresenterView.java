/*
 * Binds the menu_search layout to two presenters. A SearchMenuPresenter drives an error text view
 * and whether it shows, while a MenuTabPresenter's list view model decides whether the menu frame
 * shows and is passed to the included menu_list binding. Setters and change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * recomputes just the values whose masks they hit. Observed objects sit in local slots 0 to 4
 * through updateRegistration, and onFieldChange maps each slot back to its dirty bit; instances
 * come from the static inflate and bind factories.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.MenuView;
import teldevik.com.tap.orderonline.presentor.MenuTabPresenter;
import teldevik.com.tap.orderonline.presentor.SearchMenuPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.MenuListViewModel;

public class MenuSearchPresenterView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CustomFontTextView errorContainer;
    public final MenuView menuContainerView;
    private final FrameLayout mboundView0;
    private final FrameLayout mboundView1;
    /**
     * Pending-change bits: 1 is the list view model, 2 the search presenter, 4 the items list, 8
     * the contained menu binding, 16 the tab presenter, 32 and 64 two search presenter fields, and
     * 128 full invalidation; bits 0x100 to 0x800 only record branch choices inside
     * executeBindings.
     */
    private long mDirtyFlags;
    private SearchMenuPresenter mMenuSearchModel;
    private MenuTabPresenter mMenuTabModel;

    static {
        // Declares that the view at index 1 holds the included menu_list layout at binding index
        // 3, so mapBindings builds a child binding for it.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[]{"menu_list"},
                new int[]{3},
                new int[]{R.layout.menu_list});
        sViewsWithIds = null;
    }

    public MenuSearchPresenterView(DataBindingComponent bindingComponent, View root) {
        // The 5 reserves observable slots for local field ids 0 to 4, the ids used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);

        // All bits are set here until invalidateAll below replaces them with 128.
        mDirtyFlags = -1L;
        // Collects the layout's four views by index; index 3 is the child binding produced from
        // the include table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        errorContainer = (CustomFontTextView) bindings[2];
        errorContainer.setTag(null);

        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);

        mboundView1 = (FrameLayout) bindings[1];
        mboundView1.setTag(null);

        menuContainerView = (MenuView) bindings[3];
        // Registering the child lets this binding drive its pending state and execution.
        setContainedBinding(menuContainerView);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 lies inside every mask tested in executeBindings (0xe2, 0xa2, 0x95, 0x90), so
            // the next pass recomputes every bound value.
            mDirtyFlags = 128;
        }
        menuContainerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or the included menu binding does.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuContainerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 109 :
                setMenuSearchModel((SearchMenuPresenter) variable);
                break;
            case 110 :
                setMenuTabModel((MenuTabPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMenuSearchModel(SearchMenuPresenter MenuSearchModel) {
        // Slot 1 starts observing the new presenter in place of the old one, so its later changes
        // arrive through onChangeMenuSearchModel.
        updateRegistration(1, MenuSearchModel);
        this.mMenuSearchModel = MenuSearchModel;
        synchronized (this) {
            // Bit 2 falls in masks 0xe2 and 0xa2, which recompute the error text and its
            // visibility.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    public SearchMenuPresenter getMenuSearchModel() {
        return mMenuSearchModel;
    }

    public void setMenuTabModel(MenuTabPresenter MenuTabModel) {
        // Slot 4 observes the tab presenter; bit 16 falls in 0x95 and 0x90, which recompute menu
        // visibility and pass the presenter to the child again.
        updateRegistration(4, MenuTabModel);
        this.mMenuTabModel = MenuTabModel;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    public MenuTabPresenter getMenuTabModel() {
        return mMenuTabModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuTabModelListViewModel((MenuListViewModel) object, fieldId);
            case 1 :
                return onChangeMenuSearchModel((SearchMenuPresenter) object, fieldId);
            case 2 :
                return onChangeMenuTabModelListViewModelItems((ObservableArrayList) object, fieldId);
            case 3 :
                return onChangeMenuContainerView((MenuView) object, fieldId);
            case 4 :
                return onChangeMenuTabModel((MenuTabPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMenuTabModelListViewModel(MenuListViewModel MenuTabModelListViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole observed object reported a change.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMenuSearchModel(SearchMenuPresenter menuSearchModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
            // Fields 80 and 180 set bits 64 and 32; 64 falls only in 0xe2 (visibility), while 32
            // also falls in 0xa2, so it rebuilds the error text too.
            case 80: {
                synchronized (this) {
                    mDirtyFlags |= 64;
                }
                return true;
            }
            case 180: {
                synchronized (this) {
                    mDirtyFlags |= 32;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMenuTabModelListViewModelItems(ObservableArrayList MenuTabModelListViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMenuContainerView(MenuView menuContainerView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMenuTabModel(MenuTabPresenter menuTabModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 16;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean menuSearchModelSearchNotEmpty = false;
        MenuListViewModel menuTabModelListViewModel = null;
        String errorText = null;
        boolean menuSearchModelHasNoResults = false;
        SearchMenuPresenter menuSearchModel = mMenuSearchModel;
        boolean menuTabModelListViewModelItemsNotEmpty = false;
        boolean menuSearchModelHasResults = false;
        ObservableArrayList<MenuViewModel> menuTabModelListViewModelItems = null;
        boolean menuTabModelListViewModelItemsNotNull = false;
        boolean menuTabModelListViewModelItemsIsEmpty = false;
        boolean showError = false;
        boolean menuSearchModelSearchIsEmpty = false;
        boolean showMenu = false;
        String menuSearchModelSearch = null;
        MenuTabPresenter menuTabModel = mMenuTabModel;

        // 0xe2 covers a new search presenter, its fields 80 and 180, and full invalidation.
        if ((dirtyFlags & 0xe2L) != 0) {
            if (menuSearchModel != null) {
                // read MenuSearchModel.hasResults
                menuSearchModelHasResults = menuSearchModel.isHasResults();
            }
            // read !MenuSearchModel.hasResults
            menuSearchModelHasNoResults = !menuSearchModelHasResults;
            if ((dirtyFlags & 0xe2L) != 0) {
                // Records which side of the hasResults test applies; only the no-results side
                // (0x200) later reads the search text for the empty check.
                if (menuSearchModelHasNoResults) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (menuSearchModel != null) {
                    // read MenuSearchModel.search
                    menuSearchModelSearch = menuSearchModel.getSearch();
                }
                // The search text is substituted into the error_menu_search format string.
                errorText = String.format(errorContainer.getResources().getString(R.string.error_menu_search), menuSearchModelSearch);
            }
        }
        // 0x95 covers a new tab presenter, a replaced list view model or items list, and full
        // invalidation.
        if ((dirtyFlags & 0x95L) != 0) {
            if (menuTabModel != null) {
                // read MenuTabModel.listViewModel
                menuTabModelListViewModel = menuTabModel.listViewModel;
            }
            // Re-registering on each pass moves slots 0 and 2 to the objects the presenter
            // currently holds, so later replacements of those objects are still observed.
            updateRegistration(0, menuTabModelListViewModel);

            if (menuTabModelListViewModel != null) {
                // read MenuTabModel.listViewModel.items
                menuTabModelListViewModelItems = menuTabModelListViewModel.items;
            }
            updateRegistration(2, menuTabModelListViewModelItems);

            menuTabModelListViewModelItemsNotNull = menuTabModelListViewModelItems != null;
            if ((dirtyFlags & 0x95L) != 0) {
                if (menuTabModelListViewModelItemsNotNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        // Items are tested for emptiness only when the list exists.
        if ((dirtyFlags & 0x800L) != 0) {
            if (menuTabModelListViewModelItems != null) {
                // read MenuTabModel.listViewModel.items.empty
                menuTabModelListViewModelItemsIsEmpty = menuTabModelListViewModelItems.isEmpty();
            }
            menuTabModelListViewModelItemsNotEmpty = !menuTabModelListViewModelItemsIsEmpty;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (menuSearchModel != null) {
                // read MenuSearchModel.search
                menuSearchModelSearch = menuSearchModel.getSearch();
            }
            if (menuSearchModelSearch != null) {
                // read MenuSearchModel.search.empty
                menuSearchModelSearchIsEmpty = menuSearchModelSearch.isEmpty();
            }
            menuSearchModelSearchNotEmpty = !menuSearchModelSearchIsEmpty;
        }

        // read !MenuSearchModel.hasResults ? !MenuSearchModel.search.empty : false
        if ((dirtyFlags & 0xe2L) != 0) {
            // The error shows only when there are no results and the search text is non-empty. For
            // example, hasResults false with search "pizza" gives true, while hasResults true
            // gives false.
            showError = menuSearchModelHasNoResults ? menuSearchModelSearchNotEmpty : false;
        }
        // read MenuTabModel.listViewModel.items != null ? !MenuTabModel.listViewModel.items.empty : false
        if ((dirtyFlags & 0x95L) != 0) {
            // The menu frame shows only for a non-null, non-empty items list; a null presenter,
            // view model or list hides it.
            showMenu = menuTabModelListViewModelItemsNotNull ? menuTabModelListViewModelItemsNotEmpty : false;
        }

        if ((dirtyFlags & 0xa2L) != 0) {
            BindAdapterMethods.htmlText(this.errorContainer, errorText);
        }
        if ((dirtyFlags & 0xe2L) != 0) {
            BindAdapterMethods.showHide(this.errorContainer, showError);
        }
        if ((dirtyFlags & 0x95L) != 0) {
            BindAdapterMethods.showHide(this.mboundView1, showMenu);
        }
        // Only a new tab presenter or full invalidation passes it to the child again.
        if ((dirtyFlags & 0x90L) != 0) {
            this.menuContainerView.setMenuTabModel(menuTabModel);
        }
        // Runs the included binding's pending work in the same pass, after its variable has been
        // set.
        executeBindingsOn(menuContainerView);
    }

    public static MenuSearchPresenterView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MenuSearchPresenterView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and builds the binding, and the attach flag is
        // passed through.
        return DataBindingUtil.<MenuSearchPresenterView>inflate(inflater, R.layout.menu_search, root, attachToRoot, bindingComponent);
    }

    public static MenuSearchPresenterView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MenuSearchPresenterView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then binds the resulting root.
        return bind(inflater.inflate(R.layout.menu_search, null, false), bindingComponent);
    }

    public static MenuSearchPresenterView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MenuSearchPresenterView bind(View view, DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from menu_search; any other view, including one with
        // no tag, is rejected with a RuntimeException.
        if (!"layout/menu_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuSearchPresenterView(bindingComponent, view);
    }
}
