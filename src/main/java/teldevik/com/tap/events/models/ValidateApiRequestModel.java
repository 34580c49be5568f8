package teldevik.com.tap.events.models;

/**
 * Body of a booking's validation: the amount the user pays and the chosen vendor.
 */
public class ValidateApiRequestModel {
    private int amount;
    private Integer vendorId;

    public ValidateApiRequestModel(int amount, Integer vendorId) {
        this.amount = amount;
        this.vendorId = vendorId;
    }
}
