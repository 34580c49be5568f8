package teldevik.com.tap.events.models;

import java.io.Serializable;

import teldevik.com.tap.commons.Model;

/**
 * One image of an event's gallery.
 */
public class ImagesModel extends Model implements Serializable {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
