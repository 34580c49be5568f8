/*
 * Holds one payment option shown as a list row. It inherits the vendor fields parsed from JSON and
 * adds two bindable flags, disabled and gateway-selected. The setters for both flags notify
 * observers so bound views refresh, and three overrides return the row layout and two fixed ids
 * for the ViewModel contract.
 */
package teldevik.com.tap.commons.util.payment;

import android.databinding.Bindable;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;

public class PaymentModesPresenter extends PaymentVendor implements ViewModel {
    public static final int FREE_EVENT = 0;
    public static final int COD_ID = 2;
    public static String TAG = "PaymentModes";
    boolean isPaymentGatewaySelected = false;
    public PaymentModesPresenter(boolean disabled) {
        this.disabled = disabled;
    }

    @Bindable
    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        // Notifying after the write lets bound views re-read isDisabled; changing the field alone
        // updates no view.
        notifyPropertyChanged(53);
    }

    /**
     * Field initializers run before the constructor body, so this false is set first and the
     * constructor argument then overwrites it.
     */
    public boolean disabled = false;

    @Override
    public int layoutId() {
        return R.layout.payment_method_item_oo;
    }

    @Override
    public int getModelId() {
        return 154;
    }

    @Override
    public int getActionId() {
        return 121;
    }


    @Bindable
    public boolean isPaymentGatewaySelected() {
        return isPaymentGatewaySelected;
    }

    public void setPaymentGatewaySelected(boolean paymentGatewaySelected) {
        isPaymentGatewaySelected = paymentGatewaySelected;
        notifyPropertyChanged(152);
    }


}
