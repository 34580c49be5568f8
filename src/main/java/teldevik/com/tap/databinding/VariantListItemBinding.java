package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel;

/**
 * Binds variant_list_item to a ProductSkuViewModel (BR 232): the SKU's name and price; a tap goes
 * to the list's listener (BR itemClickListener 87).
 */
public class VariantListItemBinding extends RebindAllBinding {

    private final TextView nameView;
    private final TextView priceView;
    private ProductSkuViewModel mSku;
    private ListViewModel.OnItemClickListener mItemClickListener;

    public VariantListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        nameView = (TextView) root.findViewById(R.id.variant_name);
        priceView = (TextView) root.findViewById(R.id.variant_price);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSku != null) mSku.onClick(v, mItemClickListener);
            }
        });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 232) {
            updateRegistration(0, (ProductSkuViewModel) variable);
            mSku = (ProductSkuViewModel) variable;
            invalidateAll();
            return true;
        }
        if (variableId == 87) {
            mItemClickListener = (ListViewModel.OnItemClickListener) variable;
            return true;
        }
        return false;
    }

    @Override
    protected void bindAll() {
        if (mSku == null) return;
        nameView.setText(mSku.getSkuName());
        BindAdapterMethods.setPriceText(priceView, mSku.getPrice());
    }
}
