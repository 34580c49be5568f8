package teldevik.com.tap.orderonline.models.requestmodel;

/**
 * Body of the add-to-cart call. No caller sets a member of it yet.
 */
public class AddCartItem {
}
