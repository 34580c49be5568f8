/*
 * Carries one saved address as plain fields read through getters; every field but the id also has
 * a setter, so callers can edit an instance before showing or sending it.
 */
package teldevik.com.tap.orderonline.models;

/**
 * One saved delivery address of the user.
 */
public class BrandUserAddressResponseDTO {
    /**
     * No setter exists, so code outside the class can't change this id; an instance built with new
     * keeps the default 0.
     */
    private long brandUserAddressId;
    private String addressType;
    private String address1;
    private String address2;
    private String locationName;
    private String city;
    private String state;
    /**
     * Kept as text, so a code with leading zeros keeps its digits exactly as written.
     */
    private String zipcode;

    public long getBrandUserAddressId() {
        return brandUserAddressId;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
