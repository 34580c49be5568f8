// Stand-in for the brand's backend server, which can't be had here.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Clock;

/**
 * The server's in-memory state, seeded from the data file standin/brand.json on the class path.
 * Each server has its own copy, so tests can change it freely.
 */
public class State {
    static final String DATA_FILE = "/standin/brand.json";

    private final String brandId;
    private final JsonObject config;
    private final JsonArray cards;
    private final JsonArray timeline;
    private final JsonArray gallery;
    private final JsonArray loyaltyUsers;
    private final JsonObject location;
    private final JsonObject menus;
    /** The server's clock; outlets are open or closed by it in the brand's time zone. */
    private Clock clock = Clock.systemUTC();
    private final JsonObject seed;

    private State(JsonObject seed) {
        this.brandId = seed.get("brandId").getAsString();
        this.config = seed.getAsJsonObject("config");
        this.cards = seed.getAsJsonArray("cards");
        this.timeline = seed.getAsJsonArray("timeline");
        this.location = seed.getAsJsonObject("location");
        this.menus = seed.getAsJsonObject("menus");
        this.seed = seed;
        this.gallery = seed.getAsJsonArray("gallery");
        this.loyaltyUsers = seed.getAsJsonObject("loyalty").getAsJsonArray("users");
    }

    static State load() {
        try (InputStream in = State.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IllegalStateException("Data file " + DATA_FILE + " is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new State(JsonParser.parseReader(reader).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String brandId() {
        return brandId;
    }

    /** Cities, localities and outlets with their hours and services. */
    public JsonObject location() {
        return location;
    }

    /** The menu of each outlet, by outlet id. */
    public JsonObject menus() {
        return menus;
    }

    public Clock clock() {
        return clock;
    }

    public void setClock(Clock clock) {
        this.clock = clock;
    }

    /** The brand's app configuration (modules, contacts, banners, ...), as the app reads it. */
    public JsonObject config() {
        return config;
    }

    /** The Home cards strip. */
    public JsonArray cards() {
        return cards;
    }

    /** The Home timeline posts, newest first. */
    public JsonArray timeline() {
        return timeline;
    }

    /** The part of the data file under this key (each area keeps its data under its own key). */
    public JsonObject data(String key) {
        return seed.getAsJsonObject(key);
    }

    /** The outlets' galleries: name, description, thumbnail and images. */
    public JsonArray gallery() {
        return gallery;
    }

    /** Each user's loyalty points history, oldest first: description, createdAt, points. */
    public JsonArray loyaltyUsers() {
        return loyaltyUsers;
    }
}
