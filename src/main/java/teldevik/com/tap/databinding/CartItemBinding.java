package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;

/**
 * Binds cart_item (and cart_preview_item), a cart line of the checkout sheet, to its
 * CartViewModel (BR cartItemModel 29): the name, the line's price, and the add_item
 * (add_item_small) stepper bound to addItemModel (BR 4).
 */
public class CartItemBinding extends RebindAllBinding {

    private final TextView nameView;
    private final TextView priceView;
    private final ViewDataBinding counter;
    private CartViewModel mCartItemModel;

    public CartItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        nameView = (TextView) root.findViewById(R.id.cart_item_name);
        priceView = (TextView) root.findViewById(R.id.cart_item_price);
        counter = DataBindingUtil.bind(((ViewGroup) root.findViewById(R.id.cart_item_counter)).getChildAt(0));
        setIncluded(counter);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 29) {
            setCartItemModel((CartViewModel) variable);
            return true;
        }
        if (variableId == 4) {
            counter.setVariable(4, variable);
            return true;
        }
        return false;
    }

    public void setCartItemModel(CartViewModel cartItemModel) {
        updateRegistration(0, cartItemModel);
        mCartItemModel = cartItemModel;
        invalidateAll();
    }

    @Override
    protected void bindAll() {
        if (mCartItemModel == null) return;
        nameView.setText(mCartItemModel.getItemName());
        BindAdapterMethods.setPriceText(priceView, mCartItemModel.getItemTotalPrice());
    }
}
