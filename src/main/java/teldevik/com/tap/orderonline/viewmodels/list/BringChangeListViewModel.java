/*
 * Shows change amounts, given as strings, as a selectable list. Each string is wrapped in a
 * BringChangeItemViewModel and shown with bring_change_item, and the list's click listener is
 * passed to each row as an extra binding variable.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.BringChangeItemViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BringChangeListViewModel extends ListViewModel<BringChangeItemViewModel>{
    public BringChangeListViewModel(OnItemClickListener<BringChangeItemViewModel> listener, Context context) {
        super(listener, context);
    }

    @Override
    public ItemBinding getItemView() {
        // The listener reaches the row through the extra variable; the row model is created
        // without it.
        return ItemBinding.of(19, R.layout.bring_change_item)
                .bindExtra(87, getListener());
    }

    public void addList(Collection<String> list) {
            // A null collection is accepted and adds nothing, unlike several sibling list models.
            if (list != null) {
                for (String val : list) {
                    BringChangeItemViewModel item = new BringChangeItemViewModel(val,getContext());
                    addItem(item);
                }
            }
    }
}
