package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;

/**
 * Binds a BannerImageViewModel and an item click listener to the banner layout. Clicks on cards go
 * to the model through the callback with source id 1.
 */
public class BannerImageView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final teldevik.com.tap.commons.BaseCardView cards;
    private final com.dd.ShadowLayout mboundView0;
    private final teldevik.com.tap.commons.Views.CustomImageView mboundView2;
    // variables
    private teldevik.com.tap.home.viewmodels.item.BannerImageViewModel mBannerImageModel;
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    // listeners
    private final android.view.View.OnClickListener mCallback58;

    public BannerImageView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, is reserved for the banner model in setBannerImageModel.
        super(bindingComponent, root, 1);
        // Three views are tagged in the layout, and indexes 0, 1 and 2 below must match those
        // tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cards = (teldevik.com.tap.commons.BaseCardView) bindings[1];
        // Binding tags are needed only while mapBindings finds the views, so each is cleared once
        // its view is mapped.
        this.cards.setTag(null);
        this.mboundView0 = (com.dd.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (teldevik.com.tap.commons.Views.CustomImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the click listener and
        // loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the rebind-all flag. Every mask in executeBindings includes it, e.g. 0x4 &
            // 0x5 = 0x4, so this one bit updates every view. It also replaces the all-ones start
            // value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the listener bit 0x2 that executeBindings
            // never reads on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 14 : // bannerImageModel
                setBannerImageModel((teldevik.com.tap.home.viewmodels.item.BannerImageViewModel) variable);
                break;
            case 87 : // itemClickListener
                setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBannerImageModel(teldevik.com.tap.home.viewmodels.item.BannerImageViewModel bannerImageModel) {
        // Slot 0 moves observation from the previous model to this one. A null model only drops
        // the old observer.
        updateRegistration(0, bannerImageModel);
        this.mBannerImageModel = bannerImageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public teldevik.com.tap.home.viewmodels.item.BannerImageViewModel getBannerImageModel() {
        return mBannerImageModel;
    }
    /**
     * The listener is not observed. It is read from the field when a click happens, so swapping it
     * needs no image reload.
     */
    public void setItemClickListener(teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBannerImageModel((teldevik.com.tap.home.viewmodels.item.BannerImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerImageModel(teldevik.com.tap.home.viewmodels.item.BannerImageViewModel BannerImageModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the catch-all id meaning any property of the model may have changed.
            // Other property ids return false and trigger no rebind.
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
        // Flags are copied and cleared together. A setter that runs during binding then sets bits
        // for the next pass, and its change is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerImageModelImage = null;
        android.graphics.drawable.Drawable bannerImageModelImagePlaceHolderDrawable = null;
        teldevik.com.tap.home.viewmodels.item.BannerImageViewModel bannerImageModel = mBannerImageModel;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

        // 0x5 is the model bit (0x1) or rebind-all (0x4). A listener-only change (0x2) skips
        // reading the image.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bannerImageModel != null) {
                    // read bannerImageModel.image
                    bannerImageModelImage = bannerImageModel.getImage();
                }
        }
        // The click callback object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cards.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model the URL passed is null. The placeholder argument is always null
            // here.
            teldevik.com.tap.commons.util.BindAdapterMethods.setImageUrl(this.mboundView2, bannerImageModelImage, bannerImageModelImagePlaceHolderDrawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // bannerImageModel
        teldevik.com.tap.home.viewmodels.item.BannerImageViewModel bannerImageModel = mBannerImageModel;
        // bannerImageModel != null
        boolean bannerImageModelJavaLangObjectNull = false;
        // itemClickListener
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;



        // A click with no model bound is ignored. The listener may still be null and is passed on
        // as it is.
        bannerImageModelJavaLangObjectNull = (bannerImageModel) != (null);
        if (bannerImageModelJavaLangObjectNull) {




            bannerImageModel.onClick(callbackArg_0, itemClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerImageModel
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/

    /**
     * Inflates a view hierarchy from the specified XML resource. Throws
     * {@link InflateException} if there is an error.
     *
     * @param inflater
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static BannerImageView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates a view hierarchy from the specified XML resource. Throws
     * {@link InflateException} if there is an error.
     *
     * @param inflater
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static BannerImageView inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.banner_image, null, false), bindingComponent);
    }
    /**
     * Inflates a view hierarchy from the specified XML resource. Throws
     * {@link InflateException} if there is an error.
     *
     * @param inflater
     * @param root
     *            Optional view to be the parent of the generated hierarchy.
     * @param attachToRoot
     *            Whether the inflated hierarchy should be attached to the
     *            root parameter? If false, root is only used to create the
     *            correct subclass of LayoutParams for the root view in the XML.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static BannerImageView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates a view hierarchy from the specified XML resource. Throws
     * {@link InflateException} if there is an error.
     *
     * @param inflater
     * @param root
     *            Optional view to be the parent of the generated hierarchy.
     * @param attachToRoot
     *            Whether the inflated hierarchy should be attached to the
     *            root parameter? If false, root is only used to create the
     *            correct subclass of LayoutParams for the root view in the XML.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static BannerImageView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BannerImageView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.banner_image, root, attachToRoot, bindingComponent);
    }
    /**
     * Creates a binding for an already inflated view.
     *
     * @param view A view containing data to be bound
     * @return A new BannerImageView binding for the view
     */
    @NonNull
    public static BannerImageView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates a binding for an already inflated view; throws if the view's tag
     * does not match this layout.
     *
     * @param view A view containing data to be bound
     * @param bindingComponent The DataBindingComponent to use.
     * @return A new BannerImageView binding for the view
     */
    @NonNull
    public static BannerImageView bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from banner_image carries this tag. Any other view is rejected, and
        // its actual tag is put in the message.
        if (!"layout/banner_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BannerImageView(bindingComponent, view);
    }
}
