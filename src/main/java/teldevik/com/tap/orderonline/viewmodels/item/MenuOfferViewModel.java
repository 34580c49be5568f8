/*
 * Exposes an offer's title, description and code to an offer row by reading them from the wrapped
 * MenuOffers on each call. A tap hands the row to the list's listener, and a null listener makes
 * the tap do nothing.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.view.View;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.MenuOffers;

/**
 * An offer row of the Offers tab and of the checkout's offers list.
 */
public class MenuOfferViewModel extends BaseViewModel<MenuOffers> {

    public MenuOfferViewModel(MenuOffers data, BaseActivity context) {
        super(data, context);
    }

    public String getTitle() {
        return getData().getTitle();
    }

    public String getDescription() {
        return getData().getDescription();
    }

    public String getOfferCode() {
        return getData().getOfferCode();
    }

    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        if (listener != null) listener.onItemClick(this);
    }
}
