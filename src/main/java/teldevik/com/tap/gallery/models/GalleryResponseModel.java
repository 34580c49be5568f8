package teldevik.com.tap.gallery.models;

/**
 * Answer of the gallery call. No caller reads a member of it yet.
 */
public class GalleryResponseModel {
}
