package teldevik.com.tap.orderonline.models.requestmodel;

/**
 * Body of the create-cart call, which has no members: no caller sets one.
 */
public class CreateCartModel {
}
