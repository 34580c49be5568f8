/*
 * Builds a menu for an activity. Rows are MenuViewModels made from products, from categories, or
 * as a single offer entry, and the layout for each row is chosen per item in onItemBind rather
 * than in getItemView. The activity is reached through an ActivityContainer whose getActivity can
 * throw CustomException, so every add method declares it. onItemBind also gives each item the
 * list's listener at bind time.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.databinding.Bindable;
import android.support.v7.widget.RecyclerView;

import java.util.Collection;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.ChildCategory;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MenuListViewModel extends ListViewModel<MenuViewModel> {

    /**
     * Wraps the activity given to the constructor so the add methods can fetch it later.
     */
    ActivityContainer container;

    public MenuListViewModel(OnItemClickListener<MenuViewModel> listener, BaseActivity context) {
        super(listener, context);
        container = new ActivityContainer(context);
    }

    public void addList(Collection<ProductItem> list) throws CustomException {
        // The activity is fetched before the loop, so a failure there adds no items at all.
        BaseActivity activity = container.getActivity();
        for (ProductItem productItem : list) {
            addItem(new MenuViewModel(productItem,activity));
        }
    }

    public void addOfferItem() throws CustomException {
        BaseActivity activity = container.getActivity();
        addItem(new MenuViewModel(activity,true));
    }

    public void addCategoryList(Collection<ChildCategory> list, boolean hasBothTypes,RecyclerView parentRecyclerView) throws CustomException {
        BaseActivity activity = container.getActivity();
        // pos counts every category, including the skipped empty ones, so it is the index in the
        // input collection. For example, with [A (no products), B], B gets position 1 although it
        // is the first row.
        int pos = 0;
        for (ChildCategory productItem : list) {
            if(productItem.getProductItem() != null && !productItem.getProductItem().isEmpty()){
                // Each category row also receives this list's own items collection, the listener,
                // the hasBothTypes flag, and, just below, the parent RecyclerView.
                MenuViewModel menuViewModel = new MenuViewModel(items,productItem, activity,getListener(),hasBothTypes);
                menuViewModel.setPosition(pos);
                menuViewModel.setParentRecylerView(parentRecyclerView);
                addItem(menuViewModel);
            }
            pos = pos + 1;
        }
    }

    @Override
    public ItemBinding getItemView() {
        // No fixed layout; rows get their layout from onItemBind, which must be the binding
        // callback used for this list.
        return null;
    }

    private String filterByString = "";
    @Bindable
    public String getFilterByString() {
        return filterByString;
    }

    public void setFilterByString(String filterByString) {
        this.filterByString = filterByString;
        // Uses the same change id as the filter extra in the other list models.
        notifyPropertyChanged(69);
    }

    public final OnItemBind<MenuViewModel> onItemBind = new OnItemBind<MenuViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MenuViewModel item) {
            // The listener is assigned each time a row binds, so every bound item has it,
            // including recycled ones.
            item.setListener(getListener());
            // This check is separate from the chain below; since a notification key cannot match
            // the later keys, its layout is not overwritten.
            if (item.getData().contentEquals("menu_notification")) {
                itemBinding.set(107,R.layout.menu_with_notification_item)
                        .bindExtra(87, getListener());
            }
            if (item.getData().contentEquals("menu_without_category")) {
                // Only image rows get the listener extra; the non-image layout is bound without
                // it.
                if (item.hasImage()) {
                    itemBinding.set(107, R.layout.menu_list_item)
                            .bindExtra(87, getListener());
                } else {
                    itemBinding.set(107, R.layout.menu_list_item_non_image);
                }
            }else if (item.getData().contentEquals("menu_sub_category")) {
                itemBinding.set(107,R.layout.menu_with_category_item)
                        .bindExtra(87, getListener());
            }
        }
    };
}
