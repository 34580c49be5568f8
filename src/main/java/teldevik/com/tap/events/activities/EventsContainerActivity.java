/*
 * Hosts one fragment for an event, and the subclass supplies the title and the fragment. onCreate
 * reads the event before setTitle and createFragment run, so both can use it. The fragment is
 * added only on a fresh start.
 */
package teldevik.com.tap.events.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

/**
 * A screen of the event of the "event" extra that shows one fragment below the pinned app bar.
 */
public abstract class EventsContainerActivity extends BaseActivity {

    EventsModelPresenter event;

    protected abstract Fragment createFragment();

    protected abstract String getScreenTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event = (EventsModelPresenter) getIntent().getSerializableExtra(EventsDetailsActivity.EVENT);
        setContentViewBase(R.layout.activity_events_container);
        disableScrollBehaviour();
        disableFrameLayoutBehaviour();
        setTitle(getScreenTitle());
        // On re-creation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.events_container, createFragment())
                    .commitNow();
        }
    }
}
