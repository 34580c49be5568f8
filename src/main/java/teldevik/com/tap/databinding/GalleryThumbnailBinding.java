/*
 * Binds a square thumbnail layout to an EventGalleryPresenter for the image and an
 * EventsGalleryHandler for clicks. Setters mark dirty bits and request a rebind. executeBindings
 * reads the presenter's image URL and loads it into the thumbnail with a placeholder drawable.
 * Clicks on the square root go through mCallback1 to _internalCallbackOnClick, which passes the
 * clicked view's tag to the handler's taskClicked. Instances come from the static inflate and bind
 * methods, which check the layout tag.
 */
package teldevik.com.tap.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;

public class GalleryThumbnailBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final teldevik.com.tap.commons.SquareLayout mboundView0;
    // variables
    private teldevik.com.tap.events.handlers.EventsGalleryHandler mGalleryHanlder;
    private teldevik.com.tap.events.presenter.EventGalleryPresenter mGalleryModel;

    /**
     * Bit 0x1 is the presenter, 0x2 is the handler and 0x4 is the initial click-listener setup.
     * The constructor's invalidateAll replaces the -1 start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public final android.widget.ImageView thumbnail;

    public GalleryThumbnailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The single observed slot, slot 0, belongs to the presenter.
        super(bindingComponent, root, 1);
        // Two bound views are expected: 0 is the SquareLayout root and 1 the thumbnail.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (teldevik.com.tap.commons.SquareLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[1];
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invalidateAll() {
        synchronized(this) {
                // Assignment leaves only 0x4, so the first pass gives 0x4 & 0x5 = 4: it loads the
                // image, with the placeholder if there is no presenter, and attaches the click
                // listener.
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
        // 75 selects the presenter and 73 the handler; any other id returns false. A wrong type
        // throws ClassCastException at the cast.
        if (75 == variableId) {
            setGalleryModel((teldevik.com.tap.events.presenter.EventGalleryPresenter) variable);
        }
        else if (73 == variableId) {
            setGalleryHanlder((teldevik.com.tap.events.handlers.EventsGalleryHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGalleryModel(@Nullable teldevik.com.tap.events.presenter.EventGalleryPresenter GalleryModel) {
        // Observing the presenter in slot 0 lets its whole-object notifications set bit 0x1
        // through onChangeGalleryModel.
        updateRegistration(0, GalleryModel);
        this.mGalleryModel = GalleryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.events.presenter.EventGalleryPresenter getGalleryModel() {
        return mGalleryModel;
    }

    public void setGalleryHanlder(@Nullable teldevik.com.tap.events.handlers.EventsGalleryHandler GalleryHanlder) {
        // The handler is not observed and bit 0x2 triggers no view work, because the click
        // callback reads this field at click time.
        this.mGalleryHanlder = GalleryHanlder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.events.handlers.EventsGalleryHandler getGalleryHanlder() {
        return mGalleryHanlder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGalleryModel((teldevik.com.tap.events.presenter.EventGalleryPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGalleryModel(teldevik.com.tap.events.presenter.EventGalleryPresenter GalleryModel, int fieldId) {
        // Only property id 0, which the data binding library uses for whole-object changes, marks
        // the presenter dirty; any other id returns false.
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
        // Copying and clearing the bits under the lock means changes made while binding set new
        // bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDataBindingEventsPresenterEventGalleryPresenterGetImageUrl = null;
        teldevik.com.tap.events.presenter.EventGalleryPresenter galleryModel = mGalleryModel;
        teldevik.com.tap.events.handlers.EventsGalleryHandler galleryHanlder = mGalleryHanlder;

        // 0x5 means either the presenter changed (0x1) or this is the setup pass (0x4); in both
        // cases the URL is read again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (galleryModel != null) {
                    // read galleryModel.getImageUrl()
                    androidDataBindingEventsPresenterEventGalleryPresenterGetImageUrl = galleryModel.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The URL, which is null when there is no presenter, goes to Model.setImageUrl
            // together with the event_placeholder drawable taken from the thumbnail's resources.
            teldevik.com.tap.commons.Model.setImageUrl(this.thumbnail, androidDataBindingEventsPresenterEventGalleryPresenterGetImageUrl, getDrawableFromResource(thumbnail, R.drawable.event_placeholder));
        }
    }
    // Callback Stub
    private final android.view.View.OnClickListener mCallback1;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // galleryHanlder != null
        boolean galleryHanlderJavaLangObjectNull = false;
        // galleryHanlder
        teldevik.com.tap.events.handlers.EventsGalleryHandler galleryHanlder = mGalleryHanlder;



        galleryHanlderJavaLangObjectNull = (galleryHanlder) != (null);
        if (galleryHanlderJavaLangObjectNull) {


            if (callbackArg_0 != null) {


                callbackArg_0.getTag();


                // The clicked view's tag must be an Integer or null; a null tag passes null to
                // taskClicked, and a tag of any other type throws ClassCastException.
                galleryHanlder.taskClicked((java.lang.Integer) callbackArg_0.getTag());
            }
        }
    }
    @NonNull
    public static GalleryThumbnailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryThumbnailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GalleryThumbnailBinding>inflate(inflater, R.layout.gallery_thumbnail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GalleryThumbnailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryThumbnailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and with attachToRoot false, then goes through bind so the
        // layout tag is still checked.
        return bind(inflater.inflate(R.layout.gallery_thumbnail, null, false), bindingComponent);
    }
    @NonNull
    public static GalleryThumbnailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryThumbnailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view that lacks this layout's tag, or whose tag is null, is rejected with a
        // RuntimeException.
        if (!"layout/gallery_thumbnail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryThumbnailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): galleryModel
        flag 1 (0x2L): galleryHanlder
        flag 2 (0x4L): null
    flag mapping end*/
}
