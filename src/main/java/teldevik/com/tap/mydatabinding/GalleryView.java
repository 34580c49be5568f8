/*
 * Binds a layout with a RelativeLayout root and one RecyclerView to a GalleryPresenter, so that
 * the list shows the items of the presenter's listViewModel. Setting the presenter sets a bit in
 * mDirtyFlags and requests a rebind, and so does any change reported by the presenter, its
 * listViewModel or the items list. executeBindings then takes and clears those bits and re-reads
 * the chain presenter, listViewModel, items and itemView. It moves the change listeners onto the
 * current objects and resets the adapter. Instances come from the static inflate and bind
 * factories.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.gallery.presenter.GalleryPresenter;
import teldevik.com.tap.gallery.viewmodels.list.GalleryListViewModel;

public class GalleryView extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views here, so mapBindings gets null tables.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView boundView1;

    // variables
    private GalleryPresenter mGalleryModel;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public GalleryView(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 matches local slots 0 to 2, which onFieldChange handles.
        super(bindingComponent, root, 3);
        // Collects the two bound views into indices 0 and 1 of the returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.boundView0 = ((android.widget.RelativeLayout) bindings[0]);
        // Clears the tag each mapped view carried, now that the view is held in a field.
        this.boundView0.setTag(null);
        this.boundView1 = ((android.support.v7.widget.RecyclerView) bindings[1]);
        this.boundView1.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone makes every block in executeBindings run,
                // because the 0xf masks include it too.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // 75 is the id this binding accepts for the galleryModel variable. Any other id
            // returns false, so the caller knows the variable was not taken.
            case 75 :
                setGalleryModel((GalleryPresenter) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setGalleryModel(@Nullable GalleryPresenter GalleryModel) {
        // Moves slot 2's listener onto the new presenter before storing it, so later changes on it
        // reach onChangeGalleryModel. A null presenter still sets the dirty bit, and the next pass
        // then hands the adapter null items and a null item binding.
        updateRegistration(2, GalleryModel);
        this.mGalleryModel = GalleryModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 75 changed, then asks for a rebind;
        // executeBindings runs on that later pass, not inside this call.
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public GalleryPresenter getGalleryModel() {
        return mGalleryModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot it was registered under: 0 is the items list, 1 the
        // listViewModel and 2 the presenter. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((android.databinding.ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeListViewModel((GalleryListViewModel) object, fieldId);
            case 2 :
                return onChangeGalleryModel((GalleryPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(android.databinding.ObservableArrayList Items, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty. Any other property id returns false and
            // triggers nothing; the same holds in the two handlers below.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListViewModel(GalleryListViewModel ListViewModel, int fieldId) {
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
    private boolean onChangeGalleryModel(GalleryPresenter GalleryModel, int fieldId) {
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
        synchronized(this) {
            // Copies and zeroes the flags under the lock. Changes that arrive while bindings run
            // then set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList itemsGalleryModelListViewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemsGalleryModelListViewModelGetItemView = null;
        teldevik.com.tap.gallery.viewmodels.list.GalleryListViewModel galleryModelListViewModel = null;
        teldevik.com.tap.gallery.presenter.GalleryPresenter galleryModel = mGalleryModel;

        // Runs when any of the four bits is set. For example, if only the items list changed,
        // dirtyFlags is 0x1. 0x1 & 0xf is nonzero, so the chain is re-read and the adapter reset,
        // while 0x1 & 0x8 is zero, so the layout setup is skipped.
        if ((dirtyFlags & 0xfL) != 0) {



                if (galleryModel != null) {
                    // read galleryModel.listViewModel
                    galleryModelListViewModel = galleryModel.listViewModel;
                }
                // Points slot 1 at the listViewModel just read. When the presenter is null this is
                // null, and every value further down the chain stays null.
                updateRegistration(1, galleryModelListViewModel);


                if (galleryModelListViewModel != null) {
                    // read galleryModel.listViewModel.items
                    itemsGalleryModelListViewModelItems = galleryModelListViewModel.items;
                    // read galleryModel.listViewModel.getItemView()
                    itemsGalleryModelListViewModelGetItemView = galleryModelListViewModel.getItemView();
                }
                // Slot 0 follows the current items list, so additions or removals in it set bit
                // 0x1.
                updateRegistration(0, itemsGalleryModelListViewModelItems);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Applies a two-column grid layout manager and grid spacing taken from an integer
            // resource, only on full invalidation. The four trailing arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.boundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
            teldevik.com.tap.commons.util.BindAdapterMethods.marginDividerGrid(this.boundView1, this.boundView1.getResources().getInteger(R.integer.recylerview_spacing), (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Hands the item binding and items list to the RecyclerView's adapter. Both may be
            // null when the presenter or listViewModel is missing.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.boundView1, itemsGalleryModelListViewModelGetItemView, itemsGalleryModelListViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    @NonNull
    public static GalleryView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GalleryView>inflate(inflater, teldevik.com.tap.R.layout.content_gallery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GalleryView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root's tag is checked.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.content_gallery, null, false), bindingComponent);
    }
    @NonNull
    public static GalleryView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. Any other tag, or none, fails with a
        // RuntimeException that names the tag found.
        if (!"layout/content_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryView(bindingComponent, view);
    }
}
