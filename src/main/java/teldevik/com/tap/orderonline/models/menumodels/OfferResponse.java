package teldevik.com.tap.orderonline.models.menumodels;

import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;

/**
 * Answer of applying or removing an offer: the cart as it is afterwards.
 */
public class OfferResponse {
    private CartWithLoyalty cartWithLoyalty;

    public CartWithLoyalty getCartWithLoyalty() {
        return cartWithLoyalty;
    }
}
