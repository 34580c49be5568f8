package teldevik.com.tap.orderonline.models.ordermodels;

/**
 * The customer part of a new order: the delivery address chosen and a note.
 */
public class OrderCustomer {
    private long brandUserAddressId;
    private String note;

    public OrderCustomer(long brandUserAddressId, String note) {
        this.brandUserAddressId = brandUserAddressId;
        this.note = note;
    }
}
