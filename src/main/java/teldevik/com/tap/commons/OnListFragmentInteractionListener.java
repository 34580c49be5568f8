package teldevik.com.tap.commons;

/**
 * Receives the item picked in a list.
 */
public interface OnListFragmentInteractionListener<T> {
    void onListFragmentInteraction(T item);
}
