/*
 * Binds the event passed in by the details screen to the activity_terms_and_conditions layout,
 * sets up the layout's own toolbar with a back button, and renders the event's terms string as
 * HTML in htmlText.
 */
package teldevik.com.tap.events.activities;

import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.ActivityTermsAndConditionsBinding;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

/**
 * The terms and conditions (HTML) of the event of the "event" extra.
 */
public class TermsAndConditionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventsModelPresenter event = (EventsModelPresenter) getIntent().getSerializableExtra(EventsDetailsActivity.EVENT);
        ActivityTermsAndConditionsBinding binding = ActivityTermsAndConditionsBinding.inflate(getLayoutInflater());
        // The layout's own toolbar becomes the support action bar, so the title set next appears
        // on it.
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Utils.addBackButton(binding.toolbar, this);
        setTitle(R.string.events_terms);
        binding.setModel(event);
        binding.htmlText.setHtml(event.getTerms());
    }
}
