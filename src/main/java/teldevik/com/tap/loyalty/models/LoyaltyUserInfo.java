package teldevik.com.tap.loyalty.models;

/**
 * The signed-in user's standing in the loyalty programme.
 */
public class LoyaltyUserInfo {
    private long points;

    public long getPoints() {
        return points;
    }
}
