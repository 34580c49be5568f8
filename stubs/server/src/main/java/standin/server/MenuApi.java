// Stand-in for the brand's backend server, which can't be had here.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The menu of an outlet for one order type: now (the outlet must be open) or for a pre-order
 * slot (timeStamp must start one of the outlet's slots).
 */
public class MenuApi {
    private final State state;
    private final LocationApi location;

    public MenuApi(State state) {
        this.state = state;
        this.location = new LocationApi(state);
    }

    public void register(Router router) {
        router.add("GET", "/v1/menu/brand/{brandId}", request -> {
            if (!state.brandId().equals(request.path("brandId"))) {
                throw new ApiError(404, "B404", "Brand not found");
            }
            JsonObject outlet = location.outlet(Integer.parseInt(request.query("outletId")));
            if (outlet == null || !LocationApi.offers(outlet, Integer.parseInt(request.query("serviceId")))) {
                throw new ApiError(400, "M400", "The outlet does not serve this order type");
            }
            String locationId = request.query("locationId");
            JsonObject locality = locationId == null ? null : location.locality(Integer.parseInt(locationId));
            JsonObject model = location.outletModel(outlet, locality);
            String timeStamp = request.query("timeStamp");
            if (timeStamp == null && !model.get("outletOpen").getAsBoolean()) {
                throw new ApiError(400, "M401", "The outlet is closed now");
            }
            if (timeStamp != null && !isSlotStart(model, Long.parseLong(timeStamp))) {
                throw new ApiError(400, "M402", "No pre-order slot at that time");
            }
            JsonObject menu = new JsonObject();
            menu.add("outlet", model);
            menu.add("menu", state.menus().get(outlet.get("outletId").getAsString()));
            menu.add("offers", state.data("cart").get("offers"));
            JsonObject vegNonVeg = new JsonObject();
            vegNonVeg.add("displayVegNonVegIcons", state.data("cart").get("vegNonVegIcons"));
            menu.add("oomVegNonVegAndTnc", vegNonVeg);
            return menu;
        });
    }

    private static boolean isSlotStart(JsonObject outletModel, long timeStamp) {
        for (JsonElement slot : outletModel.getAsJsonArray("preOrderSlots")) {
            if (slot.getAsJsonObject().get("startTime").getAsLong() == timeStamp) return true;
        }
        return false;
    }
}
