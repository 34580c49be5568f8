/*
 * Shows one outlet's images as a list built once in the constructor from the Gallery, and acts as
 * that list's click listener. A click opens a full-screen dialog holding an ImageView loaded from
 * the image URL, with the gallery placeholder as the fallback drawable. The dialog field keeps the
 * latest dialog, so a tap on the image or dismissImage can close it.
 */
package teldevik.com.tap.gallery.presenter;

import android.app.Dialog;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.gallery.models.Gallery;
import teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel;
import teldevik.com.tap.gallery.viewmodels.list.GalleryListViewModel;
import teldevik.com.tap.mydatabinding.GalleryView;

/**
 * One outlet's images in a two-column grid; an image opens full screen, a tap closes it.
 */
public class GalleryPresenter extends BasePresenterFragment implements ListViewModel.OnItemClickListener<GalleryViewModel> {

    public GalleryListViewModel listViewModel;
    /**
     * Holds only the most recent dialog; each click replaces it.
     */
    Dialog dialog;

    public GalleryPresenter(BaseActivity activity, Gallery gallery) {
        super(activity);
        listViewModel = new GalleryListViewModel(this, activity);
        // A null gallery or a null image list leaves the grid empty instead of failing.
        if (gallery != null && gallery.getImages() != null) {
            listViewModel.addList(gallery.getImages());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.content_gallery;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        ((GalleryView) binding).setGalleryModel(this);
    }

    @Override
    public void onItemClick(GalleryViewModel data) {
        // Theme_Black_NoTitleBar_Fullscreen makes the dialog cover the whole screen with no title
        // bar.
        dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(getContext());
        BindAdapterMethods.setImageUrl(image, data.getData().getImage(), getContext().getResources().getDrawable(R.drawable.gallery_placeholder));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses through the field, which is the dialog just created since the listener
                // is attached right after.
                dialog.dismiss();
            }
        });
        dialog.setContentView(image);
        dialog.show();
    }

    public void dismissImage() {
        // The isShowing check keeps the call harmless when the user has already closed the image.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
