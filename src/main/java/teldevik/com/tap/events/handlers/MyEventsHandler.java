/*
 * Action handler for booking rows that opens EventsDetailsActivity with the booking's own event
 * details and the booking itself, using the context given at construction.
 */
package teldevik.com.tap.events.handlers;

import android.content.Context;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

/**
 * Handler of the booking rows: a tap opens the booking's details.
 */
public class MyEventsHandler extends BaseActionHandler<MyEventsPresentor> {
    public Context context;

    public MyEventsHandler(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    public void taskClicked(MyEventsPresentor item) {
        // The booking is passed along with its event, so the details screen knows which booking it
        // shows.
        EventsDetailsActivity.start(context, item.getEventDetails(), item);
    }
}
