/*
 * Shows a product SKU's name and price in a row that can be tapped. The row model mRow and the
 * listener mItemClickListener are inherited fields, and this class uses them in onRowClick and
 * bindAll.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel;

/**
 * Binds variant_list_item to a ProductSkuViewModel (BR 232): the SKU's name and price; a tap goes
 * to the list's listener.
 */
public class VariantListItemBinding extends ClickableRowBinding<ProductSkuViewModel> {

    private final TextView nameView;
    private final TextView priceView;

    public VariantListItemBinding(DataBindingComponent bindingComponent, View root) {
        // 232 is the variable id handed to the superclass for the row model.
        super(bindingComponent, root, 232);
        nameView = (TextView) root.findViewById(R.id.variant_name);
        priceView = (TextView) root.findViewById(R.id.variant_price);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void onRowClick(View view) {
        mRow.onClick(view, mItemClickListener);
    }

    @Override
    protected void bindAll() {
        // With no row model, the two views keep their last text.
        if (mRow == null) return;
        nameView.setText(mRow.getSkuName());
        BindAdapterMethods.setPriceText(priceView, mRow.getPrice());
    }
}
