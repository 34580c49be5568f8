package teldevik.com.tap.feedback.models;

/**
 * The feedback on an order: a rating from 1 to 5 and a comment.
 */
public class OrderFeedback {
    private final int rating;
    private final String comment;

    public OrderFeedback(int rating, String comment) {
        this.rating = rating;
        this.comment = comment;
    }
}
