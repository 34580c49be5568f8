// Stand-in for the brand's backend server, which can't be had here.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The order endpoints: each user's orders (seeded under the data file's "orders" key), newest
 * first in pages; an order moves through its states by the minutes since it was placed on the
 * server's clock; feedback (a rating and the answers to the data file's feedback questions) is
 * stored on the order. An order paid online awaits the gateway's payment, which never comes: it
 * stays unlisted, in its first state and without feedback.
 */
public class OrderApi {
    /** Minutes after placing at which an order reaches each state after the first. */
    static final int[] STATE_MINUTES = {5, 20, 40};
    static final String[] DELIVERY_STATES = {"Placed", "Accepted", "On the way", "Delivered"};
    static final String[] PICKUP_STATES = {"Placed", "Accepted", "Ready for pickup", "Picked up"};

    private final State state;
    private final AccountApi account;
    private final CartApi cart;
    private final LocationApi location;
    private final LoyaltyApi loyalty;

    public OrderApi(State state, AccountApi account, CartApi cart, LocationApi location, LoyaltyApi loyalty) {
        this.state = state;
        this.account = account;
        this.cart = cart;
        this.location = location;
        this.loyalty = loyalty;
    }

    public void register(Router router) {
        router.add("GET", "/v1.1/order/getOrders", request -> {
            List<JsonObject> orders = orders(account.sessionUser(request).brandUserId).stream().filter(order -> !awaitingPayment(order)).toList();
            int page = Integer.parseInt(request.query("pageNo"));
            int size = Integer.parseInt(request.query("size"));
            JsonArray answer = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(page * size, orders.size()); i++) {
                answer.add(withState(orders.get(orders.size() - 1 - i)));
            }
            return answer;
        });
        // The order is made of the session's cart, priced as it stands. A cash order empties the
        // cart and takes off the points redeemed; one paid online keeps the cart, so that its
        // payment can be tried again. An order for now from an outlet that has closed is sent back
        // to choose again (REDIRECT101).
        // The answer is signed with the "token" header that the payment gateway takes as signature.
        router.add("POST", "/v1/order/createOrder", request -> {
            AccountApi.User user = account.sessionUser(request);
            CreateOrder body = request.body(CreateOrder.class);
            CartApi.Cart current = cart.cart(request);
            if (current.lines.isEmpty()) {
                throw new ApiError(400, "ORD101", "Your cart is empty");
            }
            JsonObject vendor = body.orderPayments == null || body.orderPayments.isEmpty() ? null : vendor(body.orderPayments.get(0).vendorId);
            if (vendor == null) {
                throw new ApiError(400, "ORD102", "Choose a payment method");
            }
            JsonObject outlet = location.outlet(cart.outletId(current));
            if (!body.isPreorder && !location.isOpen(outlet)) {
                throw new ApiError(400, "REDIRECT101", "The outlet has closed. Please choose where to order from again.");
            }
            JsonObject priced = cart.price(current, request).getAsJsonObject("cart");
            int itemCount = 0;
            for (CartApi.Line line : current.lines) itemCount += line.quantity;
            long addressId = body.orderCustomer == null ? 0 : body.orderCustomer.brandUserAddressId;
            JsonObject order = new JsonObject();
            order.addProperty("ltOrderId", "LT" + (1001 + state.data("orders").getAsJsonArray("orders").size()));
            order.addProperty("brandUserId", user.brandUserId);
            order.addProperty("serviceType", addressId == 0 ? 1 : 2);
            order.add("outletName", outlet.get("outletName"));
            order.addProperty("createdAt", state.clock().instant().getEpochSecond());
            order.addProperty("itemCount", itemCount);
            order.add("amount", priced.get("payableAmount"));
            for (AccountApi.Address address : user.addresses) {
                if (address.brandUserAddressId == addressId) order.add("address", new Gson().toJsonTree(address));
            }
            order.addProperty("vendorId", body.orderPayments.get(0).vendorId);
            order.addProperty("orderComment", body.orderComment);
            order.addProperty("changeAmountKey", body.changeAmountKey);
            order.addProperty("awaitingPayment", vendor.get("payment_type").getAsInt() == 1);
            state.data("orders").getAsJsonArray("orders").add(order);
            if (!awaitingPayment(order)) {
                long redeemed = priced.get("loyaltyDiscountPoint").getAsLong();
                if (redeemed > 0) loyalty.add(user.brandUserId, "Redeemed on order " + order.get("ltOrderId").getAsString(), -redeemed);
                current.lines.clear();
                current.offerCode = null;
                current.redeemPoints = false;
            }
            request.setHeader("token", "sig-" + order.get("ltOrderId").getAsString());
            JsonObject result = new JsonObject();
            result.add("cart", priced);
            result.add("order", order);
            return result;
        });
        router.add("GET", "/v1.1/feedback/questions", request -> state.data("orders").getAsJsonArray("feedbackQuestions"));
        router.add("GET", "/v1.1/order/{orderId}", request -> {
            JsonObject result = new JsonObject();
            result.add("order", withState(order(account.sessionUser(request).brandUserId, request.path("orderId"))));
            return result;
        });
        router.add("POST", "/v1.1/order/{orderId}/feedback", request -> {
            JsonObject order = order(account.sessionUser(request).brandUserId, request.path("orderId"));
            if (stateIndex(order) < STATE_MINUTES.length) {
                throw new ApiError(400, "FEEDBACK101", "Feedback is taken once the order is complete");
            }
            JsonObject feedback = request.body(JsonObject.class);
            order.add("rating", feedback.get("rating"));
            order.add("feedback", feedback);
            return withState(order);
        });
    }

    private static class CreateOrder {
        boolean isPreorder;
        String changeAmountKey;
        String orderComment;
        Customer orderCustomer;
        List<Payment> orderPayments;

        static class Customer {
            long brandUserAddressId;
        }

        static class Payment {
            String vendorId;
        }
    }

    /** The online-ordering payment vendor with this id, or null. */
    private JsonObject vendor(String vendorId) {
        for (JsonElement vendor : state.data("payment").getAsJsonArray("orderOnlineVendors")) {
            if (vendor.getAsJsonObject().get("id").getAsString().equals(vendorId)) return vendor.getAsJsonObject();
        }
        return null;
    }

    /** A user's orders, oldest first (new orders are added at the end). */
    public List<JsonObject> orders(int brandUserId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement order : state.data("orders").getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("brandUserId").getAsInt() == brandUserId) {
                orders.add(order.getAsJsonObject());
            }
        }
        return orders;
    }

    /** A user's order as the app gets it, with its state by the clock (for tests). */
    public JsonObject withStateOf(String ltOrderId, int brandUserId) {
        return withState(order(brandUserId, ltOrderId));
    }

    private JsonObject order(int brandUserId, String ltOrderId) {
        for (JsonObject order : orders(brandUserId)) {
            if (order.get("ltOrderId").getAsString().equals(ltOrderId)) return order;
        }
        throw new ApiError(404, "ORDER404", "Order not found");
    }

    private static boolean awaitingPayment(JsonObject order) {
        return order.has("awaitingPayment") && order.get("awaitingPayment").getAsBoolean();
    }

    int stateIndex(JsonObject order) {
        if (awaitingPayment(order)) return 0;
        long minutes = (state.clock().instant().getEpochSecond() - order.get("createdAt").getAsLong()) / 60;
        int index = 0;
        while (index < STATE_MINUTES.length && minutes >= STATE_MINUTES[index]) index++;
        return index;
    }

    /** A copy of the order with its states, the current one by the clock. */
    private JsonObject withState(JsonObject order) {
        JsonObject answer = order.deepCopy();
        String[] names = order.get("serviceType").getAsInt() == 1 ? PICKUP_STATES : DELIVERY_STATES;
        JsonArray states = new JsonArray();
        for (String name : names) states.add(name);
        answer.add("states", states);
        answer.addProperty("stateIndex", stateIndex(order));
        answer.addProperty("orderState", names[stateIndex(order)]);
        return answer;
    }
}
