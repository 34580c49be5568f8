// Stand-in for the brand's backend server, which can't be had here.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Location endpoints: delivery areas, the area and outlet at a point, outlets by city with their
 * distance, the nearest city, and whether an outlet is open (by its hours and the server's clock)
 * with its pre-order slots.
 */
public class LocationApi {
    static final int PICKUP = 1;
    static final int DELIVERY = 2;

    private final State state;

    public LocationApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.add("GET", "/v1/location/brands/{brandId}/areas", request -> {
            checkBrand(request.path("brandId"));
            Integer service = intOrNull(request.query("serviceType"));
            List<JsonObject> areas = new ArrayList<>();
            for (JsonObject locality : list("localities")) {
                JsonObject outlet = outlet(locality.get("outletId").getAsInt());
                if (service == null || offers(outlet, service)) areas.add(area(locality));
            }
            return areas;
        });
        router.add("GET", "/v1/location/brands/{brandId}/outlets/lat-long", request -> {
            checkBrand(request.path("brandId"));
            int service = Integer.parseInt(request.query("serviceType"));
            JsonObject locality = localityAt(Double.parseDouble(request.query("lat")), Double.parseDouble(request.query("lng")));
            JsonObject found = new JsonObject();
            JsonArray outlets = new JsonArray();
            if (locality != null) {
                found.add("location", area(locality));
                JsonObject outlet = outlet(locality.get("outletId").getAsInt());
                if (offers(outlet, service)) outlets.add(outletModel(outlet, locality));
            }
            found.add("outlet", outlets);
            return found;
        });
        router.add("GET", "/v1/location/outlets/{outletId}/is-outlet-open", request -> {
            JsonObject outlet = outlet(Integer.parseInt(request.path("outletId")));
            if (outlet == null) throw new ApiError(404, "L404", "No such outlet");
            if (!offers(outlet, Integer.parseInt(request.query("serviceType")))) {
                throw new ApiError(400, "L400", "The outlet does not serve this order type");
            }
            Integer locationId = intOrNull(request.query("locationId"));
            return outletModel(outlet, locationId == null ? null : locality(locationId));
        });
        router.add("GET", "/v1/location/brands/{brandId}/outlets-cities", request -> {
            checkBrand(request.path("brandId"));
            Integer service = intOrNull(request.query("serviceType"));
            String cityIds = request.query("cityIds");
            String lat = request.query("latitude");
            String lng = request.query("longitude");
            List<JsonObject> cities = new ArrayList<>();
            for (JsonObject city : list("cities")) {
                if (cityIds != null && !List.of(cityIds.split(",")).contains(city.get("cityId").getAsString())) continue;
                JsonArray outlets = new JsonArray();
                for (JsonObject outlet : list("outlets")) {
                    if (outlet.get("cityId").getAsInt() != city.get("cityId").getAsInt()) continue;
                    if (service != null && !offers(outlet, service)) continue;
                    JsonObject row = outletRow(outlet, city);
                    if (lat != null && lng != null) {
                        row.addProperty("distance", distanceMetres(Double.parseDouble(lat), Double.parseDouble(lng), outlet));
                    }
                    outlets.add(row);
                }
                if (outlets.size() == 0) continue;
                JsonObject c = city.deepCopy();
                c.add("outletsWithDeliveryDetails", outlets);
                cities.add(c);
            }
            return cities;
        });
        router.add("GET", "/v1/location/nearest-location", request -> {
            double lat = Double.parseDouble(request.query("latitude"));
            double lng = Double.parseDouble(request.query("longitude"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonObject outlet : list("outlets")) {
                double d = distanceMetres(lat, lng, outlet);
                if (d < best) {
                    best = d;
                    nearest = outlet;
                }
            }
            if (nearest == null) throw new ApiError(404, "L404", "No city near this place");
            return city(nearest.get("cityId").getAsInt());
        });
        router.add("GET", "/v1/location/brands/{brandId}/locations/search", request -> {
            checkBrand(request.path("brandId"));
            int cityId = Integer.parseInt(request.query("cityId"));
            String query = request.query("query") == null ? "" : request.query("query").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject locality : list("localities")) {
                String name = locality.get("locationName").getAsString();
                if (locality.get("cityId").getAsInt() == cityId && name.toLowerCase().contains(query)) {
                    JsonObject s = new JsonObject();
                    s.addProperty("cityConcatenatedName", name + ", " + city(cityId).get("cityName").getAsString());
                    s.add("locationId", locality.get("locationId"));
                    s.add("outletId", locality.get("outletId"));
                    found.add(s);
                }
            }
            return found;
        });
        router.add("GET", "/v1/location/outlet/brands/{brandId}/outlets-by-location", request -> {
            checkBrand(request.path("brandId"));
            JsonObject locality = locality(Integer.parseInt(request.query("locationId")));
            List<JsonObject> outlets = new ArrayList<>();
            if (locality != null) outlets.add(outletModel(outlet(locality.get("outletId").getAsInt()), locality));
            return outlets;
        });
    }

    private JsonObject area(JsonObject locality) {
        JsonObject area = new JsonObject();
        area.add("cityId", locality.get("cityId"));
        area.add("cityName", city(locality.get("cityId").getAsInt()).get("cityName"));
        area.add("locationId", locality.get("locationId"));
        area.add("locationName", locality.get("locationName"));
        area.add("outletId", locality.get("outletId"));
        return area;
    }

    /** The locality whose circle holds the point, the nearest centre first; null when none. */
    JsonObject localityAt(double lat, double lng) {
        JsonObject found = null;
        double best = Double.MAX_VALUE;
        for (JsonObject locality : list("localities")) {
            double d = distanceMetres(lat, lng, locality);
            if (d <= locality.get("radiusMetres").getAsDouble() && d < best) {
                best = d;
                found = locality;
            }
        }
        return found;
    }

    /** The outlet as the app's OutletModel: open now or not, and its pre-order slots. */
    JsonObject outletModel(JsonObject outlet, JsonObject locality) {
        JsonObject model = new JsonObject();
        model.add("outletId", outlet.get("outletId"));
        model.addProperty("locationId", locality == null ? 0 : locality.get("locationId").getAsInt());
        model.add("outletName", outlet.get("outletName"));
        model.addProperty("outletOpen", isOpen(outlet));
        model.add("preOrder", outlet.get("preOrder"));
        model.add("onlyPreOrder", outlet.get("onlyPreOrder"));
        model.add("preOrderSlots", preOrderSlots(outlet));
        model.add("estimatedTime", outlet.get("estimatedTime"));
        model.add("minimumAmount", outlet.get("minimumAmount"));
        model.add("openingTime", outlet.get("opens"));
        model.add("closingTime", outlet.get("closes"));
        return model;
    }

    private JsonObject outletRow(JsonObject outlet, JsonObject city) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"outletId", "outletName", "address", "latitude", "longitude", "preOrder", "active"}) {
            row.add(key, outlet.get(key));
        }
        row.add("cityName", city.get("cityName"));
        row.addProperty("outletOpen", isOpen(outlet));
        JsonObject contacts = new JsonObject();
        contacts.add("phone", outlet.get("phone"));
        row.add("contactDetailsList", contacts);
        return row;
    }

    private ZoneId zone() {
        return ZoneId.of(state.location().get("timeZone").getAsString());
    }

    /** Open when active and the server's clock is within the outlet's hours. */
    boolean isOpen(JsonObject outlet) {
        LocalTime now = ZonedDateTime.now(state.clock()).withZoneSameInstant(zone()).toLocalTime();
        return outlet.get("active").getAsBoolean()
                && !now.isBefore(LocalTime.parse(outlet.get("opens").getAsString()))
                && now.isBefore(LocalTime.parse(outlet.get("closes").getAsString()));
    }

    /**
     * Slots of slotMinutes within the outlet's hours, today and the following days up to
     * preOrderDays, each starting at least preOrderLeadMinutes from now. Empty without pre-order.
     */
    JsonArray preOrderSlots(JsonObject outlet) {
        JsonArray slots = new JsonArray();
        if (!outlet.get("preOrder").getAsBoolean() || !outlet.get("active").getAsBoolean()) return slots;
        JsonObject location = state.location();
        int minutes = location.get("slotMinutes").getAsInt();
        ZonedDateTime now = ZonedDateTime.now(state.clock()).withZoneSameInstant(zone());
        ZonedDateTime earliest = now.plusMinutes(location.get("preOrderLeadMinutes").getAsInt());
        LocalTime opens = LocalTime.parse(outlet.get("opens").getAsString());
        LocalTime closes = LocalTime.parse(outlet.get("closes").getAsString());
        for (int day = 0; day < location.get("preOrderDays").getAsInt(); day++) {
            LocalDate date = now.toLocalDate().plusDays(day);
            ZonedDateTime start = date.atTime(opens).atZone(zone());
            ZonedDateTime close = date.atTime(closes).atZone(zone());
            for (; !start.plusMinutes(minutes).isAfter(close); start = start.plusMinutes(minutes)) {
                if (start.isBefore(earliest)) continue;
                JsonObject slot = new JsonObject();
                slot.addProperty("startTime", start.toInstant().toEpochMilli());
                slot.addProperty("endTime", start.plusMinutes(minutes).toInstant().toEpochMilli());
                slots.add(slot);
            }
        }
        return slots;
    }

    static double distanceMetres(double lat, double lng, JsonObject place) {
        double lat2 = place.get("latitude").getAsDouble();
        double lng2 = place.get("longitude").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat);
        double dLng = Math.toRadians(lng2 - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    static boolean offers(JsonObject outlet, int service) {
        for (JsonElement s : outlet.getAsJsonArray("services")) {
            if (s.getAsInt() == service) return true;
        }
        return false;
    }

    List<JsonObject> list(String key) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : state.location().getAsJsonArray(key)) items.add(e.getAsJsonObject());
        return items;
    }

    JsonObject outlet(int outletId) {
        return find("outlets", "outletId", outletId);
    }

    JsonObject locality(int locationId) {
        return find("localities", "locationId", locationId);
    }

    private JsonObject city(int cityId) {
        return find("cities", "cityId", cityId);
    }

    private JsonObject find(String key, String idName, int id) {
        for (JsonObject item : list(key)) {
            if (item.get(idName).getAsInt() == id) return item;
        }
        return null;
    }

    private static Integer intOrNull(String value) {
        return value == null ? null : Integer.valueOf(value);
    }

    private void checkBrand(String brandId) {
        if (!state.brandId().equals(brandId)) {
            throw new ApiError(404, "B404", "Brand not found");
        }
    }
}
