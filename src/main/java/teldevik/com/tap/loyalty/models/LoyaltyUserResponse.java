package teldevik.com.tap.loyalty.models;

import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;

/**
 * Answer of login and of the OTP checks: the user, and the loyalty state when it was asked for.
 */
public class LoyaltyUserResponse {
    private UserVerifiedModel userVerifiedModel;
    private LoyaltyConfig loyaltyConfig;
    private LoyaltyMenuCard loyaltyMenuCard;

    public UserVerifiedModel getUserVerifiedModel() {
        return userVerifiedModel;
    }

    public LoyaltyConfig getLoyaltyConfig() {
        return loyaltyConfig;
    }

    public LoyaltyMenuCard getLoyaltyMenuCard() {
        return loyaltyMenuCard;
    }
}
