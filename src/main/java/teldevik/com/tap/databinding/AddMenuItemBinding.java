package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem;
import teldevik.com.tap.commons.util.BindAdapterMethods;

/**
 * Binds add_menu_item, an add-on counted by quantity, to its RadioViewItem (BR 5): the name, the
 * price and the add_item_menu stepper of its addItemViewModel.
 */
public class AddMenuItemBinding extends RebindAllBinding {

    private final TextView titleView;
    private final TextView priceView;
    private final AddItemMenuBinding counter;
    private RadioViewItem mItem;

    public AddMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        titleView = (TextView) root.findViewById(R.id.add_menu_item_title);
        priceView = (TextView) root.findViewById(R.id.add_menu_item_price);
        counter = DataBindingUtil.bind(((ViewGroup) root.findViewById(R.id.add_menu_item_counter)).getChildAt(0));
        setIncluded(counter);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 87) return true;
        if (variableId != 5) return false;
        updateRegistration(0, (RadioViewItem) variable);
        mItem = (RadioViewItem) variable;
        counter.setAddItemModel(mItem == null ? null : mItem.getAddItemViewModel());
        invalidateAll();
        return true;
    }

    @Override
    protected void bindAll() {
        if (mItem == null) return;
        titleView.setText(mItem.getTitle());
        BindAdapterMethods.setPriceText(priceView, mItem.getSubtitle());
    }
}
