/*
 * Adapts an event gallery image to the ViewModel contract, returning the gallery thumbnail layout
 * and fixed model and action ids.
 */
package teldevik.com.tap.events.presenter;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.ImagesModel;

public class EventGalleryPresenter extends ImagesModel implements ViewModel {
    @Override
    public int layoutId() {
        return R.layout.gallery_thumbnail;
    }

    @Override
    public int getModelId() {
        return 75;
    }

    @Override
    public int getActionId() {
        return 73;
    }
}
