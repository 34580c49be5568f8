/*
 * Holds the single order returned by the order call; the getter reads it.
 */
package teldevik.com.tap.ordertracking.models;

/**
 * Answer of the single-order call.
 */
public class OrderDetailResponseModel {
    private OrderMetaData order;

    public OrderMetaData getOrder() {
        return order;
    }

    public void setOrder(OrderMetaData order) {
        this.order = order;
    }
}
