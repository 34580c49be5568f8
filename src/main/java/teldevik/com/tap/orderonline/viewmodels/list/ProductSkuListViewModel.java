/*
 * Lists the variants of a product. Each ProductSkuList is wrapped in a ProductSkuViewModel and
 * shown with variant_list_item, and the list's click listener is passed to each row as an extra
 * binding variable.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ProductSkuListViewModel extends ListViewModel<ProductSkuViewModel> {
    public ProductSkuListViewModel(OnItemClickListener<ProductSkuViewModel> listener, Context context) {
        super(listener, context);
    }

    @Override
    public ItemBinding getItemView() {
        // The row gets its data and the listener as two separate binding variables.
        return ItemBinding.of(232, R.layout.variant_list_item)
                .bindExtra(87, getListener());
    }

    public void addList(Collection<ProductSkuList> list) {
        // The collection must not be null, since the for-each loop would throw.
        for (ProductSkuList productSkuList: list) {
            addItem(new ProductSkuViewModel(productSkuList,getContext()));
        }
    }
}
