package teldevik.com.tap.commons;

import com.google.android.gms.maps.GoogleMap;

import teldevik.com.tap.commons.Views.CustomMapView;

/**
 * Told when a row's map is ready; map taps come through onMapClick.
 */
public interface OnMapReadyCallback extends GoogleMap.OnMapClickListener {
    void onMapReady(GoogleMap googleMap, CustomMapView mapView);
}
