/*
 * Holds the offer applied to the cart. isOffer tells whether there is one, and
 * getAppliedCoupunText gives its code in bold followed by "applied". setOffers swaps the offer and
 * tells the layout to re-read both values.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.orderonline.models.menumodels.Offers;

/**
 * The offer applied to the cart, as the checkout sheet shows it.
 */
public class CartOfferViewModel extends BaseViewModel<Offers> {

    public CartOfferViewModel(Offers data, Context context) {
        super(data, context);
    }

    public void setOffers(Offers offers) {
        data = offers;
        notifyPropertyChanged(129);
        notifyPropertyChanged(12);
    }

    @Bindable
    public boolean isOffer() {
        return data != null;
    }

    @Bindable
    public String getAppliedCoupunText() {
        // Code "SAVE10" gives "<b>SAVE10</b> applied"; with no offer the text is empty.
        return data == null ? "" : "<b>" + data.getOfferCode() + "</b> applied";
    }
}
