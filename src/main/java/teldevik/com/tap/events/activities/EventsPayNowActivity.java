/*
 * Hosts the pay-now fragment in the events container and titles the screen with the event's name.
 * It acts as the fragment's EventsPayNowHelper: it hands over the event with its chosen ticket
 * counts and reacts to the payment outcome. On success it shows a booked toast, opens the user's
 * bookings and closes this screen. A changed booking or a failed payment shows a dialog with only
 * an OK button and leaves the user on this screen.
 */
package teldevik.com.tap.events.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.fragments.EventsPayNowActivityFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

/**
 * The payment step of a booking for the event of the "event" extra.
 */
public class EventsPayNowActivity extends EventsContainerActivity implements EventsPayNowActivityFragment.EventsPayNowHelper {

    @Override
    protected Fragment createFragment() {
        return new EventsPayNowActivityFragment();
    }

    @Override
    protected String getScreenTitle() {
        return event.getName();
    }

    /**
     * The fragment is registered for this activity's results (the PayServe result reaches it)
     * through checkLoggedIn, which also asks a logged-out user to log in first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is looked up after super.onCreate so the container's fragment can be found.
        // Any exception from checkLoggedIn is only printed, and the screen stays open.
        EventsPayNowActivityFragment fragment = (EventsPayNowActivityFragment) getSupportFragmentManager().findFragmentById(R.id.events_container);
        try {
            fragment.checkLoggedIn(fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess() {
        Utils.toast(this, getString(R.string.events_booked));
        startActivity(MyEventsActivity.intent(this));
        // finish removes the payment step from the back stack, so Back from the bookings list does
        // not return here.
        finish();
    }

    @Override
    public void onPaymentChanges(String message, int status) {
        showMessage(getString(R.string.events_booking_failed), message);
    }

    @Override
    public void onPaymentFailed(String txref, int status) {
        showMessage(getString(R.string.events_payment_failed), getString(R.string.events_payment_failed_message, txref));
    }

    @Override
    public EventsModelPresenter getEventData() {
        return event;
    }

    private void showMessage(String title, String message) {
        CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(android.R.string.ok), null);
        builder.show();
    }
}
