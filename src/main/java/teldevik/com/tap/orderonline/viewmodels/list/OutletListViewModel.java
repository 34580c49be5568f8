/*
 * Lists outlets. Each record is wrapped in an OutletViewModel and shown with outlet_item, and the
 * list's listener, if one exists, is passed as an extra binding variable; one constructor takes no
 * listener at all.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class OutletListViewModel extends ListViewModel<OutletViewModel> {

    /**
     * No listener is supplied here, so getItemView binds whatever getListener returns from the
     * base class.
     */
    public OutletListViewModel(Context context) {
        super(context);
    }

    public OutletListViewModel(OnItemClickListener<OutletViewModel> listener, Context context) {
        super(listener, context);
    }

    @Override
    public ItemBinding getItemView() {
        // The map tap path in OutletViewModel uses its own listener field, which is set only
        // through bindListener, not by this extra.
        return ItemBinding.of(150, R.layout.outlet_item)
                .bindExtra(87, getListener());
    }

    public void addList(Collection<OutletsWithDeliveryDetails> list) {
        // The collection must not be null. Rows are created without a listener of their own.
        for (OutletsWithDeliveryDetails item : list) {
            addItem(new OutletViewModel(item, getContext()));
        }
    }
}
