/*
 * Observable wrapper pairing one model with the Context it is shown in; subclasses may replace
 * data, but the context stays fixed.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.databinding.BaseObservable;

/**
 * One list row wrapping a model.
 */
public class BaseViewModel<T> extends BaseObservable {

    protected T data;
    private final Context context;

    public BaseViewModel(T data, Context context) {
        this.data = data;
        this.context = context;
    }

    public T getData() {
        return data;
    }

    public Context getContext() {
        return context;
    }
}
