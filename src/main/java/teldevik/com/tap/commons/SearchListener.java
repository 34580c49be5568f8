package teldevik.com.tap.commons;

/**
 * Told of each change of a search field's text.
 */
public interface SearchListener {
    void onSearch(String search);
}
