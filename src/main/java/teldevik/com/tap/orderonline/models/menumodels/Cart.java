package teldevik.com.tap.orderonline.models.menumodels;

import java.io.Serializable;
import java.util.List;

/**
 * The session cart with its bill: lines, subtotal, taxes, the applied offer, the loyalty
 * redemption and the amount to pay. It travels in intents, so it is Serializable.
 */
public class Cart implements Serializable {
    private List<CartItem> cartItems;
    private Double subTotal;
    private List<Taxes> taxes;
    private Offers offers;
    private double loyaltyDiscountPoint;
    private Double loyaltyDiscountAmount;
    private Double totalDiscount;
    private Double payableAmount;
    private String errorMessage;

    public Cart() {
    }

    /**
     * Lines chosen in the app, before they go to the server.
     */
    public Cart(List<CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    public List<CartItem> getCartItems() {
        return cartItems;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public List<Taxes> getTaxes() {
        return taxes;
    }

    public Offers getOffers() {
        return offers;
    }

    public double getLoyaltyDiscountPoint() {
        return loyaltyDiscountPoint;
    }

    public Double getLoyaltyDiscountAmount() {
        return loyaltyDiscountAmount;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public Double getPayableAmount() {
        return payableAmount;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
