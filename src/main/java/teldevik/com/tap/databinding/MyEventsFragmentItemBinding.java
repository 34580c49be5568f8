/*
 * Fills a booking card from a MyEventsPresentor and forwards taps to a MyEventsHandler. The model
 * is registered in slot 0, so its change events cause a rebind. Setting either variable also
 * rebinds, because the date text needs the handler's context. The presenter's static adapters set
 * the styling and the tickets-booked text; they are called on each bind, even with a null model.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.handlers.MyEventsHandler;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

/**
 * Binds my_events_fragment_item to a booking (BR 118) and MyEventsHandler (BR 117): the event's
 * day and name, the tickets booked ("bookColor" and "ticketsBooked"); a tap opens the booking.
 */
public class MyEventsFragmentItemBinding extends RebindAllBinding {

    public final RelativeLayout bookingRow;
    public final CustomFontTextView eventDate;
    public final CustomFontTextView eventName;
    public final CustomFontTextView ticketsBooked;
    private final CardView mboundView0;
    private MyEventsPresentor mModel;
    private MyEventsHandler mHandler;

    public MyEventsFragmentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        bookingRow = (RelativeLayout) bindings[1];
        bookingRow.setTag(null);
        eventDate = (CustomFontTextView) bindings[2];
        eventDate.setTag(null);
        eventName = (CustomFontTextView) bindings[3];
        eventName.setTag(null);
        ticketsBooked = (CustomFontTextView) bindings[4];
        ticketsBooked.setTag(null);
        setRootTag(root);
        // The listener is attached to the card root, not to bookingRow. It reads both fields at
        // tap time, so it follows later setVariable calls.
        mboundView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a handler a tap does nothing; with one, the model is passed even if it
                // is still null.
                if (mHandler != null) mHandler.taskClicked(mModel);
            }
        });
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 118:
                updateRegistration(0, (MyEventsPresentor) variable);
                mModel = (MyEventsPresentor) variable;
                invalidateAll();
                return true;
            case 117:
                mHandler = (MyEventsHandler) variable;
                // Rebinds so the date is recomputed with the new handler's context.
                invalidateAll();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void bindAll() {
        MyEventsPresentor model = mModel;
        // With no handler, eventDateDay receives a null context.
        eventDate.setText(model == null ? null : model.eventDateDay(mHandler == null ? null : mHandler.context));
        eventName.setText(model == null ? null : model.getEventDetails().getName());
        MyEventsPresentor.setFont(bookingRow, model);
        MyEventsPresentor.setTicketsBooked(ticketsBooked, model);
    }
}
