/*
 * Binds a banner card layout to a BannerImageViewModel: the model's image URL is loaded into
 * bannerImage, and a tap on the card calls model.onClick with the current item click listener.
 * Setters and model change notifications OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views they
 * cover. The click listener is attached once, on the full refresh the constructor triggers, and it
 * reads the model and listener when the card is clicked.
 */
package teldevik.com.tap.mydatabinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.home.viewmodels.item.BannerImageViewModel;

public class BannerImagePreLollipopView extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final teldevik.com.tap.commons.BaseCardView cards;
    private final teldevik.com.tap.commons.Views.CustomImageView bannerImage;
    // variables
    private BannerImageViewModel mBannerImageModel;
    private ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Pending-update bits, guarded by synchronized(this): 0x1 model replaced or field 0 changed,
     * 0x2 listener replaced, 0x4 full refresh. It starts as -1 until the constructor's
     * invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1;
    // callbacks
    private final android.view.View.OnClickListener mCallback;

    public BannerImagePreLollipopView(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index 0 must be the card and index 1 the image for the casts below to hold.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cards = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.cards.setTag(null);
        this.bannerImage = (teldevik.com.tap.commons.Views.CustomImageView) bindings[1];
        this.bannerImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The first pass attaches the card click listener and loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener, and it also falls inside
                // the image mask 0x5, so a full refresh redoes both.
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
        // Returns false for any variable id other than these two, so callers can tell the layout
        // does not use it.
        if (14 == variableId) {
            setBannerImageModel((BannerImageViewModel) variable);
        }
        else if (87 == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBannerImageModel(BannerImageViewModel bannerImageModel) {
        // Moves observer slot 0 to the new model, so that model's later changes arrive in
        // onFieldChange.
        updateRegistration(0, bannerImageModel);
        this.mBannerImageModel = bannerImageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public BannerImageViewModel getBannerImageModel() {
        return mBannerImageModel;
    }
    public void setItemClickListener(ListViewModel.OnItemClickListener itemClickListener) {
        // Bit 0x2 matches no mask in executeBindings, because the listener is read only when the
        // card is clicked.
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBannerImageModel((BannerImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerImageModel(BannerImageViewModel BannerImageModel, int fieldId) {
        // Only fieldId 0 counts, so the image refreshes only when the model is replaced or field 0
        // is notified; any other property change returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together so that changes arriving during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.getImage()
        String modelImage = null;
        // model
        BannerImageViewModel model = mBannerImageModel;

        // 0x5 = 0x1|0x4. With a null model the URL stays null and is still passed on to
        // setImageUrl.
        if ((dirtyFlags & 0x5L) != 0 && model != null) {
                // read model.getImage()
                modelImage = model.getImage();
        }
        // mCallback never changes, so it is attached only on a full refresh and not on every model
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            cards.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image is reloaded on every model change or full refresh, with null passed as the
            // Drawable argument.
            teldevik.com.tap.commons.util.BindAdapterMethods.setImageUrl(bannerImage, modelImage, (Drawable) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        BannerImageViewModel model = mBannerImageModel;
        // itemClickListener
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

        // A click with no model does nothing, and a null listener is passed through to onClick
        // unchanged.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onClick(callbackArg_0, itemClickListener);
        }
    }
    /**
     * The overloads without a component use the default DataBindingComponent. The two-argument
     * form inflates the layout detached from any parent and goes through bind.
     */
    public static BannerImagePreLollipopView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BannerImagePreLollipopView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BannerImagePreLollipopView>inflate(inflater, teldevik.com.tap.R.layout.banner_layout_pre_lollipop, root, attachToRoot, bindingComponent);
    }
    public static BannerImagePreLollipopView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BannerImagePreLollipopView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.banner_layout_pre_lollipop, null, false), bindingComponent);
    }
    public static BannerImagePreLollipopView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BannerImagePreLollipopView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag, otherwise bind throws instead of wrapping
        // the wrong view.
        if (!"layout/banner_layout_pre_lollipop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BannerImagePreLollipopView(bindingComponent, view);
    }
}
