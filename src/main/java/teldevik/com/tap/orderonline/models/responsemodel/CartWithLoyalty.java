package teldevik.com.tap.orderonline.models.responsemodel;

import teldevik.com.tap.orderonline.models.menumodels.Cart;

/**
 * The cart as the cart calls return it, together with the user's loyalty data.
 */
public class CartWithLoyalty {
    private Cart cart;

    public Cart getCart() {
        return cart;
    }
}
