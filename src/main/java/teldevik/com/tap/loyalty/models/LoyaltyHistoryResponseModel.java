package teldevik.com.tap.loyalty.models;

import java.util.List;

/**
 * Answer of the history call: the user's points now and the entries behind them, newest first.
 */
public class LoyaltyHistoryResponseModel {
    private long points;
    private List<LoyaltyTransactionHistory> transactions;

    public long getPoints() {
        return points;
    }

    public List<LoyaltyTransactionHistory> getTransactions() {
        return transactions;
    }
}
