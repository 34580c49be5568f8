/*
 * Binds a gallery presenter to a RecyclerView, feeding the collection adapter library with the
 * item binding and observable list from the presenter's list view model. Slots here are numbered
 * from the list outward: 0 for the items list, 1 for the list view model, 2 for the presenter,
 * with flags 0x1, 0x2 and 0x4 in the same order. Each observed change sets its bit and requests a
 * rebind. executeBindings then reads the chain again, registers slots 1 and 0 on the current
 * objects and resets the adapter. The linear layout manager and a spacing divider taken from an
 * integer resource are applied only for the 0x8 bit from invalidateAll.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.gallery.presenter.GalleryOutletPresenter;
import teldevik.com.tap.gallery.viewmodels.list.GalleryOutletListViewModel;

public class GalleryOutletView extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.support.v7.widget.RecyclerView galleryRecycler;
    // variables
    @Nullable
    private teldevik.com.tap.gallery.presenter.GalleryOutletPresenter mGalleryModel;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GalleryOutletView(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observation slots: 0 for the items list, 1 for the list view model, 2 for the
        // presenter.
        super(bindingComponent, root, 3);
        // With no id map, the two entries are the root and the RecyclerView, found by binding
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that let mapBindings find this view.
        this.rootLayout.setTag(null);
        this.galleryRecycler = (android.support.v7.widget.RecyclerView) bindings[1];
        this.galleryRecycler.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns it.
        setRootTag(root);
        // Leaves only 0x8 set; it lies within 0xf, so the first pass runs both the setup and the
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 from invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 75 is accepted; other ids return false. A value of the wrong type makes
        // the cast throw ClassCastException.
        if (75 == variableId) {
            setGalleryModel((teldevik.com.tap.gallery.presenter.GalleryOutletPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGalleryModel(@Nullable teldevik.com.tap.gallery.presenter.GalleryOutletPresenter GalleryModel) {
        // Here the presenter uses slot 2 and flag 0x4, not slot 0. Changing one number without the
        // other, or without onFieldChange, would send its changes to the wrong handler.
        updateRegistration(2, GalleryModel);
        this.mGalleryModel = GalleryModel;
        synchronized(this) {
            // 0x4 lies inside 0xf, so the chain is read again and the adapter reset.
            mDirtyFlags |= 0x4L;
        }
        // Reports the change of variable 75 to listeners of this binding itself.
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public teldevik.com.tap.gallery.presenter.GalleryOutletPresenter getGalleryModel() {
        return mGalleryModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result makes the binding
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((android.databinding.ObservableArrayList) object, fieldId);
            case 1 :
                return onListViewModelChanged((teldevik.com.tap.gallery.viewmodels.list.GalleryOutletListViewModel) object, fieldId);
            case 2 :
                return onGalleryModelChanged((teldevik.com.tap.gallery.presenter.GalleryOutletPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(ObservableArrayList Items, int fieldId) {
        switch (fieldId) {
            // For example, a list change with field id 0 sets 0x1. 0x1 & 0xf is nonzero, so the
            // adapter is reset, while 0x1 & 0x8 is zero, so the spacing is not applied again.
            // Other field ids return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onListViewModelChanged(GalleryOutletListViewModel ListViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the list view model; other ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGalleryModelChanged(GalleryOutletPresenter GalleryModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the presenter; other ids are ignored.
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
        // Takes and clears the flags under the setters' lock, so changes during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList galleryModelListViewModelItems = null;
        teldevik.com.tap.gallery.viewmodels.list.GalleryOutletListViewModel galleryModelListViewModel = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding galleryModelListViewModelItemView = null;
        teldevik.com.tap.gallery.presenter.GalleryOutletPresenter galleryModel = mGalleryModel;

        // Any of the four bits triggers a full read of presenter, list view model, items and item
        // binding.
        if ((dirtyFlags & 0xfL) != 0) {



                if (galleryModel != null) {
                    // read GalleryModel.listViewModel
                    galleryModelListViewModel = galleryModel.listViewModel;
                }
                // Moves the slot-1 listener to the current list view model; a null presenter or
                // field removes it.
                updateRegistration(1, galleryModelListViewModel);


                if (galleryModelListViewModel != null) {
                    // read GalleryModel.listViewModel.items
                    galleryModelListViewModelItems = galleryModelListViewModel.items;
                    // read GalleryModel.listViewModel.itemView
                    galleryModelListViewModelItemView = galleryModelListViewModel.getItemView();
                }
                // Registers slot 0 on the current items list, so its changes set 0x1; null drops
                // the listener.
                updateRegistration(0, galleryModelListViewModelItems);
        }
        // Runs only for the 0x8 bit set by invalidateAll, never on a model change.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.galleryRecycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            // Reads the recylerview_spacing integer at bind time and passes it as the margin, with
            // the four trailing arguments null.
            teldevik.com.tap.commons.util.BindAdapterMethods.marginDivider(this.galleryRecycler, this.galleryRecycler.getResources().getInteger(R.integer.recylerview_spacing), null, null, null, null);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Passes the item binding and the list, each null if a link in the chain is missing.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.galleryRecycler, galleryModelListViewModelItemView, galleryModelListViewModelItems, null, null, null);
        }
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.GalleryOutletView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.GalleryOutletView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates content_outlet_gallery and returns its binding, which is cast
        // to this type.
        return (teldevik.com.tap.mydatabinding.GalleryOutletView)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.content_outlet_gallery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.GalleryOutletView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.GalleryOutletView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the new root and binds it.
        return bind(inflater.inflate(R.layout.content_outlet_gallery, null, false), bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.GalleryOutletView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.GalleryOutletView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's marker string, or is missing, throws instead
        // of being bound.
        if (!"layout/content_outlet_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new teldevik.com.tap.mydatabinding.GalleryOutletView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): galleryModel.listViewModel.items
        flag 1 (0x2L): galleryModel.listViewModel
        flag 2 (0x4L): galleryModel
        flag 3 (0x8L): null
    flag mapping end*/
}
