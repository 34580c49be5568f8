package teldevik.com.tap.cards.models;

/**
 * One card of the Home cards strip. No caller reads a member of it yet.
 */
public class CardModel {
}
