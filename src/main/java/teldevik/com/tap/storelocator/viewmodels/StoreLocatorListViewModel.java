/*
 * Adapts OutletListViewModel for the store locator. Rows use store_locator_item with the list's
 * click listener bound as an extra. The class also keeps one BindingRecyclerViewAdapter and one
 * view-holder factory, exposed through getAdapter and getFactory.
 */
package teldevik.com.tap.storelocator.viewmodels;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import teldevik.com.tap.R;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.OutletListViewModel;

/**
 * The store locator's outlet rows (store_locator_item: map, address, call and directions), with
 * the list's own adapter and view holders.
 */
public class StoreLocatorListViewModel extends OutletListViewModel {

    /**
     * One adapter instance lives as long as this list model, so each caller of getAdapter gets the
     * same one.
     */
    private final BindingRecyclerViewAdapter<OutletViewModel> adapter = new BindingRecyclerViewAdapter<OutletViewModel>();

    private final BindingRecyclerViewAdapter.ViewHolderFactory factory = new BindingRecyclerViewAdapter.ViewHolderFactory() {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewDataBinding binding) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed just
            // to wrap the binding's root view.
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }
    };

    public StoreLocatorListViewModel(OnItemClickListener<OutletViewModel> listener, Context context) {
        super(listener, context);
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(150, R.layout.store_locator_item)
                .bindExtra(87, getListener());
    }

    public BindingRecyclerViewAdapter<OutletViewModel> getAdapter() {
        return adapter;
    }

    public BindingRecyclerViewAdapter.ViewHolderFactory getFactory() {
        return factory;
    }
}
