package teldevik.com.tap.commons;

/**
 * Result of a server call: the managers call exactly one of these on the main thread.
 */
public interface ApiCallBack<T, E> {
    void onSuccess(T data);

    void onError(E error);
}
