package teldevik.com.tap.loyalty.models;

/**
 * Answer of logout: the loyalty state for a signed-out user.
 */
public class LogoutLoyaltyConfig {
    private LoyaltyConfig loyaltyConfig;
    private LoyaltyMenuCard loyaltyMenuCard;

    public LoyaltyConfig getLoyaltyConfig() {
        return loyaltyConfig;
    }

    public LoyaltyMenuCard getLoyaltyMenuCard() {
        return loyaltyMenuCard;
    }
}
