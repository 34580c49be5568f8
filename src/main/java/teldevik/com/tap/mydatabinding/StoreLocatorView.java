/*
 * Binds the content_store_locator layout (a root FrameLayout, a RecyclerView and a search
 * container) to one StoreLocatorPresenter variable. Each input has a bit in mDirtyFlags: the list
 * items 0x1, the presenter 0x2, its listViewModel 0x4, and 0x8 for a full invalidation. Setters
 * and observed-object callbacks set bits and request a rebind. executeBindings then reads
 * presenter.listViewModel and its items, adapter, factory and item binding, and hands them to the
 * RecyclerView. Instances come from the inflate/bind factories, which end in a root-tag check
 * before construction.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;
import teldevik.com.tap.storelocator.presentor.StoreLocatorPresenter;
import teldevik.com.tap.storelocator.viewmodels.StoreLocatorListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class StoreLocatorView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the search container's id to slot 2 of the bindings array; slots 0 and 1 are filled
     * from the tagged root and RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_container_layout, 2);
    }
    // views
    private final FrameLayout mboundView0;
    public final android.widget.FrameLayout searchContainerLayout;
    private final android.support.v7.widget.RecyclerView mboundView1;
    /**
     * May be null; executeBindings then passes null items, adapter, factory and item binding to
     * setAdapter.
     */
    private StoreLocatorPresenter mContentStoreModel;
    // runtime
    private long mDirtyFlags = -1;

    public StoreLocatorView(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots: 0 items list, 1 presenter, 2 listViewModel, the
        // same ids that onFieldChange switches on.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that was used to locate this view, leaving only the root tag set below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.searchContainerLayout = (android.widget.FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set, yet it passes both the 0xf and the 0x8 tests in
                // executeBindings. The next pass therefore rebuilds the adapter and also reapplies
                // the layout manager and divider.
                mDirtyFlags = 0x8L;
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
                // 40 is the id this binding uses for the presenter; any other id leaves everything
                // untouched and reports false.
                case 40 :
                    setContentStoreModel((StoreLocatorPresenter) variable);
                    variableSet = true;
                    break;
                default:
                    variableSet = false;
                    }

        return variableSet;
    }

    public void setContentStoreModel(@Nullable StoreLocatorPresenter ContentStoreModel) {
        // Observes the new presenter in slot 1 in place of the old one, so its later changes reach
        // onChangeContentStoreModel.
        updateRegistration(1, ContentStoreModel);
        this.mContentStoreModel = ContentStoreModel;
        synchronized(this) {
            // Sets only 0x2: the adapter is rebound, but the layout manager and divider (0x8 only)
            // are not reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public StoreLocatorPresenter getContentStoreModel() {
        return mContentStoreModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContentStoreModelListViewModelItems((ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeContentStoreModel((StoreLocatorPresenter) object, fieldId);
            case 2 :
                return onChangeContentStoreModelListViewModel((StoreLocatorListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentStoreModelListViewModelItems(ObservableArrayList ContentStoreModelListViewModelItems, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the list dirty; notifications with any other field id are
            // ignored and return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContentStoreModel(StoreLocatorPresenter ContentStoreModel, int fieldId) {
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
    private boolean onChangeContentStoreModelListViewModel(StoreLocatorListViewModel ContentStoreModelListViewModel, int fieldId) {
        switch (fieldId) {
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
        // Takes and clears the bits under the lock, so changes arriving while binding runs set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreLocatorPresenter contentStoreModel = mContentStoreModel;
        BindingRecyclerViewAdapter<OutletViewModel> contentStoreModelListViewModelAdapter = null;
        ItemBinding contentStoreModelListViewModelItemView = null;
        ObservableArrayList contentStoreModelListViewModelItems = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory contentStoreModelListViewModelFactory = null;
        StoreLocatorListViewModel contentStoreModelListViewModel = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (contentStoreModel != null) {
                    // read ContentStoreModel.listViewModel
                    contentStoreModelListViewModel = contentStoreModel.listViewModel;
                }
                // Registered again on every pass, so a replaced listViewModel is observed in place
                // of the previous one; this happens even when the value is null.
                updateRegistration(2, contentStoreModelListViewModel);


                if (contentStoreModelListViewModel != null) {
                    // read ContentStoreModel.listViewModel.items
                    contentStoreModelListViewModelItems = contentStoreModelListViewModel.items;
                    // read ContentStoreModel.listViewModel.adapter
                    contentStoreModelListViewModelAdapter = contentStoreModelListViewModel.getAdapter();
                    // read ContentStoreModel.listViewModel.factory
                    contentStoreModelListViewModelFactory = contentStoreModelListViewModel.getFactory();
                    // read ContentStoreModel.listViewModel.itemView
                    contentStoreModelListViewModelItemView = contentStoreModelListViewModel.getItemView();
                }
                // Same for the items list; a change to it sets 0x1 and triggers another adapter
                // pass.
                updateRegistration(0, contentStoreModelListViewModelItems);
        }
        // Runs only after invalidateAll. It installs a linear layout manager and a divider whose
        // spacing comes from R.integer.recylerview_spacing, leaving the other four margin
        // arguments null.
        if ((dirtyFlags & 0x8L) != 0) {
                BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.linear());
                BindAdapterMethods.marginDivider(this.mboundView1, this.mboundView1.getResources().getInteger(R.integer.recylerview_spacing),
            (java.lang.Integer) null,
            (java.lang.Integer) null,
            (java.lang.Integer) null,
            (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // Example: setting a new presenter gives dirty 0x2, which passes the 0xf test. The
                // adapter is rebound with that presenter's items, while the layout-manager block
                // is skipped.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, contentStoreModelListViewModelItemView, contentStoreModelListViewModelItems, contentStoreModelListViewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, contentStoreModelListViewModelFactory);
        }
    }
    @NonNull
    public static StoreLocatorView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreLocatorView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and, when attachToRoot is true, adds it to root.
        return (StoreLocatorView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.content_store_locator, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StoreLocatorView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreLocatorView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.content_store_locator, null, false), bindingComponent);
    }
    @NonNull
    public static StoreLocatorView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreLocatorView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout lacks this tag and gets a RuntimeException rather than a
        // mis-cast binding.
        if (!"layout/content_store_locator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreLocatorView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ContentStoreModel.listViewModel.items
        flag 1 (0x2L): ContentStoreModel
        flag 2 (0x4L): ContentStoreModel.listViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
