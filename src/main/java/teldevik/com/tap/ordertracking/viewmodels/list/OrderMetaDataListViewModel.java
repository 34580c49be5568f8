/*
 * Builds the My Orders list by wrapping each OrderMetaData in an OrderMetaDataViewModel that
 * shares the list's context and appending it through addItem. getItemView lays every row out with
 * order_item and binds the list's click listener as an extra.
 */
package teldevik.com.tap.ordertracking.viewmodels.list;

import android.content.Context;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.ordertracking.models.OrderMetaData;
import teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel;

/**
 * The order cards of My Orders.
 */
public class OrderMetaDataListViewModel extends ListViewModel<OrderMetaDataViewModel> {

    public OrderMetaDataListViewModel(OnItemClickListener<OrderMetaDataViewModel> listener, Context context) {
        super(listener, context);
    }

    public void addList(List<? extends OrderMetaData> orders) {
        // Orders are appended in the given order and nothing is cleared first, so a caller that
        // reloads must clear the list itself.
        for (OrderMetaData order : orders) {
            addItem(new OrderMetaDataViewModel(order, getContext()));
        }
    }

    @Override
    public ItemBinding getItemView() {
        // binding ids of the row model and the listener
        return ItemBinding.of(139, R.layout.order_item).bindExtra(87, getListener());
    }
}
