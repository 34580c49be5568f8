/*
 * Holds one cart line in two shapes: a full line with names and prices from the server, or a bare
 * one the app builds from a SKU, a quantity and add-ons. It is Serializable so that a Cart holding
 * it can travel whole.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import java.io.Serializable;
import java.util.List;

import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;

/**
 * One line of the cart. brandProductId links it to the menu's product.
 */
public class CartItem implements Serializable {
    private int cartItemId;
    /**
     * Held as a String, while ProductItem's brandProductId is an int, so linking a line to its
     * product needs a conversion.
     */
    private String brandProductId;
    private Integer outletProductSkuId;
    private String itemName;
    private String itemVariantName;
    private String categoryName;
    private Double itemPrice;
    private Double itemTotalPrice;
    private int quantity;
    /**
     * Serializing this line also serializes this list, which fails unless its elements are
     * Serializable.
     */
    private List<AddCartItem.AddonItem> addons;

    public CartItem() {
    }

    /**
     * A line chosen in the app, before it goes to the server: a SKU with its add-ons.
     */
    public CartItem(Integer outletProductSkuId, int quantity, List<AddCartItem.AddonItem> addons) {
        // Other fields stay null or 0.
        this.outletProductSkuId = outletProductSkuId;
        this.quantity = quantity;
        this.addons = addons;
    }

    public int getCartItemId() {
        return cartItemId;
    }

    public String getBrandProductId() {
        return brandProductId;
    }

    public Integer getOutletProductSkuId() {
        return outletProductSkuId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemVariantName() {
        return itemVariantName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Double getItemPrice() {
        return itemPrice;
    }

    public Double getItemTotalPrice() {
        return itemTotalPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<AddCartItem.AddonItem> getAddons() {
        return addons;
    }
}
