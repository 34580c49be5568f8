package teldevik.com.tap.feedback.models;

import java.util.List;

import teldevik.com.tap.commons.DynamicQuestionAnswer;

/**
 * The feedback on an order: a rating from 1 to 5 and the answers to the feedback questions.
 */
public class OrderFeedback {
    private final int rating;
    private final List<DynamicQuestionAnswer> answers;

    public OrderFeedback(int rating, List<DynamicQuestionAnswer> answers) {
        this.rating = rating;
        this.answers = answers;
    }
}
