/*
 * Stores the app's configuration, session, chosen city, last location and last order in one
 * private SharedPreferences file. Objects are written as Gson JSON and parsed again on every read,
 * so each getter returns a new object, and changing it stores nothing until it is saved again.
 * Writes go through apply(), which updates the in-memory values at once and writes to disk in the
 * background. A user counts as logged in only while both the session id and the user JSON are
 * present.
 */
package teldevik.com.tap.commons.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.home.models.HomeScreens;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.home.models.appconfiguration.Module;
import teldevik.com.tap.modules.ModulesEnum;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;

/**
 * The app's stored state: the brand configuration loaded at start and the logged-in user.
 * One instance per application, also handed out by the ApplicationComponent.
 */
public class SharedPreferenceUtil {

    private static final String PREFERENCES = "tap_preferences";
    private static final String KEY_CONFIGURATIONS = "configurations";
    private static final String KEY_HOME_SCREENS = "home_screens";
    private static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_USER = "user";
    private static final String KEY_CITY = "city";
    private static final String KEY_LAST_LOCATION = "last_location";
    private static final String KEY_LAST_ORDER_DETAILS = "last_order_details";

    /**
     * Held for the process and replaced only when a caller brings a different application context.
     */
    private static SharedPreferenceUtil instance;
    private final Context application;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private SharedPreferenceUtil(Context context) {
        application = context.getApplicationContext();
        preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferenceUtil getInstance(Context context) {
        // Comparing application contexts rather than the given context means each activity of the
        // same app reuses one instance, and no activity is kept alive by it; synchronized so two
        // first calls cannot build two instances.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new SharedPreferenceUtil(context);
        }
        return instance;
    }

    /**
     * Returns null when the key was never written or was removed; otherwise the JSON is parsed
     * again on each call.
     */
    private <T> T read(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    /**
     * Keeps Order Online (1) first among the modules, so that its tab comes right after Home, where
     * "selected" = 1 opens it; the other modules keep the configuration's order.
     */
    public void saveConfigurations(Configurations configurations, HomeScreens homeScreens) {
        // The caller's list is reordered in place before saving, so the passed Configurations
        // changes too; iterating over a copy lets the loop remove and insert without a
        // ConcurrentModificationException. Example: [A, OrderOnline, B] becomes [OrderOnline, A,
        // B]; with two matching modules, the later one ends up first.
        List<Module> modules = configurations.getModules();
        if (modules != null) {
            for (Module module : new ArrayList<Module>(modules)) {
                if (ModulesEnum.ORDER_ONLINE.getModuleId().equals(module.getModuleId())) {
                    modules.remove(module);
                    modules.add(0, module);
                }
            }
        }
        // Both keys go in one edit, so they are committed together.
        preferences.edit()
                .putString(KEY_CONFIGURATIONS, gson.toJson(configurations))
                .putString(KEY_HOME_SCREENS, gson.toJson(homeScreens))
                .apply();
    }

    public Configurations getConfigurations() {
        return read(KEY_CONFIGURATIONS, Configurations.class);
    }

    public HomeScreens getHomeScreens() {
        return read(KEY_HOME_SCREENS, HomeScreens.class);
    }

    public void removeConfig() {
        preferences.edit().remove(KEY_CONFIGURATIONS).remove(KEY_HOME_SCREENS).apply();
    }

    public String getCountryCode() {
        Configurations configurations = getConfigurations();
        return configurations == null ? null : configurations.getCountryCode();
    }

    /**
     * True when the brand is outside India (+91), where the OTP cannot be given over a call.
     */
    public boolean isInternational() {
        String countryCode = getCountryCode();
        // A missing country code counts as not international: null gives false, "+91" gives false,
        // "+1" gives true.
        return countryCode != null && !"+91".equals(countryCode);
    }

    public void loginUser(String sessionId, UserVerifiedModel user) {
        preferences.edit()
                .putString(KEY_SESSION_ID, sessionId)
                .putString(KEY_USER, gson.toJson(user))
                .apply();
    }

    public void logOutUser() {
        preferences.edit().remove(KEY_SESSION_ID).remove(KEY_USER).apply();
    }

    /**
     * Whether the menu shows products with their images.
     */
    public boolean getImageIntensive() {
        // Needs saveConfigurations to have run, since getConfigurations returns null when nothing
        // is stored.
        return getConfigurations().isImageIntensive();
    }

    public boolean isUserLoggedIn() {
        // Requires both keys: a session id whose user JSON is gone still reads as logged out.
        return preferences.getString(KEY_SESSION_ID, null) != null && getUserData() != null;
    }

    public UserVerifiedModel getUserData() {
        return read(KEY_USER, UserVerifiedModel.class);
    }

    public String getUserFullName() {
        UserVerifiedModel user = getUserData();
        // Returns an empty string rather than null, unlike the email and phone getters.
        return user == null || user.getUserFullName() == null ? "" : user.getUserFullName();
    }

    public String getUserEmail() {
        UserVerifiedModel user = getUserData();
        return user == null ? null : user.getUserEmail();
    }

    /**
     * The city of the last chosen delivery place; the pickup tab lists its outlets.
     */
    public void addCity(CityModel city) {
        preferences.edit().putString(KEY_CITY, gson.toJson(city)).apply();
    }

    public CityModel getCity() {
        return read(KEY_CITY, CityModel.class);
    }

    public void removeCity() {
        preferences.edit().remove(KEY_CITY).apply();
    }

    /**
     * The last device location fix (coordinates only), or null when none was had.
     */
    public void saveLastKnownLocation(Location location) {
        // Stored as "latitude,longitude" text, for example "12.97,77.59"; double concatenation
        // uses Double.toString, which always writes a dot, so the comma can only be the separator.
        // The location must not be null.
        preferences.edit().putString(KEY_LAST_LOCATION, location.getLatitude() + "," + location.getLongitude()).apply();
    }

    public Location getLastKnownLocation() {
        String saved = preferences.getString(KEY_LAST_LOCATION, null);
        if (saved == null) return null;
        // Splits the saved text back into two numbers, e.g. "12.97,77.59" gives ["12.97",
        // "77.59"].
        String[] latLng = saved.split(",");
        // Only the coordinates come back; time, accuracy and the original provider were never
        // stored.
        Location location = new Location("saved");
        location.setLatitude(Double.parseDouble(latLng[0]));
        location.setLongitude(Double.parseDouble(latLng[1]));
        return location;
    }

    public void setLastOrderDetails(OrderDetails orderDetails) {
        preferences.edit().putString(KEY_LAST_ORDER_DETAILS, gson.toJson(orderDetails)).apply();
    }

    public OrderDetails getLastOrderDetails() {
        return read(KEY_LAST_ORDER_DETAILS, OrderDetails.class);
    }

    /**
     * The logged-in user's id (the brand user id), or null.
     */
    public Integer getUserId() {
        UserVerifiedModel user = getUserData();
        // Boxed so that "no user" can be told apart from an id of 0.
        return user == null ? null : user.getBrandUserId();
    }

    public String getUserPhoneNo() {
        UserVerifiedModel user = getUserData();
        return user == null ? null : user.getUserMobile();
    }
}
