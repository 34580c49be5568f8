package teldevik.com.tap.orderonline.models.responsemodel;

import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.ordertracking.models.OrderMetaData;

/**
 * Answer of order creation: the order that was placed and the cart it was made from.
 */
public class CreateOrderResponseModel {
    private Cart cart;
    private OrderMetaData order;

    public Cart getCart() {
        return cart;
    }

    public OrderMetaData getOrder() {
        return order;
    }
}
