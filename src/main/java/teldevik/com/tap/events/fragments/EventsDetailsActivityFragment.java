/*
 * Builds the details view from two serialized arguments, the event and an optional booking. Both
 * are bound to fragment_events_details, with the host activity as the button handler, so the host
 * must implement EventsDetailsFragmentHelper. The calendar and directions icons build implicit
 * intents from the event and send them through open. open turns a missing handler app into an
 * alert instead of a crash.
 */
package teldevik.com.tap.events.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.databinding.FragmentEventsDetailsBinding;
import teldevik.com.tap.events.models.LocationModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

/**
 * The details of an event (fragment_events_details): name, price, time, place, description and
 * the invite-only label; the calendar icon adds the event to the user's calendar, the directions
 * icon opens a map to its location. The host activity implements EventsDetailsFragmentHelper.
 */
public class EventsDetailsActivityFragment extends BaseFragment {
    /**
     * Argument keys. MyEventsDetailsFragment also uses BOOKING, so both keys stay package-visible.
     */
    static final String EVENT = "event";
    static final String BOOKING = "booking";

    FragmentEventsDetailsBinding binding;

    /**
     * booking may be null; it is stored and bound exactly as given.
     */
    public static EventsDetailsActivityFragment newInstance(EventsModelPresenter event, MyEventsPresentor booking) {
        EventsDetailsActivityFragment fragment = new EventsDetailsActivityFragment();
        Bundle args = new Bundle();
        args.putSerializable(EVENT, event);
        args.putSerializable(BOOKING, booking);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEventsDetailsBinding.inflate(inflater, container, false);
        final EventsModelPresenter event = (EventsModelPresenter) getArguments().getSerializable(EVENT);
        // This cast throws ClassCastException if the host does not implement
        // EventsDetailsFragmentHelper. The binding takes its button callbacks from the host.
        binding.setButtonHandler((EventsDetailsFragmentHelper) getActivity());
        binding.setModel(event);
        binding.setMyEventsModel((MyEventsPresentor) getArguments().getSerializable(BOOKING));
        binding.addToCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startTime is in seconds, but the calendar extra expects milliseconds, so
                // 1,500,000,000 becomes 1,500,000,000,000.
                Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.Events.TITLE, event.getName())
                        .putExtra(CalendarContract.Events.EVENT_LOCATION, event.getPlace())
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.getStartTime() * 1000);
                open(intent);
            }
        });
        binding.directions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationModel location = event.getLocation();
                // A tap on an event without a location does nothing.
                if (location == null) return;
                // geo:0,0?q=lat,lng(label) asks a map app for a pin at the coordinates, labelled
                // with the encoded name. For example, 12.9, 77.6 and the name "Hall A" give
                // geo:0,0?q=12.9,77.6(Hall%20A).
                open(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + location.getLatitude() + "," + location.getLongitude()
                        + "(" + Uri.encode(location.getName()) + ")")));
            }
        });
        return binding.getRoot();
    }

    private void open(Intent intent) {
        try {
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // intent. The user then sees the events_no_app alert instead.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showAlert(getString(R.string.events_title), getString(R.string.events_no_app));
        }
    }

    /**
     * Implemented by the details activity: the book button, the options sheet and the booked
     * tickets of a booking.
     */
    public interface EventsDetailsFragmentHelper {
        void showBottomSheet();

        void onBookButtonClicked(View view);

        void showMyTickets();

        Context getContext();
    }
}
