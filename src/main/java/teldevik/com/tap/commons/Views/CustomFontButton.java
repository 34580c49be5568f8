/*
 * An AppCompatButton whose three constructors only pass through to the parent, so it can be built
 * in code or inflated from XML with or without a default style.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A button in the app's text style.
 */
public class CustomFontButton extends android.support.v7.widget.AppCompatButton {

    public CustomFontButton(Context context) {
        super(context);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
