package teldevik.com.tap.orderonline.models.requestmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Body of the add-to-cart call: a SKU, how many, and the chosen add-ons with their quantities.
 */
public class AddCartItem {
    public int outletProductSkuId;
    public int quantity = 1;
    public List<AddonItem> addons = new ArrayList<>();

    /**
     * One chosen add-on option.
     */
    public static class AddonItem implements Serializable {
        public int addonId;
        public int quantity;

        public AddonItem(int addonId, int quantity) {
            this.addonId = addonId;
            this.quantity = quantity;
        }
    }
}
