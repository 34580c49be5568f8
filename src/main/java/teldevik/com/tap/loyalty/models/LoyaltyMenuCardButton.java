package teldevik.com.tap.loyalty.models;

/**
 * A button of the menu's loyalty card. cta "EXPLORE" opens the loyalty page; any other value opens
 * the loyalty profile.
 */
public class LoyaltyMenuCardButton {
    private String label;
    private String cta;

    public String getLabel() {
        return label;
    }

    public String getCta() {
        return cta;
    }
}
