package teldevik.com.tap.orderonline.models.menumodels;

/**
 * The menu's veg / non-veg setting: whether the icons and the filter show.
 */
public class OomVegNonVegAndTnc {
    private boolean displayVegNonVegIcons;

    public boolean isDisplayVegNonVegIcons() {
        return displayVegNonVegIcons;
    }
}
