package teldevik.com.tap.events.activities;

import android.content.Intent;
import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.events.fragments.TicketsSelectionActivityFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

/**
 * Ticket selection for the event of the "event" extra; Pay Now takes the event with its chosen
 * counts to the payment step.
 */
public class TicketsSelectionActivity extends BaseActivity implements TicketsSelectionActivityFragment.TicketsSelectionHelper {

    EventsModelPresenter event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event = (EventsModelPresenter) getIntent().getSerializableExtra(EventsDetailsActivity.EVENT);
        setContentViewBase(R.layout.activity_events_container);
        disableScrollBehaviour();
        disableFrameLayoutBehaviour();
        setTitle(event.getName());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.events_container, new TicketsSelectionActivityFragment())
                    .commitNow();
        }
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
