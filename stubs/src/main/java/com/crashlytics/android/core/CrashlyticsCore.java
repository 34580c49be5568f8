// Stand-in for the Crashlytics SDK's core, which is not served here: it keeps the log in memory.
package com.crashlytics.android.core;

import java.util.ArrayList;
import java.util.List;

public class CrashlyticsCore {
    private static final CrashlyticsCore INSTANCE = new CrashlyticsCore();
    static final List<String> LOG = new ArrayList<String>();

    public static CrashlyticsCore getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        LOG.add(message);
    }
}
