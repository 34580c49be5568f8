// Stand-in for the brand's backend server, which can't be had here.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The loyalty endpoint: a user's points history (kept oldest first), answered newest first with
 * the balance after each entry. A user's points are the sum of the history, wherever they show.
 */
public class LoyaltyApi {
    private final State state;

    public LoyaltyApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.add("GET", "/v1/loyalty/users/{brandUserId}/transactions", request -> {
            JsonArray entries = transactions(request.path("brandUserId"));
            if (entries == null) throw new ApiError(404, "L404", "User not found");
            JsonArray withBalance = new JsonArray();
            long balance = 0;
            for (JsonElement element : entries) {
                JsonObject entry = element.getAsJsonObject().deepCopy();
                balance += entry.get("points").getAsLong();
                entry.addProperty("remainingPoints", balance);
                withBalance.add(entry);
            }
            JsonArray answer = new JsonArray();
            for (int i = withBalance.size() - 1; i >= 0; i--) {
                answer.add(withBalance.get(i));
            }
            JsonObject result = new JsonObject();
            result.addProperty("points", balance);
            result.add("transactions", answer);
            return result;
        });
    }

    /** The user's points: the sum of the user's history, 0 for a user with none. */
    public long points(int brandUserId) {
        JsonArray entries = transactions(String.valueOf(brandUserId));
        long points = 0;
        if (entries != null) {
            for (JsonElement entry : entries) points += entry.getAsJsonObject().get("points").getAsLong();
        }
        return points;
    }

    /** Adds an entry to the user's history, dated by the server's clock. */
    void add(int brandUserId, String description, long points) {
        JsonObject entry = new JsonObject();
        entry.addProperty("description", description);
        entry.addProperty("createdAt", state.clock().instant().getEpochSecond());
        entry.addProperty("points", points);
        transactions(String.valueOf(brandUserId)).add(entry);
    }

    private JsonArray transactions(String brandUserId) {
        for (JsonElement user : state.loyaltyUsers()) {
            if (user.getAsJsonObject().get("brandUserId").getAsString().equals(brandUserId)) {
                return user.getAsJsonObject().getAsJsonArray("transactions");
            }
        }
        return null;
    }
}
