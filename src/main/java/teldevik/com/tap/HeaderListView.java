/*
 * Binds the header_list_view layout to a HeaderViewItem: two titles come from its data, and a
 * RecyclerView shows the items of its nested listViewModel. Setters and change callbacks set bits
 * in mDirtyFlags, and executeBindings takes and clears them. Each time it reads the nested
 * listViewModel and its items list, it registers them again, so a change anywhere along that chain
 * also triggers a rebind. Setup that depends on no variable, the divider and the layout manager,
 * happens only on a full invalidate.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem;
import teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem;
import teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem;
import teldevik.com.tap.commons.Views.viewmodels.list.RadioListViewItem;
import teldevik.com.tap.commons.util.BindAdapterMethods;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class HeaderListView extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; only header is found by id, at slot 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
    }

    public final LinearLayout header;
    private final RelativeLayout mContainer;
    private final CustomFontTextView mTitle1;
    private final CustomFontTextView mTitle2;
    private final RecyclerView mList;
    private HeaderViewItem mHeaderItem;
    private HeaderListViewItem mRadioListModel;
    // flag mapping
    // 0x1  radioListModel
    // 0x2  headerItem.listViewModel.items
    // 0x4  headerItem.listViewModel
    // 0x8  headerItem
    // 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public HeaderListView(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, matching onFieldChange: 0 the radio-list model, 1 the items list,
        // 2 the list view model, 3 the header item.
        super(bindingComponent, root, 4);
        // Slots 0 to 3 are the root, the two titles and the list, found by their binding tags;
        // slot 4 is header, found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.header = (LinearLayout) bindings[4];
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTitle1 = (CustomFontTextView) bindings[1];
        this.mTitle1.setTag(null);
        this.mTitle2 = (CustomFontTextView) bindings[2];
        this.mTitle2.setTag(null);
        this.mList = (RecyclerView) bindings[3];
        this.mList.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass set the divider and the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting just 0x10 is enough because every mask tested in executeBindings contains
            // 0x10.
            mDirtyFlags = 0x10L;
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
        // Only ids 82 and 171 are accepted; any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 82:
                setHeaderItem((HeaderViewItem) variable);
                break;
            case 171:
                setRadioListModel((HeaderListViewItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRadioListModel(HeaderListViewItem RadioListModel) {
        this.mRadioListModel = RadioListModel;
    }

    public HeaderListViewItem getRadioListModel() {
        return mRadioListModel;
    }

    public void setHeaderItem(HeaderViewItem HeaderItem) {
        // Observes the header item in slot 3; its bit 0x8 lies in both masks 0x1e and 0x18, so a
        // new item refreshes the titles and the list.
        updateRegistration(3, HeaderItem);
        this.mHeaderItem = HeaderItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public HeaderViewItem getHeaderItem() {
        return mHeaderItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number says which object in the chain changed; each handler ORs in that
        // object's own bit.
        switch (localFieldId) {
            case 0:
                return onChangeRadioListModel((HeaderListViewItem) object, fieldId);
            case 1:
                return onChangeHeaderItemListViewModelItems((ObservableArrayList) object, fieldId);
            case 2:
                return onChangeHeaderItemListViewModel((RadioListViewItem) object, fieldId);
            case 3:
                return onChangeHeaderItem((HeaderViewItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRadioListModel(HeaderListViewItem RadioListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderItemListViewModelItems(ObservableArrayList headerItemListViewModelItems, int fieldId) {
        // The observed items list reports with fieldId 0; bit 0x2 lies only in 0x1e, so the
        // adapter is rebound while the titles are left alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderItemListViewModel(RadioListViewItem headerItemListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderItem(HeaderViewItem HeaderItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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
        OnItemBind<RadioViewItem> headerItemListViewModelMyItems = null;
        java.lang.String headerItemDataTitle2 = null;
        teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem.HeaderModel headerItemData = null;
        ObservableArrayList headerItemListViewModelItems = null;
        java.lang.String headerItemDataTitle1 = null;
        teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem headerItem = mHeaderItem;
        teldevik.com.tap.commons.Views.viewmodels.list.RadioListViewItem headerItemListViewModel = null;

        // Entered for a change to the header item, its list view model or the items list (0x8,
        // 0x4, 0x2), or for a full invalidate.
        if ((dirtyFlags & 0x1eL) != 0) {

            if (headerItem != null) {
                // read headerItem.listViewModel
                headerItemListViewModel = headerItem.listViewModel;
            }
            // Registered again on every pass so slot 2 follows the list view model the header
            // holds now, not one it held earlier.
            updateRegistration(2, headerItemListViewModel);


            if (headerItemListViewModel != null) {
                // read headerItemListViewModel.items
                headerItemListViewModelItems = headerItemListViewModel.items;
                // read headerItemListViewModel.myItems
                headerItemListViewModelMyItems = headerItemListViewModel.getMyItems();
            }
            // Likewise slot 1 follows the current items list, so changes to that list arrive
            // through onChangeHeaderItemListViewModelItems.
            updateRegistration(1, headerItemListViewModelItems);


            // Titles depend only on the header item; example: dirtyFlags 0x2 gives 0x2 & 0x18 = 0,
            // so a list-only change skips reading them.
            if ((dirtyFlags & 0x18L) != 0) {

                if (headerItem != null) {
                    // read headerItem.getData()
                    headerItemData = headerItem.getData();
                }


                // A null header item or null data leaves both titles null, and they are still
                // passed to setText below.
                if (headerItemData != null) {
                    // read headerItem.getData().title2
                    headerItemDataTitle2 = headerItemData.title2;
                    // read headerItem.getData().title1
                    headerItemDataTitle1 = headerItemData.title1;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.mTitle1, headerItemDataTitle1);
            TextViewBindingAdapter.setText(this.mTitle2, headerItemDataTitle2);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Divider and linear layout manager depend on no variable, so they are set only on a
            // full invalidate.
            BindAdapterMethods.setDivider(this.mList, getDrawableFromResource(this.mList, R.drawable.line_divider));
            BindingRecyclerViewAdapters.setLayoutManager(this.mList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Passes the item binder from getMyItems and the current items list; the three null
            // arguments leave the adapter, item ids and view-holder factory to the library.
            BindingRecyclerViewAdapters.setAdapter(this.mList, BindingCollectionAdapters.toItemBinding(headerItemListViewModelMyItems), headerItemListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    public static HeaderListView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderListView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HeaderListView>inflate(inflater, R.layout.header_list_view, root, attachToRoot, bindingComponent);
    }

    public static HeaderListView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderListView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.header_list_view, null, false), bindingComponent);
    }

    public static HeaderListView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Refuses a view whose root tag does not name header_list_view, because the constructor's slot
     * casts assume that layout.
     */
    public static HeaderListView bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/header_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderListView(bindingComponent, view);
    }
}
