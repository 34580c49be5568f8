// Stand-in for Google Maps (com.google.android.gms:play-services-maps), whose map needs the Google
// Play services app on the device; it keeps what the app sets on the map instead of drawing it.
package com.google.android.gms.maps;

public class UiSettings {
    private boolean mapToolbarEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
