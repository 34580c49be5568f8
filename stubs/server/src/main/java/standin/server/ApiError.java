// Stand-in for the brand's backend server, which can't be had here.
package standin.server;

import com.google.gson.JsonObject;

/**
 * A failure answered with the app's error envelope: {"error":{"developerCode":..,"message":..}}.
 */
public class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final int status;
    private final String developerCode;

    public ApiError(int status, String developerCode, String message) {
        super(message);
        this.status = status;
        this.developerCode = developerCode;
    }

    public int status() {
        return status;
    }

    JsonObject envelope() {
        JsonObject error = new JsonObject();
        error.addProperty("developerCode", developerCode);
        error.addProperty("message", getMessage());
        JsonObject envelope = new JsonObject();
        envelope.add("error", error);
        return envelope;
    }
}
