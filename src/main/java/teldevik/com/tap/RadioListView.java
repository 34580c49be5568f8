/*
 * Binds a RecyclerView in the radio_view_list layout to the items and item binding of a
 * HeaderListViewItem. It also runs the binding of the layout held in the cartLayout view stub,
 * once that binding exists. It uses the same dirty-flag scheme: the setter and change callbacks
 * set bits in mDirtyFlags, and executeBindings consumes them. Slot 0 observes the model and slot 1
 * observes its items list.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class RadioListView extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The view stub is found by its id and placed at index 2 of the mapped views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cartLayout, 2);
    }

    @NonNull
    public final ViewStubProxy cartLayout;
    public final RecyclerView radioListContainerRv;
    @NonNull
    private final RelativeLayout rootLayout;
    private HeaderListViewItem mRadioListModel;
    /**
     * Pending-work bits: 0x1 model replaced or changed, 0x2 items list changed, 0x4 full refresh.
     * It stays -1 until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RadioListView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 2 observation slots, while mapBindings maps 3 views: the root at index 0, the
        // list at 1 and the stub at 2.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cartLayout = new ViewStubProxy((ViewStub) bindings[2]);
        // Links the proxy to this binding, so the layout inflated from the stub can get a binding
        // tied to this one.
        this.cartLayout.setContainingBinding(this);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioListContainerRv = (RecyclerView) bindings[1];
        this.radioListContainerRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 alone is enough, because the mask 0x7 used in executeBindings includes
            // it.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        switch (variableId) {
            case 171:
                setRadioListModel((HeaderListViewItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRadioListModel(@Nullable HeaderListViewItem radioListModel) {
        // Slot 0 now observes the new model; the old one stops reaching onChangeRadioListModel.
        updateRegistration(0, radioListModel);
        this.mRadioListModel = radioListModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Nullable
    public HeaderListViewItem getRadioListModel() {
        return mRadioListModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRadioListModel((HeaderListViewItem) object, fieldId);
            case 1:
                return onChangeRadioListModelItems((ObservableArrayList<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRadioListModel(HeaderListViewItem radioListModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRadioListModelItems(ObservableArrayList<?> radioListModelItems, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding radioListModelItemsItemView = null;
        teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem radioListModel = mRadioListModel;
        ObservableArrayList radioListModelItems = null;

        // Both list inputs are read again for any change. Example: an items change sets 0x2; 0x2 &
        // 0x7 is nonzero, so the adapter is rebuilt, while 0x2 & 0x4 is zero, so the divider and
        // layout manager are left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            if (radioListModel != null) {
                // read radioListModel.itemView
                radioListModelItemsItemView = radioListModel.getItemView();
                // read radioListModel.items
                radioListModelItems = radioListModel.items;
            }
            // Moves slot 1 onto the current items list, or drops it when the model is null.
            updateRegistration(1, radioListModelItems);
        }
        // Divider and linear layout manager are set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            BindAdapterMethods.setDivider(this.radioListContainerRv, getDrawableFromResource(radioListContainerRv, R.drawable.line_divider));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.radioListContainerRv, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.radioListContainerRv, radioListModelItemsItemView, radioListModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Keeps the stub's layout in step within the same pass; this is skipped while the stub has
        // no binding.
        if (cartLayout.getBinding() != null) {
            executeBindingsOn(cartLayout.getBinding());
        }
    }

    @NonNull
    public static RadioListView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadioListView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RadioListView) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.radio_view_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RadioListView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadioListView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.radio_view_list, null, false), bindingComponent);
    }

    @NonNull
    public static RadioListView bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadioListView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of radio_view_list; any other view is rejected with a
        // RuntimeException.
        if (!"layout/radio_view_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RadioListView(bindingComponent, view);
    }
}
