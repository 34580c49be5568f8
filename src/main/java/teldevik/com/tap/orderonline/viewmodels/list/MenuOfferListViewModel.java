/*
 * Lists menu offers. Each offer is wrapped in a MenuOfferViewModel built with the activity
 * obtained from an ActivityContainer, whose getActivity can throw CustomException. Every row uses
 * offer_item with the list's click listener passed as an extra binding variable.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import java.util.Collection;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.MenuOffers;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MenuOfferListViewModel extends ListViewModel<MenuOfferViewModel> {

    ActivityContainer container;

    public MenuOfferListViewModel(OnItemClickListener<MenuOfferViewModel> listener, BaseActivity context) {
        super(listener, context);
        container = new ActivityContainer(context);
    }

    public void addList(Collection<MenuOffers> list) throws CustomException {
        // A null collection adds nothing. The activity is fetched once per offer, so a
        // CustomException part way through leaves the offers before it already added.
        if (list != null)
            for (MenuOffers offer : list) {
                MenuOfferViewModel item = new MenuOfferViewModel(offer, container.getActivity());
                addItem(item);
            }
    }

    @Override
    public ItemBinding getItemView() {
        // The listener reaches each offer row through the extra variable, not through the row
        // model.
        return ItemBinding.of(108, R.layout.offer_item)
                .bindExtra(87, getListener());
    }
}
