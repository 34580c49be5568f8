package teldevik.com.tap.commons.util.payment;

import android.content.Context;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.commons.util.Utils;

/**
 * Handler of the payment vendor rows: a tap selects that vendor alone and tells the listener. An
 * offer's payment validation (a vendor name, or "ALL") disables the vendors it does not allow;
 * a tap on a disabled vendor only says so.
 */
public class PaymentMethodHandler extends BaseActionHandler<PaymentModesPresenter> {

    private final List<PaymentModesPresenter> vendors;
    private Context context;

    public PaymentMethodHandler(OnListFragmentInteractionListener<PaymentModesPresenter> listener, List<PaymentModesPresenter> vendors) {
        super(listener);
        this.vendors = vendors;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPaymentValidation(String paymentValidation) {
        if (paymentValidation == null || vendors == null) return;
        for (PaymentModesPresenter vendor : vendors) {
            boolean allowed = "ALL".equalsIgnoreCase(paymentValidation) || paymentValidation.equalsIgnoreCase(vendor.getVendor());
            vendor.setDisabled(!allowed);
            if (!allowed) vendor.setPaymentGatewaySelected(false);
        }
    }

    /**
     * The selected vendor, or null when none is.
     */
    public PaymentModesPresenter getVendor() {
        if (vendors == null) return null;
        for (PaymentModesPresenter vendor : vendors) {
            if (vendor.isPaymentGatewaySelected()) return vendor;
        }
        return null;
    }

    @Override
    public void taskClicked(PaymentModesPresenter item) {
        if (item.isDisabled()) {
            if (context != null) Utils.toast(context, context.getString(R.string.message_payment_not_allowed));
            return;
        }
        for (PaymentModesPresenter vendor : vendors) {
            vendor.setPaymentGatewaySelected(vendor == item);
        }
        if (mListener != null) mListener.onListFragmentInteraction(item);
    }
}
