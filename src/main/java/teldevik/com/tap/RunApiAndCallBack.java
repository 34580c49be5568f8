package teldevik.com.tap;

import teldevik.com.tap.commons.ApiCallBack;

/**
 * A callback that also hears when the call starts.
 */
public interface RunApiAndCallBack<T, E> extends ApiCallBack<T, E> {
    void onApiCall();
}
