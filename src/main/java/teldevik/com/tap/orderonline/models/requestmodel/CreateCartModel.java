package teldevik.com.tap.orderonline.models.requestmodel;

/**
 * Body of the create-cart call. No caller sets a member of it yet.
 */
public class CreateCartModel {
}
