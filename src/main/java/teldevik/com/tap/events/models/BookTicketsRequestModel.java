package teldevik.com.tap.events.models;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

/**
 * Body of a booking: the event, each ticket type with a count above 0, the user and the vendor
 * (null for a free event).
 */
public class BookTicketsRequestModel {
    private Integer eventId;
    private List<Ticket> tickets = new ArrayList<Ticket>();
    private UserDetails userDetails;
    private Integer vendorId;

    public BookTicketsRequestModel(EventsModelPresenter event, UserDetails userDetails, Integer vendorId) {
        this.eventId = event.getId();
        this.userDetails = userDetails;
        this.vendorId = vendorId;
        for (TicketsModelPresenter ticket : event.getTicketTypes()) {
            if (ticket.cartAddCount > 0) tickets.add(new Ticket(ticket.getTicketTypeId(), ticket.cartAddCount));
        }
    }

    static class Ticket {
        Integer ticketTypeId;
        int count;

        Ticket(Integer ticketTypeId, int count) {
            this.ticketTypeId = ticketTypeId;
            this.count = count;
        }
    }
}
