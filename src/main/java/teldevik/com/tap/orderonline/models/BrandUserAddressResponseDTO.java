package teldevik.com.tap.orderonline.models;

/**
 * One saved delivery address of the user.
 */
public class BrandUserAddressResponseDTO {
    private long brandUserAddressId;
    private String address2;
    private String locationName;
    private String city;
    private String state;
    private String zipcode;

    public long getBrandUserAddressId() {
        return brandUserAddressId;
    }

    public String getAddress2() {
        return address2;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipcode() {
        return zipcode;
    }
}
