package teldevik.com.tap.orderonline.models.menumodels;

/**
 * A sub-category of a menu category; its fields come with the menu rows.
 */
public class ChildCategory {
}
