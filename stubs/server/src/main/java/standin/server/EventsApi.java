// Stand-in for the brand's backend server, which can't be had here.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Events endpoints: the events with their ticket types and tickets left, booking tickets (never
 * more than are left), validating a booking's payment, the user's bookings and cancelling one.
 * A booking's status: 1 = waiting for payment, 2 = booked, 5 = cancelled.
 */
public class EventsApi {
    public static final int PENDING = 1;
    public static final int BOOKED = 2;
    public static final int CANCELLED = 5;

    private final JsonArray events;
    private final JsonArray vendors;
    /** Bookings in the order they were made. */
    public final List<JsonObject> bookings = new ArrayList<>();

    public EventsApi(State state) {
        this.events = state.data("events").getAsJsonArray("list");
        this.vendors = state.data("payment").getAsJsonArray("vendors");
    }

    public void register(Router router) {
        router.add("GET", "/v1/events/getEvents", request -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement event : events) {
                list.add(view(event.getAsJsonObject()));
            }
            return list;
        });
        router.add("POST", "/v1/events/bookTickets", request -> book(request.body(JsonObject.class)));
        router.add("POST", "/v1/events/validate/{transactionId}",
                request -> validate(request.path("transactionId"), request.body(JsonObject.class)));
        router.add("GET", "/v1/events/myEvents", request -> {
            Integer userId = userId(request.query("userId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject booking : bookings) {
                if (userId.equals(booking.get("userId").getAsInt()) && booking.get("status").getAsInt() != PENDING) {
                    list.add(bookingView(booking));
                }
            }
            return list;
        });
        router.add("POST", "/v1/events/cancelBooking/{bookingId}",
                request -> cancel(userId(request.query("userId")), Integer.valueOf(request.path("bookingId"))));
    }

    private static Integer userId(String value) {
        if (value == null || value.isEmpty()) {
            throw new ApiError(401, "E401", "Please log in to continue");
        }
        return Integer.valueOf(value);
    }

    private JsonObject event(int eventId) {
        for (JsonElement event : events) {
            if (event.getAsJsonObject().get("id").getAsInt() == eventId) {
                return event.getAsJsonObject();
            }
        }
        throw new ApiError(404, "E404", "Event not found");
    }

    private JsonObject ticketType(JsonObject event, int ticketTypeId) {
        for (JsonElement type : event.getAsJsonArray("ticketTypes")) {
            if (type.getAsJsonObject().get("ticketTypeId").getAsInt() == ticketTypeId) {
                return type.getAsJsonObject();
            }
        }
        throw new ApiError(400, "E400", "Unknown ticket type " + ticketTypeId);
    }

    private JsonObject vendor(int vendorId) {
        for (JsonElement vendor : vendors) {
            if (vendor.getAsJsonObject().get("id").getAsInt() == vendorId) {
                return vendor.getAsJsonObject();
            }
        }
        throw new ApiError(400, "E400", "Unknown payment method " + vendorId);
    }

    /** The event as listed: diff is the tickets left over all types, -1 when one has no limit. */
    private static JsonObject view(JsonObject event) {
        JsonObject view = event.deepCopy();
        int diff = 0;
        for (JsonElement type : event.getAsJsonArray("ticketTypes")) {
            int left = type.getAsJsonObject().get("ticketsLeft").getAsInt();
            if (left == -1 || diff == -1) {
                diff = -1;
            } else {
                diff += left;
            }
        }
        view.addProperty("diff", diff);
        return view;
    }

    private Object book(JsonObject body) {
        JsonObject user = body.has("userDetails") && body.get("userDetails").isJsonObject() ? body.getAsJsonObject("userDetails") : null;
        if (user == null || !user.has("userId")) {
            throw new ApiError(401, "E401", "Please log in to continue");
        }
        JsonObject event = event(body.get("eventId").getAsInt());
        JsonArray tickets = body.getAsJsonArray("tickets");
        if (tickets == null || tickets.size() == 0) {
            throw new ApiError(400, "E400", "Select at least one ticket");
        }
        int count = 0;
        int amount = 0;
        for (JsonElement ticket : tickets) {
            JsonObject type = ticketType(event, ticket.getAsJsonObject().get("ticketTypeId").getAsInt());
            int wanted = ticket.getAsJsonObject().get("count").getAsInt();
            int left = type.get("ticketsLeft").getAsInt();
            if (left != -1 && wanted > left) {
                throw new ApiError(409, "E409", left == 0 ? "No " + type.get("name").getAsString() + " tickets are left"
                        : "Only " + left + " " + type.get("name").getAsString() + " ticket(s) are left");
            }
            count += wanted;
            amount += (int) (type.get("basePrice").getAsDouble() * wanted);
        }
        Integer vendorId = body.has("vendorId") && !body.get("vendorId").isJsonNull() ? body.get("vendorId").getAsInt() : null;
        if (amount > 0) {
            if (vendorId == null) {
                throw new ApiError(400, "E400", "Choose a payment method");
            }
            vendor(vendorId);
        }
        for (JsonElement ticket : tickets) {
            JsonObject type = ticketType(event, ticket.getAsJsonObject().get("ticketTypeId").getAsInt());
            int left = type.get("ticketsLeft").getAsInt();
            if (left != -1) {
                type.addProperty("ticketsLeft", left - ticket.getAsJsonObject().get("count").getAsInt());
            }
        }
        int id = bookings.size() + 1;
        JsonObject booking = new JsonObject();
        booking.addProperty("bookingId", id);
        booking.addProperty("transactionId", "TX" + (1000 + id));
        booking.addProperty("userId", user.get("userId").getAsInt());
        booking.addProperty("eventId", event.get("id").getAsInt());
        booking.add("tickets", tickets);
        booking.addProperty("noOfTickets", count);
        booking.addProperty("amount", amount);
        if (vendorId != null) {
            booking.addProperty("vendorId", vendorId);
        }
        booking.addProperty("status", PENDING);
        bookings.add(booking);
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("transactionId", booking.get("transactionId").getAsString());
        result.addProperty("payserv_hash", Integer.toHexString(("TX" + (1000 + id) + ":" + amount).hashCode()));
        return result;
    }

    /**
     * Free bookings and those paid at the venue are booked at once; one paid online stays
     * waiting, since the payment gateway never reports it paid.
     */
    private Object validate(String transactionId, JsonObject body) {
        JsonObject booking = null;
        for (JsonObject b : bookings) {
            if (b.get("transactionId").getAsString().equals(transactionId)) {
                booking = b;
            }
        }
        if (booking == null) {
            throw new ApiError(404, "E404", "Transaction not found");
        }
        if (body.get("amount").getAsInt() != booking.get("amount").getAsInt()) {
            throw new ApiError(400, "E400", "The amount does not match the booking");
        }
        boolean online = booking.get("amount").getAsInt() > 0 && vendor(booking.get("vendorId").getAsInt()).get("payment_type").getAsInt() == 1;
        if (booking.get("status").getAsInt() == PENDING && !online) {
            booking.addProperty("status", BOOKED);
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", booking.get("status").getAsInt());
        return result;
    }

    private Object cancel(Integer userId, int bookingId) {
        for (JsonObject booking : bookings) {
            if (booking.get("bookingId").getAsInt() != bookingId || !userId.equals(booking.get("userId").getAsInt())) {
                continue;
            }
            if (booking.get("status").getAsInt() != BOOKED) {
                throw new ApiError(409, "E409", "This booking is not active");
            }
            JsonObject event = event(booking.get("eventId").getAsInt());
            if (!event.get("cancellable").getAsBoolean()) {
                throw new ApiError(409, "E409", "Bookings of this event cannot be cancelled");
            }
            for (JsonElement ticket : booking.getAsJsonArray("tickets")) {
                JsonObject type = ticketType(event, ticket.getAsJsonObject().get("ticketTypeId").getAsInt());
                int left = type.get("ticketsLeft").getAsInt();
                if (left != -1) {
                    type.addProperty("ticketsLeft", left + ticket.getAsJsonObject().get("count").getAsInt());
                }
            }
            booking.addProperty("status", CANCELLED);
            return bookingView(booking);
        }
        throw new ApiError(404, "E404", "Booking not found");
    }

    private JsonObject bookingView(JsonObject booking) {
        JsonObject view = new JsonObject();
        view.addProperty("bookingId", booking.get("bookingId").getAsInt());
        view.addProperty("status", booking.get("status").getAsInt());
        view.addProperty("noOfTickets", booking.get("noOfTickets").getAsInt());
        view.addProperty("amount", booking.get("amount").getAsInt());
        view.add("eventDetails", view(event(booking.get("eventId").getAsInt())));
        return view;
    }
}
