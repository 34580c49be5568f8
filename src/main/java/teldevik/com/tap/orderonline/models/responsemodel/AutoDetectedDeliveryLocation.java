package teldevik.com.tap.orderonline.models.responsemodel;

import java.util.List;

import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.OutletModel;

/**
 * The delivery area found for the device's coordinates, with the outlets that serve it.
 */
public class AutoDetectedDeliveryLocation {
    private CityModel location;
    private List<OutletModel> outlet;

    public CityModel getLocation() {
        return location;
    }

    public List<OutletModel> getOutlet() {
        return outlet;
    }
}
