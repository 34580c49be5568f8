package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;

/**
 * Binds cart_item (and cart_preview_item), a cart line of the checkout sheet, to its
 * CartViewModel (BR cartItemModel 29): the name, the line's price, and the add_item
 * (add_item_small) stepper bound to addItemModel (BR 4).
 */
public class CartItemBinding extends StepperRowBinding {

    private CartViewModel mCartItemModel;

    public CartItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, R.id.cart_item_name, R.id.cart_item_price, R.id.cart_item_counter);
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
