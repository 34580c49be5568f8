package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;

/**
 * One cart line of the checkout sheet; its stepper asks the list's listener (the cart list) to
 * add one to or take one off this line.
 */
public class CartViewModel extends BaseViewModel<CartItem> implements AddItemViewModel.OnItemChangeListener {

    public AddItemViewModel addItemViewModel;
    private final CartListener listener;

    public CartViewModel(CartItem data, Context context, ListViewModel.OnItemClickListener listener, boolean isPreview) {
        super(data, context);
        this.listener = listener instanceof CartListener ? (CartListener) listener : null;
        addItemViewModel = new AddItemViewModel(new AddItemViewModel.AddItemModel(), context, this);
        addItemViewModel.setCount(data.getQuantity());
    }

    @Bindable
    public String getItemName() {
        return getData().getItemVariantName() == null ? getData().getItemName() : getData().getItemName() + " (" + getData().getItemVariantName() + ")";
    }

    public String getItemTotalPrice() {
        return String.valueOf(getData().getItemTotalPrice());
    }

    @Override
    public void onAdd() {
        if (listener != null) listener.onIncrease(this);
    }

    @Override
    public void onSubtract() {
        if (listener != null) listener.onDecrease(this);
    }

    /**
     * The cart list's listener, which changes a line's quantity on the server.
     */
    public interface CartListener extends ListViewModel.OnItemClickListener<CartViewModel> {
        void onIncrease(CartViewModel item);

        void onDecrease(CartViewModel item);
    }
}
