/*
 * Reads the event passed in by the details screen, inflates activity_events_faq through the base
 * activity's content wrapper, and fills the faq_list RecyclerView with the event's question rows
 * in a vertical list.
 */
package teldevik.com.tap.events.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.FAQPresentor;

/**
 * The questions and answers of the event of the "event" extra.
 */
public class EventsFAQActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventsModelPresenter event = (EventsModelPresenter) getIntent().getSerializableExtra(EventsDetailsActivity.EVENT);
        setContentViewBase(R.layout.activity_events_faq);
        setTitle(R.string.events_faq);
        RecyclerView list = (RecyclerView) findViewById(R.id.faq_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // A null FAQ list becomes an empty list, so the adapter never receives null. The null
        // second argument means the rows get no click handler.
        list.setAdapter(new BaseAppAdapter<FAQPresentor>(event.getFaqs() == null ? new ArrayList<FAQPresentor>() : event.getFaqs(), null));
    }
}
