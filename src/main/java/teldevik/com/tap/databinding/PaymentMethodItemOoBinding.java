/*
 * Shows a payment vendor row and sends taps on it to a handler. The presenter is observed through
 * the one local field slot, so a property change on it marks the whole row dirty and the next pass
 * runs bindAll, just as a new setVariable call for it does. The handler is only stored and never
 * observed, since the click listener reads it and the model at tap time.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.payment.PaymentMethodHandler;
import teldevik.com.tap.commons.util.payment.PaymentModesPresenter;

/**
 * Binds payment_method_item_oo to a payment vendor (BR 154) and PaymentMethodHandler (BR 121): the
 * radio shows the selection, a disabled vendor is dimmed, a tap on the row goes to the handler.
 */
public class PaymentMethodItemOoBinding extends RebindAllBinding {

    public final RadioButton selected;
    public final CustomFontTextView vendorName;
    public final CustomFontTextView vendorSubText;
    private final LinearLayout mboundView0;
    private PaymentModesPresenter mModel;
    private PaymentMethodHandler mHandler;

    public PaymentMethodItemOoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        selected = (RadioButton) bindings[1];
        selected.setTag(null);
        vendorName = (CustomFontTextView) bindings[2];
        vendorName.setTag(null);
        vendorSubText = (CustomFontTextView) bindings[3];
        vendorSubText.setTag(null);
        setRootTag(root);
        mboundView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before a handler is set is dropped; a null model is passed on to the
                // handler as it is.
                if (mHandler != null) mHandler.taskClicked(mModel);
            }
        });
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 154:
                updateRegistration(0, (PaymentModesPresenter) variable);
                mModel = (PaymentModesPresenter) variable;
                invalidateAll();
                return true;
            case 121:
                // No rebind is requested here: no view shows the handler, and the click listener
                // picks up the new one on the next tap.
                mHandler = (PaymentMethodHandler) variable;
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void bindAll() {
        PaymentModesPresenter model = mModel;
        // With no model the radio is unchecked, both texts are cleared and the row stays at full
        // opacity.
        selected.setChecked(model != null && model.isPaymentGatewaySelected());
        vendorName.setText(model == null ? null : model.getDisplayName());
        vendorSubText.setText(model == null ? null : model.getVendorSubText());
        // A disabled vendor draws at 40% opacity (0.4f); every other case, a null model included,
        // draws at 1f.
        mboundView0.setAlpha(model != null && model.isDisabled() ? 0.4f : 1f);
    }
}
