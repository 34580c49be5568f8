/*
 * List of outlet cards built from galleries; each card uses gallery_outlet_item, with the row
 * model and the click listener bound into it.
 */
package teldevik.com.tap.gallery.viewmodels.list;

import android.content.Context;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.gallery.models.Gallery;
import teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel;

/**
 * The outlet cards of the gallery module.
 */
public class GalleryOutletListViewModel extends ListViewModel<GalleryOutletViewModel> {

    public GalleryOutletListViewModel(OnItemClickListener<GalleryOutletViewModel> listener, Context context) {
        super(listener, context);
    }

    /**
     * Appends one card per gallery in order without clearing; GalleryOutletPresenter clears the
     * list first to avoid duplicates, and a null list would throw.
     */
    public void addList(List<Gallery> galleries) {
        for (Gallery gallery : galleries) {
            addItem(new GalleryOutletViewModel(gallery, getContext()));
        }
    }

    /**
     * Shares listener id 87 with the image list but uses 76 for the row model; both must match
     * gallery_outlet_item.
     */
    @Override
    public ItemBinding getItemView() {
        // binding ids of the row model and the listener
        return ItemBinding.of(76, R.layout.gallery_outlet_item).bindExtra(87, getListener());
    }
}
