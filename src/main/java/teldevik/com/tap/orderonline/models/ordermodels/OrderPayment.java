package teldevik.com.tap.orderonline.models.ordermodels;

/**
 * One payment of a new order: the id of the payment vendor chosen.
 */
public class OrderPayment {
    private String vendorId;

    public OrderPayment(String vendorId) {
        this.vendorId = vendorId;
    }
}
