package teldevik.com.tap.orderonline.models.menumodels;

/**
 * A product of a menu category; its fields come with the menu rows.
 */
public class ProductItem {
}
