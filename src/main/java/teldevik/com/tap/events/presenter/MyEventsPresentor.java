/*
 * Presents a booked event in the user's events list and supplies two binding adapters that style a
 * row from its booking status. Status 5 is shown as cancelled: the row gets the cancel colour and
 * the label reads "Booking Cancelled". Any other status clears the background and shows the ticket
 * count. The date and cancel helpers pass the work to the event details.
 */
package teldevik.com.tap.events.presenter;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.MyEventsModel;

public class MyEventsPresentor extends MyEventsModel implements ViewModel {

    public static final String TAG = "MyEventsPresent";

    @Override
    public int layoutId() {
        return R.layout.my_events_fragment_item;
    }

    @Override
    public int getModelId() {
        return 118;
    }

    @Override
    public int getActionId() {
        return 117;
    }

    @BindingAdapter({"bookColor"})
    public static void setFont(RelativeLayout view, MyEventsPresentor item) {
        // A null item leaves the view unchanged.
        if (item != null) {
            MyLogger.d(TAG, "status is " + item.getStatus());
            if (item.getStatus() == 5) {
                MyLogger.d(TAG, "item matched");
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.events_cancel));
            } else {
                MyLogger.d(TAG, "not matched" + item.getStatus() + " 5");
                // Resource 0 removes any background, so a view that earlier showed the cancel
                // colour is reset.
                view.setBackgroundResource(0);
            }

        }
    }

    public boolean canCancelEvent() {
        // The cancel rule belongs to the event details, which must be set before this is called.
        return super.getEventDetails().canCancelEvent();
    }

    public static void setBookNowText() {
    }

    public String eventDateDay(Context context) {
        return super.getEventDetails().getEventDateDay(context);
    }

    @BindingAdapter({"ticketsBooked"})
    public static void setTicketsBooked(TextView view, MyEventsPresentor model) {
        if (model != null) {
            if (model.getStatus() == 5) {
                view.setText("Booking Cancelled");
            } else {
                // The plural is chosen by count, e.g. 1 gives "1 Ticket Booked", 3 gives "3
                // Tickets Booked" and 0 gives "0 Ticket Booked".
                Integer item = model.getNoOfTickets();
                String ticketWord = "Ticket";
                if (item > 1) {
                    ticketWord += "s";
                }
                ticketWord += " Booked";
                view.setText(item + " " + ticketWord);
            }
        }
    }


}
