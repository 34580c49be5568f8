/*
 * Wraps one outlet record for a list row that has an embedded map. The click handlers store one of
 * three action codes in CURRENT_STATE and then notify a listener, which reads getState() to learn
 * which action was taken. onMapReady centres the row's map on the outlet and registers this object
 * for taps, and a map tap goes through onMapClick into the same onClick path, using the listener
 * saved by bindListener. Open and pre-order status, distance, address and whether calling or
 * navigating is possible are all computed from the outlet data each time they are read.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnMapReadyCallback;
import teldevik.com.tap.commons.Views.CustomMapView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;

public class OutletViewModel extends BaseViewModel<OutletsWithDeliveryDetails> implements OnMapReadyCallback, ListViewModel.BindItemClickListener<OutletViewModel> {

    /**
     * Action codes held in CURRENT_STATE; a listener compares getState() against these to decide
     * what the click meant.
     */
    public static final int ACTION_TYPE_MAP = 0;
    public static final int ACTION_TYPE_CALL = 1;
    public static final int ACTION_TYPE_DIRECTION = 2;

    /**
     * Each handler overwrites this just before notifying the listener, so it only describes the
     * most recent action.
     */
    public int CURRENT_STATE = ACTION_TYPE_MAP;

    public boolean showAddress = false;

    /**
     * Filled by bindListener and read only by onMapClick, because the other click methods receive
     * their listener as a parameter.
     */
    ListViewModel.OnItemClickListener listener;

    public OutletViewModel(OutletsWithDeliveryDetails data, Context context) {
        super(data, context);
    }

    @Override
    public OutletsWithDeliveryDetails getData() {
        return super.getData();
    }

    @Override
    public void onMapReady(GoogleMap googleMap, CustomMapView mapView) {
        // The maps library must be initialized before BitmapDescriptorFactory builds the marker
        // icon below.
        MapsInitializer.initialize(getContext().getApplicationContext());

        MyLogger.debug("on map ready");
        // Routes map taps to onMapClick, so tapping the map toggles the address just as tapping
        // the row does.
        googleMap.setOnMapClickListener(this);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // Both coordinates must be present, because building the LatLng unboxes them and a null
        // would throw.
        if (getData().getLatitude() != null && getData().getLongitude() != null) {
            LatLng latlng = new LatLng(getData().getLatitude(), getData().getLongitude());

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latlng)
                    .bearing(45)
                    .tilt(90)
                    .zoom(18)
                    .build();
            // With this overload the 18 is the animation duration in milliseconds, not a zoom
            // level; the zoom is set on the CameraPosition above.
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 18, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onCancel() {

                }
            });

            // The marker is added first and given the custom drawable afterwards.
            Marker m = googleMap.addMarker(new MarkerOptions().position(latlng));
            BitmapDescriptor icon =
                    BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_icon);

            m.setIcon(icon);
        } else {
            // No outlet location: show a wide default view
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(20.5937, 78.9629), 3));
        }
    }


    public boolean isOutletOpen() {
        // Returns false when the data or the open flag is null, so the flag is unboxed only after
        // it has been checked.
        return getData() != null && getData().getOutletOpen() != null && getData().getOutletOpen();
    }

    public boolean hasPreOrder() {
        // True only when the outlet accepts pre-orders and is active; open status plays no part.
        return getData().getPreOrder() && getData().getActive();
    }

    public String getErrorMessage() {
        // Does not consult isOutletOpen, so both messages describe a closed outlet.
        if (hasPreOrder())
            return "Outlet is currently closed. You can Pre-Order Now.";
        return "Outlet is currently closed.";
    }

    public String getActionText() {
        // Open takes priority. For example, open=false, preOrder=true and active=true gives
        // "PRE-ORDER", and neither case gives an empty label.
        return isOutletOpen() ? "Select" : hasPreOrder() ? "PRE-ORDER" : "";
    }

    public String getDistance() {
        // A null distance yields an empty string; otherwise the metre value is converted by
        // Utils.MetersToKm and " Kms away" is appended.
        return getData().getDistance() != null ? Utils.MetersToKm(getData().getDistance()) + " Kms away" : "";
    }

    /**
     * The address is toggled on every tap, but the listener is told only when the outlet is open
     * or can be pre-ordered, so a closed outlet just expands or collapses.
     */
    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        CURRENT_STATE = ACTION_TYPE_MAP;
        setShowAddress(!isShowAddress());

        // Any failure in the analytics event is caught so that it cannot stop the listener
        // notification that follows.
        try {
            LogEvent.with(getContext())
                    .name("LT Click on Search in Location")
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (listener != null && (isOutletOpen() || hasPreOrder()))
            listener.onItemClick(this);
    }

    /**
     * Notifies the listener whether or not canCall is true; acting on the call is left to the
     * listener.
     */
    public void onCall(View v, ListViewModel.OnItemClickListener listener) {
        CURRENT_STATE = ACTION_TYPE_CALL;
        if (listener != null) {
            listener.onItemClick(this);
        }
    }

    public void onNavigate(View v, ListViewModel.OnItemClickListener listener) {
        CURRENT_STATE = ACTION_TYPE_DIRECTION;
        if (listener != null) {
            listener.onItemClick(this);
        }
        // Runs after the listener and even when no listener is given; it does nothing unless both
        // coordinates exist.
        navigate();
    }

    public int getState() {
        return CURRENT_STATE;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        MyLogger.debug("clicked here");
        // A map tap has no view, so null is passed. If bindListener was never called, only the
        // address toggle happens.
        onClick(null, listener);
    }

    @Bindable
    public boolean isShowAddress() {
        return showAddress;
    }

    public void setShowAddress(boolean showAddress) {
        // When the address is empty the request is ignored completely: showAddress stays as it was
        // and no change notification is sent.
        if (!getAddress().isEmpty()) {
            this.showAddress = showAddress;
            notifyPropertyChanged(192);
        }
    }

    public String getAddress() {
        // Never returns null, so setShowAddress can call isEmpty on the result directly.
        return getData() != null && getData().getAddress() != null ? getData().getAddress() : "";
    }

    public void navigate() {
        if (getData() != null && getData().getLatitude() != null && getData().getLongitude() != null) {
            Utils.navigate(getData().getLatitude(), getData().getLongitude(), getData().getOutletName(), getContext());

        }
    }

    /**
     * Uses the same test as the guard in navigate.
     */
    public boolean canNavigate() {
        return getData() != null && getData().getLatitude() != null && getData().getLongitude() != null;
    }
    public boolean canCall() {
        // Only the first phone entry is checked, and it must be non-null and non-empty by
        // Utils.checkNullOrEmpty; later entries are ignored.
        return getData() != null && getData().getContactDetailsList() != null && getData().getContactDetailsList().getPhone() != null
                && !getData().getContactDetailsList().getPhone().isEmpty() && !Utils.checkNullOrEmpty(getData().getContactDetailsList().getPhone().get(0));
    }

    @Override
    public void bindListener(ListViewModel.OnItemClickListener<OutletViewModel> listener) {
        this.listener = listener;
    }
}
