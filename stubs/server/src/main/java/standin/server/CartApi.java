// Stand-in for the brand's backend server, which can't be had here.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * The cart, one per client (a "cart" cookie), priced from the menus: each line is a SKU with its
 * add-ons, the same SKU with the same add-ons goes on the same line; the taxes of the data file's
 * "cart" key by rate; an offer code with its rules (a minimum subtotal, a cap); the logged-in
 * user's loyalty points at the data file's point value.
 */
public class CartApi {
    static final String CART_COOKIE = "cart";

    private final State state;
    private final AccountApi account;
    private final Map<String, Cart> carts = new HashMap<>();

    /** One line of a cart. */
    public static class Line {
        public int cartItemId;
        public int skuId;
        public int quantity;
        public Map<Integer, Integer> addons = new LinkedHashMap<>();
    }

    /** A client's cart: its lines, the applied offer code and whether points are redeemed. */
    public static class Cart {
        public final List<Line> lines = new ArrayList<>();
        public String offerCode;
        public boolean redeemPoints;
        int nextId = 1;
    }

    public CartApi(State state, AccountApi account) {
        this.state = state;
        this.account = account;
    }

    /** The cart of the client with this cart cookie (for tests), or null. */
    public Cart cart(String cookie) {
        return carts.get(cookie);
    }

    /** Every client's cart (for tests). */
    public Map<String, Cart> carts() {
        return carts;
    }

    public void register(Router router) {
        router.add("POST", "/v1.1/cart/createCart", request -> {
            Cart cart = new Cart();
            carts.put(cookie(request), cart);
            return price(cart, request).get("cart");
        });
        router.add("GET", "/v1.1/cart/getCart", request -> price(cart(request), request));
        router.add("PUT", "/v1.1/cart/addCartItems", request -> {
            Cart cart = cart(request);
            AddItem body = request.body(AddItem.class);
            JsonObject sku = sku(body.outletProductSkuId);
            if (sku == null) throw new ApiError(400, "CRT100", "This item is not on the menu");
            Map<Integer, Integer> addons = new LinkedHashMap<>();
            if (body.addons != null) {
                for (AddItem.Addon a : body.addons) {
                    if (a.quantity > 0) addons.put(a.addonId, a.quantity);
                }
            }
            checkAddons(sku, addons);
            int quantity = Math.max(1, body.quantity);
            for (Line line : cart.lines) {
                if (line.skuId == body.outletProductSkuId && line.addons.equals(addons)) {
                    line.quantity += quantity;
                    return price(cart, request);
                }
            }
            Line line = new Line();
            line.cartItemId = cart.nextId++;
            line.skuId = body.outletProductSkuId;
            line.quantity = quantity;
            line.addons = addons;
            cart.lines.add(line);
            return price(cart, request);
        });
        router.add("PUT", "/v1.1/cart/cartItem/{cartItemId}/increase", request -> {
            Cart cart = cart(request);
            line(cart, request).quantity++;
            return price(cart, request);
        });
        router.add("PUT", "/v1.1/cart/cartItem/{cartItemId}/decrease", request -> {
            Cart cart = cart(request);
            Line line = line(cart, request);
            if (--line.quantity == 0) cart.lines.remove(line);
            return price(cart, request);
        });
        router.add("PUT", "/v1.1/cart/offers", request -> {
            Cart cart = cart(request);
            String code = request.body(Offer.class).offerCode;
            JsonObject offer = offer(code);
            if (offer == null) throw new ApiError(400, "OFR100", "Invalid coupon code");
            double subTotal = subTotal(cart);
            double min = offer.get("minSubTotal").getAsDouble();
            if (subTotal < min) {
                throw new ApiError(400, "OFR101", "Add items worth " + money(min - subTotal) + " more to use " + offer.get("offerCode").getAsString());
            }
            cart.offerCode = offer.get("offerCode").getAsString();
            return offerResponse(cart, request);
        });
        router.add("DELETE", "/v1.1/cart/offers", request -> {
            Cart cart = cart(request);
            cart.offerCode = null;
            return offerResponse(cart, request);
        });
        router.add("PUT", "/v1.1/cart/loyalty/apply", request -> {
            Cart cart = cart(request);
            Long points = account.sessionPoints(request);
            if (points == null) throw new ApiError(401, "AUTH102", "Please login again");
            if (points <= 0) throw new ApiError(400, "LTY100", "You have no points to redeem");
            cart.redeemPoints = true;
            return price(cart, request);
        });
        router.add("DELETE", "/v1.1/cart/loyalty/apply", request -> {
            Cart cart = cart(request);
            cart.redeemPoints = false;
            return price(cart, request);
        });
    }

    private static class AddItem {
        int outletProductSkuId;
        int quantity;
        List<Addon> addons;

        static class Addon {
            int addonId;
            int quantity;
        }
    }

    private static class Offer {
        String offerCode;
    }

    private String cookie(Router.Request request) {
        String cookie = request.cookie(CART_COOKIE);
        if (cookie == null) {
            cookie = UUID.randomUUID().toString();
            request.setCookie(CART_COOKIE + "=" + cookie + "; Path=/");
        }
        return cookie;
    }

    Cart cart(Router.Request request) {
        return carts.computeIfAbsent(cookie(request), k -> new Cart());
    }

    private static Line line(Cart cart, Router.Request request) {
        int id = Integer.parseInt(request.path("cartItemId"));
        for (Line line : cart.lines) {
            if (line.cartItemId == id) return line;
        }
        throw new ApiError(404, "CRT404", "This item is not in the cart");
    }

    /** The cart's menu data: the add-on groups' kinds and limits hold. */
    private static void checkAddons(JsonObject sku, Map<Integer, Integer> chosen) {
        for (JsonElement g : sku.getAsJsonArray("addons")) {
            JsonObject group = g.getAsJsonObject();
            String type = group.get("type").getAsString();
            int max = group.get("max").getAsInt();
            int count = 0;
            for (JsonElement o : group.getAsJsonArray("options")) {
                Integer q = chosen.get(o.getAsJsonObject().get("addonId").getAsInt());
                if (q != null) count += "QUANTITY".equals(type) ? q : 1;
            }
            String title = group.get("title").getAsString();
            if ("RADIO".equals(type) && count != 1) throw new ApiError(400, "CRT101", "Choose one " + title);
            if (count > max) throw new ApiError(400, "CRT102", "You can add maximum of " + max + " add-ons in " + title);
        }
    }

    /** Finds a SKU in every menu, with its product and category: {sku, product, category}. */
    private JsonObject find(int skuId) {
        for (Map.Entry<String, JsonElement> outlet : state.menus().entrySet()) {
            for (JsonElement c : outlet.getValue().getAsJsonArray()) {
                JsonObject category = c.getAsJsonObject();
                List<JsonArray> lists = new ArrayList<>();
                lists.add(category.getAsJsonArray("productItem"));
                for (JsonElement child : category.getAsJsonArray("childCategories")) {
                    lists.add(child.getAsJsonObject().getAsJsonArray("productItem"));
                }
                for (JsonArray products : lists) {
                    for (JsonElement p : products) {
                        for (JsonElement s : p.getAsJsonObject().getAsJsonArray("productSkuList")) {
                            if (s.getAsJsonObject().get("outletProductSkuId").getAsInt() == skuId) {
                                JsonObject found = new JsonObject();
                                found.add("sku", s);
                                found.add("product", p);
                                found.add("category", category.get("categoryName"));
                                found.addProperty("outletId", Integer.parseInt(outlet.getKey()));
                                return found;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /** The outlet whose menu the cart's items come from. */
    int outletId(Cart cart) {
        return find(cart.lines.get(0).skuId).get("outletId").getAsInt();
    }

    private JsonObject sku(int skuId) {
        JsonObject found = find(skuId);
        return found == null ? null : found.getAsJsonObject("sku");
    }

    private static double linePrice(JsonObject sku, Line line) {
        double price = sku.get("price").getAsDouble();
        for (JsonElement g : sku.getAsJsonArray("addons")) {
            for (JsonElement o : g.getAsJsonObject().getAsJsonArray("options")) {
                Integer q = line.addons.get(o.getAsJsonObject().get("addonId").getAsInt());
                if (q != null) price += q * o.getAsJsonObject().get("price").getAsDouble();
            }
        }
        return price;
    }

    private double subTotal(Cart cart) {
        double subTotal = 0;
        for (Line line : cart.lines) {
            subTotal += linePrice(sku(line.skuId), line) * line.quantity;
        }
        return subTotal;
    }

    private JsonObject offer(String code) {
        for (JsonElement o : state.data("cart").getAsJsonArray("offers")) {
            if (o.getAsJsonObject().get("offerCode").getAsString().equalsIgnoreCase(Objects.toString(code, ""))) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    private static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private JsonObject offerResponse(Cart cart, Router.Request request) {
        JsonObject response = new JsonObject();
        response.add("cartWithLoyalty", price(cart, request));
        return response;
    }

    /**
     * The cart as the app reads it, with the loyalty data: lines, subtotal, each tax on the
     * subtotal less the coupon, the coupon (dropped when the subtotal no longer reaches its
     * minimum), the points redeemed (at most the amount left to pay) and the amount to pay.
     */
    JsonObject price(Cart cart, Router.Request request) {
        JsonObject data = state.data("cart");
        JsonArray items = new JsonArray();
        for (Line line : cart.lines) {
            JsonObject found = find(line.skuId);
            JsonObject sku = found.getAsJsonObject("sku");
            JsonObject product = found.getAsJsonObject("product");
            double price = linePrice(sku, line);
            JsonObject item = new JsonObject();
            item.addProperty("cartItemId", line.cartItemId);
            item.addProperty("brandProductId", product.get("brandProductId").getAsString());
            item.addProperty("outletProductSkuId", line.skuId);
            item.addProperty("itemName", product.get("productName").getAsString());
            if (product.getAsJsonArray("productSkuList").size() > 1) {
                item.addProperty("itemVariantName", sku.get("skuName").getAsString());
            }
            item.add("categoryName", found.get("category"));
            item.addProperty("itemPrice", money(price));
            item.addProperty("itemTotalPrice", money(price * line.quantity));
            item.addProperty("quantity", line.quantity);
            items.add(item);
        }
        double subTotal = money(subTotal(cart));
        JsonObject offer = cart.offerCode == null ? null : offer(cart.offerCode);
        if (offer != null && subTotal < offer.get("minSubTotal").getAsDouble()) {
            cart.offerCode = null;
            offer = null;
        }
        double offerAmount = 0;
        JsonObject offers = null;
        if (offer != null) {
            double value = offer.get("value").getAsDouble();
            offerAmount = "PERCENT".equals(offer.get("kind").getAsString()) ? subTotal * value / 100 : value;
            if (offer.has("maxAmount")) offerAmount = Math.min(offerAmount, offer.get("maxAmount").getAsDouble());
            offerAmount = money(Math.min(offerAmount, subTotal));
            offers = new JsonObject();
            offers.addProperty("offerCode", offer.get("offerCode").getAsString());
            offers.addProperty("paymentValidation", offer.get("paymentValidation").getAsString());
            offers.addProperty("offerValue", value);
            offers.addProperty("offerAmount", offerAmount);
        }
        JsonArray taxes = new JsonArray();
        double taxTotal = 0;
        for (JsonElement t : data.getAsJsonArray("taxes")) {
            double rate = t.getAsJsonObject().get("taxValue").getAsDouble();
            double amount = money((subTotal - offerAmount) * rate / 100);
            taxTotal += amount;
            JsonObject tax = new JsonObject();
            tax.add("taxName", t.getAsJsonObject().get("taxName"));
            tax.addProperty("taxValue", rate);
            tax.addProperty("taxAmount", amount);
            tax.addProperty("taxType", 0);
            taxes.add(tax);
        }
        double payable = money(subTotal - offerAmount + taxTotal);
        Long points = account.sessionPoints(request);
        double pointValue = data.get("pointValue").getAsDouble();
        long redeemable = points == null ? 0 : Math.min(points, (long) Math.floor(payable / pointValue));
        if (redeemable <= 0) cart.redeemPoints = false;
        double loyaltyAmount = cart.redeemPoints ? money(redeemable * pointValue) : 0;
        JsonObject json = new JsonObject();
        json.add("cartItems", items);
        json.addProperty("subTotal", subTotal);
        json.add("taxes", taxes);
        json.add("offers", offers);
        json.addProperty("loyaltyDiscountPoint", cart.redeemPoints ? redeemable : 0);
        json.addProperty("loyaltyDiscountAmount", loyaltyAmount);
        json.addProperty("totalDiscount", money(offerAmount + loyaltyAmount));
        json.addProperty("payableAmount", money(payable - loyaltyAmount));
        JsonObject withLoyalty = new JsonObject();
        withLoyalty.add("cart", json);
        withLoyalty.addProperty("pointsToRedeem", redeemable);
        if (points != null) {
            withLoyalty.addProperty("loyaltyMessage", "You have " + points + " points; redeem " + redeemable + " for " + money(redeemable * pointValue) + " off");
        }
        return withLoyalty;
    }
}
