package teldevik.com.tap.loyalty.models;

import java.util.List;

/**
 * The loyalty card shown above the menu, with up to two buttons.
 */
public class LoyaltyMenuCard {
    private String title;
    private String subtitle;
    private boolean cardClosable;
    private List<LoyaltyMenuCardButton> buttons;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isCardClosable() {
        return cardClosable;
    }

    public List<LoyaltyMenuCardButton> getButtons() {
        return buttons;
    }
}
