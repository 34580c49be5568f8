/*
 * Action handler for event cards that opens EventsDetailsActivity for the tapped event with no
 * booking, using the context given at construction.
 */
package teldevik.com.tap.events.handlers;

import android.content.Context;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

/**
 * Handler of the event cards: a tap opens the event's details.
 */
public class EventsHandler extends BaseActionHandler<EventsModelPresenter> {
    public Context context;

    public EventsHandler(Context context) {
        // No listener is needed because the tap is handled here.
        super(null);
        this.context = context;
    }

    @Override
    public void taskClicked(EventsModelPresenter item) {
        EventsDetailsActivity.start(context, item, null);
    }
}
