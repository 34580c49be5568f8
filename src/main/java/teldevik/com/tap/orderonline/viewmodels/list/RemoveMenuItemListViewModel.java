/*
 * Lists the cart entries belonging to one menu item so they can be removed. Each row is built from
 * a CartItem together with the shared MenuViewModel and the list's listener, passed through the
 * constructor, because getItemView binds no listener extra.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class RemoveMenuItemListViewModel extends ListViewModel<RemoveMenuItemModel> {
    public RemoveMenuItemListViewModel(OnItemClickListener<RemoveMenuItemModel> listener, Context context) {
        super(listener, context);
    }

    @Override
    public ItemBinding getItemView() {
        // Binds only the row model; any click handling comes from the listener held inside
        // RemoveMenuItemModel.
        return ItemBinding.of(177,R.layout.menu_remove_item);
    }

    public void addList(Collection<CartItem> cartItems, MenuViewModel menuViewModel) {
        // A null collection adds nothing. Every row shares the same MenuViewModel instance.
        if (cartItems != null) {
            for (CartItem val : cartItems) {
                RemoveMenuItemModel item = new RemoveMenuItemModel(val,menuViewModel,getContext(),getListener());
                addItem(item);
            }
        }
    }
}
