/*
 * Observable base for models, with a static image-loading helper that forwards to
 * BindAdapterMethods.setImageUrl.
 */
package teldevik.com.tap.commons;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teldevik.com.tap.commons.util.BindAdapterMethods;

/**
 * Base of the observable Gson models.
 */
public class Model extends BaseObservable {

    public static void setImageUrl(ImageView view, String url, Drawable placeholder) {
        BindAdapterMethods.setImageUrl(view, url, placeholder);
    }
}
