package teldevik.com.tap.events.models;

import android.content.Context;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Model;
import teldevik.com.tap.events.presenter.EventGalleryPresenter;
import teldevik.com.tap.events.presenter.FAQPresentor;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

/**
 * An event as the server lists it. diff is the number of tickets left over all ticket types (0 =
 * sold out, -1 = no limit); errorMessage is "" unless booking is closed for a reason the server
 * gives. The selected ticket counts live in the ticket types, so the event is serialized with them
 * from ticket selection to payment.
 */
public class EventsModel extends Model implements Serializable {
    private Integer id;
    private String name;
    private String description;
    private String place;
    private String coverImage;
    private long startTime;
    private int inviteOnly;
    private int diff;
    private String errorMessage;
    private boolean cancellable;
    private String terms;
    private LocationModel location;
    private List<TicketsModelPresenter> ticketTypes;
    private List<EventGalleryPresenter> images;
    private List<FAQPresentor> faqs;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPlace() {
        return place;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getInviteOnly() {
        return inviteOnly;
    }

    public int getDiff() {
        return diff;
    }

    public String getErrorMessage() {
        return errorMessage == null ? "" : errorMessage;
    }

    public boolean canCancelEvent() {
        return cancellable;
    }

    public String getTerms() {
        return terms;
    }

    public LocationModel getLocation() {
        return location;
    }

    public List<TicketsModelPresenter> getTicketTypes() {
        return ticketTypes;
    }

    public List<EventGalleryPresenter> getImages() {
        return images;
    }

    public List<FAQPresentor> getFaqs() {
        return faqs;
    }

    private String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(startTime * 1000));
    }

    public String getEventDateDay(Context context) {
        return format("dd");
    }

    public String getEventDateMonth(Context context) {
        return format("MMM").toUpperCase(Locale.ENGLISH);
    }

    public String getEventTime(Context context) {
        return format("EEE, dd MMM yyyy, h:mm a");
    }

    /**
     * The lowest ticket price: "Free" when it is 0, else "From <price>".
     */
    public String getPriceFormatted(Context context) {
        double lowest = -1;
        if (ticketTypes != null) {
            for (TicketTypesModel ticket : ticketTypes) {
                if (lowest < 0 || ticket.getBasePrice() < lowest) lowest = ticket.getBasePrice();
            }
        }
        if (context == null || lowest < 0) return null;
        if (lowest == 0) return context.getString(R.string.events_free);
        return context.getString(R.string.events_price_from, String.valueOf((int) lowest));
    }
}
