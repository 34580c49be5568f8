/*
 * Wraps one GalleryImage for a grid cell and forwards a cell click, with this model, to the
 * listener supplied through the binding.
 */
package teldevik.com.tap.gallery.viewmodels.item;

import android.content.Context;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.gallery.models.GalleryImage;

/**
 * One image of an outlet's gallery grid.
 */
public class GalleryViewModel extends BaseViewModel<GalleryImage> {

    public GalleryViewModel(GalleryImage data, Context context) {
        super(data, context);
    }

    /**
     * A null listener makes the click a no-op.
     */
    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        if (listener != null) {
            listener.onItemClick(this);
        }
    }
}
