package teldevik.com.tap.orderonline.models.menumodels;

/**
 * The order being prepared, kept in the shared preferences. Only the chosen delivery address is
 * in it so far.
 */
public class OrderDetails {
    private long brandUserAddressId;

    public long getBrandUserAddressId() {
        return brandUserAddressId;
    }

    public void setBrandUserAddressId(long brandUserAddressId) {
        this.brandUserAddressId = brandUserAddressId;
    }
}
