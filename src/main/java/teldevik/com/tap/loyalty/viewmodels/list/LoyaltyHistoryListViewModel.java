/*
 * Holds the rows of the loyalty transaction history list. addList wraps each
 * LoyaltyTransactionHistory in a LoyaltyHistoryViewModel and appends it through
 * ListViewModel.addItem. getItemView tells the binding adapter which row layout to inflate and
 * which variables to set on it.
 */
package teldevik.com.tap.loyalty.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.loyalty.models.LoyaltyTransactionHistory;
import teldevik.com.tap.loyalty.viewmodels.item.LoyaltyHistoryViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class LoyaltyHistoryListViewModel extends ListViewModel<LoyaltyHistoryViewModel> {
    public LoyaltyHistoryListViewModel( OnItemClickListener<LoyaltyHistoryViewModel> listener, Context applicationContext ) {
        super( listener, applicationContext );
    }

    /**
     * Rows are appended in iteration order without clearing, so passing the same collection twice
     * duplicates its rows, and an empty collection adds nothing. The flag is passed unchanged to
     * every row.
     */
    public void addList( Collection<LoyaltyTransactionHistory> collection ,boolean getRemainingPointsToBeShown ) {
        for ( LoyaltyTransactionHistory order : collection ) {
            this.addItem( new LoyaltyHistoryViewModel( order, getContext(),getRemainingPointsToBeShown ) );
        }
    }

    /**
     * Every row gets the same layout, with its own view model plus the list's click listener set
     * as an extra variable.
     */
    @Override
    public ItemBinding getItemView() {
        // binding ids for the item and the listener variables
        return ItemBinding.of( 98, R.layout.loyalty_history_item )
                .bindExtra( 87, getListener() );
    }
}
