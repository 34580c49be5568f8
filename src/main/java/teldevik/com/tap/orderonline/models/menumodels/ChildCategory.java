/*
 * Groups the products of one sub-category under its name and description; the getter hands back
 * the stored list itself, not a copy.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import java.util.List;

/**
 * A sub-category of a menu category, with its products.
 */
public class ChildCategory {
    private String childCategoryName;
    private String childCategoryDescription;
    private List<ProductItem> productItem;

    public String getChildCategoryName() {
        return childCategoryName;
    }

    public String getChildCategoryDescription() {
        return childCategoryDescription;
    }

    public List<ProductItem> getProductItem() {
        return productItem;
    }
}
