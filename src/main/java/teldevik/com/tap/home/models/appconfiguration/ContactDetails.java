package teldevik.com.tap.home.models.appconfiguration;

/**
 * A social link of the brand: the type ("facebook", "instagram", "twitter", "googleplus", any case)
 * and its URL.
 */
public class ContactDetails {
    private String contactDetailType;
    private String contactDetailValue;

    public String getContactDetailType() {
        return contactDetailType;
    }

    public String getContactDetailValue() {
        return contactDetailValue;
    }
}
