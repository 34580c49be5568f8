/*
 * Describes one outlet for the pickup list through read-only getters: where it is, how far away it
 * is, whether it is open or takes pre-orders, and its contact phones.
 */
package teldevik.com.tap.orderonline.models;

/**
 * One outlet of a city in the pickup list. distance is in metres from the device and is null when
 * no location was sent.
 */
public class OutletsWithDeliveryDetails {
    private Integer outletId;
    private String outletName;
    private String cityName;
    private String address;
    private Double latitude;
    private Double longitude;
    private Double distance;
    /**
     * Boxed, so it may be null when no value was given; unboxing it straight into a boolean would
     * then throw NullPointerException.
     */
    private Boolean outletOpen;
    /**
     * Primitives, so a missing value reads as false rather than null.
     */
    private boolean preOrder;
    private boolean active;
    private OutletContactDetails contactDetailsList;

    public Integer getOutletId() {
        return outletId;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAddress() {
        return address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getDistance() {
        return distance;
    }

    public Boolean getOutletOpen() {
        return outletOpen;
    }

    public boolean getPreOrder() {
        return preOrder;
    }

    public boolean getActive() {
        return active;
    }

    public OutletContactDetails getContactDetailsList() {
        return contactDetailsList;
    }
}
