/*
 * Shows a product's SKU variants as a list and reports the tapped one. The constructor fills a
 * ProductSkuListViewModel from the helper's list once, registering this presenter as the click
 * listener. onItemClick passes the tapped view model's data back through the helper.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;

import teldevik.com.tap.R;
import teldevik.com.tap.VariantView;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.fragments.menu.VariantFragment;
import teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.ProductSkuListViewModel;

public class VariantPresenter extends BasePresentor implements ListViewModel.OnItemClickListener<ProductSkuViewModel> {
    public ProductSkuListViewModel listViewModel;
    VariantFragment.VariantFragmentHelper helper;
    ActivityContainer container;
    VariantView binding;
    public VariantPresenter(BaseActivity context, VariantFragment.VariantFragmentHelper helper) {
        super(context);
        this.helper = helper;
        container = new ActivityContainer(context);
        listViewModel = new ProductSkuListViewModel(this, context);
        // Copied at construction only, so later changes to the helper's list are not shown.
        listViewModel.addList(helper.getList());
    }

    @Override
    public int getLayout() {
        return R.layout.variant_fragment;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // Exposes this presenter to the layout and keeps the typed binding for later access.
        binding.setVariable(233, this);
        this.binding = (VariantView)binding;
    }

    @Override
    public void onItemClick(ProductSkuViewModel item) {
        // Forwards the underlying SKU data, not the view model, to the helper.
        helper.onVariantClicked(item.data);
    }
}
