/*
 * Formats one cart line for the remove list, reading name, variant, quantity and price from the
 * public data field, and forwards a tap to the listener given at construction.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;

/**
 * A cart line of a product in the choose-the-line-to-remove list; a tap passes it to the list's
 * listener.
 */
public class RemoveMenuItemModel extends BaseViewModel<CartItem> {

    public CartItem data;
    private final ListViewModel.OnItemClickListener<RemoveMenuItemModel> listener;

    public RemoveMenuItemModel(CartItem data, MenuViewModel menuViewModel, Context context, ListViewModel.OnItemClickListener<RemoveMenuItemModel> listener) {
        super(data, context);
        this.data = data;
        this.listener = listener;
    }

    public String getItemName() {
        // A line with a variant shows it in parentheses, as in "Pizza (Large)"; a line without one
        // shows only the item name.
        return data.getItemVariantName() == null ? data.getItemName() : data.getItemName() + " (" + data.getItemVariantName() + ")";
    }

    public String getQuantity() {
        // Joins the quantity and the unit price with " x ", so a quantity of 2 reads as "2 x "
        // followed by the price.
        return data.getQuantity() + " x " + data.getItemPrice();
    }

    public void onClick(View view) {
        listener.onItemClick(this);
    }
}
