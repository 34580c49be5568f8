/*
 * Reads the SKU name and price from the public data field, which holds the same object that is
 * passed to the base class; the price is turned into text with String.valueOf.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;

/**
 * A variant row: the SKU's name and price; a tap goes to the list's listener.
 */
public class ProductSkuViewModel extends BaseViewModel<ProductSkuList> {

    public ProductSkuList data;

    public ProductSkuViewModel(ProductSkuList data, Context context) {
        super(data, context);
        this.data = data;
    }

    public String getSkuName() {
        return data.getSkuName();
    }

    public String getPrice() {
        return String.valueOf(data.getPrice());
    }

    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        // A null listener makes the tap do nothing.
        if (listener != null) listener.onItemClick(this);
    }
}
