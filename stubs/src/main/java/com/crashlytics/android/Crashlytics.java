// Stand-in for the Crashlytics SDK, which is not served here: it keeps the keys in memory.
package com.crashlytics.android;

import java.util.HashMap;
import java.util.Map;

public class Crashlytics {
    static final Map<String, String> KEYS = new HashMap<String, String>();

    public static void setString(String key, String value) {
        KEYS.put(key, value);
    }

    public static void setUserIdentifier(String identifier) {
        setString("userIdentifier", identifier);
    }

    public static void setUserEmail(String email) {
        setString("userEmail", email);
    }

    public static void setUserName(String name) {
        setString("userName", name);
    }
}
