/*
 * Gets a single location fix and reports each outcome through one LocationCallback method.
 * newInstance starts at once: with the fine-location permission already granted it goes straight
 * to requestLocation, and otherwise it asks for the permission and resumes from
 * onRequestPermissionsResult. requestLocation picks the first enabled provider, GPS before
 * network, and reports that provider's last known fix if one exists; otherwise it listens for one
 * update and then stops. The screen must call stopLocationUpdates on destroy while a wait may
 * still be pending.
 */
package teldevik.com.tap.commons;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

/**
 * Gets one location fix from Android's location service: asks for the location permission
 * first, then checks that a location provider is on, then reports the last known fix or waits
 * for the next one.
 */
public class LocationHelper implements PermissionCallback {

    /**
     * Lets this helper pick its own answer out of the activity's permission results.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 105;
    private static final String PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;

    private final BaseActivity activity;
    private final LocationCallback callback;
    /**
     * Set only while waiting for a live fix, and used by stopLocationUpdates to cancel that wait.
     */
    private LocationManager locationManager;
    private LocationListener locationListener;

    private LocationHelper(BaseActivity activity, LocationCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Starts at once: the callback hears of the fix or of what stopped it.
     */
    public static LocationHelper newInstance(FragmentManager fragmentManager, BaseActivity activity, LocationCallback callback) {
        LocationHelper helper = new LocationHelper(activity, callback);
        helper.checkLocationPermissions();
        return helper;
    }

    public void checkLocationPermissions() {
        if (ContextCompat.checkSelfPermission(activity, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        } else {
            // Registers this helper on the activity before asking, since the permission result is
            // delivered to the activity.
            activity.setPermissionCallback(this);
            ActivityCompat.requestPermissions(activity, new String[]{PERMISSION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * A denial is permanent when the system would no longer ask the user.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores results of other requests that share the callback.
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) return;
        // An empty result array, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        } else {
            // Right after a denial, a false rationale flag means the user chose not to be asked
            // again, so permanently is true.
            callback.onLocationPermissionDenied(!ActivityCompat.shouldShowRequestPermissionRationale(activity, PERMISSION));
        }
    }

    @SuppressWarnings("MissingPermission")
    private void requestLocation() {
        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            callback.onLocationSettingsFailed();
            return;
        }
        String provider = null;
        // GPS is tried first; if both providers are off, the caller is told location is disabled
        // instead of waiting.
        for (String name : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(name)) {
                provider = name;
                break;
            }
        }
        if (provider == null) {
            callback.onLocationSettingOnDenied();
            return;
        }
        Location last = manager.getLastKnownLocation(provider);
        // A cached fix ends the request without registering a listener, so stopLocationUpdates
        // then has nothing to cancel.
        if (last != null) {
            callback.onLocationChanged(last);
            return;
        }
        locationManager = manager;
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Unregistering inside the first update makes this a one-shot request.
                manager.removeUpdates(this);
                locationListener = null;
                callback.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Zero minimum time and distance deliver the first fix as soon as the provider has one, on
        // the main thread.
        manager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
    }

    /**
     * Stops waiting for a fix; call when the screen is destroyed.
     */
    public void stopLocationUpdates() {
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        locationListener = null;
    }

    public interface LocationCallback {
        void onLocationSettingsFailed();

        void onLocationPermissionDenied(boolean permanently);

        void onLocationSettingOnDenied();

        void onLocationChanged(Location location);
    }
}
