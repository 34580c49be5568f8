/*
 * Binds the variant layout's container and RecyclerView to a VariantPresenter, filling the list
 * from the presenter's listViewModel. Three observed objects are tracked: the items list (slot 0,
 * bit 0x1), the presenter (slot 1, bit 0x2) and its list view model (slot 2, bit 0x4), while bit
 * 0x8 is a full invalidation. Any of those bits reattaches the adapter with the current item
 * binding and items, whereas the layout manager and divider are applied only on full invalidation.
 * The static inflate and bind factories build instances and require the variant_fragment layout
 * tag.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.util.BindAdapterMethods;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class VariantView extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    private final android.widget.LinearLayout container;
    private final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private teldevik.com.tap.orderonline.presentor.VariantPresenter mVariantModel;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 3 passed to the base class is the number of observer slots used by updateRegistration: 0
     * for the items, 1 for the presenter and 2 for its list view model. mapBindings finds 2 bound
     * views: the container at index 0 and the RecyclerView at index 1.
     */
    public VariantView(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Leaves only bit 0x8, which matches both the 0x8 and 0xf masks, so the next pass sets the
     * layout manager, the divider and the adapter.
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 233 is accepted, and its value must be a VariantPresenter or the cast
     * throws; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 233 :
                setVariantModel((teldevik.com.tap.orderonline.presentor.VariantPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
            }
            return variableSet;
        }

        /**
         * Registers the presenter in slot 1 so its whole-object changes arrive through
         * onFieldChange. It then sets bit 0x2 so the next pass rereads listViewModel and rebinds
         * the adapter.
         */
        public void setVariantModel(teldevik.com.tap.orderonline.presentor.VariantPresenter variantModel) {
            updateRegistration(1, variantModel);
            this.mVariantModel = variantModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(233);
            super.requestRebind();
        }
        public teldevik.com.tap.orderonline.presentor.VariantPresenter getVariantModel() {
            return mVariantModel;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Dispatches by registration slot. The slot numbers must match those passed to
            // updateRegistration in setVariantModel and executeBindings.
            switch (localFieldId) {
        case 0 :
            return onChangeListViewModelItems((android.databinding.ObservableArrayList) object, fieldId);
        case 1 :
            return onChangeVariantModel((teldevik.com.tap.orderonline.presentor.VariantPresenter) object, fieldId);
        case 2 :
            return onChangeVariantModelListViewModel((teldevik.com.tap.orderonline.viewmodels.list.ProductSkuListViewModel) object, fieldId);
            }
            return false;
        }
        /**
         * Here and in the two handlers below, only a whole-object notification (BR._all) marks
         * anything. Other field ids on these objects return false and request no rebind.
         */
        private boolean onChangeListViewModelItems(android.databinding.ObservableArrayList listViewModelItems, int fieldId) {
            switch (fieldId) {
        case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

        private boolean onChangeVariantModel(teldevik.com.tap.orderonline.presentor.VariantPresenter VariantModel, int fieldId) {
            switch (fieldId) {
        case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

        private boolean onChangeVariantModelListViewModel(teldevik.com.tap.orderonline.viewmodels.list.ProductSkuListViewModel VariantModelListViewModel, int fieldId) {
            switch (fieldId) {
        case BR._all: {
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
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }

            ItemBinding listViewModelItemView = null;
            teldevik.com.tap.orderonline.viewmodels.list.ProductSkuListViewModel VariantModelListViewModel = null;
            android.databinding.ObservableArrayList listViewModelItems = null;
            teldevik.com.tap.orderonline.presentor.VariantPresenter VariantModel = mVariantModel;


            // Any of the four bits rereads the chain from presenter to listViewModel to items,
            // moving each registration to the object now found. Changes to a replaced list or list
            // view model therefore stop marking this binding. A null at any step registers null in
            // that slot, which drops its observer, and leaves the items and item binding null.
            if ((dirtyFlags & 0xfL) != 0) {

                        if (VariantModel != null) {
                            // read variantModel.listViewModel
                            VariantModelListViewModel = VariantModel.listViewModel;
                        }
                        updateRegistration(2, VariantModelListViewModel);


                        if (VariantModelListViewModel != null) {
                            // read variantModel.listViewModel.items
                            listViewModelItems = VariantModelListViewModel.items;
                            // read variantModel.listViewModel.getItemView()
                            listViewModelItemView = VariantModelListViewModel.getItemView();
                        }
                        updateRegistration(0, listViewModelItems);
            }
            // Runs only on full invalidation, from the constructor's invalidateAll or a later
            // call, not on every data change.
            if ((dirtyFlags & 0x8L) != 0) {

                BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
                // The divider drawable is looked up through recyclerView's resources.
                BindAdapterMethods.setDivider(this.recyclerView, getDrawableFromResource(this.recyclerView, R.drawable.line_divider));
            }
            if ((dirtyFlags & 0xfL) != 0) {

                // Null is passed for the existing adapter, the item ids and the view holder
                // factory, so BindingRecyclerViewAdapters chooses them. This runs whenever any
                // observed object changed, so replacing the items list or the presenter reattaches
                // the adapter with the new list.
                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, listViewModelItemView, listViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
            }
        }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static VariantView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates R.layout.variant_fragment and creates its binding; the cast assumes
     * it is a VariantView.
     */
    public static VariantView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VariantView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.variant_fragment, root, attachToRoot, bindingComponent);
    }
    public static VariantView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, then binds the root through the tag check below.
     */
    public static VariantView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.variant_fragment, null, false), bindingComponent);
    }

    public static VariantView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any view whose tag is not exactly this string, including a null tag, throws RuntimeException
     * naming the tag found.
     */
    public static VariantView bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/variant_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VariantView(bindingComponent, view);
    }
}
