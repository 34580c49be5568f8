package teldevik.com.tap.events.models;

import java.io.Serializable;

import teldevik.com.tap.commons.Model;

/**
 * One ticket type of an event. ticketsLeft is -1 when the type has no limit.
 */
public class TicketTypesModel extends Model implements Serializable {
    private Integer ticketTypeId;
    private String name;
    private double basePrice;
    private int ticketsLeft;

    public Integer getTicketTypeId() {
        return ticketTypeId;
    }

    public String getName() {
        return name;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public int getTicketsLeft() {
        return ticketsLeft;
    }
}
