package teldevik.com.tap.ordertracking.models;

/**
 * One entry of the user's order list. No caller reads a member of it yet.
 */
public class OrdersResponseModel {
}
