/*
 * Binds a search screen to a SearchLocatorPresenter: a RecyclerView shows the presenter's list
 * items, and an HTML message appears when a finished, non-empty search found no items. Three
 * observable slots (items list, list view model, presenter) feed onFieldChange, which turns each
 * change into dirty bits, and setSearchLocatorModel does the same for a replaced presenter.
 * executeBindings snapshots the bits and reads loading, the search text and the items lazily,
 * guided by extra local branch bits. It then updates only the views whose masks match, and it sets
 * the layout manager and divider on a full rebind alone.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.SearchLocatorPresenter;
import teldevik.com.tap.orderonline.viewmodels.list.CityListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SearchLocatorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final CustomFontTextView mEmptyText;
    @NonNull
    private final RecyclerView mRecyclerView;

    // variables
    @Nullable
    private SearchLocatorPresenter mSearchLocatorModel;

    // runtime
    private long mDirtyFlags = -1;

    /**
     * The slot count 3 matches onFieldChange: 0 items, 1 list view model, 2 presenter.
     * invalidateAll replaces the initial -1 with 0x20, so the first pass also installs the layout
     * manager, divider and adapter.
     */
    public SearchLocatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mEmptyText = (CustomFontTextView) bindings[1];
        this.mEmptyText.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[2];
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 183 is recognised; any other id leaves state unchanged and returns false.
        boolean variableSet = true;
        if (183 == variableId) {
            setSearchLocatorModel((SearchLocatorPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchLocatorModel(@Nullable SearchLocatorPresenter SearchLocatorModel) {
        // Registers slot 2 on the new presenter before storing it; bit 0x4 then refreshes the list
        // (0x27), message text (0x2c) and visibility (0x3f) groups.
        updateRegistration(2, SearchLocatorModel);
        this.mSearchLocatorModel = SearchLocatorModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Nullable
    public SearchLocatorPresenter getSearchLocatorModel() {
        return mSearchLocatorModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems((ObservableArrayList) object, fieldId);
            case 1:
                return onChangeListViewModel((CityListViewModel) object, fieldId);
            case 2:
                return onChangePresenter((SearchLocatorPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItems(ObservableArrayList Items, int fieldId) {
        // A notification with field id 0 sets 0x1, which rebinds the adapter and re-evaluates the
        // empty message; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModel(CityListViewModel ListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenter(SearchLocatorPresenter Presentor, int fieldId) {
        // Field 0 sets 0x4; field 90 shares bit 0x2 with the list view model, so the list is
        // re-read; field 180 sets 0x8, which rebuilds the message text; field 92 sets 0x10, which
        // lies in no narrower mask and so reaches only the 0x3f visibility steps.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 180) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 92) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = false;
        ObservableArrayList items = null;
        CityListViewModel listViewModel = null;
        String emptyText = null;
        ItemBinding itemItemViewValue = null;
        boolean searchIsEmpty = false;
        boolean itemsIsEmpty = false;
        boolean showEmptyText = false;
        SearchLocatorPresenter searchLocatorModel = mSearchLocatorModel;
        boolean notLoadingAndSearchNotEmpty = false;
        String search = null;
        boolean searchNotEmpty = false;
        boolean notLoading = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            if (searchLocatorModel != null) {
                // read searchLocatorModel.loading
                loading = searchLocatorModel.isLoading();
            }

            // read !searchLocatorModel.loading
            notLoading = !loading;
            // 0x200 marks not loading and 0x100 marks loading; only 0x200 lets the search
            // emptiness be read further down.
            if ((dirtyFlags & 0x3fL) != 0) {
                if (notLoading) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x27L) != 0) {
                if (searchLocatorModel != null) {
                    // read searchLocatorModel.listViewModel
                    listViewModel = searchLocatorModel.getListViewModel();
                }
                // Re-registers slots 1 and 0 on the objects just read, so a replaced list view
                // model or items list is observed from here on.
                updateRegistration(1, listViewModel);

                if (listViewModel != null) {
                    // read searchLocatorModel.listViewModel.items
                    items = listViewModel.items;
                    // read searchLocatorModel.listViewModel.getItemView()
                    itemItemViewValue = listViewModel.getItemView();
                }
                updateRegistration(0, items);
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (searchLocatorModel != null) {
                    // read searchLocatorModel.search
                    search = searchLocatorModel.getSearch();
                }

                // read ("No location found matching  <b>\"") + (searchLocatorModel.search) + ("\"</b>")
                String emptyTextStart = "No location found matching  <b>\"" + search;
                emptyText = emptyTextStart + "\"</b>";
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (searchLocatorModel != null) {
                // read searchLocatorModel.search
                search = searchLocatorModel.getSearch();
            }

            // A null search leaves searchIsEmpty false, so it counts as non-empty.
            if (search != null) {
                // read searchLocatorModel.search.isEmpty()
                searchIsEmpty = search.isEmpty();
            }

            // read !searchLocatorModel.search.isEmpty()
            searchNotEmpty = !searchIsEmpty;
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // read !searchLocatorModel.loading ? !searchLocatorModel.search.isEmpty() : false
            notLoadingAndSearchNotEmpty = notLoading ? searchNotEmpty : false;
            if ((dirtyFlags & 0x3fL) != 0) {
                // 0x80 records that loading has finished and the search is non-empty, the only
                // case in which the items' emptiness matters.
                if (notLoadingAndSearchNotEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // Reads the items again even when 0x27 is clear, because showEmptyText needs the current
        // list whenever any 0x3f bit is set.
        if ((dirtyFlags & 0x80L) != 0) {
            if (searchLocatorModel != null) {
                // read searchLocatorModel.listViewModel
                listViewModel = searchLocatorModel.getListViewModel();
            }
            updateRegistration(1, listViewModel);

            if (listViewModel != null) {
                // read searchLocatorModel.listViewModel.items
                items = listViewModel.items;
            }
            updateRegistration(0, items);

            if (items != null) {
                // read searchLocatorModel.listViewModel.items.isEmpty()
                itemsIsEmpty = items.isEmpty();
            }
        }
        // Example: loading false, search "abc" and items empty give 0x200, then searchNotEmpty
        // true, then 0x80 and itemsIsEmpty true, so the message is shown. With loading true, 0x100
        // is set instead, searchNotEmpty stays false and the message is hidden.
        if ((dirtyFlags & 0x3fL) != 0) {
            // read (!loading && !search.isEmpty()) ? searchLocatorModel.listViewModel.items.isEmpty() : false
            showEmptyText = notLoadingAndSearchNotEmpty ? itemsIsEmpty : false;
        }
        // The message is rebuilt only for the presenter, field 180 or full-rebind bits, and it
        // goes through BindAdapterMethods.htmlText.
        if ((dirtyFlags & 0x2cL) != 0) {
            BindAdapterMethods.htmlText(this.mEmptyText, emptyText);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            BindAdapterMethods.showHide(this.mEmptyText, showEmptyText);
        }
        // Layout manager and divider drawable are applied only on a full rebind, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mRecyclerView, LayoutManagers.linear());
            BindAdapterMethods.setDivider(this.mRecyclerView, getDrawableFromResource(mRecyclerView, R.drawable.line_divider));
        }
        // The adapter is set again whenever the list source changes, using the list view model's
        // item binding and items; the adapter, item ids and view holder factory arguments are
        // passed as null.
        if ((dirtyFlags & 0x27L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, itemItemViewValue, items, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    @NonNull
    public static SearchLocatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchLocatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (SearchLocatorBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.search_locator, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchLocatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchLocatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.search_locator, null, false), bindingComponent);
    }

    @NonNull
    public static SearchLocatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchLocatorBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A null or different root tag throws RuntimeException instead of binding.
        if (!"layout/search_locator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchLocatorBinding(bindingComponent, view);
    }
}
