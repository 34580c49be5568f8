package teldevik.com.tap.gallery.models;

import java.util.List;

/**
 * Answer of the gallery call: the galleries of the brand's outlets.
 */
public class GalleryResponseModel {
    private List<Gallery> galleries;

    public List<Gallery> getGalleries() {
        return galleries;
    }
}
