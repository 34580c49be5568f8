package teldevik.com.tap.orderonline.models;

/**
 * A locality offered in the delivery search, with the outlet that serves it. One built in the app
 * from a known area shows the locality's name.
 */
public class SuggestedLocationsModel {
    private String cityConcatenatedName;
    private Integer locationId;
    private Integer outletId;

    public SuggestedLocationsModel(String locationName, Integer locationId, Integer outletId) {
        this.cityConcatenatedName = locationName;
        this.locationId = locationId;
        this.outletId = outletId;
    }

    public String getCityConcatenatedName() {
        return cityConcatenatedName;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public Integer getOutletId() {
        return outletId;
    }
}
