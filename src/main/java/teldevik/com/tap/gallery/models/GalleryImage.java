package teldevik.com.tap.gallery.models;

import java.io.Serializable;

/**
 * One image of an outlet's gallery.
 */
public class GalleryImage implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }
}
