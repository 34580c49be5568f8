package teldevik.com.tap.orderonline.models.responsemodel;

/**
 * The user with its details, returned by user creation, the details lookup, the address calls
 * and the profile update. No caller reads a member of it yet.
 */
public class UserDetailsResponseModel {
}
