/*
 * Binds the offers_fragment layout, a LinearLayout holding one RecyclerView, to an
 * OffersPresenter. Setting the presenter sets a bit in mDirtyFlags and asks for a rebind. So does
 * a change reported by the presenter, by its listViewModel or by that model's items list.
 * executeBindings then takes and clears those bits, re-reads presenter.listViewModel with its
 * itemView and items, re-registers the nested observables and hands them to the RecyclerView
 * adapter. The linear layout manager and spacing divider are applied only on a full invalidation.
 * The static inflate and bind methods build instances, and bind checks the root view's tag first.
 */
package teldevik.com.tap;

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

import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.OffersPresenter;
import teldevik.com.tap.orderonline.viewmodels.list.MenuOfferListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class OffersView extends ViewDataBinding  {

    /**
     * This layout has no included layouts and no id-mapped views, so both lookup tables passed to
     * mapBindings are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final RecyclerView offerContainerFragmentRv;
    /**
     * The root LinearLayout at binding index 0 is held only so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private OffersPresenter mOffersModel;

    // status bit flag to represent when a binding has been called
    private long mDirtyFlags = -1;

    /**
     * The 3 passed up is the number of observable slots, matching localFieldId 0 to 2 in
     * onFieldChange. mapBindings collects 2 views: the root at index 0 and the RecyclerView at
     * index 1.
     */
    public OffersView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerContainerFragmentRv = (RecyclerView) bindings[1];
        this.offerContainerFragmentRv.setTag(null);
        setRootTag(root);
        // This leaves only bit 0x8 set, so the first executeBindings also sets up the layout
        // manager and divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x8 alone marks a full rebind, and the 0xf masks in
            // executeBindings include it.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x8 full-rebind bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 130 is accepted. Any other id returns false and changes nothing.
        switch (variableId) {
            case 130 :
                setOffersModel((OffersPresenter) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOffersModel(@Nullable OffersPresenter OffersModel) {
        // Slot 0 now observes this presenter, so its change callbacks arrive at onFieldChange case
        // 0.
        updateRegistration(0, OffersModel);
        this.mOffersModel = OffersModel;
        synchronized(this) {
            // Bit 0x1 marks the presenter itself as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Nullable
    public OffersPresenter getOffersModel() {
        return mOffersModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the presenter, 1 the items
        // list, 2 the listViewModel. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeOffersModel((OffersPresenter) object, fieldId);
            case 1 :
                return onChangeOffersModelListViewModelItems((ObservableArrayList) object, fieldId);
            case 2 :
                return onChangeOffersModelListViewModel((MenuOfferListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOffersModel(OffersPresenter ClassObject, int fieldId) {
        // Only fieldId 0 is acted on. Notifications for other field ids return false and leave the
        // flags as they are, here and in the two handlers below.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOffersModelListViewModelItems(ObservableArrayList ClassObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 records that the items list reported a change.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOffersModelListViewModel(MenuOfferListViewModel ClassObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x4 records that the listViewModel reported a change.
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
        // The flags are copied and cleared under the same lock the setters and change handlers
        // use. A change arriving during this pass therefore sets fresh bits for the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OffersPresenter offersModel = mOffersModel;
        ItemBinding offersModelListViewModelItemView = null;
        ObservableArrayList offersModelListViewModelItems = null;
        MenuOfferListViewModel offersModelListViewModel = null;

        // Any of the four bits means re-reading the chain presenter → listViewModel → itemView and
        // items. A null link leaves every value after it null.
        if ((dirtyFlags & 0xfL) != 0) {


                if (offersModel != null) {
                    // read offersModel.listViewModel
                    offersModelListViewModel = offersModel.listViewModel;
                }
                // Re-registering slot 2 with the current listViewModel, or null, makes the slot
                // follow whichever model the presenter now holds. Slot 1 does the same for the
                // items list just below.
                updateRegistration(2, offersModelListViewModel);


                if (offersModelListViewModel != null) {
                    // read offersModel.listViewModel.itemView
                    offersModelListViewModelItemView = offersModelListViewModel.getItemView();
                    // read offersModel.listViewModel.items
                    offersModelListViewModelItems = offersModelListViewModel.items;
                }
                updateRegistration(1, offersModelListViewModelItems);
        }
        // Only the full-rebind bit 0x8 configures the layout manager and spacing. These run on the
        // first pass and after invalidateAll, but not on data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.offerContainerFragmentRv, LayoutManagers.linear());
            // Spacing comes from the recylerview_spacing integer resource, and the four remaining
            // margin arguments are passed as null.
            BindAdapterMethods.marginDivider(this.offerContainerFragmentRv, this.offerContainerFragmentRv.getResources().getInteger(R.integer.recylerview_spacing), (Integer)null, (Integer)null, (Integer)null, (Integer)null);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // This runs on every dirty pass. For example, if only the items list changes, the
            // flags are 0x2: 0x2 & 0xf is nonzero, so the adapter gets the fresh items, while 0x2
            // & 0x8 is zero, so the layout manager is left alone.
            BindingRecyclerViewAdapters.setAdapter(this.offerContainerFragmentRv, offersModelListViewModelItemView, offersModelListViewModelItems, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    @NonNull
    public static OffersView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OffersView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates offers_fragment, and the result is cast to this class.
        return (OffersView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.offers_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OffersView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OffersView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check there applies.
        return bind(inflater.inflate(R.layout.offers_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static OffersView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OffersView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/offers_fragment_0. Any other view is rejected with a
        // RuntimeException before construction.
        if (!"layout/offers_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OffersView(bindingComponent, view);
    }
}
