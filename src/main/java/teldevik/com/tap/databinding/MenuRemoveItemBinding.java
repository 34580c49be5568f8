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
public class MenuRemoveItemBinding extends RebindAllBinding {

    private final TextView nameView;
    private final TextView quantityView;
    private RemoveMenuItemModel mModel;

    public MenuRemoveItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        nameView = (TextView) root.findViewById(R.id.remove_item_name);
        quantityView = (TextView) root.findViewById(R.id.remove_item_quantity);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mModel != null) mModel.onClick(v);
            }
        });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 177) return false;
        updateRegistration(0, (RemoveMenuItemModel) variable);
        mModel = (RemoveMenuItemModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void bindAll() {
        if (mModel == null) return;
        nameView.setText(mModel.getItemName());
        quantityView.setText(mModel.getQuantity());
    }
}
