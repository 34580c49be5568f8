package teldevik.com.tap.orderonline.models;

/**
 * One delivery area: a city, a locality in it and the outlet that serves the locality. City-only
 * entries carry location id 0 and an empty location name.
 */
public class CityModel {
    private Integer cityId;
    private String cityName;
    private Integer locationId;
    private String locationName;
    private Integer outletId;

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public Integer getOutletId() {
        return outletId;
    }
}
