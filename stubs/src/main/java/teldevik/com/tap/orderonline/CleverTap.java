// Stand-in for the app's CleverTap wrapper and the CleverTap SDK behind it, which is not served
// here: events are kept in memory instead of being sent.
package teldevik.com.tap.orderonline;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleverTap {
    public static final List<String> EVENTS = new ArrayList<String>();

    public CleverTap(Context context) {
    }

    public void logEvent(String eventName, HashMap<String, Object> props) {
        EVENTS.add(eventName);
    }

    /**
     * A module event (events: ticket types shown, tickets booked or paid): kept by its name.
     */
    public void logEventModule(String eventName, Integer id, String name, Integer vendorId, Double amount, Integer count, Boolean success) {
        EVENTS.add(eventName);
    }
}
