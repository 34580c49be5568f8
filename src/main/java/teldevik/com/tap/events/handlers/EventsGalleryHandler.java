package teldevik.com.tap.events.handlers;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;

/**
 * Handler of the gallery thumbnails: a tap hands the thumbnail's position to the listener.
 */
public class EventsGalleryHandler extends BaseActionHandler<Integer> {

    public EventsGalleryHandler(OnListFragmentInteractionListener<Integer> listener) {
        super(listener);
    }

    @Override
    public void taskClicked(Integer position) {
        if (mListener != null) mListener.onListFragmentInteraction(position);
    }
}
