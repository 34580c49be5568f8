/*
 * Binds one add-on row of add_menu_item to its RadioViewItem: title and price go to the row's own
 * views, and the item's add-item view model goes to the nested stepper.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem;
import teldevik.com.tap.commons.util.BindAdapterMethods;

/**
 * Binds add_menu_item, an add-on counted by quantity, to its RadioViewItem (BR 5): the name, the
 * price and the add_item_menu stepper of its addItemViewModel.
 */
public class AddMenuItemBinding extends StepperRowBinding {

    private RadioViewItem mItem;

    public AddMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, R.id.add_menu_item_title, R.id.add_menu_item_price, R.id.add_menu_item_counter);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable 87 is accepted and ignored, so callers that set it on every row see it as
        // handled.
        if (variableId == 87) return true;
        if (variableId != 5) return false;
        updateRegistration(0, (RadioViewItem) variable);
        mItem = (RadioViewItem) variable;
        // Passes the view model to the stepper as its variable 4; a null item clears the stepper's
        // model.
        counter.setVariable(4, mItem == null ? null : mItem.getAddItemViewModel());
        invalidateAll();
        return true;
    }

    @Override
    protected void bindAll() {
        // With no item, the texts keep whatever they last showed.
        if (mItem == null) return;
        nameView.setText(mItem.getTitle());
        BindAdapterMethods.setPriceText(priceView, mItem.getSubtitle());
    }
}
