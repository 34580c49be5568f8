/*
 * Loads the brand's events through EventsManager.getEvents once the view exists and shows them as
 * cards in events_list, with empty_events visible when the result is null or empty. Tapping a card
 * goes through EventsHandler to the event's details, and the my_events button opens
 * MyEventsActivity. onRetryClicked does the first load and is also the retry hook passed to the
 * manager.
 */
package teldevik.com.tap.events.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.events.activities.MyEventsActivity;
import teldevik.com.tap.events.handlers.EventsHandler;
import teldevik.com.tap.events.managers.EventsManager;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

/**
 * The events module's screen: the brand's events as cards, and the way to the user's bookings.
 */
public class AllEventsFragment extends BaseFragment implements ApiCallBack<List<EventsModelPresenter>, CustomException>, RetryView.RetryInterfaceHandler {

    RecyclerView eventsList;
    View emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_events, container, false);
        eventsList = (RecyclerView) view.findViewById(R.id.events_list);
        eventsList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        emptyText = view.findViewById(R.id.empty_events);
        view.findViewById(R.id.my_events).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyEventsActivity.intent(getActivity()));
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after onCreateView has set eventsList and emptyText, which onSuccess
        // needs.
        onRetryClicked();
    }

    @Override
    public void onRetryClicked() {
        try {
            showLoader();
            EventsManager.getInstance(getParentActivity()).getEvents(this, this);
        } catch (Exception e) {
            // Any exception thrown before the request is sent only hides the loader, and the list
            // stays as it was.
            e.printStackTrace();
            hideLoader();
        }
    }

    @Override
    public void onSuccess(List<EventsModelPresenter> events) {
        hideLoader();
        // The answer can arrive after the fragment is detached. Without an activity there is no
        // context for EventsHandler, so the answer is dropped.
        if (getActivity() == null) return;
        emptyText.setVisibility(events == null || events.isEmpty() ? View.VISIBLE : View.GONE);
        eventsList.setAdapter(new BaseAppAdapter<EventsModelPresenter>(events, new EventsHandler(getActivity())));
    }

    @Override
    public void onError(CustomException error) {
        hideLoader();
    }
}
