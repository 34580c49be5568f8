package teldevik.com.tap.orderonline.models.menumodels;

import java.util.List;

/**
 * A product of a menu category: its type (1 veg, 2 non-veg), price, image and SKUs (variants),
 * each SKU with its add-on groups.
 */
public class ProductItem {
    private int brandProductId;
    private String productName;
    private String productDescription;
    private Double price;
    private String imageUrl;
    private int productType;
    private List<ProductSkuList> productSkuList;

    public int getBrandProductId() {
        return brandProductId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public Double getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getProductType() {
        return productType;
    }

    public List<ProductSkuList> getProductSkuList() {
        return productSkuList;
    }
}
