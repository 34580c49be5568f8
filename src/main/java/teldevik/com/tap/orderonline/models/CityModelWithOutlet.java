package teldevik.com.tap.orderonline.models;

import java.util.List;

/**
 * A city with its outlets, as the outlets-cities calls return it.
 */
public class CityModelWithOutlet {
    private Integer cityId;
    private String cityName;
    private List<OutletsWithDeliveryDetails> outletsWithDeliveryDetails;

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public List<OutletsWithDeliveryDetails> getOutletsWithDeliveryDetails() {
        return outletsWithDeliveryDetails;
    }
}
