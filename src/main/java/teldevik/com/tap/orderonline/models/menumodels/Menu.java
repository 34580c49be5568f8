/*
 * Holds one menu category: its own products and its sub-categories, each with products of their
 * own.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import java.util.List;

/**
 * A category of an outlet's menu, with its products and sub-categories.
 */
public class Menu {
    private String categoryName;
    private List<ProductItem> productItem;
    private List<ChildCategory> childCategories;

    public String getCategoryName() {
        return categoryName;
    }

    public List<ProductItem> getProductItem() {
        return productItem;
    }

    public List<ChildCategory> getChildCategories() {
        return childCategories;
    }

    /**
     * Swaps the whole list reference; the sub-categories' product lists are left as they are.
     */
    public void setProductItem(List<ProductItem> productItem) {
        this.productItem = productItem;
    }
}
