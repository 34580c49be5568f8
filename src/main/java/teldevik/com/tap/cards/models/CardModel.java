package teldevik.com.tap.cards.models;

/**
 * One card of the Home cards strip.
 */
public class CardModel {
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
