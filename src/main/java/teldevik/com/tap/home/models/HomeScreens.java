package teldevik.com.tap.home.models;

import java.util.List;

/**
 * The home-screen part of the app configuration: the same config object parsed into this class
 * gives the banners of the Home pager.
 */
public class HomeScreens {
    public List<BannerModel> homeScreen;
}
