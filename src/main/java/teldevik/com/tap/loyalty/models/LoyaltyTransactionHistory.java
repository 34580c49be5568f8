package teldevik.com.tap.loyalty.models;

/**
 * One entry of the user's points history: what it was for, when (epoch seconds), the points
 * earned (positive) or redeemed (negative) and the balance after it.
 */
public class LoyaltyTransactionHistory {
    private String description;
    private int createdAt;
    private long points;
    private long remainingPoints;

    public String getDescription() {
        return description;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public long getPoints() {
        return points;
    }

    public long getRemainingPoints() {
        return remainingPoints;
    }
}
