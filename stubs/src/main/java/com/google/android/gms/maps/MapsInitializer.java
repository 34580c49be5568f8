// Stand-in for Google Maps (com.google.android.gms:play-services-maps), whose map needs the Google
// Play services app on the device; it keeps what the app sets on the map instead of drawing it.
package com.google.android.gms.maps;

import android.content.Context;

public class MapsInitializer {
    public static int initialize(Context context) {
        return 0;
    }
}
