// Stand-in for the brand's backend server, which can't be had here.
package standin.server;

import com.google.gson.JsonObject;

/**
 * The gallery module's endpoint: every outlet's gallery with its images.
 */
public class GalleryApi {
    private final State state;

    public GalleryApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.add("GET", "/v1/core/gallery", request -> {
            JsonObject result = new JsonObject();
            result.add("galleries", state.gallery());
            return result;
        });
    }
}
