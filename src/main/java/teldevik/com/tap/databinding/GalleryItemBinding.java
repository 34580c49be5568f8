/*
 * Binds one gallery item layout, a card holding a single custom image view, to a GalleryViewModel
 * and a click listener. Each setter stores its variable, sets a bit in mDirtyFlags and asks the
 * base class to rebind. executeBindings later takes and clears those bits and pushes the model's
 * image URL into the image view. A click on the card goes through mCallback1 to
 * _internalCallbackOnClick, which hands the clicked view and the current listener to the model.
 * Instances come from the static inflate and bind methods, which accept only a view tagged for
 * this layout.
 */
package teldevik.com.tap.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;

public class GalleryItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final teldevik.com.tap.commons.BaseCardView mboundView0;
    @NonNull
    private final teldevik.com.tap.commons.Views.CustomImageView mboundView1;
    // variables
    private teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel mGalleryItemModel;
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;

    /**
     * Pending-work bits: 0x1 means the model changed, 0x2 means the listener changed, and 0x4
     * means the card's click listener still has to be installed. The constructor's invalidateAll
     * replaces the -1 start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public GalleryItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed slots; slot 0, used for the model in
        // setGalleryItemModel, is the only one.
        super(bindingComponent, root, 1);
        // Expects two bound views, with index 0 the card root and index 1 the image; clearing
        // their tags afterwards removes the markers this lookup relied on.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (teldevik.com.tap.commons.Views.CustomImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR leaves only 0x4. The next pass then sees 0x4 & 0x5 =
                // 4, so it reloads the image and installs the click listener.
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
        // 74 selects the model and 87 the listener; any other id returns false to tell the caller
        // this layout has no such variable. A value of the wrong type throws ClassCastException at
        // the cast.
        if (74 == variableId) {
            setGalleryItemModel((teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel) variable);
        }
        else if (87 == variableId) {
            setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGalleryItemModel(@Nullable teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel GalleryItemModel) {
        // Registering the model in slot 0 routes its later change notifications to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, GalleryItemModel);
        this.mGalleryItemModel = GalleryItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        // requestRebind only schedules executeBindings, so several setter calls made before the
        // next pass are applied in that one pass.
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel getGalleryItemModel() {
        return mGalleryItemModel;
    }

    public void setItemClickListener(@Nullable teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        // The listener is not registered for observation, and bit 0x2 drives no view update; the
        // click callback reads this field only when a click happens.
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
                return onChangeGalleryItemModel((teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGalleryItemModel(teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel GalleryItemModel, int fieldId) {
        // Only property id 0, the id the data binding library uses for a change to the whole
        // object, marks the model dirty; any other id is ignored and returns false.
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
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDataBindingModelsGalleryImageImage = null;
        teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel galleryItemModel = mGalleryItemModel;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        teldevik.com.tap.gallery.models.GalleryImage androidDataBindingModelsGalleryImage = null;

        // 0x5 is the model bit 0x1 plus the setup bit 0x4, so the image URL is read on the first
        // pass and after every model change.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model or null data leaves the URL null, and that null is still passed to
                // setImageUrl below.
                if (galleryItemModel != null) {
                    // read galleryItemModel.data
                    androidDataBindingModelsGalleryImage = galleryItemModel.getData();
                }
                if (androidDataBindingModelsGalleryImage != null) {
                    // read galleryItemModel.data.image
                    androidDataBindingModelsGalleryImageImage = androidDataBindingModelsGalleryImage.getImage();
                }
        }
        // The card's listener is set only during setup, because the callback itself reads the
        // current model and listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.setImageUrl(this.mboundView1, androidDataBindingModelsGalleryImageImage, (android.graphics.drawable.Drawable) null);
        }
    }
    // Callback Stub
    private final android.view.View.OnClickListener mCallback1;
    /**
     * sourceId is ignored because mCallback1 is the only callback. If there is no model the click
     * does nothing, while a null listener is passed on to onClick unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // galleryItemModel
        teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel galleryItemModel = mGalleryItemModel;
        // galleryItemModel != null
        boolean galleryItemModelJavaLangObjectNull = false;
        // itemClickListener
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;



        galleryItemModelJavaLangObjectNull = (galleryItemModel) != (null);
        if (galleryItemModelJavaLangObjectNull) {




            galleryItemModel.onClick(callbackArg_0, itemClickListener);
        }
    }
    @NonNull
    public static GalleryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GalleryItemBinding>inflate(inflater, R.layout.gallery_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GalleryItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.gallery_item, null, false), bindingComponent);
    }
    @NonNull
    public static GalleryItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag, including one whose tag is null, is rejected with a
        // RuntimeException before any binding is built.
        if (!"layout/gallery_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): galleryItemModel
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
