/*
 * A NestedScrollView with only the code and XML constructors, both passed straight through, so it
 * adds no behaviour of its own.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The app's nested scroll view.
 */
public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
