package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An image view that bindings fill from a URL or a drawable.
 */
public class CustomImageView extends android.support.v7.widget.AppCompatImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
