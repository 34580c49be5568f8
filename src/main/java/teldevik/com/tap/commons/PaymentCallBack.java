package teldevik.com.tap.commons;

/**
 * Result of a server call that also hands back the signature token the server sent with it.
 */
public interface PaymentCallBack<T, E> {
    void onSuccess(T data, String token);

    void onError(E error);
}
