package teldevik.com.tap.events.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;

import teldevik.com.tap.R;
import teldevik.com.tap.events.fragments.TicketsSelectionActivityFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

/**
 * Ticket selection for the event of the "event" extra; Pay Now takes the event with its chosen
 * counts to the payment step.
 */
public class TicketsSelectionActivity extends EventsContainerActivity implements TicketsSelectionActivityFragment.TicketsSelectionHelper {

    @Override
    protected Fragment createFragment() {
        return new TicketsSelectionActivityFragment();
    }

    @Override
    protected String getScreenTitle() {
        return event.getName();
    }

    @Override
    public EventsModelPresenter getEventData() {
        return event;
    }

    @Override
    public void PayNow() {
        startActivity(new Intent(this, EventsPayNowActivity.class).putExtra(EventsDetailsActivity.EVENT, event));
    }
}
