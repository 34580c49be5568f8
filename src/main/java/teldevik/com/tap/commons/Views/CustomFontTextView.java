/*
 * An AppCompatTextView whose three constructors only pass through to the parent, so it can be
 * built in code or inflated from XML with or without a default style.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text view in the app's text style.
 */
public class CustomFontTextView extends android.support.v7.widget.AppCompatTextView {

    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
