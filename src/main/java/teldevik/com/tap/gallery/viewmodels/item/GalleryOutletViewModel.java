/*
 * Exposes a Gallery's name and description to the outlet card layout and forwards a card click,
 * with this model, to the listener passed in through the binding.
 */
package teldevik.com.tap.gallery.viewmodels.item;

import android.content.Context;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.gallery.models.Gallery;

/**
 * One outlet card of the gallery list.
 */
public class GalleryOutletViewModel extends BaseViewModel<Gallery> {

    public GalleryOutletViewModel(Gallery data, Context context) {
        super(data, context);
    }

    public String name() {
        return data.getName();
    }

    public String description() {
        return data.getDescription();
    }

    /**
     * The listener comes from the binding; with none bound the click does nothing.
     */
    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        if (listener != null) {
            listener.onItemClick(this);
        }
    }
}
