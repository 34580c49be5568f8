package teldevik.com.tap.commons;

import android.databinding.ViewDataBinding;

/**
 * A part of a screen that brings its own layout, binds it, and names the container it goes in.
 */
public interface BindingHelper {
    int getLayout();

    void bindData(ViewDataBinding binding);

    int getId();
}
