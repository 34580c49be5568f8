package teldevik.com.tap.orderonline.models.menumodels;

/**
 * An offer of the opened menu, applied to the cart by its code.
 */
public class MenuOffers {
    private String offerCode;
    private String title;
    private String description;

    public String getOfferCode() {
        return offerCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
