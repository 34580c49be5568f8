/*
 * List of GalleryViewModel rows built from an outlet's images, each row inflated from gallery_item
 * with the click listener bound as an extra.
 */
package teldevik.com.tap.gallery.viewmodels.list;

import android.content.Context;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.gallery.models.GalleryImage;
import teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel;

/**
 * The images of one outlet's gallery.
 */
public class GalleryListViewModel extends ListViewModel<GalleryViewModel> {

    public GalleryListViewModel(OnItemClickListener<GalleryViewModel> listener, Context context) {
        super(listener, context);
    }

    /**
     * Appends one row per image in order without clearing; a null list would throw, so callers
     * check for null first.
     */
    public void addList(List<GalleryImage> images) {
        for (GalleryImage image : images) {
            addItem(new GalleryViewModel(image, getContext()));
        }
    }

    /**
     * The ids 74 and 87 must match the variables declared in gallery_item.
     */
    @Override
    public ItemBinding getItemView() {
        // binding ids of the row model and the listener
        return ItemBinding.of(74, R.layout.gallery_item).bindExtra(87, getListener());
    }
}
