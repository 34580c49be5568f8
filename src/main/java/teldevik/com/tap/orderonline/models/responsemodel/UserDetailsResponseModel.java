package teldevik.com.tap.orderonline.models.responsemodel;

import java.util.List;

import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;

/**
 * The user with its details, returned by user creation, the details lookup, the address calls
 * and the profile update.
 */
public class UserDetailsResponseModel {
    private String userFullName;
    private String userEmail;
    private List<BrandUserAddressResponseDTO> addresses;

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public List<BrandUserAddressResponseDTO> getAddresses() {
        return addresses;
    }
}
