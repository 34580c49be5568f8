/*
 * Binds the pickup layout to a PickupPresenter: a button that shows the selected city name or a
 * fallback string and sends its clicks to the presenter, and a RecyclerView filled from the
 * presenter's list view model. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and reapplies only the views
 * that depend on them. Three observation slots are used: 0 for the list's items, 1 for the
 * presenter and 2 for its list view model. Slots 0 and 2 are re-registered each time the object
 * they watch is read again.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.PickupPresenter;
import teldevik.com.tap.orderonline.viewmodels.list.OutletListViewModel;

public class PickupView extends ViewDataBinding
        implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final CustomFontButton chooseLocation;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final RecyclerView locationList;
    private PickupPresenter mPickupModel;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Pending-work bits: 0x1 list items changed, 0x2 presenter replaced or fully changed, 0x4 list
     * view model changed, 0x8 and 0x10 presenter fields with ids 39 and 186, 0x20 full refresh. It
     * starts at -1, so every bit counts as pending until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PickupView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed to super is the number of observation slots used by updateRegistration. The
        // 3 passed to mapBindings is the number of mapped views, whose indices 0 to 2 fill the
        // fields below.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.chooseLocation = (CustomFontButton) bindings[1];
        this.chooseLocation.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.locationList = (RecyclerView) bindings[2];
        this.locationList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Runs last, after every view field is assigned, so the first executeBindings finds all
        // views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x20 alone is enough, because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a recorded change has not yet been applied by executeBindings.
            return false
                    || mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 158:
                setPickupModel((PickupPresenter) variable);
                break;
            // Any other id leaves the binding unchanged, and the false result tells the caller
            // this layout has no such variable.
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPickupModel(@Nullable PickupPresenter pickupModel) {
        // Moves slot 1's observer to the new presenter, so its property changes reach
        // onChangePickupModel through onFieldChange.
        updateRegistration(1, pickupModel);
        this.mPickupModel = pickupModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Nullable
    public PickupPresenter getPickupModel() {
        return mPickupModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true tells the
        // caller a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeListViewModelItems((ObservableArrayList<?>) object, fieldId);
            case 1:
                return onChangePickupModel((PickupPresenter) object, fieldId);
            case 2:
                return onChangeListViewModel((OutletListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListViewModelItems(ObservableArrayList<?> listViewModelItems, int fieldId) {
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

    private boolean onChangePickupModel(PickupPresenter pickupModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // The bits for field ids 39 and 186 are in mask 0x3a but not in 0x27, so these changes
            // refresh only the button text and never the list.
            case 39: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 186: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeListViewModel(OutletListViewModel listViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pickupModelIsCitySelectedChooseLocationAndroidStringChooseLocationPickupModelIsCitySelectedSelectedCityName = null;
        java.lang.String pickupModelIsCitySelectedSelectedCityName = null;
        ObservableArrayList listViewModelItems = null;
        teldevik.com.tap.orderonline.viewmodels.list.OutletListViewModel listViewModel = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding listViewModelItemView = null;
        boolean pickupModelIsCitySelected = false;
        teldevik.com.tap.orderonline.presentor.PickupPresenter pickupModel = mPickupModel;

        // 0x3f covers all six change bits. 0x3a (presenter, fields 39 and 186, full refresh)
        // drives the button text. 0x27 (items, presenter, list view model, full refresh) drives
        // the list.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x3aL) != 0) {

                if (pickupModel != null) {
                    // read pickupModel.isCitySelected
                    pickupModelIsCitySelected = pickupModel.isCitySelected();
                }
                // 0x80 marks a selected city, 0x40 an unselected one
                if ((dirtyFlags & 0x3aL) != 0) {
                    // Bits 0x80 and 0x40 exist only in the local copy and record which branch
                    // applies, so the city name below is read only when it will be shown. Example:
                    // after setPickupModel with a city selected, dirtyFlags is 0x2; 0x2 & 0x3a is
                    // nonzero, so 0x80 is set and the button shows the name.
                    if (pickupModelIsCitySelected) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x27L) != 0) {

                if (pickupModel != null) {
                    // read pickupModel.listViewModel
                    listViewModel = pickupModel.listViewModel;
                }
                // Re-registers slot 2 on the view model just read, which is null when there is no
                // presenter, so the observer leaves any earlier view model.
                updateRegistration(2, listViewModel);

                if (listViewModel != null) {
                    // read pickupModel.listViewModel.items
                    listViewModelItems = listViewModel.items;
                    // read pickupModel.listViewModel.itemView
                    listViewModelItemView = listViewModel.getItemView();
                }
                // Same for slot 0, so a change to the items list sets bit 0x1 and rebuilds the
                // adapter.
                updateRegistration(0, listViewModelItems);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (pickupModel != null) {
                // read pickupModel.selectedCityName
                pickupModelIsCitySelectedSelectedCityName = pickupModel.getSelectedCityName();
            }
        }
        if ((dirtyFlags & 0x3aL) != 0) {

                // read pickupModel.isCitySelected ? pickupModel.selectedCityName : @string/choose_location
            pickupModelIsCitySelectedChooseLocationAndroidStringChooseLocationPickupModelIsCitySelectedSelectedCityName = ((pickupModelIsCitySelected) ? (pickupModelIsCitySelectedSelectedCityName) : (this.chooseLocation.getResources().getString(R.string.choose_location)));
        }
        // Only on a full refresh: the click listener, linear layout manager and divider are
        // applied once, not on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.chooseLocation.setOnClickListener(mCallback);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.locationList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            BindAdapterMethods.setDivider(this.locationList, getDrawableFromResource(this.locationList, R.drawable.line_divider));
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            TextViewBindingAdapter.setText(this.chooseLocation, pickupModelIsCitySelectedChooseLocationAndroidStringChooseLocationPickupModelIsCitySelectedSelectedCityName);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // The item binding and the items are both null when the presenter or its list view
            // model is null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.locationList, listViewModelItemView, listViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pickupModel != null
        boolean pickupModelJavaLangObjectNull = false;
        // pickupModel
        teldevik.com.tap.orderonline.presentor.PickupPresenter pickupModel = mPickupModel;


        // mPickupModel is read once into a local, so a concurrent setPickupModel cannot clear it
        // between the check and the call. Clicks made while no presenter is set are dropped, and
        // sourceId is not checked.
        pickupModelJavaLangObjectNull = (pickupModel) != (null);
        if (pickupModelJavaLangObjectNull) {




            pickupModel.onChooseLocationClicked(callbackArg_0);
        }
    }

    @NonNull
    public static PickupView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickupView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil for pickup_layout; the cast holds only if that layout's
        // binding is this class.
        return (PickupView) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pickup_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PickupView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickupView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without attaching, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.pickup_layout, null, false), bindingComponent);
    }

    @NonNull
    public static PickupView bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickupView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of pickup_layout; any other view is rejected with a
        // RuntimeException instead of being mapped wrongly.
        if (!"layout/pickup_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickupView(bindingComponent, view);
    }
}
