package teldevik.com.tap.loyalty.models;

/**
 * The brand's loyalty programme as the server last described it: its name and, while a user is
 * signed in, that user's standing.
 */
public class LoyaltyConfig {
    private String name;
    private LoyaltyUserInfo userInfo;

    public String getName() {
        return name;
    }

    public LoyaltyUserInfo getUserInfo() {
        return userInfo;
    }
}
