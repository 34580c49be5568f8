/*
 * Formats one LoyaltyTransactionHistory for a history row. The flag set at construction decides
 * only what isRemainingPointsShown returns; the balance text can be read either way.
 */
package teldevik.com.tap.loyalty.viewmodels.item;

import android.content.Context;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.models.LoyaltyTransactionHistory;

/**
 * One row of the points history: what for, when, the points (signed) and, when asked for, the
 * balance after it.
 */
public class LoyaltyHistoryViewModel extends BaseViewModel<LoyaltyTransactionHistory> {

    private final boolean remainingPointsShown;

    public LoyaltyHistoryViewModel(LoyaltyTransactionHistory data, Context context, boolean remainingPointsShown) {
        super(data, context);
        this.remainingPointsShown = remainingPointsShown;
    }

    public String getDescription() {
        return data.getDescription();
    }

    public String getDate() {
        // The raw createdAt int goes to Utils.getTimeAgo together with the context, and the text
        // it returns is shown as is.
        return Utils.getTimeAgo(data.getCreatedAt(), getContext());
    }

    public String getPoints() {
        // Only positive values get a sign added: 25 gives "+25", -10 keeps its own "-10", and 0
        // stays "0".
        return (data.getPoints() > 0 ? "+" : "") + data.getPoints();
    }

    public boolean isRemainingPointsShown() {
        return remainingPointsShown;
    }

    public String getRemainingPoints() {
        // The balance fills the loyalty_balance string resource; a balance of 340 shows that
        // string with 340.
        return getContext().getString(R.string.loyalty_balance, data.getRemainingPoints());
    }
}
