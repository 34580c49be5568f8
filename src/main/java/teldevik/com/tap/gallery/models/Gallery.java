/*
 * Serializable so it can be passed as an Intent extra to GalleryActivity; the fields are only read
 * through getters.
 */
package teldevik.com.tap.gallery.models;

import java.io.Serializable;
import java.util.List;

/**
 * One outlet's gallery: its card (thumbnail, name, description) and its images.
 */
public class Gallery implements Serializable {
    private String name;
    private String description;
    private String galleryThumbnailImageUrl;
    private List<GalleryImage> images;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getGalleryThumbnailImageUrl() {
        return galleryThumbnailImageUrl;
    }

    /**
     * May be null; both GalleryPresenter and its callers check for that before listing the images.
     */
    public List<GalleryImage> getImages() {
        return images;
    }
}
