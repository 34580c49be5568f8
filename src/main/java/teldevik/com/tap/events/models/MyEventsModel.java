package teldevik.com.tap.events.models;

import java.io.Serializable;

import teldevik.com.tap.commons.Model;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

/**
 * One booking of the user: the event, the number of tickets, their price and the booking status
 * (2 = booked, 5 = cancelled).
 */
public class MyEventsModel extends Model implements Serializable {
    private Integer bookingId;
    private int status;
    private Integer noOfTickets;
    private int amount;
    private EventsModelPresenter eventDetails;

    public Integer getBookingId() {
        return bookingId;
    }

    public int getStatus() {
        return status;
    }

    public Integer getNoOfTickets() {
        return noOfTickets;
    }

    public int getAmount() {
        return amount;
    }

    public EventsModelPresenter getEventDetails() {
        return eventDetails;
    }
}
