package teldevik.com.tap.home.models;

/**
 * One banner of the Home pager, as listed under "homeScreen" in the app configuration.
 */
public class BannerModel {
    private String image;

    public String getImage() {
        return image;
    }
}
