package teldevik.com.tap.orderonline.models.requestmodel;

/**
 * Body of the apply and remove offer calls. No caller sets a member of it yet.
 */
public class ApplyOffer {
}
