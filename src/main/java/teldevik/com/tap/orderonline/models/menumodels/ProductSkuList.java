package teldevik.com.tap.orderonline.models.menumodels;

import java.util.List;

/**
 * One SKU (variant) of a product, with its price and add-on groups.
 */
public class ProductSkuList {
    private int outletProductSkuId;
    private String skuName;
    private Double price;
    private List<Addon> addons;

    public int getOutletProductSkuId() {
        return outletProductSkuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public Double getPrice() {
        return price;
    }

    public List<Addon> getAddons() {
        return addons;
    }
}
