package teldevik.com.tap.orderonline.models.menumodels;

import java.io.Serializable;

/**
 * The offer applied to the cart. paymentValidation names the payment type the offer needs, or
 * "ALL".
 */
public class Offers implements Serializable {
    private String offerCode;
    private String paymentValidation;
    private Double offerValue;
    private Double offerAmount;

    public String getPaymentValidation() {
        return paymentValidation;
    }

    public Double getOfferValue() {
        return offerValue;
    }

    public Double getOfferAmount() {
        return offerAmount;
    }

    public String getOfferCode() {
        return offerCode;
    }
}
