/*
 * Read-only, serializable holder of an outlet's id, name and latitude/longitude, with getters only
 * and no setters or constructor arguments.
 */
package teldevik.com.tap.events.models;

import java.io.Serializable;

/**
 * The outlet an event takes place at.
 */
public class LocationModel implements Serializable {
    /**
     * Boxed Integer, so an absent id reads as null instead of 0.
     */
    private Integer locationId;
    private String name;
    private double latitude;
    private double longitude;

    public Integer getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
