// Stand-in for the brand's backend server, which can't be had here.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The Home tab's endpoints: the cards strip and the timeline, a page at a time.
 */
public class HomeApi {
    private final State state;

    public HomeApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.add("GET", "/v1.1/cards/getCards", request -> state.cards());
        router.add("GET", "/v1/core/timeline", request -> {
            int page = number(request.query("page"), "page");
            int size = number(request.query("size"), "size");
            if (page < 1 || size < 1) {
                throw new ApiError(400, "T400", "page and size start at 1");
            }
            // Pages past the last post are empty.
            JsonArray posts = new JsonArray();
            for (int i = (page - 1) * size; i < page * size && i < state.timeline().size(); i++) {
                posts.add(state.timeline().get(i));
            }
            JsonObject result = new JsonObject();
            result.add("timeline", posts);
            return result;
        });
    }

    private static int number(String value, String name) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "T400", name + " must be a number");
        }
    }
}
