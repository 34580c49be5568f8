/*
 * A value holder for the brand's configuration: each field is private with a getter only, and no
 * constructor or setter in this class assigns them, so every value comes in from outside its own
 * code.
 */
package teldevik.com.tap.home.models.appconfiguration;

import java.util.List;

/**
 * The brand's app configuration, loaded at start-up and kept in the shared preferences.
 */
public class Configurations {
    /**
     * The modules keep the order the configuration gives them; a field the configuration leaves
     * out stays null.
     */
    private List<Module> modules;
    private String currencyCode;
    private String countryCode;
    private String phoneRegex;
    private List<ContactDetails> contactDetails;
    /**
     * LoyaltyUtils.isLoyaltyEnabled treats a null or empty value here as loyalty being off.
     */
    private String loyaltyUrl;
    private boolean offerInStartPosition;
    private boolean imageIntensive;

    public List<Module> getModules() {
        return modules;
    }

    public List<ContactDetails> getContactDetails() {
        return contactDetails;
    }

    public String getLoyaltyUrl() {
        return loyaltyUrl;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneRegex() {
        return phoneRegex;
    }

    public boolean isOfferInStartPosition() {
        return offerInStartPosition;
    }

    public boolean isImageIntensive() {
        return imageIntensive;
    }
}
