// Stand-in for the brand's backend server, which can't be had here.
package standin.server;

/**
 * Session endpoints: the brand's app configuration, loaded by the app at start-up.
 */
public class SessionApi {
    static final String PRODUCT_ID = "2";
    static final String CHANNEL_ID = "1";

    private final State state;

    public SessionApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.add("GET", "/v1/session/brand/{brandId}/productId/{productId}/channelId/{channelId}/config",
                request -> {
                    checkBrand(request.path("brandId"));
                    if (!PRODUCT_ID.equals(request.path("productId"))) {
                        throw new ApiError(400, "B400", "Unknown productId " + request.path("productId"));
                    }
                    if (!CHANNEL_ID.equals(request.path("channelId"))) {
                        throw new ApiError(400, "B400", "Unknown channelId " + request.path("channelId"));
                    }
                    return state.config();
                });
    }

    private void checkBrand(String brandId) {
        if (!state.brandId().equals(brandId)) {
            throw new ApiError(404, "B404", "Brand not found");
        }
    }
}
