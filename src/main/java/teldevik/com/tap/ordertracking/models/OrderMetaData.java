package teldevik.com.tap.ordertracking.models;

/**
 * An order as the order calls describe it; ltOrderId is the id the user and the tracking screen
 * see.
 */
public class OrderMetaData {
    private String ltOrderId;
    private Double amount;

    public String getLtOrderId() {
        return ltOrderId;
    }

    public Double getAmount() {
        return amount;
    }
}
