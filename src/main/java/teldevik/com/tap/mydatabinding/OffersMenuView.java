/*
 * Binds the offers menu layout to an OffersPresenter. The presenter's listViewModel supplies an
 * ItemBinding and an ObservableArrayList, and both feed the RecyclerView adapter. An included
 * notification layout is held as a child binding. Setting the presenter or receiving a change
 * event only ORs a bit into mDirtyFlags and asks for a rebind; executeBindings later snapshots and
 * clears those bits under the lock and reapplies only the groups the bits select. Bit 0x1 is the
 * presenter, 0x2 its item list, 0x4 its list view model, 0x8 the included binding and 0x10 a full
 * invalidation.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomNestedScrollView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.OffersPresenter;
import teldevik.com.tap.orderonline.viewmodels.list.MenuOfferListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class OffersMenuView extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final MenuNotificationView loyaltyNotification;
    public final RecyclerView offersRv;
    private OffersPresenter mOffersModel;
    /**
     * Bits waiting for the next executeBindings pass; every read and write of this field is done
     * inside synchronized(this).
     */
    private long mDirtyFlags;
    private final CustomNestedScrollView mboundView0;
    private final LinearLayout mboundView1;

    static {
        // Four binding slots: the root scroll view in 0, the LinearLayout in 1, the RecyclerView
        // in 2 and the included layout's binding in 3, which sits inside the view in slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"loyaly_notificatoin_menu"}, new int[] {3}, new int[] {R.layout.loyaly_notificatoin_menu});
        // No view is looked up by plain view id; all four slots come from binding tags and the
        // include.
        sViewsWithIds = null;
    }

    public OffersMenuView(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable local field ids, 0 to 3, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 4);
        // All bits are set until invalidateAll below narrows them to 0x10, so the binding counts
        // as pending from construction.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loyaltyNotification = (MenuNotificationView)bindings[3];
        // Makes the include a child of this binding, so its rebinds are driven from here through
        // executeBindingsOn.
        setContainedBinding(this.loyaltyNotification);
        this.mboundView0 = (CustomNestedScrollView)bindings[0];
        // The binding tag is cleared once the view has been captured, which leaves the view's tag
        // free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.offersRv = (RecyclerView)bindings[2];
        this.offersRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: a full invalidation replaces any pending bits with 0x10,
            // and because 0x10 is inside mask 23 the adapter block reruns as well.
            this.mDirtyFlags = 0x10;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        this.loyaltyNotification.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here, because executeBindings always
        // ends by running it.
        if (this.loyaltyNotification.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch(variableId) {
            // 130 is the binding variable id for the presenter; any other id returns false and
            // changes nothing.
            case 130:
                setOffersModel((OffersPresenter)variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setOffersModel(OffersPresenter OffersModel) {
        // Moves the observer for local field 0 from the old presenter to the new one, so
        // onFieldChange case 0 fires only for the current presenter.
        updateRegistration(0, OffersModel);
        this.mOffersModel = OffersModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    public OffersPresenter getOffersModel() {
        return this.mOffersModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 the presenter, 1 the item list, 2
     * the list view model, 3 the include. Returning true tells the base class to schedule a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeOffersModel((OffersPresenter)object, fieldId);
            case 1:
                return onChangeOffersModelListViewModelItems((ObservableArrayList)object, fieldId);
            case 2:
                return onChangeOffersModelListViewModel((MenuOfferListViewModel)object, fieldId);
            case 3:
                return onChangeLoyaltyNotification((MenuNotificationView)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOffersModel(OffersPresenter OffersModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is an all-properties change; any other property id on the presenter is
            // ignored and schedules no rebind.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 0x1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeOffersModelListViewModelItems(ObservableArrayList OffersModelListViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 0x2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeOffersModelListViewModel(MenuOfferListViewModel OffersModelListViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 0x4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 0x8 is tested neither by mask 23 nor by 0x10, so it only marks the binding as pending;
     * the include is rebound through executeBindingsOn on every pass anyway.
     */
    private boolean onChangeLoyaltyNotification(MenuNotificationView LoyaltyNotification, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 0x8;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OffersPresenter offersModel = this.mOffersModel;
        ItemBinding offersModelListViewModelItemView = null;
        ObservableArrayList offersModelListViewModelItems = null;
        MenuOfferListViewModel offersModelListViewModel = null;
        // 23 is 0x10|0x4|0x2|0x1, so a full invalidation, a new presenter, a replaced list view
        // model or a list change each re-read the chain. Example: a list change sets 0x2, and 0x2
        // & 23 = 2, so this block runs while the 0x10 block below does not.
        if ((23 & dirtyFlags) != 0) {
            if (offersModel != null) {
                offersModelListViewModel = offersModel.listViewModel;
            }
            // Registration runs even with null, which drops the observer on an earlier list view
            // model when the presenter currently has none.
            updateRegistration(2, offersModelListViewModel);
            if (offersModelListViewModel != null) {
                offersModelListViewModelItemView = offersModelListViewModel.getItemView();
                offersModelListViewModelItems = offersModelListViewModel.items;
            }
            // The item list is registered in slot 1 the same way. When any link in the chain is
            // null, both adapter arguments stay null.
            updateRegistration(1, offersModelListViewModelItems);
        }
        // 0x10 is only set on a full rebind, so the static list setup runs once per invalidation
        if ((16 & dirtyFlags) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.offersRv, LayoutManagers.linear());
            BindAdapterMethods.marginDivider(this.offersRv, this.offersRv.getResources().getInteger(R.integer.recylerview_spacing), (Integer) null, (Integer) null, (Integer) null, (Integer) null);
        }
        if ((23 & dirtyFlags) != 0) {
            // The item binding and the list are passed even when null, and the null adapter
            // argument leaves the choice of adapter to BindingRecyclerViewAdapters.
            BindingRecyclerViewAdapters.setAdapter(this.offersRv, offersModelListViewModelItemView, offersModelListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs the include's pending bindings last on every pass, whatever bits were set.
        executeBindingsOn(this.loyaltyNotification);
    }

    public static OffersMenuView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OffersMenuView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates offers_menu_fragment through DataBindingUtil; the cast expects the binding it
        // returns to be this class.
        return (OffersMenuView)DataBindingUtil.inflate(inflater, R.layout.offers_menu_fragment, root, attachToRoot, bindingComponent);
    }

    public static OffersMenuView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OffersMenuView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.offers_menu_fragment, null, false), bindingComponent);
    }

    public static OffersMenuView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OffersMenuView bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged as the root of offers_menu_fragment is rejected with a
        // RuntimeException.
        if ("layout/offers_menu_fragment_0".equals(view.getTag())) {
            return new OffersMenuView(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
