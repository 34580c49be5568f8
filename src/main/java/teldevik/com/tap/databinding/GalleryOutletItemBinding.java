/*
 * Binds a gallery outlet card to a GalleryOutletViewModel and a click listener. The card shows a
 * thumbnail image, a name and a description. Setters record dirty bits and request a rebind.
 * executeBindings then reads name(), description() and the data's thumbnail URL from the model and
 * writes them into the three public views. A click on the card goes through mCallback1 to
 * _internalCallbackOnClick, which passes the clicked view and the current listener to the model.
 * The static inflate and bind methods create instances, and bind first checks that the view is
 * tagged for this layout.
 */
package teldevik.com.tap.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;

public class GalleryOutletItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final teldevik.com.tap.commons.BaseCardView mboundView0;
    // variables
    private teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel mGalleryOutletViewModel;
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;

    /**
     * Bit 0x1 is the model, 0x2 is the listener and 0x4 is the one-time click-listener setup. The
     * constructor's invalidateAll overwrites the -1 start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Callers can reach these view fields directly, but executeBindings overwrites their text and
     * image whenever the model bit or the setup bit is set.
     */
    public final teldevik.com.tap.commons.Views.CustomFontTextView description;
    public final teldevik.com.tap.commons.Views.CustomImageView image;
    public final teldevik.com.tap.commons.Views.CustomFontTextView name;

    public GalleryOutletItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, slot 0, holds the model registered in setGalleryOutletViewModel.
        super(bindingComponent, root, 1);
        // Four bound views are expected: 0 is the card root, 1 the image, 2 the name and 3 the
        // description.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.description = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.description.setTag(null);
        this.image = (teldevik.com.tap.commons.Views.CustomImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR keeps only 0x4. Since 0x4 & 0x5 = 4, the next pass
                // refills the texts and image and also attaches the click listener.
                mDirtyFlags = 0x4L;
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
        // 76 selects the model and 87 the listener; any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (76 == variableId) {
            setGalleryOutletViewModel((teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel) variable);
        }
        else if (87 == variableId) {
            setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGalleryOutletViewModel(@Nullable teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel GalleryOutletViewModel) {
        // Registering the model in slot 0 makes its change notifications reach onFieldChange
        // before the field is replaced and marked dirty.
        updateRegistration(0, GalleryOutletViewModel);
        this.mGalleryOutletViewModel = GalleryOutletViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel getGalleryOutletViewModel() {
        return mGalleryOutletViewModel;
    }

    public void setItemClickListener(@Nullable teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        // The listener is not observed and bit 0x2 triggers no view update; the click callback
        // picks up the new value at the next click.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGalleryOutletViewModel((teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGalleryOutletViewModel(teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel GalleryOutletViewModel, int fieldId) {
        // Only whole-object notifications, which use property id 0, mark the model dirty;
        // notifications for a single property id return false and cause no rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock lets changes made during this pass set new
        // bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String galleryOutletViewModelName = null;
        java.lang.String galleryOutletViewModelDescription = null;
        java.lang.String galleryOutletViewModelDataGalleryThumbnailImageUrl = null;
        teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel galleryOutletViewModel = mGalleryOutletViewModel;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        teldevik.com.tap.gallery.models.Gallery galleryOutletViewModelData = null;

        // 0x5 combines the model bit 0x1 with the setup bit 0x4. For example, a model change alone
        // gives 0x1 & 0x5 = 1, so the values are read again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model, the name, description and data stay null, and the texts and
                // image below receive null.
                if (galleryOutletViewModel != null) {
                    // read galleryOutletViewModel.name()
                    galleryOutletViewModelName = galleryOutletViewModel.name();
                    // read galleryOutletViewModel.data
                    galleryOutletViewModelData = galleryOutletViewModel.getData();
                    // read galleryOutletViewModel.description()
                    galleryOutletViewModelDescription = galleryOutletViewModel.description();
                }
                // The URL is taken from the model's data only when that data is present; otherwise
                // it stays null.
                if (galleryOutletViewModelData != null) {
                    // read galleryOutletViewModel.data.galleryThumbnailImageUrl
                    galleryOutletViewModelDataGalleryThumbnailImageUrl = galleryOutletViewModelData.getGalleryThumbnailImageUrl();
                }
        }
        // The same 0x5 test as above, so the texts and the image always update together from the
        // values read in that block.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, galleryOutletViewModelDescription);
            // No placeholder drawable is supplied here, unlike in the thumbnail binding.
            teldevik.com.tap.commons.util.BindAdapterMethods.setImageUrl(this.image, galleryOutletViewModelDataGalleryThumbnailImageUrl, (android.graphics.drawable.Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, galleryOutletViewModelName);
        }
        // Runs only when bit 0x4 is set, which happens after invalidateAll; the callback resolves
        // the current model and listener at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Callback Stub
    private final android.view.View.OnClickListener mCallback1;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // galleryOutletViewModel
        teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel galleryOutletViewModel = mGalleryOutletViewModel;
        // galleryOutletViewModel != null
        boolean galleryOutletViewModelJavaLangObjectNull = false;
        // itemClickListener
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;



        galleryOutletViewModelJavaLangObjectNull = (galleryOutletViewModel) != (null);
        if (galleryOutletViewModelJavaLangObjectNull) {




            galleryOutletViewModel.onClick(callbackArg_0, itemClickListener);
        }
    }
    @NonNull
    public static GalleryOutletItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryOutletItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GalleryOutletItemBinding>inflate(inflater, R.layout.gallery_outlet_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GalleryOutletItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryOutletItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and with attachToRoot false, then goes through bind so the
        // layout tag check still applies.
        return bind(inflater.inflate(R.layout.gallery_outlet_item, null, false), bindingComponent);
    }
    @NonNull
    public static GalleryOutletItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryOutletItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's tag, including one whose tag is null, makes bind throw a
        // RuntimeException.
        if (!"layout/gallery_outlet_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryOutletItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): galleryOutletViewModel
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
