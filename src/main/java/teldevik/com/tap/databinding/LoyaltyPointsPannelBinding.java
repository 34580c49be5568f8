/*
 * Shows a loyalty message in the panel's text view and hides the whole panel when there is no
 * message.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import teldevik.com.tap.R;

/**
 * Binds loyalty_points_pannel to its message (BR msg 116), shown when there is one.
 */
public class LoyaltyPointsPannelBinding extends RebindAllBinding {

    private final TextView msgView;
    private String mMsg;

    public LoyaltyPointsPannelBinding(DataBindingComponent bindingComponent, View root) {
        // No local fields, since a plain string cannot be observed.
        super(bindingComponent, root, 0);
        msgView = (TextView) root.findViewById(R.id.loyalty_msg);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 116) return false;
        setMsg((String) variable);
        return true;
    }

    public void setMsg(String msg) {
        mMsg = msg;
        invalidateAll();
    }

    @Override
    protected void bindAll() {
        // Both null and "" collapse the root with GONE, so it takes no space; any other text, even
        // a single space, shows the panel.
        getRoot().setVisibility(mMsg == null || mMsg.isEmpty() ? View.GONE : View.VISIBLE);
        msgView.setText(mMsg);
    }
}
