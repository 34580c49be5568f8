/*
 * Binds the order tracking content, a RecyclerView plus an included error view, to an
 * OrderListPresenter. executeBindings reads the presenter's loading flag and its listViewModel's
 * items and item binding, and passes them to the RecyclerView adapter. The error view is shown
 * only when the presenter is not loading and the item list is empty. Three observable slots track
 * the items list (0), the presenter (1) and its listViewModel (2), so changes at any level set
 * dirty bits and trigger a rebind. The included error view is a child binding that is invalidated
 * with this one and executed at the end of each pass.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.mydatabinding.CustomErrorView;
import teldevik.com.tap.ordertracking.presenter.OrderListPresenter;
import teldevik.com.tap.ordertracking.viewmodels.list.OrderMetaDataListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ContentOrderTrackingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three views in total; error_layout is included inside root index 0 and its binding lands
        // at index 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"error_layout"}, new int[]{2}, new int[]{R.layout.error_layout});
        sViewsWithIds = null;
    }

    private final FrameLayout mboundView0;
    private final RecyclerView mboundView1;
    private final CustomErrorView mboundView01;

    /**
     * Observed through slot 1. Its listViewModel and items are observed through slots 2 and 0,
     * which are re-pointed during executeBindings.
     */
    private OrderListPresenter mOrderListModel;

    /**
     * Bits as set below: 0x1 items, 0x2 presenter, 0x4 listViewModel, 0x8 presenter field 92, 0x10
     * full invalidation. Bits 0x20 and 0x40 are only ever set on the local copy in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ContentOrderTrackingBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, matching slot indexes 0 to 2 used in updateRegistration.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (CustomErrorView) bindings[2];
        // Registers the included error view as a child binding of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so the included view also recomputes everything on the
        // next pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 140 goes to the presenter setter; any other id returns false and changes
            // nothing.
            case 140:
                setOrderListModel((OrderListPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrderListModel(OrderListPresenter OrderListModel) {
        // Only slot 1 moves here. Slots 2 and 0 follow the new presenter's listViewModel and items
        // once executeBindings runs with bit 0x2 set.
        updateRegistration(1, OrderListModel);
        this.mOrderListModel = OrderListModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    public OrderListPresenter getOrderListModel() {
        return mOrderListModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderListModelListViewModelItems((ObservableArrayList) object, fieldId);
            case 1:
                return onChangeOrderListModel((OrderListPresenter) object, fieldId);
            case 2:
                return onChangeOrderListModelListViewModel((OrderMetaDataListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Sets 0x1, which lies in masks 0x1f and 0x17, so both the adapter and the error visibility
     * are recomputed.
     */
    private boolean onChangeOrderListModelListViewModelItems(ObservableArrayList OrderListModelListViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOrderListModel(OrderListPresenter OrderListModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Sets 0x8, which is inside 0x1f but outside 0x17 and 0x12. The loading flag and error
            // view are re-evaluated without resetting the adapter or the scroll listener.
            case 92: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOrderListModelListViewModel(OrderMetaDataListViewModel OrderListModelListViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, as the setters and change callbacks write
        // them under the same lock.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList orderListModelListViewModelItems = null;
        boolean showErrorDependentOrderListModelLoading = false;
        teldevik.com.tap.ordertracking.presenter.OrderListPresenter orderListModel = mOrderListModel;
        teldevik.com.tap.ordertracking.viewmodels.list.OrderMetaDataListViewModel orderListModelListViewModel = null;
        boolean OrderListModelLoading = false;
        ItemBinding orderListModelListViewModelItemView = null;
        boolean orderListModelLoadingOrderListModelListViewModelItemsSizeInt0BooleanFalse = false;
        boolean orderListModelListViewModelItemsSizeInt0 = false;
        int orderListModelListViewModelItemsSize = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1fL) != 0) {

                if (orderListModel != null) {
                    // read OrderListModel.loading
                    OrderListModelLoading = orderListModel.isLoading();
                }
                // read !OrderListModel.loading
                showErrorDependentOrderListModelLoading = !OrderListModelLoading;
                // Chooses a derived bit: 0x40 when not loading, which requests the emptiness check
                // below, or 0x20 while loading. For example, loading=true sets 0x20, the 0x40
                // block is skipped and the error view is hidden.
                if ((dirtyFlags & 0x1fL) != 0) {
                    if (showErrorDependentOrderListModelLoading) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x17 leaves out 0x8, so a loading change alone does not re-read the list or reset
            // the adapter.
            if ((dirtyFlags & 0x17L) != 0) {


                if (orderListModel != null) {
                    // read OrderListModel.listViewModel
                    orderListModelListViewModel = orderListModel.listViewModel;
                }
                // Re-points slot 2 each time, so notifications follow whichever listViewModel is
                // current.
                updateRegistration(2, orderListModelListViewModel);


                if ((dirtyFlags & 0x17L) != 0) {
                    if (orderListModelListViewModel != null) {
                        // read OrderListModel.listViewModel.items
                        orderListModelListViewModelItems = orderListModelListViewModel.items;
                        // read OrderListModel.listViewModel.itemView
                        orderListModelListViewModelItemView = orderListModelListViewModel.getItemView();
                    }
                }
                updateRegistration(0, orderListModelListViewModelItems);

            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {


            // Reads the list again here because this block can run when no 0x17 bit is set, for
            // example when only 0x8 changed. The emptiness test still needs the items.
            if (orderListModel != null) {
                // read OrderListModel.listViewModel
                orderListModelListViewModel = orderListModel.listViewModel;
            }
            updateRegistration(2, orderListModelListViewModel);


            if ((dirtyFlags & 0x40L) != 0) {
                if (orderListModelListViewModel != null) {
                    // read OrderListModel.listViewModel.items
                    orderListModelListViewModelItems = orderListModelListViewModel.items;
                }
            }
            updateRegistration(0, orderListModelListViewModelItems);

            // read OrderListModel.listViewModel.items.size()
            orderListModelListViewModelItemsSize = 0;
            // A null list counts as size 0, so a missing list is treated as empty.
            if (orderListModelListViewModelItems != null) {
                orderListModelListViewModelItemsSize = orderListModelListViewModelItems.size();
            }


            // read OrderListModel.listViewModel.items.size() == 0
            orderListModelListViewModelItemsSizeInt0 = (orderListModelListViewModelItemsSize) == (0);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // The result is !loading && size == 0. For example, not loading with 3 items gives
            // false; not loading with 0 items shows the error.
            if (showErrorDependentOrderListModelLoading) {
                // read OrderListModel.listViewModel.items.size() == 0 ? true : false
                orderListModelLoadingOrderListModelListViewModelItemsSizeInt0BooleanFalse = orderListModelListViewModelItemsSizeInt0;
            } else {
                orderListModelLoadingOrderListModelListViewModelItemsSizeInt0BooleanFalse = false;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            mboundView01.setErrorIcon(getDrawableFromResource(getRoot(), R.drawable.noodles));
            // The error icon, message and title are constant, so they are set only on a full
            // invalidation.
            mboundView01.setErrorMessageModel(getRoot().getResources().getString(R.string.empty_orders_message));
            mboundView01.setErrorTitleModel(getRoot().getResources().getString(R.string.empty_orders_title));
            // Applies the spacing resource as a divider margin; the remaining margin arguments are
            // passed as null.
            BindAdapterMethods.marginDivider(this.mboundView1, this.mboundView1.getResources().getInteger(R.integer.recylerview_spacing), (Integer) null, (Integer) null, (Integer) null, (Integer) null);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // api target 1

            mboundView01.setShowError(orderListModelLoadingOrderListModelListViewModelItemsSizeInt0BooleanFalse);
        }
        // 0x12 reattaches the scroll listener only when the presenter object is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            BindAdapterMethods.setScrollListener(this.mboundView1, orderListModel);
        }
        // Rebinds the adapter when the presenter, listViewModel or items change, using the current
        // item binding and list. The null arguments leave the adapter, item ids and view holder
        // factory to the library.
        if ((dirtyFlags & 0x17L) != 0) {
            // api target 1

            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, orderListModelListViewModelItemView, orderListModelListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs the child last, so the values set on it above take effect in this same pass.
        executeBindingsOn(mboundView01);
    }

    public static ContentOrderTrackingBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ContentOrderTrackingBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ContentOrderTrackingBinding>inflate(inflater, R.layout.content_order_tracking, root, attachToRoot, bindingComponent);
    }
    public static ContentOrderTrackingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ContentOrderTrackingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.content_order_tracking, null, false), bindingComponent);
    }
    public static ContentOrderTrackingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContentOrderTrackingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws RuntimeException before any
        // casts are made.
        if (!"layout/content_order_tracking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentOrderTrackingBinding(bindingComponent, view);
    }
}
