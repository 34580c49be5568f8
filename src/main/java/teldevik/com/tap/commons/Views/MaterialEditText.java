package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text field that shows its hint and error through its TextInputLayout.
 */
public class MaterialEditText extends android.support.design.widget.TextInputEditText {

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
