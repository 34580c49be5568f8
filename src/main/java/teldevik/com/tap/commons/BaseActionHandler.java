package teldevik.com.tap.commons;

/**
 * Handler bound to list rows: a row click calls taskClicked with the row's model.
 */
public abstract class BaseActionHandler<T> {

    protected OnListFragmentInteractionListener<T> mListener;

    public BaseActionHandler(OnListFragmentInteractionListener<T> listener) {
        mListener = listener;
    }

    public abstract void taskClicked(T item);
}
