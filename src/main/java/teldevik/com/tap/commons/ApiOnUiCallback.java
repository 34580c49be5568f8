/*
 * Wraps a callback so that its result always reaches it through a main-looper Handler, whichever
 * thread the caller used.
 */
package teldevik.com.tap.commons;

import android.os.Handler;
import android.os.Looper;

import teldevik.com.tap.CustomException;

/**
 * Hands a server call's result to the wrapped callback on the main thread.
 */
public class ApiOnUiCallback<T> implements ApiCallBack<T, CustomException> {

    private final ApiCallBack<T, CustomException> callBack;
    /**
     * The Handler is tied to the main looper, so every posted Runnable runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ApiOnUiCallback(ApiCallBack<T, CustomException> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(final T data) {
        // Delivery is always deferred, even on the main thread, so onSuccess returns before the
        // wrapped callback runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(data);
            }
        });
    }

    @Override
    public void onError(final CustomException error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(error);
            }
        });
    }
}
