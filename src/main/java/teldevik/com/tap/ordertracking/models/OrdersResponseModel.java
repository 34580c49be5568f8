package teldevik.com.tap.ordertracking.models;

/**
 * One entry of the user's order list: an order.
 */
public class OrdersResponseModel extends OrderMetaData {
}
