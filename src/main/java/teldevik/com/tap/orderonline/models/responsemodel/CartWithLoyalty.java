package teldevik.com.tap.orderonline.models.responsemodel;

import teldevik.com.tap.orderonline.models.menumodels.Cart;

/**
 * The cart as the cart calls return it, together with the user's loyalty data: the points that
 * can be redeemed on it and the message that says so.
 */
public class CartWithLoyalty {
    private Cart cart;
    private double pointsToRedeem;
    private String loyaltyMessage;

    public Cart getCart() {
        return cart;
    }

    public double getPointsToRedeem() {
        return pointsToRedeem;
    }

    public String getLoyaltyMessage() {
        return loyaltyMessage;
    }
}
