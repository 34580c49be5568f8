/*
 * Reads one booking from its arguments and binds it to fragment_my_events_details, together with a
 * TotalTicketsModel built from the booking's ticket count and amount. The cancel button asks for
 * confirmation and then calls EventsManager.cancelBooking. The returned booking replaces the
 * stored one and is rebound to refresh the view. It is also passed to the host when the host
 * implements BookingChangeListener.
 */
package teldevik.com.tap.events.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.databinding.FragmentMyEventsDetailsBinding;
import teldevik.com.tap.events.managers.EventsManager;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

/**
 * The tickets of one booking (fragment_my_events_details) with their total, and the cancel
 * action while the booking may still be cancelled. The host is told of the cancelled booking
 * through BookingChangeListener.
 */
public class MyEventsDetailsFragment extends BaseFragment implements ApiCallBack<MyEventsPresentor, CustomException> {

    FragmentMyEventsDetailsBinding binding;
    /**
     * The booking as last known: the argument at first, then the server's answer after a
     * cancellation.
     */
    MyEventsPresentor booking;

    public static MyEventsDetailsFragment newInstance(MyEventsPresentor booking) {
        MyEventsDetailsFragment fragment = new MyEventsDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(EventsDetailsActivityFragment.BOOKING, booking);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyEventsDetailsBinding.inflate(inflater, container, false);
        booking = (MyEventsPresentor) getArguments().getSerializable(EventsDetailsActivityFragment.BOOKING);
        TotalTicketsModel totalTickets = new TotalTicketsModel();
        // The selection-total model is reused for a finished booking: both summary flags are
        // switched on, and the count and sum come from the booking.
        totalTickets.setAlwaysShowSummary(true);
        totalTickets.setShowSummary(true);
        totalTickets.setTotalSelectedTicketsCount(booking.getNoOfTickets());
        totalTickets.setTotalSelectedTicketsSum(booking.getAmount());
        binding.setTotalTickets(totalTickets);
        binding.setMyEventsModel(booking);
        binding.cancelBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirm(getString(R.string.events_cancel_title), getString(R.string.events_cancel_message), new ConfirmAlertCallback() {
                    @Override
                    public void onPositiveButtonClicked() {
                        cancel();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                    }
                });
            }
        });
        return binding.getRoot();
    }

    void cancel() {
        try {
            showLoader();
            // Sends the stored booking. An exception thrown before the request goes out only hides
            // the loader.
            EventsManager.getInstance(getParentActivity()).cancelBooking(booking, this);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    @Override
    public void onSuccess(MyEventsPresentor cancelled) {
        hideLoader();
        // Storing the answer means a later cancel sends the booking as the server now has it.
        // Rebinding refreshes the view from that answer.
        booking = cancelled;
        binding.setMyEventsModel(cancelled);
        // This check makes the listener optional, so the fragment works in hosts that do not
        // implement it.
        if (getActivity() instanceof BookingChangeListener) {
            ((BookingChangeListener) getActivity()).onBookingChanged(cancelled);
        }
    }

    @Override
    public void onError(CustomException error) {
        hideLoader();
    }

    /**
     * Told of a booking that changed on the server (cancelled).
     */
    public interface BookingChangeListener {
        void onBookingChanged(MyEventsPresentor booking);
    }
}
