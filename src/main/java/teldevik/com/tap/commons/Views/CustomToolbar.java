/*
 * A support Toolbar whose three constructors only pass through to the parent, so it can be built
 * in code or from XML with or without a style.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's toolbar.
 */
public class CustomToolbar extends android.support.v7.widget.Toolbar {

    public CustomToolbar(Context context) {
        super(context);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
