/*
 * Turns bill entries into TaxesViewModel rows and supplies the row layout binding for the list.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.Taxes;
import teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel;

/**
 * The bill rows, as tax_item rows.
 */
public class TaxesListViewModel extends ListViewModel<TaxesViewModel> {

    public TaxesListViewModel(OnItemClickListener<TaxesViewModel> listener, Context context) {
        super(listener, context);
    }

    /**
     * Appends one row per entry in the collection's order and keeps the rows already in the list;
     * an empty collection adds nothing.
     */
    public void addList(Collection<Taxes> list) {
        for (Taxes t : list) {
            addItem(new TaxesViewModel(t, getContext()));
        }
    }

    @Override
    public ItemBinding getItemView() {
        // Every row is bound to tax_item under the same binding variable id.
        return ItemBinding.of(212, R.layout.tax_item);
    }
}
