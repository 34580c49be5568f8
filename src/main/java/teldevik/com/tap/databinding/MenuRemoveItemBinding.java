/*
 * Shows a cart line's name and quantity for removal. ClickableRowBinding supplies the row model
 * and the click wiring, and a tap is forwarded to the model's own onClick.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import teldevik.com.tap.R;
import teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel;

/**
 * Binds menu_remove_item, a cart line to choose for removal, to its RemoveMenuItemModel
 * (BR removeMenuModel 177); a tap chooses it.
 */
public class MenuRemoveItemBinding extends ClickableRowBinding<RemoveMenuItemModel> {

    private final TextView nameView;
    private final TextView quantityView;

    public MenuRemoveItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 177);
        nameView = (TextView) root.findViewById(R.id.remove_item_name);
        quantityView = (TextView) root.findViewById(R.id.remove_item_quantity);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void onRowClick(View view) {
        // mRow is never null here, because the base class calls onRowClick only when a row is set.
        mRow.onClick(view);
    }

    @Override
    protected void bindAll() {
        // Before any row arrives, the texts stay as inflated.
        if (mRow == null) return;
        nameView.setText(mRow.getItemName());
        quantityView.setText(mRow.getQuantity());
    }
}
